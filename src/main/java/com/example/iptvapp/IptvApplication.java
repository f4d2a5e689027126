/*
 * Application class that builds the single image loader the app uses for Coil.
 */
package com.example.iptvapp;

import android.app.Application;

import coil.ImageLoader;

/** Gives Coil one image loader with the memory and disk caches that app.update.ImageLoaderFactory builds. */
public final class IptvApplication extends Application implements coil.ImageLoaderFactory {
    @Override
    public ImageLoader newImageLoader() {
        // Coil calls this once, when its singleton loader is first needed; argument 0 selects the
        // memory cache and 1 the disk cache.
        return new ImageLoader.Builder(this)
                .memoryCache(new app.update.ImageLoaderFactory(this, 0))
                .diskCache(new app.update.ImageLoaderFactory(this, 1))
                .build();
    }
}
