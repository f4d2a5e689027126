/*
 * Movie browsing screen. onCreate checks the stored session, sending the user to login when
 * credentials are missing or expired, and otherwise sets up a six-column movie grid, a category
 * list and their listeners before starting an asynchronous load through ChannelCache. applyFilters
 * builds the visible grid from allItems, selectedGroup, the search box and showFavoritesOnly, so
 * it has to run again whenever any of these changes; onResume reruns it each time. openDetail
 * picks the best available poster and opens MovieDetailActivity with the movie's fields as extras.
 */
package com.example.iptvapp.horizontal;

import app.callbacks.ChannelActionHandler;
import app.callbacks.ChannelNameComparator2;
import app.callbacks.MoviesFilterClickListener;
import app.callbacks.TextChangeListener;

import app.coordinator.ChannelComparator;
import app.coordinator.ChannelsWrapper;

import app.episodes.ui.CategoryAdapter;
import app.episodes.ui.ChannelAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.iptvapp.databinding.ActivityTvChannelsHBinding;
import com.example.iptvapp.horizontal.data.ChannelItem;
import com.example.iptvapp.horizontal.utils.ChannelCache;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.horizontal.utils.PanelAppConfigResponse;
import com.example.iptvapp.horizontal.utils.PanelBranding;
import com.example.iptvapp.horizontal.utils.PanelConfigManager;
import com.example.iptvapp.horizontal.utils.PanelThemeApplier;
import com.example.iptvapp.horizontal.utils.SessionStore;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class MoviesActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    public static final int modeMovies = 0;
    public ActivityTvChannelsHBinding binding;
    public SessionStore sessionManager;

    public ChannelPreferences favoritesManager;

    public ChannelPreferences favoritesSync;
    public boolean showFavoritesOnly;

    public ChannelAdapter channelAdapter;
    public CategoryAdapter categoryAdapter;
    /**
     * Raw list cast to ChannelItem in applyFilters; it starts empty, so filtering before any load
     * reports zero results.
     */
    public List allItems = new ArrayList<>();
    /**
     * Either one of the sentinels "__LATEST__" or "__ALL__", or a category label matched
     * case-insensitively against groupLabel of each item.
     */
    public String selectedGroup = "__LATEST__";

    /**
     * Trims, then lowercases with the device locale, so "  Matrix " becomes "matrix"; the activity
     * argument is not read.
     */
    public static final String normalizeQuery(MoviesActivity activity, String value) {
        return StringsKt.trim(value).toString().toLowerCase(Locale.getDefault());
    }
    /**
     * The two sentinels get fixed titles; any other value is shown after the prefix, e.g.
     * "PELÍCULAS • Drama".
     */
    public static final void updateTitle(MoviesActivity activity) {
        activity.binding.tvScreenTitle.setText("__LATEST__".equals(activity.selectedGroup)
                ? "PELÍCULAS • ÚLTIMOS AGREGADOS"
                : "__ALL__".equals(activity.selectedGroup)
                        ? "PELÍCULAS • TODOS"
                        : "PELÍCULAS • " + activity.selectedGroup);
    }
    public static String groupLabel(String group) {
        // Category name is the part after the bullet separator, if there is one
        int separator = group.lastIndexOf("•");
        // "VOD • Acción" yields "Acción", "Drama" has no bullet and stays "Drama", and "VOD • "
        // trims to blank and falls back to "Sin categoría".
        String clean = StringsKt.trim(separator >= 0 ? group.substring(separator + 1) : group).toString();
        return StringsKt.isBlank(clean) ? "Sin categoría" : clean;
    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityTvChannelsHBinding inflate = ActivityTvChannelsHBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        // Keep the screen on
        getWindow().addFlags(128);
        // Runs only after binding is assigned, because applyTheme reads its views.
        applyTheme();
        sessionManager = new SessionStore(this, DEFAULT_MODE);
        sessionManager.clearLastChannelIfSeries();
        favoritesManager = new ChannelPreferences(this, 0);
        favoritesSync = new ChannelPreferences(this, 1);
        // Without credentials the login screen opens, finishAffinity closes this task's
        // activities, and the return skips all adapter setup.
        if (!sessionManager.hasCredentials()) {
            startActivity(new Intent(this, LoginActivity.class));
            finishAffinity();
            return;
        }
        // The session is cleared before redirecting, so the next launch also lands on login
        // instead of repeating the expiry check with stale data.
        if (sessionManager.isExpired()) {
            Toast.makeText(this, "Su cuenta está vencida", Toast.LENGTH_LONG).show();
            sessionManager.clearSession();
            startActivity(new Intent(this, LoginActivity.class));
            finishAffinity();
            return;
        }
        channelAdapter = new ChannelAdapter(favoritesManager, new ChannelActionHandler(this, 0), new ChannelActionHandler(this, 1));
        categoryAdapter = new CategoryAdapter(new ChannelActionHandler(this, 2), 0);
        // Six items per row; item animations are off and 20 off-screen views are cached, since
        // each filter pass replaces the whole list.
        binding.recyclerChannels.setLayoutManager(new GridLayoutManager(this, 6));
        binding.recyclerChannels.setAdapter(channelAdapter);
        binding.recyclerChannels.setHasFixedSize(true);
        binding.recyclerChannels.setItemAnimator(null);
        binding.recyclerChannels.setItemViewCacheSize(20);
        binding.recyclerCategories.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerCategories.setAdapter(categoryAdapter);
        binding.btnBack.setOnClickListener(new MoviesFilterClickListener(this, 0));
        binding.btnFavoritesFilter.setOnClickListener(new MoviesFilterClickListener(this, 1));
        binding.etSearch.addTextChangedListener(new TextChangeListener(new ChannelActionHandler(this, 3), 0));
        // This text stays until the loading callback or a later applyFilters call replaces it.
        binding.tvStatus.setText("Cargando películas...");
        ChannelCache.INSTANCE.fetchChannelsAsync(this, sessionManager, new ChannelsWrapper(6, this));
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Reapplying on resume keeps the favorites filter and theme in step with preferences that
        // may have changed while the screen was hidden.
        applyTheme();
        applyFilters();
    }
    public final void applyFilters() {
        Editable editable = binding.etSearch.getText();
        // A null Editable is treated as an empty search.
        String search = StringsKt.trim(editable != null ? editable.toString() : "").toString();
        Iterable filtered;
        // Sorts the full list with ChannelComparator(5) and keeps at most the first 120 items
        // before search and favorites narrow it further.
        if ("__LATEST__".equals(selectedGroup)) {
            List latest = CollectionsKt.sortedWith(allItems, new ChannelComparator(5));
            filtered = CollectionsKt.take(latest, 120);
        } else if ("__ALL__".equals(selectedGroup)) {
            filtered = CollectionsKt.toList(allItems);
        } else {
            Iterable byGroup = allItems;
            List selected = new ArrayList();
            for (Object element : byGroup) {
                ChannelItem item = (ChannelItem) element;
                // An item whose group is "VOD • acción" belongs to selectedGroup "Acción", because
                // only the text after the last bullet is compared, ignoring case.
                if (groupLabel(item.getGroup()).equalsIgnoreCase(selectedGroup)) {
                    selected.add(element);
                }
            }
            filtered = selected;
        }

        // Blank search skips this step; otherwise the trimmed text is matched case-insensitively
        // as a substring of the name, category label or channel code, so "mat" keeps "The Matrix".
        if (!StringsKt.isBlank(search)) {
            List searched = new ArrayList();
            for (Object element : filtered) {
                ChannelItem item = (ChannelItem) element;
                if (StringsKt.contains(item.getName(), search, true) || StringsKt.contains(groupLabel(item.getGroup()), search, true) || StringsKt.contains(item.getChannel(), search, true)) {
                    searched.add(element);
                }
            }
            filtered = searched;
        }

        // Favorites are looked up by channel code and applied last, after group and search have
        // already narrowed the list.
        if (showFavoritesOnly) {
            List onlyFavorites = new ArrayList();
            for (Object element : filtered) {
                ChannelItem item = (ChannelItem) element;
                if (favoritesManager.isFavorite(item.getChannel())) {
                    onlyFavorites.add(element);
                }
            }
            filtered = onlyFavorites;
        }

        // The latest view gets its own comparator; every other view goes through
        // ChannelNameComparator2.
        List sorted = CollectionsKt.sortedWith(filtered, "__LATEST__".equals(selectedGroup) ? new ChannelComparator(6) : new ChannelNameComparator2(this, 0));
        channelAdapter.setItems(sorted);
        // Counts what survived all three filters, so the latest view never shows more than 120.
        binding.tvStatus.setText(new StringBuilder().append("Resultados: ").append(sorted.size()).toString());
    }
    public final void applyTheme() {
        PanelThemeApplier applier = PanelThemeApplier.INSTANCE;
        LinearLayout layout = binding.getRoot();
        // The favorites button's key flips between "all" and "favorites" with showFavoritesOnly,
        // so each call themes it for the current toggle state.
        applier.applyScreen(this, "movies", layout, null, binding.tvScreenTitle, null, MapsKt.mapOf(
                new Pair<>("back", binding.btnBack),
                new Pair<>(showFavoritesOnly ? "all" : "favorites", binding.btnFavoritesFilter)));
        // The search field always gets the same hint and fixed dark text and slate hint colors.
        binding.etSearch.setHint("Buscar Pelicula");
        binding.etSearch.setTextColor(Color.parseColor("#111827"));
        binding.etSearch.setHintTextColor(Color.parseColor("#64748B"));
    }
    public final void openDetail(ChannelItem item) {
        // Poster fallback runs coverBig, then cover, then icon, then the panel's default movie
        // poster; an item with only an icon sends that icon.
        String cover = item.getCoverBig();
        if (StringsKt.isBlank(cover)) {
            cover = item.getCover();
        }
        if (StringsKt.isBlank(cover)) {
            cover = item.getIcon();
        }
        if (StringsKt.isBlank(cover)) {
            // The cached panel config, its branding or the default poster may each be null; any of
            // these leaves cover as an empty string, so the extra is never null.
            PanelAppConfigResponse response = PanelConfigManager.INSTANCE.getCached(this);
            PanelBranding branding = response != null ? response.getBranding() : null;
            cover = branding != null ? branding.getDefaultMoviePoster() : null;
            if (cover == null) {
                cover = "";
            }
        }

        // Extras are read by MovieDetailActivity under these keys, so renaming one here breaks the
        // detail screen.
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
        intent.putExtra("movie_cover", cover);
        intent.putExtra("movie_backdrop", item.getBackdrop());
        startActivity(intent);
    }
}
