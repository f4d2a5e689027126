/*
 * Reacts to a season being picked in the season spinner of a series detail screen. The kind given
 * at construction says which screen the target is: 0 is the horizontal layout's activity and 1 is
 * the vertical one. Both branches map the spinner position to a season key, store it as the
 * selected season, load that season's episodes into the episode adapter and write the episode
 * count into the status line. Clearing the selection does nothing.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.episodes.ui.EpisodeAdapter;

import com.example.iptvapp.databinding.ActivitySeriesDetailHBinding;
import com.example.iptvapp.databinding.ActivitySeriesDetailVBinding;
import com.example.iptvapp.horizontal.SeriesDetailActivity;

import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SeasonSelectListener implements AdapterView.OnItemSelectedListener {
   /**
    * Decides how target is cast in onItemSelected; values other than 0 and 1 make a selection do
    * nothing.
    */
   public final int kind;
   /**
    * Its runtime type must match kind, or the cast on the first selection throws
    * ClassCastException.
    */
   public final Object target;

   public SeasonSelectListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   private final void noSelectionHorizontal(AdapterView parent) {
   }

   private final void noSelectionVertical(AdapterView parent) {
   }

   private final void noSelectionPopup(AdapterView parent) {
   }

   @Override
   public final void onItemSelected(AdapterView parent, View view, int position, long id) {
      switch (this.kind) {
         case 0: {
            SeriesDetailActivity activity = (SeriesDetailActivity) this.target;
            Set seasons = activity.episodesBySeason.keySet();
            Intrinsics.checkNotNullExpressionValue(seasons, "<get-keys>(...)");
            // The position indexes the season keys in the map's iteration order, which has to
            // match the order of the spinner's labels. Example: keys ["1", "2"] and position 1
            // select "2". A position past the last key gives the empty season name.
            String season = (String) CollectionsKt.getOrNull(CollectionsKt.toList(seasons), position);
            if (season == null) {
               season = "";
            }

            activity.selectedSeason = season;
            // The last watched episode URL is passed for selection only when it is not blank.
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

            // A season missing from the map shows an empty list, and the status line then reports
            // 0 episodes.
            List episodes = (List) activity.episodesBySeason.get(season);
            List empty = EmptyList.INSTANCE;
            episodeAdapter.setItemsAndSelect(episodes == null ? empty : episodes, selectedUrl);
            ActivitySeriesDetailHBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            TextView tvEpisodesStatus = binding.tvEpisodesStatus;
            List current = (List) activity.episodesBySeason.get(season);
            // The count is read from the map again, so it matches the list just handed to the
            // adapter.
            tvEpisodesStatus.setText("Temporada " + season + " | Cap\u00edtulos: " + (current != null ? current : empty).size());
            return;
         }
         case 1: {
            // Same steps as the horizontal branch, except that the map is the vertical activity's
            // seasonEpisodes and the status text has no accent.
            com.example.iptvapp.vertical.SeriesDetailActivity activity = (com.example.iptvapp.vertical.SeriesDetailActivity) this.target;
            Set seasons = activity.seasonEpisodes.keySet();
            Intrinsics.checkNotNullExpressionValue(seasons, "<get-keys>(...)");
            String season = (String) CollectionsKt.getOrNull(CollectionsKt.toList(seasons), position);
            if (season == null) {
               season = "";
            }

            activity.selectedSeason = season;
            // A blank last-episode URL is passed as null, so no episode is preselected.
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

            List episodes = (List) activity.seasonEpisodes.get(season);
            List empty = EmptyList.INSTANCE;
            episodeAdapter.setItemsAndSelect(episodes == null ? empty : episodes, selectedUrl);
            ActivitySeriesDetailVBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            TextView tvEpisodesStatus = binding.tvEpisodesStatus;
            List current = (List) activity.seasonEpisodes.get(season);
            tvEpisodesStatus.setText("Temporada " + season + " | Capitulos: " + (current != null ? current : empty).size());
            return;
         }
         default:
            // Left out: ListPopupWindow's drop-down selection listener (merged in by R8) reaches only
            // non-public appcompat members, and nothing in the app creates this kind.
            return;
      }
   }

   @Override
   public final void onNothingSelected(AdapterView parent) {
      // Clearing the selection leaves the selected season and the episode list as they are, for
      // every kind.
      switch (this.kind) {
         default:
      }
   }
}
