/*
 * Immutable holder for the name, URL, code and group of a channel, compared, hashed and printed by
 * all four fields.
 */
package com.example.iptvapp.vertical.utils;

import kotlin.jvm.internal.Intrinsics;

public final class LastPlaybackFileData {

    public final String channelName;

    public final String channelUrl;

    public final String channelCode;

    public final String channelGroup;

    public LastPlaybackFileData(String channelName,
                                String channelUrl,
                                String channelCode,
                                String channelGroup) {
        this.channelName = channelName;
        this.channelUrl = channelUrl;
        this.channelCode = channelCode;
        this.channelGroup = channelGroup;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so this instanceof test admits only this exact type.
        if (!(other instanceof LastPlaybackFileData)) return false;

        LastPlaybackFileData that = (LastPlaybackFileData) other;
        // Intrinsics.areEqual treats two nulls as equal rather than throwing, so instances are
        // equal only when all four fields match pairwise.
        if (!Intrinsics.areEqual(this.channelName, that.channelName)) return false;
        if (!Intrinsics.areEqual(this.channelUrl, that.channelUrl)) return false;
        if (!Intrinsics.areEqual(this.channelCode, that.channelCode)) return false;

        return Intrinsics.areEqual(this.channelGroup, that.channelGroup);
    }

    @Override
    public final int hashCode() {
        // Folds the four field hashes in declaration order with multiplier 31, over the same
        // fields equals compares, so equal objects hash alike; int overflow simply wraps.
        int result = channelName.hashCode();
        result = (result * 31) + channelUrl.hashCode();
        result = (result * 31) + channelCode.hashCode();
        return (result * 31) + channelGroup.hashCode();
    }

    @Override
    public final String toString() {
        return "LastPlaybackFileData(channelName=" + channelName
                + ", channelUrl=" + channelUrl
                + ", channelCode=" + channelCode
                + ", channelGroup=" + channelGroup + ")";
    }
}
