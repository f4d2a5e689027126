/*
 * Bitmap cache contract like BitmapCacheStore, but its put takes no size, so entries carry no byte
 * count.
 */
package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

import coil.memory.MemoryCache;

public interface LegacyBitmapCache {

    MemoryCache.Value get(MemoryCache.Key cacheKey);

    void putLegacy(MemoryCache.Key cacheKey, Bitmap bitmap, Map extras);

    void trim(int trimMemoryLevel);
}
