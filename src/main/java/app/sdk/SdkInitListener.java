/*
 * Completion callback that startSdk passes to AppLovin initialization. It writes one verbose log
 * line and ignores the configuration it receives.
 */
package app.sdk;

import network.StringCodec;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Log.v(StringCodec.StringDecoder.c(new byte[]{}, ""), StringCodec.StringDecoder.c(new byte[]{}, ""));

    }
}
