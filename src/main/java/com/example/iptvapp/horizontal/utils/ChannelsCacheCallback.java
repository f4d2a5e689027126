/*
 * Receives the outcome of a channel download started by ChannelCache.requestChannels. A successful
 * result is written to the in-memory entry and to the session's preferences file. Then every
 * callback queued for the same session is removed from the shared queue and notified on its
 * Handler. A failed result skips the writes but still reaches the waiters.
 */
package com.example.iptvapp.horizontal.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.iptvapp.horizontal.data.ChannelsResponse;
import com.example.iptvapp.horizontal.data.XtreamRepository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import coordinator.ChannelsDelivery;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelsCacheCallback implements XtreamRepository.ChannelsCallback {
    public final Context context;
    public final SessionStore sessionManager;
    /** The session this download was started for, taken before the user can switch. */
    public final String sessionKey;

    public ChannelsCacheCallback(Context context, SessionStore sessionManager) {
        this.context = context;
        this.sessionManager = sessionManager;
        this.sessionKey = ChannelCache.sessionKey(sessionManager);
    }

    @Override
    public void onResult(final ChannelsResponse result) {
        Iterable pendingSnapshot;
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.getOk()) {
            Context context = this.context;
            SessionStore sessionStore = this.sessionManager;
            // One timestamp feeds the memory entry, cache_timestamp and the display text, so
            // memory and disk agree on age.
            long timestamp = System.currentTimeMillis();
            String fullSessionKeyHash = ChannelCache.sessionKey(sessionStore);
            // Formatted as day/month/year with 24-hour time in the device locale, and kept only
            // for display through getLastUpdateText.
            String format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                    .format(new Date(timestamp));
            SharedPreferences prefs = ChannelCache.getPreferences(context, sessionStore);
            ChannelCache.cachedEntry = new MemoryEntry(fullSessionKeyHash, result, timestamp);
            SharedPreferences.Editor editor = prefs.edit()
                    .putString("channels_json", ChannelCache.gson.toJson(result.getChannels()));
            String account = result.getAccount();
            if (account == null) {
                account = "";
            }
            SharedPreferences.Editor putString = editor.putString("cache_account", account);
            String expires = result.getExpires();
            if (expires == null) {
                expires = "";
            }
            Integer status = result.getStatus();
            // A null status is stored as 1, the same default loadCachedChannels reads back; apply
            // saves all keys of this editor together.
            putString.putString("cache_expires", expires).putInt("cache_status", status != null ? status.intValue() : 1).putLong("cache_timestamp", timestamp).putString("last_update_text", format).apply();
        }
        // Take and reset the waiting callbacks under the cache lock, then notify them on their own handlers
        synchronized (ChannelCache.INSTANCE) {
            // This is the same monitor requestChannels holds when it runs on
            // ChannelCache.INSTANCE. Callbacks waiting on another session's download stay queued.
            if (!Intrinsics.areEqual(sessionKey, ChannelCache.pendingKey)) {
                return;
            }
            ArrayList pending = ChannelCache.pendingCallbacks;
            // The queue is copied and cleared under the lock, and callbacks run only after the
            // lock is released. A callback that calls requestChannels again therefore starts a new
            // download instead of joining the finished one.
            pendingSnapshot = CollectionsKt.toList(pending);
            pending.clear();
            ChannelCache.pendingKey = null;
        }
        for (PendingCallback pendingCallback : (Iterable<PendingCallback>) pendingSnapshot) {
            // Each waiter is posted to its own Handler, which requestChannels created on the main
            // looper, so callbacks run on the main thread.
            pendingCallback.handler.post(new ChannelsDelivery(pendingCallback, 2, result));
        }
    }
}
