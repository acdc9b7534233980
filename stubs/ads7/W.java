package ads7;

import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the Fyber wrapper's concrete SDK object (W.DefaultAdSdk), which no registry serves:
 * it keeps the mute flag, hands out plain loaders and logs each request, sending nothing.
 */
public class W {
    public static class DefaultAdSdk extends AdSdk {
        private boolean muted;

        @Override
        public AdLoader getLoader(String appId) {
            return new AdLoader() { };
        }

        @Override
        public AdLoader getBannerLoader() {
            return new AdLoader() { };
        }

        @Override
        public boolean isMuted() {
            return muted;
        }

        @Override
        public void setMuted(boolean muted) {
            this.muted = muted;
        }

        @Override
        public String describe(ErrorCallback e) {
            return "stand-in " + getVersion();
        }

        @Override
        public void sendRequest(String url, JSONObject jsonBody, Map<String, String> params, RequestDoneCallback done) {
            Log.i("AdSdk", "request " + url);
        }

        @Override
        public void sendRequest(String url, JSONObject jsonBody, Map<String, String> params, RequestListener listener) {
            Log.i("AdSdk", "request " + url);
        }

        @Override
        public void sendRequest(String url, JSONObject jsonBody, Map<String, String> params, ResponseListener listener) {
            Log.i("AdSdk", "request " + url);
        }
    }
}
