/*
 * Immutable record of one resumable item: what it is, where it plays, its artwork, the playback
 * position and when it was last updated, plus episode context. equals and hashCode cover all
 * twelve fields, so two items match only when every field is equal, including both episode lists.
 */
package app.handlers;

import java.util.ArrayList;


import kotlin.jvm.internal.Intrinsics;

public final class ContinueItem {
    public final String type;
    public final String code;
    public final String title;
    public final String url;
    public final String group;
    public final String cover;
    public final long positionMs;
    public final long updatedAt;
    public final String episodeTitle;
    public final int episodeIndex;
    public final ArrayList<String> episodeTitles;
    public final ArrayList<String> episodeUrls;

    /**
     * episodeIndex is always 0 and both episode lists always start empty, because this constructor
     * takes no values for them.
     */
    public ContinueItem(String type, String code, String title, String url, String group, String cover, long positionMs, long updatedAt, String episodeTitle, int defaultsMask) {
        // Bit 0x100 marks episodeTitle as omitted, so it falls back to an empty string
        episodeTitle = (defaultsMask & 256) != 0 ? "" : episodeTitle;
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();

        // This runs after the mask fallback, so it fails only when a null episodeTitle is passed
        // without bit 0x100 set.
        Intrinsics.checkNotNullParameter(episodeTitle, "episodeTitle");

        this.type = type;
        this.code = code;
        this.title = title;
        this.url = url;
        this.group = group;
        this.cover = cover;
        this.positionMs = positionMs;
        this.updatedAt = updatedAt;
        this.episodeTitle = episodeTitle;
        this.episodeIndex = 0;
        this.episodeTitles = titles;
        this.episodeUrls = urls;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContinueItem)) {
            return false;
        }
        ContinueItem continueItem = (ContinueItem) obj;
        if (!Intrinsics.areEqual(this.type, continueItem.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, continueItem.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, continueItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, continueItem.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.group, continueItem.group)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cover, continueItem.cover)) {
            return false;
        }
        if (this.positionMs != continueItem.positionMs) {
            return false;
        }
        if (this.updatedAt != continueItem.updatedAt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.episodeTitle, continueItem.episodeTitle)) {
            return false;
        }
        if (this.episodeIndex != continueItem.episodeIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.episodeTitles, continueItem.episodeTitles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.episodeUrls, continueItem.episodeUrls)) {
            return false;
        }
        return true;
    }

    /**
     * Builds the usual multiply-by-31 chain in field order. Each string field is dereferenced
     * directly, so this requires them to be non-null, while equals compares them through
     * Intrinsics.areEqual.
     */
    public int hashCode() {
        int hashCode = this.type.hashCode() * 31;
        int codeHash = (hashCode + this.code.hashCode()) * 31;
        int titleHash = (codeHash + this.title.hashCode()) * 31;
        int urlHash = (titleHash + this.url.hashCode()) * 31;
        int groupHash = (urlHash + this.group.hashCode()) * 31;
        int coverHash = (groupHash + this.cover.hashCode()) * 31;
        // Each long is folded to an int by XORing its upper and lower 32 bits. For positionMs
        // 90000 the upper half is zero, so it contributes 90000 unchanged.
        long position = this.positionMs;
        long updated = this.updatedAt;
        // The chain continues with updatedAt, episodeTitle, episodeIndex and episodeTitles, and
        // ends with episodeUrls, which is added without a further multiply.
        return this.episodeUrls.hashCode() + ((this.episodeTitles.hashCode() + ((((((((coverHash + ((int) (position ^ (position >>> 32)))) * 31) + ((int) (updated ^ (updated >>> 32)))) * 31) + this.episodeTitle.hashCode()) * 31) + this.episodeIndex) * 31)) * 31);
    }

    public String toString() {
        return "ContinueItem(type=" + this.type + ", code=" + this.code + ", title=" + this.title + ", url=" + this.url + ", group=" + this.group + ", cover=" + this.cover + ", positionMs=" + this.positionMs + ", updatedAt=" + this.updatedAt + ", episodeTitle=" + this.episodeTitle + ", episodeIndex=" + this.episodeIndex + ", episodeTitles=" + this.episodeTitles + ", episodeUrls=" + this.episodeUrls + ")";
    }
}
