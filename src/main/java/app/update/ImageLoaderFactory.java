/*
 * Builds one of two Coil image caches for the application, chosen by kind: 0 gives the memory
 * cache and any other value gives the disk cache. Each invoke returns a new cache, so callers must
 * keep the result themselves.
 */
package app.update;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import com.example.iptvapp.IptvApplication;

import java.io.File;

import coil.memory.MemoryCache;

import coil.disk.DiskCache;

import okio.Path;


public final class ImageLoaderFactory extends Lambda implements Function0 {
    public final int kind;
    public final IptvApplication application;

    public ImageLoaderFactory(IptvApplication iptvApplication, int kind) {
        super(0);
        this.kind = kind;
        this.application = iptvApplication;
    }

    @Override
    public final Object invoke() {
        Context context = this.application;
        switch (this.kind) {
            case 0:
                MemoryCache.Builder memoryCacheBuilder = new MemoryCache.Builder(context);
                // Caps the memory cache at 30 percent, as Coil computes it from the memory
                // available to the app.
                memoryCacheBuilder.maxSizePercent(0.3d);
                return memoryCacheBuilder.build();
            default:
                DiskCache.Builder diskCacheBuilder = new DiskCache.Builder();
                File file = new File(context.getCacheDir(), "image_cache");
                String separator = Path.DIRECTORY_SEPARATOR;
                diskCacheBuilder.directory(Path.get(file));
                diskCacheBuilder.maxSizePercent(0.0d);
                // Fixes the disk cache at 262144000 bytes (250 MiB), stored in the image_cache
                // folder inside the app's cache directory.
                diskCacheBuilder.maxSizeBytes(262144000L);
                return diskCacheBuilder.build();
        }
    }
}
