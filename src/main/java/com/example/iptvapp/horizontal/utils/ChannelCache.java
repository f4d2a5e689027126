/*
 * Caches the channel list for each server-and-account session in two places: a static MemoryEntry
 * and a SharedPreferences file named after the key from sessionKey. Readers check memory first and
 * fall back to disk, and loadCachedChannels refills memory from disk. requestChannels starts one
 * download per session and queues each caller's PendingCallback under the INSTANCE monitor.
 * ChannelsCacheCallback later writes the result to both places and drains that queue.
 * fetchChannelsAsync instead hands the work to a CacheRefreshTask on a new thread.
 */
package com.example.iptvapp.horizontal.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.example.iptvapp.horizontal.data.ApiClient;
import com.example.iptvapp.horizontal.data.ApiService;
import com.example.iptvapp.horizontal.data.ChannelsResponse;
import com.example.iptvapp.horizontal.data.XtreamRepository;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import app.coordinator.ChannelsWrapper;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelCache {
    /**
     * Holds at most one session's response at a time. Its namespace is compared with sessionKey
     * before use, so an entry left by another account is ignored rather than served.
     */
    public static MemoryEntry cachedEntry;
    /**
     * Session key of the download in flight, or null when there is none; it is read and written
     * only while holding the INSTANCE monitor, here and in ChannelsCacheCallback.
     */
    public static String pendingKey;
    public static final ChannelCache INSTANCE = new ChannelCache();
    public static final Gson gson = new Gson();
    /**
     * Callers waiting for the pendingKey download; guarded by the same monitor as pendingKey and
     * cleared when that download reports back.
     */
    public static final ArrayList<PendingCallback> pendingCallbacks = new ArrayList<>();

    public static boolean isCacheFresh(Context context, SessionStore sessionManager, long maxAgeMs) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        long now = System.currentTimeMillis();
        String key = sessionKey(sessionManager);
        MemoryEntry entry = cachedEntry;
        // A memory hit needs a matching session and an age within maxAgeMs; otherwise the disk
        // timestamp decides, e.g. maxAgeMs 3600000 with a timestamp two hours old gives false.
        if (entry != null && Intrinsics.areEqual(entry.namespace, key) && now - entry.timestamp <= maxAgeMs) {
            return true;
        }
        SharedPreferences prefs = getPreferences(context, sessionManager);
        long timestamp = prefs.getLong("cache_timestamp", 0L);
        // A timestamp of 0 is the default when nothing was ever written, so that case always
        // counts as stale.
        if (timestamp <= 0 || now - timestamp > maxAgeMs) {
            return false;
        }
        String json = prefs.getString("channels_json", null);
        return json != null;
    }

    public static ChannelsResponse loadCachedChannels(Context context, SessionStore sessionManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        String key = sessionKey(sessionManager);
        MemoryEntry entry = cachedEntry;
        // A memory hit is returned whatever its age; freshness is left to isCacheFresh.
        if (entry != null && Intrinsics.areEqual(entry.namespace, key)) {
            return entry.result;
        }
        SharedPreferences prefs = getPreferences(context, sessionManager);
        String json = prefs.getString("channels_json", null);
        if (json == null) {
            return null;
        }
        try {
            Type type = new ChannelListTypeToken().getType();
            List channels = (List) gson.fromJson(json, type);
            // Gson yields null for input such as "null", so the list falls back to empty instead
            // of leaving channels null.
            if (channels == null) {
                channels = EmptyList.INSTANCE;
            }
            String account = prefs.getString("cache_account", "");
            String expires = prefs.getString("cache_expires", "");
            // The rebuilt response is always marked ok with a fixed message. account and expires
            // default to empty and status to 1, the same defaults ChannelsCacheCallback writes for
            // missing values.
            ChannelsResponse response = new ChannelsResponse(true, "Contenido en cache", account != null ? account : "", expires != null ? expires : "", Integer.valueOf(prefs.getInt("cache_status", 1)), channels);
            // Keeping the disk copy in memory lets the next call for this session skip parsing.
            cachedEntry = new MemoryEntry(key, response, prefs.getLong("cache_timestamp", 0L));
            return response;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean hasCache(Context context, SessionStore sessionManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        String key = sessionKey(sessionManager);
        MemoryEntry entry = cachedEntry;
        // Unlike isCacheFresh, presence alone counts here; age is not checked.
        if (entry != null && Intrinsics.areEqual(entry.namespace, key)) {
            return true;
        }
        String json = getPreferences(context, sessionManager).getString("channels_json", null);
        return json != null;
    }

    public static String getLastUpdateText(Context context, SessionStore sessionManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        SharedPreferences prefs = getPreferences(context, sessionManager);
        // Only the disk holds this text, and it stays empty until a successful download has been
        // stored.
        String string = prefs.getString("last_update_text", "");
        return string == null ? "" : string;
    }

    public static void fetchChannelsAsync(Context context, SessionStore sessionManager, ChannelsWrapper callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        // Each call starts its own thread; unlike requestChannels, concurrent calls are not
        // merged.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new CacheRefreshTask(context, sessionManager, mainHandler, callback, 0)).start();
    }

    /**
     * Same as the ChannelsWrapper form, for callers that pass a (response, error) function. Every
     * delivery, cached or fresh, reaches it with a null error; a failed fetch arrives as a
     * response whose ok is false.
     */
    public static void fetchChannelsAsync(Context context, SessionStore sessionManager, final Function2<? super ChannelsResponse, ? super Throwable, Unit> onResult) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        fetchChannelsAsync(context, sessionManager, new ChannelsWrapper() {
            @Override
            public void onHorizontalChannelsLoaded(ChannelsResponse response, boolean fromCache) {
                onResult.invoke(response, null);
            }
        });
    }

    public static void requestChannels(Context context, SessionStore sessionManager, ChannelsWrapper callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Handler mainHandler = new Handler(Looper.getMainLooper());
        String key = sessionKey(sessionManager);
        // A request for the same session is already running: just wait for its result
        synchronized (INSTANCE) {
            if (Intrinsics.areEqual(pendingKey, key)) {
                pendingCallbacks.add(new PendingCallback(mainHandler, callback));
                return;
            }
            // A new session, or no download in flight, makes this caller the first waiter of a
            // fresh list under the new pendingKey.
            pendingKey = key;
            pendingCallbacks.clear();
            pendingCallbacks.add(new PendingCallback(mainHandler, callback));
        }
        // The network call starts outside the synchronized block, so the lock is not held during
        // the request.
        ApiService service = ApiClient.INSTANCE.create(sessionManager.getServerUrl());
        XtreamRepository.XtreamCredentials credentials = new XtreamRepository.XtreamCredentials(sessionManager.getServerUrl(), sessionManager.getAccount(), sessionManager.getPassword());
        // The callback captures the session key now, so a result arriving after an account switch
        // is matched against the key it was started for.
        XtreamRepository.INSTANCE.loadChannels(service, credentials, new ChannelsCacheCallback(context, sessionManager));
    }

    public static void clearCache(Context context, SessionStore sessionManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        // apply writes the cleared file asynchronously. The memory entry is dropped only when it
        // belongs to this session, so another session's entry stays intact.
        getPreferences(context, sessionManager).edit().clear().apply();
        MemoryEntry entry = cachedEntry;
        if (entry != null && Intrinsics.areEqual(entry.namespace, sessionKey(sessionManager))) {
            cachedEntry = null;
        }
    }

    // Hex SHA-1 of "server|account", or the plain hash code if hashing fails
    public static String sessionKey(SessionStore sessionManager) {
        String server = StringsKt.trim(sessionManager.getServerUrl()).toString();
        String account = StringsKt.trim(sessionManager.getAccount()).toString();
        String raw = server + "|" + account;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] bytes = raw.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] hashed = digest.digest(bytes);
            Intrinsics.checkNotNullExpressionValue(hashed, "digest(...)");
            // SHA-1 gives 20 bytes, so the key is 40 lowercase hex characters with no separator;
            // for example, bytes -1 and 10 become "ff0a".
            return ArraysKt.joinToString(hashed, "", "", "", -1, "...", HexByteFormatter.HEX_BYTE);
        } catch (Exception e) {
            return String.valueOf(raw.hashCode());
        }
    }

    public static SharedPreferences getPreferences(Context context, SessionStore sessionManager) {
        // Each session gets its own private preferences file, which lets clearCache empty the
        // whole file.
        return context.getSharedPreferences("content_cache_prefs_" + sessionKey(sessionManager), 0);
    }
}
