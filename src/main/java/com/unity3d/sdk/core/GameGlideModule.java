/*
 * Configures Glide for the app and turns off its scanning of the manifest for modules.
 */
package com.unity3d.sdk.core;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class GameGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
