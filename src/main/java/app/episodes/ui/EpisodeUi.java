/*
 * An immutable value holds one episode's season key, zero-based index, title and playback url. The
 * constructor rejects null strings. equals and hashCode use all four fields, so two episodes with
 * the same season, index, title and url count as equal.
 */
package app.episodes.ui;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeUi {
    public final String seasonKey;
    public final int episodeIndex;
    public final String title;
    /**
     * EpisodeAdapter.setItemsAndSelect matches on this field to find the selected row.
     */
    public final String url;

    public EpisodeUi(String seasonKey, int episodeIndex, String title, String url) {
        Intrinsics.checkNotNullParameter(seasonKey, "seasonKey");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        this.seasonKey = seasonKey;
        this.episodeIndex = episodeIndex;
        this.title = title;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof EpisodeUi))
            return false;
        EpisodeUi episodeUi = (EpisodeUi) obj;
        if (!Intrinsics.areEqual(this.seasonKey, episodeUi.seasonKey))
            return false;
        if (this.episodeIndex != episodeUi.episodeIndex)
            return false;
        if (!Intrinsics.areEqual(this.title, episodeUi.title))
            return false;
        if (!Intrinsics.areEqual(this.url, episodeUi.url))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31, giving ((seasonKey*31 + index)*31 +
        // title)*31 + url, which matches the fields equals compares.
        int result = (this.seasonKey.hashCode() * 31 + this.episodeIndex) * 31;
        int withTitle = (result + this.title.hashCode()) * 31;
        return this.url.hashCode() + withTitle;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EpisodeUi(seasonKey=");
        sb.append(this.seasonKey);
        sb.append(", episodeIndex=");
        sb.append(this.episodeIndex);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", url=");
        return sb.append(this.url).append(")").toString();
    }
}
