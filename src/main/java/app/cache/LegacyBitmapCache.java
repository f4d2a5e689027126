package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * A cache contract whose put carries no byte size for ordering.
 */
public interface LegacyBitmapCache {

    CachedBitmap get(CacheKey cacheKey);

    void putLegacy(CacheKey cacheKey, Bitmap bitmap, Map extras);

    void trim(int trimMemoryLevel);
}
