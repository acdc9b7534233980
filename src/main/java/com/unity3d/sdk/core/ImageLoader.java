/*
 * A static facade that forwards each call to the Glide singleton. The with* methods cast Glide's
 * request manager to ImageRequestManager, so the caller gets the narrowed ImageRequest return
 * types. Each cast throws ClassCastException unless Glide's request manager is an
 * ImageRequestManager. The init, tearDown and hardware-bitmap methods are test hooks that act on
 * Glide's global instance.
 */
package com.unity3d.sdk.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class ImageLoader {
    /**
     * Private so the class is never instantiated; all members are static.
     */
    private ImageLoader() { }

    @Nullable
    public static File getCacheDir(@NonNull Context context) {
        // Can return null, as the annotation states, so callers must check it.
        return Glide.getPhotoCacheDir(context);
    }

    @NonNull
    public static ImageRequestManager withContext(@NonNull Context context) {
        // The cast only works while Glide is set up to create ImageRequestManager instances.
        return (ImageRequestManager)Glide.with(context);
    }

    @Deprecated
    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void initGlide(Glide glide) {
        // Replaces the Glide singleton with a prebuilt instance; it is deprecated in favour of
        // initGlideWithOptions.
        Glide.init(glide);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void initGlideWithOptions(@NonNull Context context, @NonNull GlideBuilder options) {
        // Builds Glide's singleton from the given builder instead of the default configuration.
        Glide.init(context, options);
    }

    @Deprecated
    @NonNull
    public static ImageRequestManager withFragment(@NonNull Fragment fragment) {
        return (ImageRequestManager)Glide.with(fragment);
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    @Deprecated
    @NonNull
    public static ImageRequestManager withActivity(@NonNull Activity activity) {
        return (ImageRequestManager)Glide.with(activity);
    }

    @Nullable
    public static File getNamedCacheDir(@NonNull Context context, @NonNull String cacheName) {
        // Like getCacheDir, but uses a named subfolder so separate caches don't mix.
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @NonNull
    public static ImageRequestManager withView(@NonNull View view) {
        return (ImageRequestManager)Glide.with(view);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        // Releases the singleton, so the next Glide.get builds a fresh one.
        Glide.tearDown();
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void enableHardwareBitmaps() {
        Glide.enableHardwareBitmaps();
    }

    @NonNull
    public static ImageRequestManager withFragmentActivity(@NonNull FragmentActivity activity) {
        return (ImageRequestManager)Glide.with(activity);
    }

    @NonNull
    public static ImageRequestManager withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
        // Uses the androidx Fragment, unlike the deprecated withFragment, which takes the platform
        // android.app.Fragment.
        return (ImageRequestManager)Glide.with(fragment);
    }
}
