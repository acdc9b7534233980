package ads7;

import android.content.Context;

import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.util.IAlog;

import java.util.Map;

import org.json.JSONObject;

/**
 * Wrapper on top of the ads SDK
 */
public abstract class AdSdk {
    /**
     * Created once when the class loads; initialize returns this same object instead of building a
     * new one.
     */
    public static final AdSdk instance = new W.DefaultAdSdk();

    /**
     * Initializes the underlying ad manager before storing the version and log level, then always
     * returns the shared instance.
     */
    public static AdSdk initialize(Context context, String appId, String sdkVersion, boolean debug) {
        InneractiveAdManager.initialize(context, appId);
        IAConfigManager.K.v = sdkVersion;
        IAlog.a = (debug ? 2 : 5);
        return instance;
    }

    public static String getVersion() { return InneractiveAdManager.getVersion(); }

    public abstract AdLoader getLoader(String appId);
    public abstract AdLoader getBannerLoader();

    public abstract boolean isMuted();
    public abstract void setMuted(boolean muted);

    public abstract String describe(ErrorCallback e);

    /**
     * The three overloads differ only in callback type, so passing a bare null callback will not
     * compile without a cast.
     */
    public abstract void sendRequest(String url, JSONObject jsonBody, Map<String, String> params, RequestDoneCallback done);
    public abstract void sendRequest(String url, JSONObject jsonBody, Map<String, String> params, RequestListener listener);
    public abstract void sendRequest(String url, JSONObject jsonBody, Map<String, String> params, ResponseListener listener);
}
