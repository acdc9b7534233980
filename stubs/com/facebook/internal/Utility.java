// Stand-in for the Facebook SDK's internal Utility: isFileUri tells a file:// uri, isContentUri a
// content:// uri.
package com.facebook.internal;

import android.net.Uri;

public final class Utility {

    private Utility() {}

    public static boolean isFileUri(Uri uri) {
        return uri != null && "file".equalsIgnoreCase(uri.getScheme());
    }

    public static boolean isContentUri(Uri uri) {
        return uri != null && "content".equalsIgnoreCase(uri.getScheme());
    }
}
