/*
 * Keeps one process-wide copy of the panel config in three volatile fields. They are filled either
 * from preferences on the first read or by a download. The copy is handed out through the plain
 * cached read, the freshness-checked getOrRefresh and the forced refreshes. All fetches go through
 * fetchAndStore, which is the only writer of preferences, so the theme applier and the cache-age
 * helpers see a new config as soon as a fetch succeeds.
 */
package com.example.iptvapp.horizontal.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.handlers.CallbackRunnable
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * Remote panel config (branding, theme, announcements, update URLs) with a cached last good copy.
 *
 * Only a parsed response with ok == true counts as good; it is kept in memory and in the
 * "panel_config" preferences together with the time it was fetched. Results always reach a
 * Callback on the main thread: the fetch runs on a worker (CallbackRunnable kind 2 calls
 * fetchConfig), which posts a PanelConfigTask (kind 0) that calls deliverConfig.
 */
object PanelConfigManager {

    /**
     * cfg is null only when the fetch failed and no cached fallback was asked for or available.
     */
    fun interface Callback {
        fun onResult(cfg: PanelAppConfigResponse?)
    }

    private const val PREFS_NAME = "panel_config"
    private const val KEY_JSON = "config_json"
    private const val KEY_FETCHED_AT = "fetched_at"

    /** Freshness used when the config gives no interface_cache_minutes. */
    private const val DEFAULT_INTERFACE_CACHE_MINUTES = 10

