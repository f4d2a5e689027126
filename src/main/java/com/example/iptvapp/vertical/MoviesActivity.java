/*
 * Shows the user's movie catalogue as a grid that can be narrowed by a category chip, a search box
 * and a favorites toggle. onCreate checks the stored session: without credentials, or with an
 * expired account, it sends the user to LoginActivity. Otherwise it builds both adapters, wires
 * the listeners and starts an asynchronous catalogue fetch through ContentCache. The shared fields
 * channels, selectedCategory, pendingCategory and favoritesOnly feed three steps that run in this
 * order: refreshCategories rebuilds the chips and settles the selection, updateScreenTitle labels
 * it, and applyFilters rebuilds the grid. onNewIntent runs all three again when another category
 * is requested.
 */
package com.example.iptvapp.vertical;

import app.adapters.CategoryUi;
import app.adapters.ChannelAdapter;
import app.callbacks.TextChangeListener;
import app.coordinator.ChannelComparator;
import app.coordinator.ChannelsWrapper;
import app.episodes.ui.CategoryAdapter;
import app.handlers.ChannelNameComparator;
import app.handlers.MoviesItemAction;
import app.handlers.MoviesNavClickListener;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.iptvapp.databinding.ActivityMoviesVBinding;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.horizontal.utils.SessionStore;
import com.example.iptvapp.vertical.data.ChannelItem;
import com.example.iptvapp.vertical.utils.ContentCache;
import com.example.iptvapp.vertical.utils.ErrorMessageSanitizer;
import com.example.iptvapp.vertical.utils.ImageLoader;
import com.example.iptvapp.vertical.utils.PanelThemeApplier;
import com.example.iptvapp.vertical.utils.SecureAppHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import kotlin.Pair;

public final class MoviesActivity extends AppCompatActivity {
   public static final int DEFAULT_FLAG = 0;
   public static final int DEFAULT_VALUE = 0;
   public static final int itemsPerPage = 0;
   /**
    * Holds one of the two sentinels "__LATEST__" or "__ALL__", a cleaned group name, or a
    * requested name kept as typed when nothing matched it.
    */
   public String selectedCategory = "__LATEST__";
   /**
    * Category asked for through the "category_name" extra. It is null when none was requested, and
    * refreshCategories consumes it and then clears it, so it applies once.
    */
   public String pendingCategory;
   /**
    * The loops cast every entry to ChannelItem, so anything else placed here throws
    * ClassCastException during filtering.
    */
   public List channels = new ArrayList<>();
   public ActivityMoviesVBinding binding;
   public SessionStore sessionManager;
   public ChannelPreferences favoritesManager;
   public ChannelPreferences parentalControlManager;
   public ChannelAdapter channelAdapter;
   public CategoryAdapter categoryAdapter;
   /**
    * When true, applyFilters keeps only favorites; applyScreenTheme also reads it to pick the
    * filter button's key.
    */
   public boolean favoritesOnly;

   // Trimmed, lower-cased form of a value used for ordering
   public static final String toLowerTrimmed(MoviesActivity activity, String value) {
      // Uses the device locale, so the key can differ between locales; for example "  Avatar "
      // becomes "avatar".
      String trimmed = StringsKt.trim(value).toString();
      return trimmed.toLowerCase(Locale.getDefault());
   }

   public final void applyScreenTheme() {
      PanelThemeApplier applier = PanelThemeApplier.INSTANCE;
      LinearLayout root = binding.getRoot();
      TextView tvScreenTitle = binding.tvScreenTitle;
      Button btnBack = binding.btnBack;
      Pair backButton = new Pair("back", btnBack);
      // The button is registered under "all" while the favorites filter is on and under
      // "favorites" while it is off; the key changes only when this method runs again, as onResume
      // does.
      String filterKey = favoritesOnly ? "all" : "favorites";
      ImageButton btnFavoritesFilter = binding.btnFavoritesFilter;
      applier.applyScreen(this, "movies", root, null, tvScreenTitle, null,
              MapsKt.mapOf(backButton, new Pair(filterKey, btnFavoritesFilter)));
      // The search field is not passed to the applier, so its hint and its dark text colors are
      // fixed here.
      binding.etSearch.setHint("Buscar pel\u00edcula");
      binding.etSearch.setTextColor(Color.parseColor("#111827"));
      binding.etSearch.setHintTextColor(Color.parseColor("#64748B"));
   }

