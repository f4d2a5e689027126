package com.example.iptvapp.horizontal.utils;

/**
 * Value object: equality covers all four fields, and equal instances give equal hash codes.
 */
public final class LastPlaybackFileData  {
    public final String channelCode;
    public final String channelGroup;
    public final String channelName;
    public final String channelUrl;

    public final int hashCode() {
        int hashCode = channelName.hashCode();
        int e = G.f_2.e(channelUrl, hashCode * 31, 31);
        return channelGroup.hashCode() + G.f_2.e(channelCode, e, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LastPlaybackFileData(channelName=");
        sb.append(channelName);
        sb.append(", channelUrl=");
        sb.append(channelUrl);
        sb.append(", channelCode=");
        sb.append(channelCode);
        sb.append(", channelGroup=");
        return G.f_2.m(sb, channelGroup, ")");
    }

    /**
     * The parameter order differs from the field declaration order, and every parameter is a
     * String, so swapped arguments still compile and silently mix up the fields.
     */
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
        if (!(obj instanceof LastPlaybackFileData) || !U1.h_2.a(this.channelName, ((LastPlaybackFileData) obj).channelName) || !U1.h_2.a(this.channelUrl, ((LastPlaybackFileData) obj).channelUrl) || !U1.h_2.a(this.channelCode, ((LastPlaybackFileData) obj).channelCode) || !U1.h_2.a(this.channelGroup, ((LastPlaybackFileData) obj).channelGroup)) {
            return false;
        }
        return true;
    }
}
