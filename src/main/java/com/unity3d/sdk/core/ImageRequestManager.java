/*
 * A Glide RequestManager subclass that narrows every builder return type to ImageRequest and makes
 * sure every request-options object it stores is an ImageOptions. as() is the only method that
 * builds an ImageRequest directly. The other as* and load methods call the base class and cast its
 * result. Those casts rely on the base class building its requests through the overridden as().
 * The default-option and listener overrides return this, so calls can be chained on the narrowed
 * type.
 */
package com.unity3d.sdk.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class ImageRequestManager extends RequestManager {
    public ImageRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {
        // Options that are already ImageOptions are stored as they are. Any other options are
        // copied onto a fresh ImageOptions, so stored options always have that type.
        if (options instanceof ImageOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new ImageOptions().apply(options));
        }
    }

    @NonNull
    @Override
    public synchronized ImageRequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Kept synchronized, as in the base method, so changes to the default options don't
        // interleave between threads.
        super.applyDefaultRequestOptions(requestOptions);
        return this;
    }

    @NonNull
    @Override
    public ImageRequestManager addDefaultRequestListener(RequestListener<Object> requestListener)
    {
        super.addDefaultRequestListener(requestListener);
        return this;
    }

    @NonNull
    @Override
    public synchronized ImageRequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        super.setDefaultRequestOptions(requestOptions);
        return this;
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> ImageRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Passes the inherited glide and context fields, so each request shares this manager's
        // Glide instance and context.
        return new ImageRequest<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequest<Bitmap> asBitmap() {
        // The base class sets the bitmap decode type on top of what as() builds, so the cast
        // holds.
        return (ImageRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequest<Drawable> asDrawable() {
        return (ImageRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequest<File> asFile() {
        return (ImageRequest<File>) super.asFile();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequest<GifDrawable> asGif() {
        return (ImageRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // Each load overload first builds a Drawable request and then sets the given model on it.
        return (ImageRequest<Drawable>) super.load(bitmap);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequest<Drawable> load(@Nullable String string) {
        return (ImageRequest<Drawable>) super.load(string);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequest<File> downloadOnly() {
        // A File request that only fetches the data into the cache, without decoding it.
        return (ImageRequest<File>) super.downloadOnly();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequest<File> download(@Nullable Object path) {
        // The same as downloadOnly, but with the model set to path.
        return (ImageRequest<File>) super.download(path);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequest<Drawable> load(@Nullable Uri uri) {
        return (ImageRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequest<Drawable> load(@Nullable File file) {
        return (ImageRequest<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (ImageRequest<Drawable>) super.load(resourceId);
    }

    @Deprecated
    @Override
    @CheckResult
    public ImageRequest<Drawable> load(@Nullable URL url) {
        // Deprecated like the base overload; it is kept for callers that still pass a URL.
        return (ImageRequest<Drawable>) super.load(url);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequest<Drawable> load(@Nullable byte[] model) {
        return (ImageRequest<Drawable>) super.load(model);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequest<Drawable> load(@Nullable Drawable drawable) {
        return (ImageRequest<Drawable>) super.load(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequest<Drawable> load(@Nullable Object resourceId) {
        // A catch-all for model types that no typed overload covers.
        return (ImageRequest<Drawable>) super.load(resourceId);
    }

}
