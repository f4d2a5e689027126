/*
 * Lists unfinished movies and series read from two SharedPreferences files, one horizontal row
 * each, and opens the matching detail screen when an item is picked. loadProgress rebuilds both
 * rows from the stored keys in onCreate and again on every onResume, so returning from a detail
 * screen shows fresh progress. Picking an item first records which row and adapter position held
 * focus in focusKind and focusIndex, then launches the detail activity. After each reload,
 * restoreFocus reads those two fields to put focus back on that item. D-pad key listeners link the
 * rows and the back button for remote-control navigation.
 */
package com.example.iptvapp.horizontal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;

import app.callbacks.ContinueItem;

import com.example.iptvapp.databinding.ActivityContinueWatchingHBinding;
import com.example.iptvapp.horizontal.utils.PanelThemeApplier;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.episodes.ui.SeriesAdapter;

public final class ContinueWatchingActivity extends AppCompatActivity {
   /**
    * Fallback position for focusIndex when no holder or a negative adapter position is found.
    */
   public static final int DEFAULT_INDEX = 0;
   public static final int DEFAULT_FLAG = 0;

   /**
    * Set in onCreate; every method here reads it, so none may run before onCreate has inflated the
    * layout.
    */
   public ActivityContinueWatchingHBinding binding;
   /**
    * Written by rememberFocus and read by restoreFocus.
    */
   public int focusIndex;
   /**
    * Stays empty until an item is picked, so on first launch restoreFocus returns at once and
    * focus stays where onCreate put it.
    */
   public String focusKind = "";

   /**
    * Runs in onCreate and again in onResume, passing the back button under the key "back" for
    * screen "continue_watching".
    */
   public final void applyTheme() {
      PanelThemeApplier applier = PanelThemeApplier.INSTANCE;
      FrameLayout root = binding.getRoot();
      ImageView background = binding.bgContinueWatching;
      Button backButton = binding.btnBack;
      applier.applyScreen(this, "continue_watching", root, background, null, null,
            MapsKt.mapOf(new Pair<>("back", backButton)));
   }

   public final void scheduleFocusRestore() {
      // Posting defers restoreFocus until the pending layout from the new adapters has run, so
      // item view holders can exist when it looks them up.
      binding.getRoot().post(this::restoreFocus);
   }

   // Moves focus back to the row and item that was last opened.
   private void restoreFocus() {
      RecyclerView recycler;
      if (Intrinsics.areEqual(focusKind, "movie")) {
         recycler = binding.recyclerMovies;
      } else if (Intrinsics.areEqual(focusKind, "series")) {
         recycler = binding.recyclerSeries;
      } else {
         return;
      }

      // Focusing the row first keeps focus in the right row even when the item view is not
      // attached yet.
      recycler.requestFocus();
      if (recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0) {
         // Guards against a negative stored index, which would otherwise be passed to the lookup
         // and scroll calls.
         int position = Math.max(focusIndex, 0);
         RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
         if (holder != null) {
            holder.itemView.requestFocus();
         } else {
            // When the item is off screen, scrolling brings it into view; the delayed restoreFocus
            // posted from onResume then finds its holder and focuses it.
            recycler.scrollToPosition(position);
         }
      }
   }

   /**
    * Type "movie" opens the movie detail screen with channel_* extras; every other type, "series"
    * included, opens the series detail screen with series_* and episode_* extras.
    */
   public static final void launchDetail(ContinueWatchingActivity activity, ContinueItem item) {
      if (Intrinsics.areEqual(item.type, "movie")) {
         Intent intent = new Intent(activity, PlayerMovieDetailActivity.class);
         intent.putExtra("channel_name", item.title);
         intent.putExtra("channel_url", item.url);
         intent.putExtra("channel_code", item.code);
         intent.putExtra("channel_group", item.group);
         intent.putExtra("movie_cover", item.cover);
         activity.startActivity(intent);
      } else {
         Intent intent = new Intent(activity, PlayerSeriesDetailActivity.class);
         intent.putExtra("series_name", item.title);
         intent.putExtra("series_code", item.code);
         intent.putExtra("series_group", item.group);
         intent.putExtra("series_cover", item.cover);
         String episodeTitle = item.episodeTitle;
         // "Continuar" is sent in place of the stored title when it is blank.
         intent.putExtra("episode_title", StringsKt.isBlank(episodeTitle) ? "Continuar" : episodeTitle);
         intent.putExtra("episode_url", item.url);
         intent.putExtra("episode_index", item.episodeIndex);
         intent.putStringArrayListExtra("episode_titles", item.episodeTitles);
         intent.putStringArrayListExtra("episode_urls", item.episodeUrls);
         activity.startActivity(intent);
      }
   }

