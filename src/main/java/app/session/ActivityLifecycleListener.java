package app.session;

import network.StringCodec;

import app.sysinfo.AppUtils;
import app.sdk.AppContext;
import app.device.Tracker;

import net.EventReporter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    final SessionTracker st;
    ActivityLifecycleListener(SessionTracker st) {
        this.st = st;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        st.log(StringCodec.StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        st.log(StringCodec.StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (!SessionTracker.started)
            return;

        try {
            if (st.listener != null) {
                st.listener.onActivityPaused(activity);
            }
            Log.v(StringCodec.StringDecoder.decode(new byte[]{}, ""),
                    StringCodec.StringDecoder.decode(new byte[]{}, ""));
            AppUtils.setLong(AppContext.getContext(),
                    StringCodec.StringDecoder.decode(new byte[]{}, ""), System.currentTimeMillis());
        } catch (Exception e) {
            // no-op
        }
        String activityName = activity.getComponentName().getClassName();
        st.log(StringCodec.StringDecoder.decode(new byte[]{}, "") + activityName);
        st.endTimer(activityName);
        if (st.listener != null) {
            st.listener.onPauseHandled();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!SessionTracker.started)
            return;

        try {
            if (st.listener != null) {
                st.listener.onActivityResumed(activity);
            }
            Log.v(StringCodec.StringDecoder.decode(new byte[]{}, ""),
                    StringCodec.StringDecoder.decode(new byte[]{}, ""));
            long lastActiveTime = AppUtils.getLong(AppContext.getContext(),
                    StringCodec.StringDecoder.decode(new byte[]{}, ""), 0);
            long timeStop = System.currentTimeMillis() - lastActiveTime;
            Log.v(StringCodec.StringDecoder.decode(new byte[]{}, ""),
                    StringCodec.StringDecoder.decode(new byte[]{}, "") + timeStop);
            st.newSessionNeeded = false;
            if (timeStop > 30000) { // 30s
                Tracker.trackMap(StringCodec.StringDecoder.decode(new byte[]{}, ""), null, true, false);
                AppUtils.setLong(AppContext.getContext(),
                        StringCodec.StringDecoder.decode(new byte[]{}, ""), System.currentTimeMillis());
                try {
                    EventReporter.report(AppContext.getContext(), StringCodec.StringDecoder.decode(new byte[]{}, ""));
                    Log.v(StringCodec.StringDecoder.decode(new byte[]{}, ""),
                            StringCodec.StringDecoder.decode(new byte[]{}, ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 恢复标记
                st.newSessionNeeded = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String activityName = activity.getComponentName().getClassName();
        st.log(StringCodec.StringDecoder.decode(new byte[]{}, "") + activityName);
        st.timers.put(activityName, st.currentTime());
        if (!st.sessionActive) {
            st.resumeSession();
        }
        st.checkTimeout();
        if (st.mStartedCounter < 0) {
            st.mStartedCounter = 0;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!SessionTracker.started)
            return;
        st.log(StringCodec.StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
        st.mStartedCounter++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (!SessionTracker.started)
            return;

        st.log(StringCodec.StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());

        st.mStartedCounter--;
        if (st.mStartedCounter == 0) {
            // app is in background
            st.reportPause(StringCodec.StringDecoder.decode(new byte[]{}, ""));
        }
    }
}
