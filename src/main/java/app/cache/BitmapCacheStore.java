package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * The contract BitmapCache follows, where put's fileBytes decides each key's entry order.
 */
public interface BitmapCacheStore {

    CachedBitmap get2(CacheKey cacheKey);

    void put(CacheKey cacheKey, Bitmap bitmap, Map extras, int fileBytes);

    void trim(int trimMemoryLevel);
}
