package com.unity3d.sdk.core;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options: ImageRequestManager keeps its default options as this type.
 */
public class ImageOptions extends RequestOptions {
}