   /**
    * focusKind is updated before the focus check, so when nothing has focus the kind changes but
    * the previous focusIndex is kept. Example: the focused item at adapter position 3 in the
    * series row gives focusKind "series" and focusIndex 3.
    */
   public static final void rememberFocus(ContinueWatchingActivity activity, ContinueItem item) {
      String type = item.type;
      activity.focusKind = type;
      int index;
      if (Intrinsics.areEqual(type, "movie")) {
         RecyclerView recyclerMovies = activity.binding.recyclerMovies;
         View currentFocus = activity.getCurrentFocus();
         if (currentFocus == null) {
            return;
         }

         RecyclerView.ViewHolder holder = recyclerMovies.findContainingViewHolder(currentFocus);
         index = holder == null ? DEFAULT_INDEX : holder.getAdapterPosition();
      } else if (!Intrinsics.areEqual(type, "series")) {
         // An unknown type stores position 0; restoreFocus will then ignore it because the kind
         // matches neither row.
         index = DEFAULT_INDEX;
      } else {
         RecyclerView recyclerSeries = activity.binding.recyclerSeries;
         View currentFocus = activity.getCurrentFocus();
         if (currentFocus == null) {
            return;
         }

         RecyclerView.ViewHolder holder = recyclerSeries.findContainingViewHolder(currentFocus);
         index = holder == null ? DEFAULT_INDEX : holder.getAdapterPosition();
      }

      // getAdapterPosition can return a negative value for a holder without a current position, so
      // negatives become DEFAULT_INDEX.
      activity.focusIndex = index >= 0 ? index : DEFAULT_INDEX;
   }

   /**
    * Truncates toward zero: 10 dp at density 1.5 gives 15 px, and at density 1.33 gives 13 px.
    */
   public final int dpToPx(int dp) {
      return (int)(dp * getResources().getDisplayMetrics().density);
   }

