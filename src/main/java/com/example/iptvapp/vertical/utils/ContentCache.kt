/*
 * Stores each server-and-account pair's channel list and account details in its own
 * SharedPreferences file, and keeps one decoded copy in memory for the active namespace. cacheKey
 * gives the namespace that every read, write and clear uses, so callers must pass the same
 * SessionStore values to reach the same data. loadChannels merges concurrent requests for one
 * namespace into a single network load, whose result goes to ChannelsCacheCallback.
 * fetchChannelsAsync runs a refresh on a background thread.
 */
package com.example.iptvapp.vertical.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.example.iptvapp.horizontal.utils.CacheRefreshTask
import com.example.iptvapp.horizontal.utils.ChannelListTypeToken
import com.example.iptvapp.horizontal.utils.SessionStore
import com.example.iptvapp.vertical.data.ApiClient
import com.example.iptvapp.vertical.data.ChannelItem
import com.example.iptvapp.vertical.data.ChannelsResponse
import com.example.iptvapp.vertical.data.XtreamRepository
import com.google.gson.Gson
import java.security.MessageDigest

object ContentCache {
    @JvmField
    val gson = Gson()
    /**
     * Callers waiting on the in-flight load for pendingKey; loadChannels changes it only inside
     * synchronized(this).
     */
    @JvmField
    val pendingCallbacks = ArrayList<PendingCallback>()
    /**
     * Single decoded entry that holds one namespace at a time, so loading another account's cache
     * replaces it.
     */
    @JvmField
    var cache: MemoryEntry? = null
    /**
     * Namespace of the load now being fetched; a request with the same key joins it instead of
     * starting another.
     */
    @JvmField
    var pendingKey: String? = null
    var lastSource: String? = null
    var lastCacheKey: String? = null
    var lastLoadedAt: Long = 0L

    @JvmStatic
    fun hasCache(context: Context, sessionManager: SessionStore): Boolean {
        // A memory hit is checked first; otherwise any stored channel JSON counts, whether or not
        // it parses.
        val key = cacheKey(sessionManager)
        val memory = cache
        if (memory != null && memory.namespace == key) return true
        return getPreferences(context, sessionManager).getString(PREF_KEY_CHANNELS_JSON, null) != null
    }

    @JvmStatic
    fun loadChannels(
        context: Context,
        sessionManager: SessionStore,
        callback: ChannelsDelivery
    ) {
        val handler = Handler(Looper.getMainLooper())
        val key = cacheKey(sessionManager)
        // The check and the registration share one lock, so two callers for the same key cannot
        // both start a network load.
        synchronized(this) {
            if (pendingKey == key) {
                pendingCallbacks.add(PendingCallback(handler, callback))
                return
            }
            pendingKey = key
            // A request for a different key takes over, and callbacks still waiting on the
            // previous key are dropped.
            pendingCallbacks.clear()
            pendingCallbacks.add(PendingCallback(handler, callback))
        }
        val api = ApiClient.create(sessionManager.serverUrl)
        val credentials = XtreamRepository.XtreamCredentials(
            sessionManager.serverUrl,
            sessionManager.account,
            sessionManager.password
        )
        // Runs outside the lock; ChannelsCacheCallback gets the result for this context and
        // session.
        XtreamRepository.loadChannels(api, credentials, ChannelsCacheCallback(context, sessionManager))
    }

    @JvmStatic
    fun fetchChannelsAsync(
        context: Context,
        sessionManager: SessionStore,
        callback: ChannelsDelivery?
    ) {
        val handler = Handler(Looper.getMainLooper())
        // Each call starts a new thread, with no merging of duplicate requests as in loadChannels.
        Thread(CacheRefreshTask(context, sessionManager, handler, callback, 1)).start()
    }

    @JvmStatic
    fun getLastUpdateText(context: Context, sessionManager: SessionStore): String {
        return getPreferences(context, sessionManager).getString(PREF_KEY_LAST_UPDATE_TEXT, "") ?: ""
    }

