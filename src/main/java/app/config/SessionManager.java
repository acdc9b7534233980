/*
 * Holds the current session, set from outside, and answers token, uid, app id, account and session
 * JSON from it, with fallbacks when no session is held. setSession also stores the app id only if
 * none is stored yet, so getAppId can answer before any session is set.
 */
package app.config;

import app.sysinfo.AppUtils;

import android.text.TextUtils;

import network.StringCodec;

import com.unity3d.sdk.core.AppState;
import com.unity3d.sdk.core.SdkInitializer;

import events.Event;

public class SessionManager {
    private static SessionManager INSTANCE = new SessionManager();
    private Event.Session sessionInfo;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * The session is assigned before the store step, so it stays held even if data or its info is
     * null and the exception is caught.
     */
    public void setSession(Event.Session data) {
        try {
            this.sessionInfo = data;
            // The first stored app id is kept; later sessions do not overwrite it.
            if (TextUtils.isEmpty(AppUtils.getString(AppState.getContext(), StringCodec.decode(new byte[]{}, ""), ""))) {
                AppUtils.setString(AppState.getContext(), StringCodec.decode(new byte[]{}, ""), data.info.appId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getToken() {
        // Returns an empty token, or uid 0 below, until a session is set.
        return sessionInfo != null ? getSession().token : "";
    }

    public long getUid() {
        return sessionInfo != null ? getSession().uid : 0;
    }

    public String getSessionJson() {
        Event.Session session = this.sessionInfo;
        if (session == null || session.sessionData == null) {
            // Without a session or its data, a decoded constant is returned instead of JSON.
            return StringCodec.decode(new byte[]{}, "");
        }
        return SdkInitializer.getAdTracker().toJson(this.sessionInfo.sessionData);
    }

    public Event.Session getSession() {
        return this.sessionInfo;
    }

    public String getAppId() {
        Event.Session session = this.sessionInfo;
        if (session != null) {
            // While a session is held, the app id comes from it rather than from storage.
            return session.info.appId;
        }
        return AppUtils.getString(AppState.getContext(), StringCodec.decode(new byte[]{}, ""), "");
    }

    public Event.Account getAccount() {
        Event.Session session = this.sessionInfo;
        if (session == null || session.account == null) {
            return null;
        }
        return this.sessionInfo.account;
    }
}
