/*
 * Forwards Glide's option, component and manifest hooks to one GameGlideModule instance, excludes
 * no modules and builds each RequestManager as an ImageRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.unity3d.sdk.core.GameGlideModule;
import com.unity3d.sdk.core.ImageRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor writes for the app's @GlideModule: Glide loads this class by
 * name, applies GameGlideModule through it and builds ImageRequestManager as its request managers.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GameGlideModule appGlideModule = new GameGlideModule();

    /**
     * The wrapped module needs no Context, so the parameter is not kept.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no manifest-declared module is skipped when manifest parsing is on.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // ImageRequestManager's constructor serves as the factory, so every request manager Glide
        // creates is the app's type.
        return ImageRequestManager::new;
    }
}