   /**
    * Entries with a zero or negative position are skipped. Entries whose name or URL is blank
    * are also dropped. Each row is sorted by updatedAt, newest first; entries without a
    * stored time get 0 and sink to the end.
    */
   public final void loadProgress() {
      // Mode 0 is private mode. Each "<prefix>_movie_position" key marks one movie; its other
      // fields are stored under the same prefix.
      SharedPreferences moviePrefs = getSharedPreferences("movie_progress", 0);
      Map<String, ?> movieEntries = moviePrefs.getAll();
      List<ContinueItem> movieItems = new ArrayList<>();
      // Matching keys are collected first so the reads below go through getLong and getString
      // rather than the map values.
      List<String> movieKeys = new ArrayList<>();
      for (String key : movieEntries.keySet()) {
         if (StringsKt.endsWith(key, "_movie_position", false)) {
            movieKeys.add(key);
         }
      }

      for (String key : movieKeys) {
         // Example: key "abc_movie_position" gives prefix "abc", so the name is read from
         // "abc_movie_name".
         String prefix = StringsKt.removeSuffix(key, "_movie_position");
         long position = moviePrefs.getLong(key, 0L);
         if (position > 0L) {
            String name = moviePrefs.getString(prefix.concat("_movie_name"), "");
            if (name == null) {
               name = "";
            }

            String url = moviePrefs.getString(prefix.concat("_movie_url"), "");
            if (url == null) {
               url = "";
            }

            // When no code is stored, the prefix itself becomes the movie code.
            String storedCode = moviePrefs.getString(prefix.concat("_movie_code"), prefix);
            String code = storedCode == null ? "" : storedCode;
            String storedGroup = moviePrefs.getString(prefix.concat("_movie_group"), "");
            String group = storedGroup == null ? "" : storedGroup;
            String storedCover = moviePrefs.getString(prefix.concat("_movie_cover"), "");
            String cover = storedCover == null ? "" : storedCover;
            long updatedAt = moviePrefs.getLong(prefix.concat("_movie_updated_at"), 0L);
            if (!StringsKt.isBlank(name) && !StringsKt.isBlank(url)) {
               // 3840: the episode fields keep their defaults
               movieItems.add(new ContinueItem("movie", code, name, url, group, cover, position, updatedAt, null, 3840));
            }
         }
      }

      // Comparing second against first gives descending updatedAt order; sortedWith returns a new
      // list and leaves movieItems unchanged.
      Comparator<ContinueItem> movieOrder = (first, second) -> Long.compare(second.updatedAt, first.updatedAt);
      List<ContinueItem> movies = CollectionsKt.sortedWith(movieItems, movieOrder);

      SharedPreferences seriesPrefs = getSharedPreferences("series_progress", 0);
      Map<String, ?> seriesEntries = seriesPrefs.getAll();
      List<ContinueItem> seriesItems = new ArrayList<>();
      List<String> seriesKeys = new ArrayList<>();
      for (String key : seriesEntries.keySet()) {
         if (StringsKt.endsWith(key, "_last_position", false)) {
            seriesKeys.add(key);
         }
      }

      for (String key : seriesKeys) {
         // Unlike movies, the series prefix is used directly as the series code in the item built
         // below.
         String prefix = StringsKt.removeSuffix(key, "_last_position");
         long position = seriesPrefs.getLong(key, 0L);
         if (position > 0L) {
            String name = seriesPrefs.getString(prefix.concat("_series_name"), "");
            if (name == null) {
               name = "";
            }

            String storedGroup = seriesPrefs.getString(prefix.concat("_series_group"), "");
            String group = storedGroup == null ? "" : storedGroup;
            String storedCover = seriesPrefs.getString(prefix.concat("_series_cover"), "");
            String cover = storedCover == null ? "" : storedCover;
            String storedEpisodeTitle = seriesPrefs.getString(prefix.concat("_last_episode_title"), "");
            String episodeTitle = storedEpisodeTitle == null ? "" : storedEpisodeTitle;
            String episodeUrl = seriesPrefs.getString(prefix.concat("_last_episode_url"), "");
            if (episodeUrl == null) {
               episodeUrl = "";
            }

            long updatedAt = seriesPrefs.getLong(prefix.concat("_series_updated_at"), 0L);
            // The series URL is the last episode URL, so a series without one is left out even
            // when a position is stored.
            if (!StringsKt.isBlank(name) && !StringsKt.isBlank(episodeUrl)) {
               // 3584: episode index and lists keep their defaults
               seriesItems.add(new ContinueItem("series", prefix, name, episodeUrl, group, cover, position, updatedAt, episodeTitle, 3584));
            }
         }
      }

      Comparator<ContinueItem> seriesOrder = (first, second) -> Long.compare(second.updatedAt, first.updatedAt);
      List<ContinueItem> series = CollectionsKt.sortedWith(seriesItems, seriesOrder);

      // Each row shows its own empty label independently, so one row can be empty while the other
      // has items.
      binding.tvMoviesEmpty.setVisibility(movies.isEmpty() ? View.VISIBLE : View.GONE);
      binding.tvSeriesEmpty.setVisibility(!series.isEmpty() ? View.GONE : View.VISIBLE);
      // The click callback records focus before starting the detail activity, because
      // rememberFocus reads the currently focused view, which must still be the clicked item.
      binding.recyclerMovies.setAdapter(new SeriesAdapter(movies, element -> {
         ContinueItem item = (ContinueItem) element;
         rememberFocus(this, item);
         launchDetail(this, item);
         return Unit.INSTANCE;
      }));
      binding.recyclerSeries.setAdapter(new SeriesAdapter(series, element -> {
         ContinueItem item = (ContinueItem) element;
         rememberFocus(this, item);
         launchDetail(this, item);
         return Unit.INSTANCE;
      }));
      // onCreate and onResume also schedule a restore after calling loadProgress, so each of them
      // posts restoreFocus twice; the extra runs repeat the same focus request.
      scheduleFocusRestore();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      binding = ActivityContinueWatchingHBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
      // keep the screen on
      getWindow().addFlags(128);
      applyTheme();
      binding.btnBack.setOnClickListener(v -> finish());

      RecyclerView recyclerMovies = binding.recyclerMovies;
      // Orientation 0 is horizontal, not reversed, which makes each row scroll sideways.
      RecyclerView.LayoutManager moviesLayout = new LinearLayoutManager(this, 0, false);
      moviesLayout.setItemPrefetchEnabled(true);
      recyclerMovies.setLayoutManager(moviesLayout);

      RecyclerView recyclerSeries = binding.recyclerSeries;
      RecyclerView.LayoutManager seriesLayout = new LinearLayoutManager(this, 0, false);
      seriesLayout.setItemPrefetchEnabled(true);
      recyclerSeries.setLayoutManager(seriesLayout);

      // Fixed size, no item animator and a cache of 20 off-screen views keep D-pad scrolling along
      // the rows from re-binding or animating items.
      binding.recyclerMovies.setHasFixedSize(true);
      binding.recyclerSeries.setHasFixedSize(true);
      binding.recyclerMovies.setItemAnimator(null);
      binding.recyclerSeries.setItemAnimator(null);
      binding.recyclerMovies.setItemViewCacheSize(20);
      binding.recyclerSeries.setItemViewCacheSize(20);
      binding.recyclerMovies.setNestedScrollingEnabled(false);
      binding.recyclerSeries.setNestedScrollingEnabled(false);

      // A left press reaching the row's listener jumps to the back button and consumes the event;
      // other keys fall through to default focus search.
      binding.recyclerMovies.setOnKeyListener((view, keyCode, event) -> {
         if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            binding.btnBack.requestFocus();
            return true;
         }
         return false;
      });
      binding.recyclerSeries.setOnKeyListener((view, keyCode, event) -> {
         if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            binding.btnBack.requestFocus();
            return true;
         }
         return false;
      });
      // Down or right from the back button always goes to the movies row, even when it is empty;
      // the series row is reached only by normal focus search.
      binding.btnBack.setOnKeyListener((view, keyCode, event) -> {
         if (event.getAction() == KeyEvent.ACTION_DOWN
               && (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            binding.recyclerMovies.requestFocus();
            return true;
         }
         return false;
      });

      loadProgress();
      scheduleFocusRestore();
      // Requested last so the back button holds focus right away; the posted restores may move it
      // afterwards once an item has been picked.
      binding.btnBack.requestFocus();
   }

   @Override
   public final void onResume() {
      super.onResume();
      applyTheme();
      loadProgress();
      scheduleFocusRestore();
      // A second restore 120 ms later gives the rows time to lay out after loadProgress has
      // replaced their adapters, so an item that was only scrolled to can now be focused.
      binding.getRoot().postDelayed(this::restoreFocus, 120L);
   }
}
