/*
 * Pairs a ChannelsDelivery with the Handler its result must be posted on. Each caller waiting on
 * one download then gets the result on its own handler's thread.
 */
package com.example.iptvapp.vertical.utils;

import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

/** Callback pendiente de una descarga en vuelo, con su handler de entrega. */
public final class PendingCallback {
    public final Handler handler;
    public final ChannelsDelivery callback;

    public PendingCallback(Handler handler, ChannelsDelivery callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PendingCallback)) return false;
        PendingCallback other = (PendingCallback) o;
        // Both fields take part, so one callback registered with two handlers counts as two
        // different entries.
        return Intrinsics.areEqual(handler, other.handler)
                && Intrinsics.areEqual(callback, other.callback);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals; both must be non-null, because their hashCode is called
        // directly.
        return callback.hashCode() + handler.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "PendingCallback(handler=" + handler + ", callback=" + callback + ")";
    }
}
