/*
 * Contract for a keyed bitmap cache: look up a value, store a bitmap with extras and a byte size,
 * and react to memory trim levels.
 */
package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

import coil.memory.MemoryCache;

public interface BitmapCacheStore {

    MemoryCache.Value get2(MemoryCache.Key cacheKey);

    void put(MemoryCache.Key cacheKey, Bitmap bitmap, Map extras, int fileBytes);

    void trim(int trimMemoryLevel);
}
