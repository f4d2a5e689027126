package com.example.iptvapp.vertical.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.iptvapp.horizontal.utils.SessionStore;
import com.example.iptvapp.vertical.data.ChannelsResponse;
import com.example.iptvapp.vertical.data.XtreamRepository;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

/**
 * Callback de la descarga en vuelo: guarda el resultado exitoso en
 * memoria y disco, y lo entrega a todos los callbacks pendientes.
 */
public final class ChannelsCacheCallback implements XtreamRepository.ChannelsCallback {
    public final Context context;
    public final SessionStore cacheSource;
    /** The session this download was started for, taken before the user can switch. */
    public final String sessionKey;

    public ChannelsCacheCallback(Context context, SessionStore cacheSource) {
        this.context = context;
        this.cacheSource = cacheSource;
        this.sessionKey = ContentCache.cacheKey(cacheSource);
    }

    /**
     * Only results where getOk() is true are cached. Failed results are still delivered to every
     * pending callback below.
     */
    @Override
    public void onResult(ChannelsResponse result) {
        if (result.getOk()) {
            // A single timestamp feeds the memory entry, cache_timestamp and last_update_text, so
            // the three always agree.
            long timestamp = System.currentTimeMillis();
            String namespace = ContentCache.cacheKey(cacheSource);
            String updateText = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                    .format(new Date(timestamp));
            SharedPreferences preferences = ContentCache.getPreferences(context, cacheSource);
            // The memory entry is replaced before the disk write. apply() writes in the
            // background, so memory can be ahead of disk for a moment.
            ContentCache.cache = new MemoryEntry(namespace, result, timestamp);
            String account = result.getAccount();
            String expires = result.getExpires();
            Integer status = result.getStatus();
            String activeConnections = result.getActiveConnections();
            String maxConnections = result.getMaxConnections();
            // Null fields are stored as "", and a missing status is stored as 1.
            preferences.edit()
                    .putString("channels_json", ContentCache.gson.toJson(result.getChannels()))
                    .putString("cache_account", account == null ? "" : account)
                    .putString("cache_expires", expires == null ? "" : expires)
                    .putInt("cache_status", status != null ? status.intValue() : 1)
                    .putString("cache_active_connections", activeConnections == null ? "" : activeConnections)
                    .putString("cache_max_connections", maxConnections != null ? maxConnections : "")
                    .putLong("cache_timestamp", timestamp)
                    .putString("last_update_text", updateText)
                    .apply();
        }

        List<PendingCallback> callbacks;
        // The list is copied and cleared, and pendingKey is reset, under the ContentCache.INSTANCE
        // lock, so each pending callback is taken exactly once. Posting happens after the lock is
        // released. The list is left alone if it now belongs to another session.
        synchronized (ContentCache.INSTANCE) {
            if (!Objects.equals(sessionKey, ContentCache.pendingKey)) {
                return;
            }
            callbacks = CollectionsKt.toList(ContentCache.pendingCallbacks);
            ContentCache.pendingCallbacks.clear();
            ContentCache.pendingKey = null;
        }
        for (PendingCallback pending : callbacks) {
            // Each callback runs on its own handler with fromCache false.
            pending.handler.post(() -> pending.callback.deliver(result, false));
        }
    }
}