   /**
    * Narrows the catalogue in stages, each working on the previous result: category, then search
    * text, then favorites. It then sorts and replaces the adapter contents, and needs
    * channelAdapter, which only the logged-in path of onCreate creates.
    */
   public final void applyFilters() {
      Editable text = binding.etSearch.getText();
      String query;
      if (text != null) {
         query = text.toString();
      } else {
         query = null;
      }

      // Null text becomes "" and is trimmed; a blank query skips the search stage entirely.
      query = StringsKt.trim(query == null ? "" : query).toString();
      String category = selectedCategory;
      Iterable result;
      // The 120-entry cut happens before the search and favorites stages, so in Latest a search
      // only looks inside those 120 entries.
      if ("__LATEST__".equals(category)) {
         // Latest: the first 120 entries in added order
         result = CollectionsKt.take(CollectionsKt.sortedWith(channels, new ChannelComparator(22)), 120);
      } else if ("__ALL__".equals(category)) {
         result = CollectionsKt.toList(channels);
      } else {
         ArrayList inCategory = new ArrayList<>();
         for (Object entry : channels) {
            ChannelItem item = (ChannelItem) entry;
            // Both sides go through the fuzzy categoryMatches, so a chip can gather entries from
            // several differently prefixed groups.
            if (categoryMatches(cleanGroupName(item.getGroup()), selectedCategory)) {
               inCategory.add(entry);
            }
         }
         result = inCategory;
      }

      if (!StringsKt.isBlank(query)) {
         ArrayList matches = new ArrayList<>();
         for (Object entry : result) {
            ChannelItem item = (ChannelItem) entry;
            // Matching ignores case and checks the name, the cleaned group and the channel code; a
            // hit on any one keeps the entry.
            if (StringsKt.contains(item.getName(), query, true) || StringsKt.contains(cleanGroupName(item.getGroup()), query, true)
                    || StringsKt.contains(item.getChannel(), query, true)) {
               matches.add(entry);
            }
         }
         result = matches;
      }

      if (favoritesOnly) {
         ArrayList favorites = new ArrayList<>();
         for (Object entry : result) {
            ChannelItem item = (ChannelItem) entry;
            // Favorites are keyed by channel code, not by display name.
            if (favoritesManager.isFavorite(item.getChannel())) {
               favorites.add(entry);
            }
         }
         result = favorites;
      }

      // Latest is cut with ChannelComparator(22) but displayed with ChannelComparator(23); every
      // other selection is ordered with ChannelNameComparator.
      List sorted = CollectionsKt.sortedWith(result, "__LATEST__".equals(selectedCategory) ? new ChannelComparator(23) : new ChannelNameComparator(this, 0));
      ChannelAdapter adapter = channelAdapter;
      ArrayList items = adapter.items;
      // The adapter's list is changed in place, and notifyDataSetChanged then redraws the whole
      // grid.
      items.clear();
      items.addAll(sorted);
      adapter.notifyDataSetChanged();
      // The count is taken after every filter, so it equals the number of tiles shown.
      binding.tvStatus.setText("Resultados: " + sorted.size());
   }

   public final void updateScreenTitle() {
      TextView tvScreenTitle = binding.tvScreenTitle;
      String category = selectedCategory;
      String title;
      if ("__LATEST__".equals(category)) {
         title = "PEL\u00cdCULAS - \u00daLTIMOS AGREGADOS";
      } else if ("__ALL__".equals(category)) {
         title = "PEL\u00cdCULAS - TODOS";
      } else {
         // An unmatched requested category shows here exactly as it was received.
         title = "PEL\u00cdCULAS - " + selectedCategory;
      }

      tvScreenTitle.setText(title);
   }

   public static String cleanGroupName(String group) {
      String name = group;
      // A plain "-" is checked before the bullet, and only the text after the first separator is
      // kept. For example, "VOD - Action" leaves " Action", while "Sci-Fi" leaves "Fi".
      if (StringsKt.contains(name, "-", false)) {
         name = StringsKt.substringAfter(name, "-", name);
      } else if (StringsKt.contains(name, "\u2022", false)) {
         name = StringsKt.substringAfter(name, "\u2022", name);
      }

      String cleaned = StringsKt.trim(ErrorMessageSanitizer.repairMojibake(name)).toString();
      // Blank results all collapse into the single "Sin categoria" group.
      return StringsKt.isBlank(cleaned) ? "Sin categoria" : cleaned;
   }

   public static String getCategoryFromIntent(Intent intent) {
      String extra = intent.getStringExtra("category_name");
      // A missing extra becomes "", which is blank, so the method returns null and no category is
      // pending.
      String category = StringsKt.trim(ErrorMessageSanitizer.repairMojibake(extra == null ? "" : extra)).toString();
      return StringsKt.isBlank(category) ? null : category;
   }

