/*
 * Immutable record of one cached response: the session key it belongs to, the response, and the
 * millisecond time it was stored. ChannelCache compares namespace with the current session key
 * before trusting result or timestamp.
 */
package com.example.iptvapp.horizontal.utils;

import com.example.iptvapp.horizontal.data.ChannelsResponse;
import kotlin.jvm.internal.Intrinsics;

public final class MemoryEntry {
    public final String namespace;
    public final ChannelsResponse result;
    public final long timestamp;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemoryEntry)) {
            return false;
        }
        MemoryEntry other = (MemoryEntry) obj;
        if (!Intrinsics.areEqual(this.namespace, other.namespace)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.result, other.result)) {
            return false;
        }
        return this.timestamp == other.timestamp;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31. The timestamp is folded by XOR of its high and
        // low 32 bits, as Long.hashCode does.
        return ((this.namespace.hashCode() * 31) + this.result.hashCode()) * 31
                + (int) (this.timestamp ^ (this.timestamp >>> 32));
    }

    @Override
    public String toString() {
        return "MemoryEntry(namespace=" + this.namespace + ", result=" + this.result + ", timestamp=" + this.timestamp + ")";
    }

    public MemoryEntry(String namespace, ChannelsResponse result, long timestamp) {
        // Rejecting null here keeps hashCode from failing on namespace or result.
        Intrinsics.checkNotNullParameter(namespace, "namespace");
        Intrinsics.checkNotNullParameter(result, "result");
        this.namespace = namespace;
        this.result = result;
        this.timestamp = timestamp;
    }
}
