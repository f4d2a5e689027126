/*
 * Click handler for SeriesDetailActivity: close, toggle the series as a favourite, or play.
 * Playing starts from the first episode when no last-episode URL is recorded. Otherwise it
 * flattens every season into parallel title and URL lists and finds the saved episode's position.
 * It then opens PlayerSeriesDetailActivity with the full episode list, the saved title and a cover
 * taken from the cover, the backdrop or a default poster.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.vertical.PlayerSeriesDetailActivity;
import com.example.iptvapp.vertical.SeriesDetailActivity;
import com.example.iptvapp.vertical.utils.ImageLoader;

import app.adapters.EpisodeUi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SeriesDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final SeriesDetailActivity activity;

    public SeriesDetailClickListener(SeriesDetailActivity seriesDetailActivity, int i) {
        this.kind = i;
        this.activity = seriesDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        SeriesDetailActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                int i = SeriesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                int i2 = SeriesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ChannelPreferences channelPreferences = activity.favoritesManager;
                if (channelPreferences != null) {
                    // Toggles the favourite by seriesCode, then refreshes the button so it matches
                    // the stored state.
                    channelPreferences.toggleFavorite(activity.seriesCode);
                    activity.updateFavoriteButton();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
                throw null;
            default:
                int i3 = SeriesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String lastEpisodeUrl = activity.getLastEpisodeUrl();
                // Reads the saved title from the "series_progress" preferences under seriesCode
                // plus "_last_episode_title"; a missing entry yields the empty default.
                String string = activity.getSharedPreferences("series_progress", 0).getString(activity.seriesCode + "_last_episode_title", "");
                if (string == null) {
                    string = "";
                }
                LinkedHashMap seasonEpisodes = activity.seasonEpisodes;
                if (StringsKt.isBlank(lastEpisodeUrl)) {
                    // Nothing watched yet: start from the first episode of the first season
                    EpisodeUi firstEpisode = null;
                    // seasonEpisodes is a LinkedHashMap, so its first key is the season that was
                    // inserted first. An empty map or an empty first season leaves firstEpisode
                    // null, and a toast is shown instead.
                    String firstSeason = (String) CollectionsKt.firstOrNull(seasonEpisodes.keySet());
                    if (firstSeason != null) {
                        List list = (List) seasonEpisodes.get(firstSeason);
                        if (list != null) {
                            firstEpisode = (EpisodeUi) CollectionsKt.firstOrNull(list);
                        }
                    }
                    if (firstEpisode != null) {
                        activity.playEpisode(firstEpisode);
                    } else {
                        Toast.makeText(activity, "No hay episodios disponibles", 1).show();
                    }
                    return;
                }
                if (StringsKt.isBlank(string)) {
                    // A blank saved title falls back to "Continuar", so the player always receives
                    // a non-empty title.
                    string = "Continuar";
                }
                ArrayList allEpisodes = new ArrayList();
                // Seasons are joined in insertion order, and a missing list counts as empty, so
                // indices run across all seasons. Example: S1 with two episodes and S2 with one
                // gives S1 indices 0 and 1, and S2 index 2.
                for (String season : (Set<String>) seasonEpisodes.keySet()) {
                    List seasonList = (List) seasonEpisodes.get(season);
                    if (seasonList == null) {
                        seasonList = EmptyList.INSTANCE;
                    }
                    allEpisodes.addAll(seasonList);
                }
                // Titles and URLs are built from the same list in the same order, so position i in
                // both lists refers to the same episode.
                ArrayList titles = new ArrayList(allEpisodes.size());
                Iterator it = allEpisodes.iterator();
                while (it.hasNext()) {
                    titles.add(((EpisodeUi) it.next()).title);
                }
                ArrayList episodeTitles = new ArrayList(titles);
                ArrayList urls = new ArrayList(allEpisodes.size());
                Iterator it2 = allEpisodes.iterator();
                while (it2.hasNext()) {
                    urls.add(((EpisodeUi) it2.next()).url);
                }
                ArrayList episodeUrls = new ArrayList(urls);
                // If the saved URL is not among the episodes, indexOf returns -1 and the index
                // falls back to 0, while episode_url still carries the saved URL.
                int indexOf = episodeUrls.indexOf(lastEpisodeUrl);
                Integer valueOf = indexOf >= 0 ? Integer.valueOf(indexOf) : null;
                int intValue = valueOf != null ? valueOf.intValue() : 0;
                Intent intent = new Intent(activity, PlayerSeriesDetailActivity.class);
                intent.putExtra("series_name", activity.seriesName);
                intent.putExtra("series_code", activity.seriesCode);
                intent.putExtra("series_group", activity.seriesGroup);
                intent.putExtra("series_id", activity.seriesId);
                intent.putExtra("episode_title", string);
                intent.putExtra("episode_url", lastEpisodeUrl);
                intent.putStringArrayListExtra("episode_titles", episodeTitles);
                intent.putStringArrayListExtra("episode_urls", episodeUrls);
                intent.putExtra("episode_index", intValue);
                // The cover is the series cover if it is not blank, otherwise the backdrop,
                // otherwise the default series poster from ImageLoader.
                String seriesCover = activity.seriesCover;
                if (StringsKt.isBlank(seriesCover)) {
                    String seriesBackdrop = activity.seriesBackdrop;
                    if (StringsKt.isBlank(seriesBackdrop)) {
                        seriesCover = ImageLoader.getDefaultPosterUrl(activity, "series");
                    } else {
                        seriesCover = seriesBackdrop;
                    }
                }
                intent.putExtra("series_cover", seriesCover);
                activity.startActivity(intent);
                return;
        }
    }
}
