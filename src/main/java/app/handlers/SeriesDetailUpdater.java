/*
 * Applies the result of a series-detail load to SeriesDetailActivity, taking series info, a list
 * of season and episode pairs, and an error text. An error takes precedence and is the only thing
 * shown. Otherwise missing metadata is filled in, episodes are grouped by season into the
 * activity's seasonEpisodes map, and the season spinner is filled. The first season's episodes
 * then go to the episode adapter, with the URL from getLastEpisodeUrl passed for preselection.
 * Each read of the binding or adapter throws UninitializedPropertyAccessException if the activity
 * has not set it.
 */
package app.handlers;

import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.adapters.EpisodeUi;
import app.episodes.ui.EpisodeAdapter;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import com.example.iptvapp.databinding.ActivitySeriesDetailVBinding;
import com.example.iptvapp.vertical.SeriesDetailActivity;
import com.example.iptvapp.vertical.data.XtreamRepository;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class SeriesDetailUpdater extends Lambda implements Function3 {
    public final SeriesDetailActivity activity;

    public SeriesDetailUpdater(SeriesDetailActivity seriesDetailActivity) {
        super(3);
        this.activity = seriesDetailActivity;
    }

    /**
     * The arguments arrive untyped. info may be null, items must be a non-null List of
     * Pair(season, Pair(name, url)), and errorText may be null.
     */
    @Override
    public final Object invoke(Object info, Object items, Object errorText) {
        String error = (String) errorText;
        XtreamRepository.SeriesInfoUi seriesInfoUi = (XtreamRepository.SeriesInfoUi) info;
        List episodeItems = (List) items;
        SeriesDetailActivity seriesDetailActivity = this.activity;
        // A non-blank error skips all further steps. Only the status line changes, and the
        // metadata views, season map, spinner and episode list keep whatever they showed before.
        if (error != null && !StringsKt.isBlank(error)) {
            ActivitySeriesDetailVBinding activitySeriesDetailVBinding = seriesDetailActivity.binding;
            if (activitySeriesDetailVBinding != null) {
                activitySeriesDetailVBinding.tvEpisodesStatus.setText(error);
                return Unit.INSTANCE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        if (seriesInfoUi != null) {
            // Each metadata field is only filled when the activity's own copy is blank, so values
            // the activity already holds are never overwritten by the loaded info. A blank loaded
            // value is replaced by a Spanish placeholder.
            if (StringsKt.isBlank(seriesDetailActivity.seriesPlot)) {
                ActivitySeriesDetailVBinding activitySeriesDetailVBinding2 = seriesDetailActivity.binding;
                if (activitySeriesDetailVBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = activitySeriesDetailVBinding2.tvSeriesPlot;
                String plot = seriesInfoUi.getPlot();
                if (StringsKt.isBlank(plot)) {
                    plot = "Sin sinopsis disponible.";
                }
                textView.setText(plot);
            }
            if (StringsKt.isBlank(seriesDetailActivity.seriesGenre)) {
                ActivitySeriesDetailVBinding activitySeriesDetailVBinding3 = seriesDetailActivity.binding;
                if (activitySeriesDetailVBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView2 = activitySeriesDetailVBinding3.tvSeriesGenre;
                String genre = seriesInfoUi.getGenre();
                if (StringsKt.isBlank(genre)) {
                    genre = "Sin genero";
                }
                textView2.setText(genre);
            }
            if (StringsKt.isBlank(seriesDetailActivity.seriesRating)) {
                ActivitySeriesDetailVBinding activitySeriesDetailVBinding4 = seriesDetailActivity.binding;
                if (activitySeriesDetailVBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView3 = activitySeriesDetailVBinding4.tvSeriesRating;
                String rating = seriesInfoUi.getRating();
                // The rating is shown with a star prefix, so "8.2" becomes "★ 8.2", and a blank
                // rating shows "Sin rating".
                textView3.setText(StringsKt.isBlank(rating) ? "Sin rating" : "★ " + seriesInfoUi.getRating());
            }
            if (StringsKt.isBlank(seriesDetailActivity.seriesReleaseDate)) {
                ActivitySeriesDetailVBinding activitySeriesDetailVBinding5 = seriesDetailActivity.binding;
                if (activitySeriesDetailVBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView4 = activitySeriesDetailVBinding5.tvSeriesReleaseDate;
                String releaseDate = seriesInfoUi.getReleaseDate();
                if (StringsKt.isBlank(releaseDate)) {
                    releaseDate = "Sin fecha";
                }
                textView4.setText(releaseDate);
            }
        }
        // The map is cleared first, so a repeated load replaces the previous grouping instead of
        // adding to it.
        seriesDetailActivity.seasonEpisodes.clear();
        Iterator it = episodeItems.iterator();
        while (it.hasNext()) {
            Pair buttonSpec = (Pair) it.next();
            String season = (String) buttonSpec.getFirst();
            Pair buttonSpec2 = (Pair) buttonSpec.getSecond();
            String episodeName = (String) buttonSpec2.getFirst();
            String episodeUrl = (String) buttonSpec2.getSecond();
            LinkedHashMap seasonEpisodes = seriesDetailActivity.seasonEpisodes;
            List list = (List) seasonEpisodes.get(season);
            // An episode's index within its season is the size of the list before it is added,
            // which gives 0-based positions per season. For example, items (1,A), (1,B), (2,C) put
            // A at 0 and B at 1 under season 1, and C at 0 under season 2.
            int size = list != null ? list.size() : 0;
            Object seasonList = seasonEpisodes.get(season);
            if (seasonList == null) {
                seasonList = new ArrayList();
                seasonEpisodes.put(season, seasonList);
            }
            ((List) seasonList).add(new EpisodeUi(season, size, episodeName, episodeUrl));
        }
        // seasonEpisodes is a LinkedHashMap, so season order follows first appearance in the items
        // rather than numeric order. That order drives both the spinner and the default season.
        Set keys = seriesDetailActivity.seasonEpisodes.keySet();
        Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
        List seasons = CollectionsKt.toList(keys);
        // With no episodes, the status says so and the method returns early. The spinner, adapter
        // and selectedSeason keep their earlier state.
        if (seasons.isEmpty()) {
            ActivitySeriesDetailVBinding activitySeriesDetailVBinding6 = seriesDetailActivity.binding;
            if (activitySeriesDetailVBinding6 != null) {
                activitySeriesDetailVBinding6.tvEpisodesStatus.setText("La serie no tiene episodios");
                return Unit.INSTANCE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        seriesDetailActivity.selectedSeason = (String) CollectionsKt.firstOrNull(seasons);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(seasons, 10));
        Iterator it2 = seasons.iterator();
        while (it2.hasNext()) {
            // Spinner labels are the season keys prefixed with "Temporada ", so key "2" shows as
            // "Temporada 2". Position i in the spinner matches key i of seasons.
            arrayList.add("Temporada " + ((String) it2.next()));
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(seriesDetailActivity, android.R.layout.simple_spinner_item, arrayList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ActivitySeriesDetailVBinding activitySeriesDetailVBinding7 = seriesDetailActivity.binding;
        if (activitySeriesDetailVBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activitySeriesDetailVBinding7.spinnerSeasons.setAdapter(arrayAdapter);
        String lastEpisodeUrl = seriesDetailActivity.getLastEpisodeUrl();
        // A blank last-episode URL becomes null, so the adapter is given no URL to select.
        if (StringsKt.isBlank(lastEpisodeUrl)) {
            lastEpisodeUrl = null;
        }
        EpisodeAdapter episodeAdapter = seriesDetailActivity.episodeAdapter;
        if (episodeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("episodeAdapter");
            throw null;
        }
        LinkedHashMap seasonEpisodes2 = seriesDetailActivity.seasonEpisodes;
        List list2 = (List) seasonEpisodes2.get(seriesDetailActivity.selectedSeason);
        List emptyList = EmptyList.INSTANCE;
        // selectedSeason was taken from the map's own keys, so its lookup here finds a list. The
        // empty-list fallback only covers the lookup's nullable result.
        episodeAdapter.setItemsAndSelect(list2 == null ? emptyList : list2, lastEpisodeUrl);
        ActivitySeriesDetailVBinding activitySeriesDetailVBinding8 = seriesDetailActivity.binding;
        if (activitySeriesDetailVBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String selectedSeason = seriesDetailActivity.selectedSeason;
        List list3 = (List) seasonEpisodes2.get(selectedSeason);
        // The status line shows the season and its episode count, for example "Temporada 1 |
        // Capitulos: 2" for season 1 with two episodes.
        activitySeriesDetailVBinding8.tvEpisodesStatus.setText("Temporada " + selectedSeason + " | Capitulos: " + (list3 != null ? list3 : emptyList).size());
        return Unit.INSTANCE;
    }
}
