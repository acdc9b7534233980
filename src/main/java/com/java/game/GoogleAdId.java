package com.java.game;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

class GoogleAdId {

    /**
     * Blocks while Google Play services look the id up, so it must not run on the main thread.
     */
    static String getGoogleAdId(Context context) throws Exception {
        // Any lookup failure, such as Play services being absent, propagates to the caller
        // unhandled.
        return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    }
}
