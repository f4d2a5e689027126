/*
 * Works as a Runnable that first posts any cached channel data to the main thread through
 * mainHandler and then decides from the cache's age whether to reload it. The mode value picks one
 * of two branches. Each branch casts sessionManager to SessionStore and callback to that branch's
 * callback type, so a mismatched pair fails with a ClassCastException. The vertical branch shares
 * ContentCache's lastCacheKey, lastSource and lastLoadedAt with other tasks under a lock on
 * ContentCache, which limits the background account refresh to one task per key at a time.
 */
package com.example.iptvapp.horizontal.utils

import android.content.Context
import android.os.Handler
import app.coordinator.ChannelsWrapper as HorizontalChannelsCallback
import coordinator.ChannelsDelivery
import com.example.iptvapp.vertical.data.ApiClient
import com.example.iptvapp.vertical.data.XtreamRepository
import com.example.iptvapp.vertical.utils.CallbackRunnable
import com.example.iptvapp.vertical.utils.ChannelsDelivery as ChannelsCallback
import com.example.iptvapp.vertical.utils.ContentCache

/**
 * Delivers cached channel data and reloads it when the cache is stale.
 *
 * In vertical mode a fresh cache is delivered as is while the account details
 * are re-read from the server in the background; the callback is only called
 * again when one of those fields changed.
 */
class CacheRefreshTask(
    private val context: Context,
    private val sessionManager: Any,
    private val mainHandler: Handler,
    private val callback: Any?,
    private val mode: Int // 0 = horizontal, otherwise vertical
) : Runnable {
    /**
     * Fallback max-age (24h) used when the panel supplies none.
     */
    private val defaultMaxAgeMs: Long = 24L * 60 * 60 * 1000

    override fun run() {
        when (mode) {
            0 -> {
                // Horizontal
                val session = sessionManager as SessionStore
                val cb = callback as HorizontalChannelsCallback
                val cached = ChannelCache.loadCachedChannels(context, session)
                // A null max-age from the panel config falls back to defaultMaxAgeMs, which is
                // 86,400,000 ms.
                val maxAgeMs = PanelConfigManager
                    .contentCacheMaxAgeMs(context) ?: defaultMaxAgeMs
                if (cached != null) {
                    mainHandler.post(ChannelsDelivery(cb, 1, cached))
                    // Returns after the cached delivery only when ChannelCache reports the cache
                    // fresh for maxAgeMs; otherwise requestChannels still runs after cached data
                    // was posted, so the callback can be reached twice.
                    if (ChannelCache.isCacheFresh(context, session, maxAgeMs)) return
                }
                ChannelCache.requestChannels(context, session, cb)
            }
            else -> {
                // Vertical
                val session = sessionManager as SessionStore
                val cb = callback as ChannelsCallback
                val cacheManager = ContentCache
                val cached = ContentCache.loadCache(context, session)
                val maxAgeMs = com.example.iptvapp.vertical.utils.PanelConfigManager
                    .contentCacheMaxAgeMs(context) ?: defaultMaxAgeMs
                if (cached != null) {
                    // Cached content is posted before any freshness check, so even a stale cache
                    // is shown at once and loadChannels below delivers again later.
                    mainHandler.post(CallbackRunnable(cb, cached, 0))
                    val now = System.currentTimeMillis()
                    val cacheKey = ContentCache.cacheKey(session)
                    val memCache = ContentCache.cache
                    // The memory copy counts as fresh only when it belongs to this session's key
                    // and its age is at most maxAgeMs; with the default, a copy 90,000,000 ms old
                    // (25 h) fails and the disk copy is checked next.
                    val memoryFresh = memCache != null &&
                        memCache.namespace == cacheKey &&
                        (now - memCache.timestamp) <= maxAgeMs
                    if (!memoryFresh) {
                        val prefs = ContentCache.getPreferences(context, session)
                        val diskTimestamp = prefs.getLong("cache_timestamp", 0L)
                        // A zero timestamp means nothing was saved, and a timestamp without
                        // channels_json in the same prefs is not enough either.
                        val diskFresh = diskTimestamp > 0 &&
                            (now - diskTimestamp) <= maxAgeMs &&
                            prefs.getString("channels_json", null) != null
                        if (!diskFresh) {
                            cacheManager.loadChannels(context, session, cb)
                            return
                        }
                    }
                    // Skip when a refresh for this key is running or finished recently.
                    val cacheKeyVal = ContentCache.cacheKey(session)
                    val now2 = System.currentTimeMillis()
                    // Locking on ContentCache makes the check and the claim of lastCacheKey one
                    // atomic step: a matching lastCacheKey means another task is refreshing this
                    // key, and a refresh of the same key that finished under 30,000 ms ago is also
                    // skipped.
                    synchronized(cacheManager) {
                        if (ContentCache.lastCacheKey == cacheKeyVal ||
                            (ContentCache.lastSource == cacheKeyVal && now2 - ContentCache.lastLoadedAt < 30000L)
                        ) return
                        ContentCache.lastCacheKey = cacheKeyVal
                    }
                    try {
                        val api = ApiClient.create(session.getServerUrl())
                        val creds = XtreamRepository.XtreamCredentials(
                            session.getServerUrl(),
                            session.getAccount(),
                            session.getPassword()
                        )
                        val result = XtreamRepository.loginSync(api, creds)
                        if (result.ok) {
                            // Blank or missing server values keep the cached ones; active and max
                            // connections fall back further to the session prefs and finally to an
                            // empty string, while status falls back only when null.
                            val newAccount = result.account?.takeIf { it.isNotBlank() } ?: cached.account
                            val newExpires = result.expires?.takeIf { it.isNotBlank() } ?: cached.expires
                            val newStatus = result.status ?: cached.status
                            val newActive = result.activeConnections?.takeIf { it.isNotBlank() }
                                ?: cached.activeConnections
                                ?: (session.prefs.getString("active_connections", "") ?: "")
                            val newMax = result.maxConnections?.takeIf { it.isNotBlank() }
                                ?: cached.maxConnections
                                ?: (session.prefs.getString("max_connections", "") ?: "")
                            val preserved = cached.copy(
                                account = newAccount,
                                expires = newExpires,
                                status = newStatus,
                                activeConnections = newActive,
                                maxConnections = newMax
                            )
                            val newExp = preserved.expires
                            session.updateAccount(
                                preserved.status,
                                newExp,
                                preserved.activeConnections,
                                preserved.maxConnections
                            )
                            // Persist the updated account fields.
                            ContentCache.saveChannels(context, session, preserved)
                            // Re-deliver only when an account field changed.
                            val changed = preserved.expires != cached.expires ||
                                preserved.status != cached.status ||
                                preserved.activeConnections != cached.activeConnections ||
                                preserved.maxConnections != cached.maxConnections
                            if (changed) {
                                mainHandler.post(CallbackRunnable(cb, preserved, 1))
                            }
                        }
                    } catch (ignored: Exception) {
                        // Background refresh errors are ignored; the cached content is already shown.
                    } finally {
                        // Runs after success, a failed login or an exception alike; lastCacheKey
                        // is cleared only if it still holds this key, and lastLoadedAt starts the
                        // 30-second window checked above.
                        synchronized(cacheManager) {
                            if (ContentCache.lastCacheKey == cacheKeyVal) ContentCache.lastCacheKey = null
                            ContentCache.lastSource = cacheKeyVal
                            ContentCache.lastLoadedAt = System.currentTimeMillis()
                        }
                    }
                    return
                }
                // Without any cache, this full load is the only delivery.
                cacheManager.loadChannels(context, session, cb)
            }
        }
    }
}
