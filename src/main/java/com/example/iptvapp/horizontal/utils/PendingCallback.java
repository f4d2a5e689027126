/*
 * Pairs a ChannelsWrapper with the Handler it is notified through. requestChannels appends one per
 * caller to ChannelCache.pendingCallbacks, and ChannelsCacheCallback posts the result to each
 * pair's handler.
 */
package com.example.iptvapp.horizontal.utils;

import android.os.Handler;

import app.coordinator.ChannelsWrapper;
import kotlin.jvm.internal.Intrinsics;

public final class PendingCallback {
    public final Handler handler;
    public final ChannelsWrapper callback;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingCallback)) {
            return false;
        }
        PendingCallback other = (PendingCallback) obj;
        if (!Intrinsics.areEqual(this.handler, other.handler)) {
            return false;
        }
        // Equality covers both fields, and Handler keeps identity equality, so the fresh Handler
        // requestChannels makes per call keeps every entry distinct; the ArrayList keeps and
        // notifies each one.
        return Intrinsics.areEqual(this.callback, other.callback);
    }

    @Override
    public int hashCode() {
        return (this.handler.hashCode() * 31) + this.callback.hashCode();
    }

    @Override
    public String toString() {
        return "PendingCallback(handler=" + this.handler + ", callback=" + this.callback + ")";
    }

    /**
     * Only the callback goes through checkNotNullParameter; the handler is stored as given.
     */
    public PendingCallback(Handler handler, ChannelsWrapper callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.handler = handler;
        this.callback = callback;
    }
}
