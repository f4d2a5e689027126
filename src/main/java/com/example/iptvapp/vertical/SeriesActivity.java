/*
 * Shows series as a grid that can be narrowed by a category chip, a search box and a favorites
 * toggle. onCreate checks the session, sets up both lists and the listeners, then starts an
 * asynchronous channel fetch. The activity shares four fields: channels, selectedCategory,
 * pendingCategory and showFavoritesOnly. refreshCategories builds the chip list from channels and
 * settles which category is selected, and applyFilters then turns that state into the visible
 * grid. onNewIntent runs them in that order, so a category passed in the intent is resolved before
 * the title and results are computed.
 */
package com.example.iptvapp.vertical;

import app.coordinator.ChannelComparator;
import app.coordinator.ChannelsWrapper;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.callbacks.TextChangeListener;

import app.episodes.ui.CategoryAdapter;

import app.handlers.ChannelNameComparator2;
import app.handlers.SeriesActionLambda;
import app.handlers.SeriesActivityClickListener;

import app.adapters.CategoryUi;
import app.adapters.ChannelAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;

import com.example.iptvapp.databinding.ActivitySeriesVBinding;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.horizontal.utils.SessionStore;
import com.example.iptvapp.vertical.data.ChannelItem;
import com.example.iptvapp.vertical.utils.ContentCache;
import com.example.iptvapp.vertical.utils.ErrorMessageSanitizer;
import com.example.iptvapp.vertical.utils.ImageLoader;
import com.example.iptvapp.vertical.utils.PanelThemeApplier;
import com.example.iptvapp.vertical.utils.SecureAppHelper;