   // Matches when the normalized keys are equal or one contains the other
   public static boolean categoryMatches(String groupName, String category) {
      String groupKey = normalizeCategoryKey(groupName);
      String categoryKey = normalizeCategoryKey(category);
      // A blank request never matches anything.
      if (StringsKt.isBlank(categoryKey)) {
         return false;
      }

      // Containment works both ways; for example, the request "action" matches the group key
      // "action adventure", and a short group key inside a longer request matches too.
      return groupKey.equals(categoryKey) || StringsKt.contains(groupKey, categoryKey, false) || StringsKt.contains(categoryKey, groupKey, false);
   }

   public final void refreshCategories() {
      Iterable source = channels;
      // Produces one cleaned group name per channel; 10 is only the capacity hint when the size is
      // unknown.
      ArrayList groups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
      for (ChannelItem item : (Iterable<ChannelItem>) source) {
         groups.add(cleanGroupName(item.getGroup()));
      }

      List categories = CollectionsKt.sortedWith(CollectionsKt.distinct(groups), new ChannelNameComparator(this, 1));
      String pending = pendingCategory;
      // The first sorted category that matches wins. If none matches, the raw request is kept, and
      // applyFilters still fuzzy-matches entries against it.
      if (pending != null && !StringsKt.isBlank(pending)) {
         String match = null;
         for (Object category : categories) {
            if (categoryMatches((String) category, pending)) {
               match = (String) category;
               break;
            }
         }

         selectedCategory = match != null ? match : pending;
         pendingCategory = null;
      } else if (!"__LATEST__".equals(selectedCategory) && !"__ALL__".equals(selectedCategory)) {
         boolean found = false;
         for (Object category : categories) {
            if (categoryMatches((String) category, selectedCategory)) {
               found = true;
               break;
            }
         }

         if (!found) {
            selectedCategory = "__LATEST__";
         }
      }

      ArrayList items = new ArrayList<>();
      // The two fixed chips always come first; for real categories the id and the label are the
      // same string.
      items.add(new CategoryUi("__LATEST__", "\u00daLTIMAS"));
      items.add(new CategoryUi("__ALL__", "TODOS"));
      for (String category : (List<String>) categories) {
         items.add(new CategoryUi(category, category));
      }

      // Passing the selection lets the adapter mark the active chip; a kept raw request may match
      // no chip id.
      categoryAdapter.setItems(items, selectedCategory);
   }

   public final void openMovieDetail(ChannelItem item) {
      Intent intent = new Intent(this, MovieDetailActivity.class);
      intent.putExtra("channel_name", item.getName());
      intent.putExtra("channel_url", item.getUrl());
      intent.putExtra("channel_code", item.getChannel());
      intent.putExtra("channel_group", item.getGroup());
      intent.putExtra("movie_plot", item.getPlot());
      intent.putExtra("movie_genre", item.getGenre());
      intent.putExtra("movie_rating", item.getRating());
      intent.putExtra("movie_release_date", item.getReleaseDate());
      intent.putExtra("movie_duration", item.getDuration());
      // The cover comes from ImageLoader instead of a raw item field, while the backdrop is passed
      // as stored.
      intent.putExtra("movie_cover", ImageLoader.getItemImageUrl(this, item));
      intent.putExtra("movie_backdrop", item.getBackdrop());
      startActivity(intent);
   }