    private val gson = Gson()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .build()
    }

    @Volatile
    private var cached: PanelAppConfigResponse? = null

    @Volatile
    private var cachedAt: Long = 0L

    @Volatile
    private var loadedFromPrefs = false

    /** The last good config (memory first, then preferences), or null when there is none. */
    @JvmStatic
    fun getCached(context: Context): PanelAppConfigResponse? {
        cached?.let { return it }
        if (!loadedFromPrefs) {
            // The second check inside the lock keeps two first readers from both reading
            // preferences. The cached == null test keeps a config stored meanwhile by a fetch from
            // being replaced by the older saved copy.
            synchronized(this) {
                if (!loadedFromPrefs) {
                    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    val parsed = parse(prefs.getString(KEY_JSON, null))
                    if (parsed != null && cached == null) {
                        cached = parsed
                        cachedAt = prefs.getLong(KEY_FETCHED_AT, 0L)
                    }
                    // Set even when nothing parsed, so preferences are read at most once per
                    // process; after that, only a fetch can fill the cache.
                    loadedFromPrefs = true
                }
            }
        }
        return cached
    }

    /** Delivers the cached config while it is fresh, otherwise fetches (falling back to it). */
    @JvmStatic
    fun getOrRefresh(context: Context, cb: Callback) {
        val current = getCached(context)
        if (current != null && isFresh(current)) {
            // Posted rather than called directly, so the callback always runs on the main thread
            // and never before getOrRefresh returns.
            mainHandler.post(PanelConfigTask(cb, current, true, context, 0))
            return
        }
        // A stale or missing config makes the worker fetch with the fallback on, so a failed fetch
        // still delivers the old config. Passing the application context means the worker does not
        // keep an activity alive.
        Thread(CallbackRunnable(context.applicationContext ?: context, cb, true, 2)).start()
    }

    /**
     * Always fetches on a worker and delivers on the main thread. On failure the callback gets
     * the last good config when deliverCachedOnFailure is true, else null.
     */
    @JvmStatic
    @JvmOverloads
    fun refreshAsync(context: Context, cb: Callback, deliverCachedOnFailure: Boolean = false) {
        Thread(CallbackRunnable(context.applicationContext ?: context, cb, deliverCachedOnFailure, 2)).start()
    }

    /** Fetches on the calling thread; returns the new config, or the last good one on failure. */
    @JvmStatic
    fun refreshBlocking(context: Context): PanelAppConfigResponse? {
        // Blocks on the network call, so it belongs on a worker thread.
        return fetchAndStore(context) ?: getCached(context)
    }

    /** Worker side of refreshAsync/getOrRefresh: fetch, keep a good result, post the delivery. */
    @JvmStatic
    fun fetchConfig(context: Context, cb: Callback, deliverCachedOnFailure: Boolean) {
        val fresh = fetchAndStore(context)
        // Example: the fetch fails and the flag is false, so the callback gets null even though a
        // cached config exists.
        val result = fresh ?: if (deliverCachedOnFailure) getCached(context) else null
        mainHandler.post(PanelConfigTask(cb, result, fresh != null, context, 0))
    }

    /**
     * Main-thread side: hands the result to the callback. The worker has already kept a good
     * result, so success and context are not needed here.
     */
    @JvmStatic
    fun deliverConfig(cb: Callback, cfg: PanelAppConfigResponse?, success: Boolean, context: Context) {
        cb.onResult(cfg)
    }

    /** Update listing URLs from remote_urls.updates of the cached config, primary ones first. */
    @JvmStatic
    fun updateUrls(context: Context): List<String> {
        // Example: entries with urls " a ", "b" (primary) and "" give ["b", "a"]. They are sorted
        // by primary, trimmed, blanks are dropped and duplicates removed keeping the first; the
        // stable sort keeps the listed order among ties.
        val updates = getCached(context)?.remoteUrls?.updates ?: return emptyList()
        return updates
            .filterNotNull()
            .sortedByDescending { it.primary }
            .mapNotNull { it.url?.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
    }

    /** settings.content_cache_hours in milliseconds, or null when the config gives none. */
    @JvmStatic
    fun contentCacheMaxAgeMs(context: Context): Long? {
        val hours = getCached(context)?.settings?.contentCacheHours ?: return null
        if (hours <= 0) return null
        // Example: 6 hours gives 6 × 3,600,000 = 21,600,000 ms. Zero or negative hours count as
        // none.
        return hours.toLong() * 60L * 60L * 1000L
    }

    private fun isFresh(cfg: PanelAppConfigResponse): Boolean {
        val minutes = cfg.settings?.interfaceCacheMinutes ?: DEFAULT_INTERFACE_CACHE_MINUTES
        // Example: 10 minutes allows an age of up to 600,000 ms. A cachedAt of 0 gives a huge age,
        // so a copy with no fetch time is always stale, and a negative age (clock set back) counts
        // as stale too.
        val age = System.currentTimeMillis() - cachedAt
        return age >= 0 && age <= minutes.toLong() * 60L * 1000L
    }

    private fun fetchAndStore(context: Context): PanelAppConfigResponse? {
        val json = download() ?: return null
        // Only a parsed answer with ok true goes on, so preferences never hold a rejected config.
        val cfg = parse(json) ?: return null
        remember(context, cfg, System.currentTimeMillis(), json)
        return cfg
    }

    private fun download(): String? {
        return try {
            val request = Request.Builder()
                .url(SecureStorageUtils.decodeXorString(SecureStorageUtils.ENCODED_URL))
                .header("X-App-Token", "YOUR_APP_TOKEN")
                .header("Cache-Control", "no-cache")
                .build()
            // use closes the response. A non-2xx status, a missing body or any exception gives
            // null, which callers treat as a failed fetch.
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) response.body?.string() else null
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun parse(json: String?): PanelAppConfigResponse? {
        if (json.isNullOrBlank()) return null
        return try {
            gson.fromJson(json, PanelAppConfigResponse::class.java)?.takeIf { it.ok }
        } catch (e: Exception) {
            null
        }
    }

    private fun remember(context: Context, cfg: PanelAppConfigResponse, fetchedAt: Long, json: String) {
        // The memory copy is set under the same lock as getCached's first load, and
        // loadedFromPrefs is set so that load can never overwrite it.
        synchronized(this) {
            cached = cfg
            cachedAt = fetchedAt
            loadedFromPrefs = true
        }
        // apply() writes in the background; readers are already served by the memory copy.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_JSON, json)
            .putLong(KEY_FETCHED_AT, fetchedAt)
            .apply()
    }
}
