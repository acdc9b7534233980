// Stand-in for Google Mobile Ads' QueryInfo (com.google.android.gms:play-services-ads): generate()
// answers on the main looper with a query that names the stand-in and the ad format, or, after a
// test's own failWith(error), with that error.
package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

public class QueryInfo {

    private static String failure;

    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    /**
     * Google Mobile Ads has no such call. The error holds for every later generate until
     * failWith(null).
     */
    public static void failWith(String error) {
        failure = error;
    }

    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        String error = failure;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callback.onFailure(error);
            } else {
                callback.onSuccess(new QueryInfo("stand-in query for " + format));
            }
        });
    }

    public String getQuery() {
        return query;
    }
}
