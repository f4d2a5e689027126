/*
 * Immutable value holding one episode's season key, index within the season, title and URL.
 * Equality, hash and text form are all built from these four fields, so two instances built from
 * equal values compare equal and hash alike.
 */
package app.adapters;

import kotlin.jvm.internal.Intrinsics;

/** Vista simple de un episodio para listar en la UI (sin lógica de player). */
public final class EpisodeUi {
	public final String seasonKey;

	public final int episodeIndex;
	public final String title;
	public final String url;

	/**
	 * Rejects a null season key, title or URL at construction, so equals and hashCode can call
	 * methods on them without null checks.
	 */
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
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof EpisodeUi)) return false;
		EpisodeUi that = (EpisodeUi) other;
		if (!Intrinsics.areEqual(this.seasonKey, that.seasonKey)) return false;
		if (this.episodeIndex != that.episodeIndex) return false;
		if (!Intrinsics.areEqual(this.title, that.title)) return false;
		return Intrinsics.areEqual(this.url, that.url);
	}

	@Override
	public final int hashCode() {
		// Example: hashes 1 (season key), 2 (index), 3 (title) and 4 (url) give (1*31+2)*31 =
		// 1023, then (1023+3)*31 = 31806, then 31806+4 = 31810.
		int result = (this.seasonKey.hashCode() * 31 + this.episodeIndex) * 31;
		// Combine with the title, then add the url hash
		result = (result + this.title.hashCode()) * 31;
		return this.url.hashCode() + result;
	}

	@Override
	public final String toString() {
		return new StringBuilder("EpisodeUi(seasonKey=").append(seasonKey).append(", episodeIndex=").append(episodeIndex).append(", title=").append(title).append(", url=").append(url).append(")").toString();
	}
}