   // Strips the part before " - " or the bullet, collapses whitespace and lower-cases
   public static String normalizeCategoryKey(String value) {
      // Each substringAfter falls back to the raw value when its delimiter is missing, so without
      // a bullet the whole input is kept. For example, "VOD - Action" ends as "vod - action", and
      // matching then relies on containment.
      String stripped = StringsKt.trim(StringsKt.substringAfter(StringsKt.substringAfter(ErrorMessageSanitizer.repairMojibake(value), " - ", value), "\u2022", value)).toString();
      String lower = stripped.toLowerCase(Locale.getDefault());
      // Collapses whitespace runs, so "Sci   Fi" and "sci fi" give the same key.
      Pattern pattern = Pattern.compile("\\s+");
      return pattern.matcher(lower).replaceAll(" ");
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The binding must exist before applyScreenTheme, which reads its views.
      ActivityMoviesVBinding inflated = ActivityMoviesVBinding.inflate(getLayoutInflater());
      this.binding = inflated;
      setContentView(inflated.getRoot());
      // Keep the screen on
      getWindow().addFlags(128);
      applyScreenTheme();
      this.sessionManager = new SessionStore(this, 1);
      this.sessionManager.clearLastChannelIfSeries();
      this.favoritesManager = new ChannelPreferences(this, 2);
      this.parentalControlManager = new ChannelPreferences(this, 3);
      // The request is stored before the session check, so it waits until the catalogue arrives.
      this.pendingCategory = getCategoryFromIntent(getIntent());
      if (!sessionManager.hasCredentials()) {
         startActivity(new Intent(this, LoginActivity.class));
         // finishAffinity closes this task's activities, so nothing here remains behind the login
         // screen.
         finishAffinity();
      } else if (sessionManager.isExpired()) {
         Toast.makeText(this, "Su cuenta esta vencida", Toast.LENGTH_LONG).show();
         // The session is cleared before redirecting, so the expired account is not reused.
         sessionManager.clearSession();
         startActivity(new Intent(this, LoginActivity.class));
         finishAffinity();
      } else {
         this.channelAdapter = new ChannelAdapter(favoritesManager, new MoviesItemAction(this, 0), new MoviesItemAction(this, 1), parentalControlManager, new MoviesItemAction(this, 2));
         this.categoryAdapter = new CategoryAdapter(new MoviesItemAction(this, 3), 1);
         RecyclerView recyclerChannels = binding.recyclerChannels;
         // In portrait (orientation 1) the grid has 3 columns; otherwise it has 6.
         int spanCount = getResources().getConfiguration().orientation == 1 ? 3 : 6;
         recyclerChannels.setLayoutManager(new GridLayoutManager(this, spanCount));
         recyclerChannels.setHasFixedSize(true);
         // With no item animator, notifyDataSetChanged redraws the grid without change animations.
         recyclerChannels.setItemAnimator(null);
         recyclerChannels.setItemViewCacheSize(20);
         recyclerChannels.setAdapter(channelAdapter);
         // Orientation 0 makes the chip row scroll horizontally.
         binding.recyclerCategories.setLayoutManager(new LinearLayoutManager(this, 0, false));
         binding.recyclerCategories.setAdapter(categoryAdapter);
         binding.btnBack.setOnClickListener(new MoviesNavClickListener(this, 0));
         TextView navHome = binding.navHome;
         TextView navTv = binding.navTv;
         TextView navMovies = binding.navMovies;
         TextView navSeries = binding.navSeries;
         TextView navContinue = binding.navContinue;
         TextView navProfile = binding.navProfile;
         SecureAppHelper.applyBottomNavTheme(this, navHome, navTv, navMovies, navSeries, navContinue, navProfile);
         binding.navHome.setOnClickListener(new MoviesNavClickListener(this, 2));
         binding.navTv.setOnClickListener(new MoviesNavClickListener(this, 3));
         binding.navMovies.setOnClickListener(new MoviesNavClickListener(this, 4));
         binding.navSeries.setOnClickListener(new MoviesNavClickListener(this, 5));
         binding.navContinue.setOnClickListener(new MoviesNavClickListener(this, 6));
         binding.navProfile.setOnClickListener(new MoviesNavClickListener(this, 7));
         binding.btnFavoritesFilter.setOnClickListener(new MoviesNavClickListener(this, 1));
         TextView etSearch = binding.etSearch;
         MoviesItemAction searchAction = new MoviesItemAction(this, 4);
         etSearch.addTextChangedListener(new TextChangeListener(searchAction, 1));
         // This placeholder stays until the fetch result is applied.
         binding.tvStatus.setText("Cargando pel\u00edculas...");
         // channels stays empty until the ChannelsWrapper callback acts on the fetch result.
         ContentCache.INSTANCE.fetchChannelsAsync(this, sessionManager, new ChannelsWrapper(17, this));
      }
   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // Replacing the stored intent makes later getIntent calls return the new request.
      setIntent(intent);
      this.pendingCategory = getCategoryFromIntent(intent);
      // With a request present, the current selection is left for refreshCategories to resolve
      // from pendingCategory.
      if (this.pendingCategory == null) {
         this.selectedCategory = "__LATEST__";
      }

      Editable text = binding.etSearch.getText();
      // The search box is cleared only when it has text, since setText also fires the watcher
      // registered in onCreate.
      if (text != null && !StringsKt.isBlank(text)) {
         binding.etSearch.setText("");
      }

      // Order matters: the title and the filters both read the selection that refreshCategories
      // settles.
      refreshCategories();
      updateScreenTitle();
      applyFilters();
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Re-theming and refiltering on every return picks up the current favorites and the state of
      // the toggle.
      applyScreenTheme();
      applyFilters();
   }
}
