/*
 * Holds one channel's name, stream URL, code and group as an immutable record. Equality, hash and
 * text form each cover all four fields, in the constructor's order.
 */
package com.example.iptvapp.horizontal.utils;

import kotlin.jvm.internal.Intrinsics;

public final class LastPlaybackFileData  {
    public final String channelCode;
    public final String channelGroup;
    public final String channelName;
    public final String channelUrl;

    /**
     * Folds the field hashes as ((name*31 + url)*31 + code)*31 + group. If every hash is 1, e = (1
     * + 31)*31 = 992 and the result is 1 + 993*31 = 30784. A null field makes this throw, although
     * the constructor accepts nulls.
     */
    public final int hashCode() {
        int hashCode = channelName.hashCode();
        int e = (channelUrl.hashCode() + hashCode * 31) * 31;
        return channelGroup.hashCode() + (channelCode.hashCode() + e) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LastPlaybackFileData(channelName=");
        sb.append(channelName);
        sb.append(", channelUrl=");
        sb.append(channelUrl);
        sb.append(", channelCode=");
        sb.append(channelCode);
        sb.append(", channelGroup=");
        return sb.append(channelGroup).append(")").toString();
    }

    public LastPlaybackFileData(String channelName, String channelUrl, String channelCode, String channelGroup) {
        this.channelName = channelName;
        this.channelUrl = channelUrl;
        this.channelCode = channelCode;
        this.channelGroup = channelGroup;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Intrinsics.areEqual compares without failing on null, so two records holding the same
        // null field still count as equal.
        if (!(obj instanceof LastPlaybackFileData) || !Intrinsics.areEqual(this.channelName, ((LastPlaybackFileData) obj).channelName) || !Intrinsics.areEqual(this.channelUrl, ((LastPlaybackFileData) obj).channelUrl) || !Intrinsics.areEqual(this.channelCode, ((LastPlaybackFileData) obj).channelCode) || !Intrinsics.areEqual(this.channelGroup, ((LastPlaybackFileData) obj).channelGroup)) {
            return false;
        }
        return true;
    }
}
