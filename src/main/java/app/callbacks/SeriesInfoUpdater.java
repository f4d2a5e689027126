/*
 * Applies the result of loading a series' details to the horizontal series detail screen, as a
 * three-argument Kotlin function that takes the series info, the episode list and an error
 * message. On success it fills the detail texts that are still blank, rebuilds the activity's
 * season-to-episodes map, fills the season spinner and shows the first season's episodes. On an
 * error it only writes the message into the episode status line. Both paths return Unit.
 */
package app.callbacks;

import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.episodes.ui.EpisodeAdapter;
import app.episodes.ui.EpisodeUi;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import com.example.iptvapp.databinding.ActivitySeriesDetailHBinding;
import com.example.iptvapp.horizontal.SeriesDetailActivity;
import com.example.iptvapp.horizontal.data.XtreamRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class SeriesInfoUpdater extends Lambda implements Function3 {
   /**
    * The screen whose fields and views are written; its binding and episode adapter must already
    * be set, or the guards below throw.
    */
   public final SeriesDetailActivity activity;

   public SeriesInfoUpdater(SeriesDetailActivity activity) {
      super(3);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object info, Object episodes, Object errorArg) {
      String error = (String) errorArg;
      XtreamRepository.SeriesInfoUi seriesInfo = (XtreamRepository.SeriesInfoUi) info;
      // Each element is a Pair of a season name and a Pair of an episode title and URL.
      Iterable episodeList = (List) episodes;
      SeriesDetailActivity activity = this.activity;
      // A null error, or a blank one, counts as success. Any other error only replaces the
      // episode status text further down and leaves every other view untouched.
      if (error == null || StringsKt.isBlank(error)) {
         // Fill only the fields that are still blank
         if (seriesInfo != null) {
            // Each field is written only when the activity's own value is blank, so details
            // already shown are kept. The Spanish text is the placeholder used when the loaded
            // value is also blank.
            if (StringsKt.isBlank(activity.seriesPlot)) {
               ActivitySeriesDetailHBinding binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               String plot = seriesInfo.getPlot();
               binding.tvSeriesPlot.setText(StringsKt.isBlank(plot) ? "Sin sinopsis disponible." : plot);
            }

            if (StringsKt.isBlank(activity.seriesGenre)) {
               ActivitySeriesDetailHBinding binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               String genre = seriesInfo.getGenre();
               binding.tvSeriesGenre.setText(StringsKt.isBlank(genre) ? "Sin g\u00e9nero" : genre);
            }

            if (StringsKt.isBlank(activity.seriesRating)) {
               ActivitySeriesDetailHBinding binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               // A non-blank rating is shown with a star symbol in front of it.
               binding.tvSeriesRating.setText(StringsKt.isBlank(seriesInfo.getRating()) ? "Sin rating" : "\u2b50 " + seriesInfo.getRating());
            }

            if (StringsKt.isBlank(activity.seriesReleaseDate)) {
               ActivitySeriesDetailHBinding binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               String releaseDate = seriesInfo.getReleaseDate();
               binding.tvSeriesReleaseDate.setText(StringsKt.isBlank(releaseDate) ? "Sin fecha" : releaseDate);
            }
         }

         // The map is cleared first, so a repeated load replaces the previous episodes instead of
         // adding to them.
         activity.episodesBySeason.clear();
         Iterator iterator = episodeList.iterator();
         LinkedHashMap bySeason;

         // Group the episodes by season, numbering them in arrival order
         while(true) {
            boolean hasNext = iterator.hasNext();
            bySeason = activity.episodesBySeason;
            if (!hasNext) {
               break;
            }

            Pair entry = (Pair) iterator.next();
            String season = (String) entry.getFirst();
            Pair details = (Pair) entry.getSecond();
            String title = (String) details.getFirst();
            String url = (String) details.getSecond();
            List seasonEpisodes = (List) bySeason.get(season);
            // The new episode's index is the number of episodes already in its season, so
            // numbering starts at 0 in each season. Example: seasons arriving as 1, 1, 2, 1 give
            // the indices 0, 1, 0, 2.
            int index;
            if (seasonEpisodes != null) {
               index = seasonEpisodes.size();
            } else {
               index = 0;
            }

            Object bucket = bySeason.get(season);
            if (bucket == null) {
               // The LinkedHashMap keeps the order in which seasons first appear, and that order
               // becomes the spinner order.
               bucket = new ArrayList<>();
               bySeason.put(season, bucket);
            }

            ((List) bucket).add(new EpisodeUi(season, index, title, url));
         }

         Set seasons = bySeason.keySet();
         Intrinsics.checkNotNullExpressionValue(seasons, "<get-keys>(...)");
         List seasonList = CollectionsKt.toList(seasons);
         TextView tvEpisodesStatus;
         String status;
         if (seasonList.isEmpty()) {
            ActivitySeriesDetailHBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            tvEpisodesStatus = binding.tvEpisodesStatus;
            // With no seasons, the spinner and the episode adapter are left unchanged and only the
            // status text is written.
            status = "La serie no tiene episodios";
         } else {
            // The first season in arrival order becomes the selected one.
            activity.selectedSeason = (String) CollectionsKt.first(seasonList);
            ArrayList seasonLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(seasonList, 10));
            Iterator seasonIterator = seasonList.iterator();

            while(seasonIterator.hasNext()) {
               seasonLabels.add("Temporada " + (String) seasonIterator.next());
            }

            // The labels follow the map's key order, which SeasonSelectListener relies on to turn
            // a spinner position back into a season key.
            ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, seasonLabels);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            ActivitySeriesDetailHBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding.spinnerSeasons.setAdapter(adapter);
            // The last watched episode URL is passed for selection only when it is not blank.
            // Otherwise null is passed.
            String lastEpisodeUrl = activity.getLastEpisodeUrl();
            boolean blank = StringsKt.isBlank(lastEpisodeUrl);
            String selectedUrl;
            if (!blank) {
               selectedUrl = lastEpisodeUrl;
            } else {
               selectedUrl = null;
            }

            EpisodeAdapter episodeAdapter = activity.episodeAdapter;
            if (episodeAdapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("episodeAdapter");
               throw null;
            }
            List selectedEpisodes = (List) bySeason.get(activity.selectedSeason);
            List empty = EmptyList.INSTANCE;
            // A blank last-episode URL is passed as null, so no episode is preselected.
            episodeAdapter.setItemsAndSelect(selectedEpisodes == null ? empty : selectedEpisodes, selectedUrl);
            ActivitySeriesDetailHBinding statusBinding = activity.binding;
            if (statusBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            tvEpisodesStatus = statusBinding.tvEpisodesStatus;
            String selectedSeason = activity.selectedSeason;
            List current = (List) bySeason.get(selectedSeason);
            // Example: season "2" holding 8 episodes shows "Temporada 2 | Capítulos: 8".
            status = "Temporada " + selectedSeason + " | Cap\u00edtulos: " + (current != null ? current : empty).size();
         }

         tvEpisodesStatus.setText(status);
         return Unit.INSTANCE;
      }

      // Error path: the series details, the spinner and the episode map are left unchanged.
      ActivitySeriesDetailHBinding binding = activity.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      binding.tvEpisodesStatus.setText(error);
      return Unit.INSTANCE;
   }
}
