/*
 * Holds one continue-watching entry in final fields: the content's identity and links, a saved
 * playback position, an update time, and episode metadata. Equality, hashing and the text form
 * cover every field. Two entries for the same content that differ only in position or update time
 * are therefore different values. The caller never supplies the episode index or the episode
 * lists: each new instance starts at index 0 with two fresh empty lists.
 */
package app.callbacks;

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

    // metadatos de episodio
    public final String episodeTitle;
    public final int episodeIndex;
    public final ArrayList<String> episodeTitles;
    public final ArrayList<String> episodeUrls;

    // defaultsMask: si el bit 0x100 está activo, episodeTitle queda vacío
    public ContinueItem(String type, String code, String title, String url, String group, String cover, long positionMs, long updatedAt, String episodeTitle, int defaultsMask) {
        if ((defaultsMask & 0x100) != 0) {
            episodeTitle = "";
        }
        // Each instance gets its own lists, so adding to one item's episode lists never changes
        // another item's.
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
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
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContinueItem)) {
            return false;
        }
        ContinueItem other = (ContinueItem) o;
        if (!Intrinsics.areEqual(type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(code, other.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(group, other.group)) {
            return false;
        }
        if (!Intrinsics.areEqual(cover, other.cover)) {
            return false;
        }
        if (positionMs != other.positionMs) {
            return false;
        }
        if (updatedAt != other.updatedAt) {
            return false;
        }
        if (!Intrinsics.areEqual(episodeTitle, other.episodeTitle)) {
            return false;
        }
        if (episodeIndex != other.episodeIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(episodeTitles, other.episodeTitles)) {
            return false;
        }
        if (!Intrinsics.areEqual(episodeUrls, other.episodeUrls)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = type.hashCode() * 31;
        result = (code.hashCode() + result) * 31;
        result = (title.hashCode() + result) * 31;
        result = (url.hashCode() + result) * 31;
        result = (group.hashCode() + result) * 31;
        result = (cover.hashCode() + result) * 31;
        // Each long is reduced by xoring its high and low 32-bit halves. For example, positionMs
        // 5000 has zero high bits, so it contributes 5000 unchanged.
        result = ((result + (int) (positionMs ^ positionMs >>> 32)) * 31 + (int) (updatedAt ^ updatedAt >>> 32)) * 31;
        result = ((episodeTitle.hashCode() + result) * 31 + episodeIndex) * 31;
        result = (episodeTitles.hashCode() + result) * 31;
        return episodeUrls.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ContinueItem(type=" + type + ", code=" + code + ", title=" + title + ", url=" + url + ", group=" + group + ", cover="
                + cover + ", positionMs=" + positionMs + ", updatedAt=" + updatedAt + ", episodeTitle=" + episodeTitle + ", episodeIndex=" + episodeIndex
                + ", episodeTitles=" + episodeTitles + ", episodeUrls=" + episodeUrls + ")";
    }
}
