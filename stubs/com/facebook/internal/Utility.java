// Stand-in for the Facebook SDK's internal Utility, under the obfuscated name the app calls:
// w tells a file:// uri, v a content:// uri.
package com.facebook.internal;

import android.net.Uri;

public final class sa_2 {

    private sa_2() {}

    public static boolean w(Uri uri) {
        return uri != null && "file".equalsIgnoreCase(uri.getScheme());
    }

    public static boolean v(Uri uri) {
        return uri != null && "content".equalsIgnoreCase(uri.getScheme());
    }
}