import kotlin.Pair;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SeriesActivity extends AppCompatActivity {
    public static final int defaultFlag = 0;
    public ActivitySeriesVBinding binding;
    public CategoryAdapter categoryAdapter;
    public SessionStore sessionManager;
    public ChannelAdapter channelAdapter;
    public ChannelPreferences favoritesManager;
    public ChannelPreferences parentalControlManager;

    /**
     * Holds either a real group name or one of two sentinels, "__LATEST__" or "__ALL__", which
     * applyFilters, updateTitle and refreshCategories all treat as special.
     */
    public String selectedCategory    = "__LATEST__";
    /**
     * Category requested by the intent; refreshCategories consumes it once and then sets it back
     * to null.
     */
    public String pendingCategory     = null;
    public boolean showFavoritesOnly  = false;
    /**
     * Starts empty, and nothing in this class fills it, so until it is filled refreshCategories
     * shows only the two fixed chips and applyFilters reports zero results.
     */
    public List<ChannelItem> channels = new ArrayList<>();

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySeriesVBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        applyScreenTheme();

        // The session check further down needs sessionManager, so it must be created first.
        sessionManager = new SessionStore(this, 1);
        sessionManager.clearLastChannelIfSeries();
        favoritesManager = new ChannelPreferences(this, 2);
        parentalControlManager = new ChannelPreferences(this, 3);
        // Read now but only applied in refreshCategories, because the matching chip can only be
        // found once channels exist.
        pendingCategory = readCategoryExtra(getIntent());

        // Without credentials the user goes to login and finishAffinity closes this task's
        // activities; the return skips all adapter setup.
        if (!sessionManager.hasCredentials()) {
            startActivity(new Intent(this, LoginActivity.class));
            finishAffinity();
            return;
        }
        // An expired account has its session cleared before the redirect, so it fails the
        // credential check on the next launch.
        if (sessionManager.isExpired()) {
            Toast.makeText(this, "Su cuenta esta vencida", Toast.LENGTH_LONG).show();
            sessionManager.clearSession();
            startActivity(new Intent(this, LoginActivity.class));
            finishAffinity();
            return;
        }

        channelAdapter = new ChannelAdapter(
                favoritesManager,
                new SeriesActionLambda(this, 0),
                new SeriesActionLambda(this, 1),
                parentalControlManager,
                new SeriesActionLambda(this, 2)
        );
        categoryAdapter = new CategoryAdapter(new SeriesActionLambda(this, 3), 1);

        int orientation = getResources().getConfiguration().orientation;

        androidx.recyclerview.widget.RecyclerView channelsRecycler = binding.recyclerChannels;
        int spanCount;
        // Portrait uses 3 columns and landscape 6, so the 120 items of the latest view fill 40 or
        // 20 rows.
        if (orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
            spanCount = 3;
        } else {
            spanCount = 6;
        }
        channelsRecycler.setLayoutManager(new GridLayoutManager(this, spanCount));
        channelsRecycler.setAdapter(channelAdapter);
        // setHasFixedSize and the null item animator suit applyFilters, which replaces the whole
        // list and calls notifyDataSetChanged each time; without an animator those refreshes are
        // redrawn with no change animations.
        channelsRecycler.setHasFixedSize(true);
        channelsRecycler.setItemAnimator(null);
        channelsRecycler.setItemViewCacheSize(20);

        LinearLayoutManager categoryManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.recyclerCategories.setLayoutManager(categoryManager);
        binding.recyclerCategories.setAdapter(categoryAdapter);

        binding.btnBack.setOnClickListener(new SeriesActivityClickListener(this, 0));
        SecureAppHelper.applyBottomNavTheme(this, binding.navHome, binding.navTv, binding.navMovies, binding.navSeries, binding.navContinue, binding.navProfile);
        binding.navHome.setOnClickListener(new SeriesActivityClickListener(this, 2));
        binding.navTv.setOnClickListener(new SeriesActivityClickListener(this, 3));
        binding.navMovies.setOnClickListener(new SeriesActivityClickListener(this, 4));
        binding.navSeries.setOnClickListener(new SeriesActivityClickListener(this, 5));
        binding.navContinue.setOnClickListener(new SeriesActivityClickListener(this, 6));
        binding.navProfile.setOnClickListener(new SeriesActivityClickListener(this, 7));
        binding.btnFavoritesFilter.setOnClickListener(new SeriesActivityClickListener(this, 1));

        binding.etSearch.addTextChangedListener(new TextChangeListener(new SeriesActionLambda(this, 4), 1));
        // This status text stays until applyFilters writes a result count.
        binding.tvStatus.setText("Cargando series...");
        ContentCache.INSTANCE.fetchChannelsAsync(this, sessionManager, new ChannelsWrapper(19, this));
    }

    /**
     * Lets an already running instance switch category without being recreated.
     */
    @Override public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls see its extras rather than the first
        // launch's.
        setIntent(intent);
        pendingCategory = readCategoryExtra(intent);
        // An intent with no category resets the view to the latest series, not to the last chip
        // chosen.
        if (pendingCategory == null) {
            selectedCategory = "__LATEST__";
        }
        Editable searchEdit = binding.etSearch.getText();
        // Clears the search only when it holds text, so an empty box is not reset; search text
        // from the old category would otherwise hide results in the new one.
        if (searchEdit != null && !StringsKt.isBlank(searchEdit)) {
            binding.etSearch.setText("");
        }
        refreshCategories();
        updateTitle();
        applyFilters();
    }

    @Override public final void onResume() {
        super.onResume();
        applyScreenTheme();
        applyFilters();
    }

    /**
     * The chip list comes from each channel's cleaned group name, with duplicates removed and the
     * rest sorted by ChannelNameComparator2.
     */
    public final void refreshCategories() {
        List<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channels, 10));
        for (ChannelItem c : channels) {
            names.add(cleanGroupName(c.getGroup()));
        }
        List<String> unique = CollectionsKt.distinct(names);
        List<String> sorted = CollectionsKt.sortedWith(unique, new ChannelNameComparator2(this, 1));

        // A pending category is matched loosely against the chips and takes the first match. For
        // example, "Drama" selects "Drama Coreano" because one name contains the other. If no chip
        // matches, the raw text is still selected, and applyFilters may then find nothing.
        if (pendingCategory != null && !StringsKt.isBlank(pendingCategory)) {
            String match = null;
            for (String c : sorted) {
                if (matchesCategory(c, pendingCategory)) {
                    match = c;
                    break;
                }
            }
            selectedCategory = match != null ? match : pendingCategory;
            pendingCategory = null;
        } else if (!"__LATEST__".equals(selectedCategory) && !"__ALL__".equals(selectedCategory)) {
            boolean exists = false;
            for (String s : sorted) {
                if (matchesCategory(s, selectedCategory)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                selectedCategory = "__LATEST__";
            }
        }

        // The two fixed chips always come first, ahead of the sorted groups.
        List<CategoryUi> items = new ArrayList<>();
        items.add(new CategoryUi("__LATEST__", "ULTIMAS"));
        items.add(new CategoryUi("__ALL__", "TODOS"));
        for (String s : sorted) {
            items.add(new CategoryUi(s, s));
        }
        categoryAdapter.setItems(items, selectedCategory);
    }

    /**
     * Builds the grid in three stages: the category seed, then the search, then the favorites
     * filter, before a final sort.
     */
    public final void applyFilters() {
        Editable searchEdit = binding.etSearch.getText();
        String rawQuery = searchEdit != null ? searchEdit.toString() : null;
        String query = StringsKt.trim(rawQuery != null ? rawQuery : "").toString();

        List<ChannelItem> seed = new ArrayList<>();
        if ("__LATEST__".equals(selectedCategory)) {
            // The latest view takes the first 120 channels after sorting with
            // ChannelComparator(26); only these 120 are then searched.
            seed = CollectionsKt.take(CollectionsKt.sortedWith(channels, new ChannelComparator(26)), 120);
        } else if ("__ALL__".equals(selectedCategory)) {
            seed.addAll(CollectionsKt.toList(channels));
        } else {
            // Uses the same loose match as the chips, so selecting "Drama" also includes groups
            // such as "Drama Coreano".
            for (ChannelItem c : channels) {
                if (matchesCategory(cleanGroupName(c.getGroup()), selectedCategory)) {
                    seed.add(c);
                }
            }
        }

        if (!StringsKt.isBlank(query)) {
            List<ChannelItem> filtered = new ArrayList<>();
            for (ChannelItem c : seed) {
                // The search ignores case and matches on the name, the cleaned group or the
                // channel code.
                if (StringsKt.contains(c.getName(), query, true) ||
                    StringsKt.contains(cleanGroupName(c.getGroup()), query, true) ||
                    StringsKt.contains(c.getChannel(), query, true)) {
                    filtered.add(c);
                }
            }
            seed = filtered;
        }

        if (showFavoritesOnly) {
            List<ChannelItem> filtered = new ArrayList<>();
            for (ChannelItem c : seed) {
                // Favorites are looked up by channel code, not by name.
                if (favoritesManager.isFavorite(c.getChannel())) {
                    filtered.add(c);
                }
            }
            seed = filtered;
        }

        // The latest view keeps a date-style comparator ordering, and every other view is sorted
        // by name.
        List<ChannelItem> visible = CollectionsKt.sortedWith(seed,
                "__LATEST__".equals(selectedCategory) ? new ChannelComparator(27) : new ChannelNameComparator2(this, 0));

        // Changes the adapter's own list in place, because the adapter renders from this same
        // ArrayList.
        ArrayList<ChannelItem> adapterItems = channelAdapter.items;
        adapterItems.clear();
        adapterItems.addAll(visible);
        channelAdapter.notifyDataSetChanged();
        binding.tvStatus.setText("Resultados: " + visible.size());
    }

    public final void updateTitle() {
        // The sentinels become readable labels, and any other value is shown as is.
        binding.tvScreenTitle.setText("SERIES - " + ("__LATEST__".equals(selectedCategory) ? "ULTIMOS AGREGADOS" : "__ALL__".equals(selectedCategory) ? "TODOS" : selectedCategory));
    }

    public static String readCategoryExtra(Intent intent) {
        // A missing extra becomes "" and then null, as does an extra that is all spaces.
        String category = StringsKt.trim(ErrorMessageSanitizer.repairMojibake(intent.getStringExtra("category_name") != null ? intent.getStringExtra("category_name") : "")).toString();
        return StringsKt.isBlank(category) ? null : category;
    }

    /**
     * Returns false when b is blank, and otherwise true for equality or when either normalized
     * string contains the other.
     */
    public static boolean matchesCategory(String a, String b) {
        String na = normalizeForMatch(a);
        String nb = normalizeForMatch(b);
        if (StringsKt.isBlank(nb)) return false;
        return na.equals(nb) || StringsKt.contains(na, nb, false) || StringsKt.contains(nb, na, false);
    }

    /**
     * Takes the text after the markers with substringAfter, then trims it, lowercases it with the
     * default locale and collapses runs of whitespace, so "Drama   Coreano " becomes "drama
     * coreano".
     */
    public static String normalizeForMatch(String s) {
        String r = StringsKt.substringAfter(ErrorMessageSanitizer.repairMojibake(s), " - ", s);
        r = StringsKt.substringAfter(r, "\u2022", s);
        r = StringsKt.trim(r).toString();
        String lower = r.toLowerCase(Locale.getDefault());
        return lower.replaceAll("\\s+", " ");
    }

    public static String cleanGroupName(String group) {
        String cleaned = group;
        // The dash is checked first and the bullet only when there is no dash, and the split is on
        // the first dash: "ES - Drama" gives " Drama", which trims to "Drama".
        if (StringsKt.contains(cleaned, "-", false)) {
            cleaned = StringsKt.substringAfter(cleaned, "-", cleaned);
        } else if (StringsKt.contains(cleaned, "\u2022", false)) {
            cleaned = StringsKt.substringAfter(cleaned, "\u2022", cleaned);
        }
        cleaned = StringsKt.trim(ErrorMessageSanitizer.repairMojibake(cleaned)).toString();
        // A blank result, such as from "ES-", becomes "Sin categoria", so every channel gets a
        // chip name.
        return StringsKt.isBlank(cleaned) ? "Sin categoria" : cleaned;
    }

    /**
     * Passes the item's fields as extras for the detail screen. The cover is resolved through
     * ImageLoader and not read directly from the item.
     */
    public final void openSeriesDetail(ChannelItem item) {
        Intent intent = new Intent(this, SeriesDetailActivity.class);
        intent.putExtra("channel_name", item.getName());
        intent.putExtra("channel_url", item.getUrl());
        intent.putExtra("channel_code", item.getChannel());
        intent.putExtra("channel_group", item.getGroup());
        intent.putExtra("series_plot", item.getPlot());
        intent.putExtra("series_genre", item.getGenre());
        intent.putExtra("series_rating", item.getRating());
        intent.putExtra("series_release_date", item.getReleaseDate());
        intent.putExtra("series_cover", ImageLoader.getItemImageUrl(this, item));
        intent.putExtra("series_backdrop", item.getBackdrop());
        startActivity(intent);
    }

    /**
     * The activity parameter is unused; this only trims and lowercases with the default locale.
     */
    public static final String normalizeKey(SeriesActivity activity, String value) {
        return StringsKt.trim(value).toString().toLowerCase(Locale.getDefault());
    }

    /**
     * Runs in both onCreate and onResume. The filter button is themed under the key "all" while
     * favorites-only is on and "favorites" while it is off.
     */
    public final void applyScreenTheme() {
        PanelThemeApplier.INSTANCE.applyScreen(this, "series", binding.getRoot(),
                null, binding.tvScreenTitle, null,
                MapsKt.mapOf(new Pair("back", binding.btnBack),
                        new Pair(showFavoritesOnly ? "all" : "favorites", binding.btnFavoritesFilter)));
        // The search hint and colors are set after applyScreen, so these values are the ones that
        // end up on the field.
        binding.etSearch.setHint("Buscar serie");
        binding.etSearch.setTextColor(android.graphics.Color.parseColor("#111827"));
        binding.etSearch.setHintTextColor(android.graphics.Color.parseColor("#64748B"));
    }
}
