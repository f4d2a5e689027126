/*
 * Handles the series detail screen's buttons, chosen by caseIndex. Case 0 closes the screen and
 * case 1 toggles the series as a favourite. The default case plays the series. If no last-watched
 * episode URL is stored, it plays the first episode of the first season. Otherwise it flattens all
 * seasons in map order into matching title and URL lists. It then starts the player at the stored
 * episode, together with the series details and both lists.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.iptvapp.horizontal.PlayerSeriesDetailActivity;
import com.example.iptvapp.horizontal.SeriesDetailActivity;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import app.episodes.ui.EpisodeUi;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class SeriesDetailClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final SeriesDetailActivity activity;

    public SeriesDetailClickListener(SeriesDetailActivity seriesDetailActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = seriesDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        SeriesDetailActivity seriesDetailActivity = this.activity;
        switch (this.caseIndex) {
            case 0: {
                int defaultIndex = SeriesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(seriesDetailActivity, "this$0");
                // Closing this activity returns the user to whatever screen is underneath it.
                seriesDetailActivity.finish();
                return;
            }
            case 1: {
                int defaultIndex = SeriesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(seriesDetailActivity, "this$0");
                ChannelPreferences channelPreferences = seriesDetailActivity.favoritesManager;
                if (channelPreferences != null) {
                    // The favourite is keyed by seriesCode. The button is then refreshed to show
                    // the new state.
                    channelPreferences.toggleFavorite(seriesDetailActivity.seriesCode);
                    seriesDetailActivity.updateFavoriteButton();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
                    throw null;
                }
            }
            default: {
                int defaultIndex = SeriesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(seriesDetailActivity, "this$0");
                String lastEpisodeUrl = seriesDetailActivity.getLastEpisodeUrl();
                // The title is read from the private "series_progress" preferences (MODE_PRIVATE
                // is 0). The key is built from the series code: code "123" reads
                // "123_last_episode_title". A missing entry reads as "".
                String lastEpisodeTitle = seriesDetailActivity.getSharedPreferences("series_progress", 0).getString(seriesDetailActivity.seriesCode + "_last_episode_title", "");
                if (lastEpisodeTitle == null) {
                    lastEpisodeTitle = "";
                }
                boolean isBlank = StringsKt.isBlank(lastEpisodeUrl);
                LinkedHashMap episodesBySeason = seriesDetailActivity.episodesBySeason;
                // If no URL is stored, this is treated as a first play instead of a resume.
                if (isBlank) {
                    EpisodeUi episode = null;
                    Set seasonKeys = episodesBySeason.keySet();
                    Intrinsics.checkNotNullExpressionValue(seasonKeys, "<get-keys>(...)");
                    // The first key of the LinkedHashMap is the season that was inserted first.
                    // Its first episode is played.
                    String seasonKey = (String) CollectionsKt.firstOrNull(seasonKeys);
                    if (seasonKey != null) {
                        List seasonEpisodes = (List) episodesBySeason.get(seasonKey);
                        if (seasonEpisodes != null) {
                            episode = (EpisodeUi) CollectionsKt.firstOrNull(seasonEpisodes);
                        }
                    }
                    if (episode != null) {
                        seriesDetailActivity.playEpisode(episode);
                        return;
                    } else {
                        // This long toast covers both an empty season map and a first season whose
                        // list is missing or empty.
                        Toast.makeText(seriesDetailActivity, "No hay episodios disponibles", 1).show();
                        return;
                    }
                }
                // A blank stored title falls back to "Continuar", so the player always gets a
                // non-empty label.
                String episodeTitle = StringsKt.isBlank(lastEpisodeTitle) ? "Continuar" : lastEpisodeTitle;
                ArrayList allEpisodes = new ArrayList();
                Set seasonKeys = episodesBySeason.keySet();
                Intrinsics.checkNotNullExpressionValue(seasonKeys, "<get-keys>(...)");
                Iterator seasonIterator = seasonKeys.iterator();
                // The seasons are joined in the map's insertion order. A season with no list adds
                // nothing, so the titles and URLs stay aligned index by index.
                while (seasonIterator.hasNext()) {
                    List seasonEpisodes = (List) episodesBySeason.get((String) seasonIterator.next());
                    if (seasonEpisodes == null) {
                        seasonEpisodes = EmptyList.INSTANCE;
                    }
                    allEpisodes.addAll(seasonEpisodes);
                }
                // Both lists come from the same flattened list, so position i names the same
                // episode in each.
                ArrayList titles = new ArrayList(CollectionsKt.collectionSizeOrDefault(allEpisodes, 10));
                Iterator titleIterator = allEpisodes.iterator();
                while (titleIterator.hasNext()) {
                    titles.add(((EpisodeUi) titleIterator.next()).title);
                }
                ArrayList episodeTitles = new ArrayList(titles);
                ArrayList urls = new ArrayList(CollectionsKt.collectionSizeOrDefault(allEpisodes, 10));
                Iterator urlIterator = allEpisodes.iterator();
                while (urlIterator.hasNext()) {
                    urls.add(((EpisodeUi) urlIterator.next()).url);
                }
                ArrayList episodeUrls = new ArrayList(urls);
                // The start index is found by matching the stored URL. For example, with seasons
                // [a, b] and [c], a stored URL equal to c's gives index 2. A URL that is no longer
                // present starts at 0.
                int indexOf = episodeUrls.indexOf(lastEpisodeUrl);
                if (indexOf < 0) {
                    indexOf = 0;
                }
                // The player receives the whole episode list, not just one episode. The stored URL
                // and title are passed as the starting episode.
                Intent intent = new Intent(seriesDetailActivity, PlayerSeriesDetailActivity.class);
                intent.putExtra("series_name", seriesDetailActivity.seriesName);
                intent.putExtra("series_code", seriesDetailActivity.seriesCode);
                intent.putExtra("series_group", seriesDetailActivity.seriesGroup);
                intent.putExtra("series_id", seriesDetailActivity.seriesId);
                intent.putExtra("episode_title", episodeTitle);
                intent.putExtra("episode_url", lastEpisodeUrl);
                intent.putStringArrayListExtra("episode_titles", episodeTitles);
                intent.putStringArrayListExtra("episode_urls", episodeUrls);
                intent.putExtra("episode_index", indexOf);
                intent.putExtra("series_cover", seriesDetailActivity.seriesCover);
                seriesDetailActivity.startActivity(intent);
                return;
            }
        }
    }
}