    @JvmStatic
    fun loadCache(context: Context, sessionManager: SessionStore): ChannelsResponse? {
        val key = cacheKey(sessionManager)
        val memory = cache
        if (memory != null && memory.namespace == key) {
            return memory.result
        }
        val prefs = getPreferences(context, sessionManager)
        // With no stored JSON there is no cache, so null is returned and memory is left as it is.
        val jsonString = prefs.getString(PREF_KEY_CHANNELS_JSON, null) ?: return null
        return try {
            val listType = object : com.google.gson.reflect.TypeToken<List<ChannelItem>>() {}.type
            // A null parse result becomes an empty list rather than a failure.
            val channels: List<ChannelItem> = gson.fromJson(jsonString, listType) ?: emptyList()
            // The response is rebuilt from stored fields: a missing status becomes 1 and missing
            // text fields become empty strings.
            val result = ChannelsResponse(
                ok = true,
                message = "Contenido en cache",
                account = prefs.getString(PREF_KEY_CACHE_ACCOUNT, "") ?: "",
                expires = prefs.getString(PREF_KEY_CACHE_EXPIRES, "") ?: "",
                status = prefs.getInt(PREF_KEY_CACHE_STATUS, 1),
                activeConnections = prefs.getString(PREF_KEY_CACHE_ACTIVE, "") ?: "",
                maxConnections = prefs.getString(PREF_KEY_CACHE_MAX, "") ?: "",
                channels = channels
            )
            val timestamp = prefs.getLong(PREF_KEY_CACHE_TIMESTAMP, 0L)
            // Keeping the decoded result lets later calls for this namespace skip JSON parsing.
            cache = MemoryEntry(key, result, timestamp)
            result
        } catch (error: Exception) {
            // Malformed JSON yields null and leaves the memory entry unchanged.
            null
        }
    }

    @JvmStatic
    fun saveChannels(
        context: Context,
        sessionManager: SessionStore,
        response: ChannelsResponse
    ) {
        val key = cacheKey(sessionManager)
        val prefs = getPreferences(context, sessionManager)
        // Only account metadata is written, and the channel JSON and timestamp stay as they are;
        // null fields are stored as empty strings or status 1, and apply() writes asynchronously.
        prefs.edit()
            .putString(PREF_KEY_CACHE_ACCOUNT, response.account ?: "")
            .putString(PREF_KEY_CACHE_EXPIRES, response.expires ?: "")
            .putInt(PREF_KEY_CACHE_STATUS, response.status ?: 1)
            .putString(PREF_KEY_CACHE_ACTIVE, response.activeConnections ?: "")
            .putString(PREF_KEY_CACHE_MAX, response.maxConnections ?: "")
            .apply()
        val memory = cache
        if (memory != null && memory.namespace == key) {
            // The memory copy keeps its channels and timestamp and takes the response fields as
            // given, including nulls.
            val updatedResult = memory.result.copy(
                account = response.account,
                expires = response.expires,
                status = response.status,
                activeConnections = response.activeConnections,
                maxConnections = response.maxConnections
            )
            cache = MemoryEntry(memory.namespace, updatedResult, memory.timestamp)
        }
    }

    @JvmStatic
    fun clearCache(context: Context, sessionManager: SessionStore) {
        // Empties the whole namespace file, including the channel JSON, timestamp and last-update
        // text.
        getPreferences(context, sessionManager).edit().clear().apply()
        val memory = cache
        // Memory is dropped only if it belongs to this namespace, so another account's entry
        // survives.
        if (memory != null && memory.namespace == cacheKey(sessionManager)) {
            cache = null
        }
    }

    // Cache namespace: SHA-1 hex of the trimmed server and account, or their hash code if hashing fails
    @JvmStatic
    fun cacheKey(sessionManager: SessionStore): String {
        val raw = "${sessionManager.serverUrl.trim()}|${sessionManager.account.trim()}"
        return try {
            val digest = MessageDigest.getInstance("SHA-1")
            val bytes = digest.digest(raw.toByteArray(Charsets.UTF_8))
            // Each byte becomes two lowercase hex digits, so the 20-byte SHA-1 digest gives a
            // 40-character key.
            bytes.joinToString("") { "%02x".format(it) }
        } catch (error: Exception) {
            raw.hashCode().toString()
        }
    }

    /**
     * One preferences file per namespace, so one account's data does not overwrite another's.
     */
    @JvmStatic
    fun getPreferences(context: Context, sessionManager: SessionStore): SharedPreferences
            = context.getSharedPreferences("$PREF_NAME_PREFIX${cacheKey(sessionManager)}", Context.MODE_PRIVATE)

    private const val PREF_NAME_PREFIX = "content_cache_prefs_"
    private const val PREF_KEY_CHANNELS_JSON = "channels_json"
    private const val PREF_KEY_CACHE_ACCOUNT = "cache_account"
    private const val PREF_KEY_CACHE_EXPIRES = "cache_expires"
    private const val PREF_KEY_CACHE_STATUS = "cache_status"
    private const val PREF_KEY_CACHE_ACTIVE = "cache_active_connections"
    private const val PREF_KEY_CACHE_MAX = "cache_max_connections"
    private const val PREF_KEY_LAST_UPDATE_TEXT = "last_update_text"
    private const val PREF_KEY_CACHE_TIMESTAMP = "cache_timestamp"
}
