/*
 * Holds a channels response together with the cache key it was fetched under and the time in
 * milliseconds when it was stored. Equality, hash code and text all cover these three fields.
 */
package com.example.iptvapp.vertical.utils;

import com.example.iptvapp.vertical.data.ChannelsResponse;

import kotlin.jvm.internal.Intrinsics;

public final class MemoryEntry {
    public final String namespace;
    public final ChannelsResponse result;
    public final long timestamp;

    public MemoryEntry(String namespace, ChannelsResponse result, long timestamp) {
        this.namespace = namespace;
        this.result = result;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MemoryEntry)) return false;
        MemoryEntry other = (MemoryEntry) o;
        return Intrinsics.areEqual(namespace, other.namespace)
                && Intrinsics.areEqual(result, other.result)
                && timestamp == other.timestamp;
    }

    @Override
    public int hashCode() {
        // namespace and result must not be null here, because their hashCode is called directly.
        int hash = namespace.hashCode() * 31;
        hash = (result.hashCode() + hash) * 31;
        // Folds the 64-bit timestamp into 32 bits by XORing its two halves, as Long.hashCode does.
        return hash + (int) (timestamp ^ (timestamp >>> 32));
    }

    @Override
    public String toString() {
        return "MemoryEntry(namespace=" + namespace + ", result=" + result + ", timestamp=" + timestamp + ")";
    }
}
