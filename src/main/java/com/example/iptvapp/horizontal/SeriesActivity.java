/*
 * Shows the series catalogue as a six-column grid beside a vertical category list, with a search
 * field and a favourites toggle. onCreate builds and themes the view binding, then checks the
 * stored session, sending the user to login when credentials are missing or expired. It then wires
 * the adapters and listeners and starts an asynchronous channel fetch. applyFilters turns
 * channels, selectedGroup, the search text and favoritesOnly into the adapter's list and a result
 * count, and onResume reruns it together with applyTheme. openDetail passes one entry's fields to
 * SeriesDetailActivity as extras, choosing a cover image through a chain of fallbacks.
 */
package com.example.iptvapp.horizontal;

import app.coordinator.ChannelComparator;
import app.coordinator.ChannelsWrapper;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.callbacks.SeriesFilterClickListener;
import app.callbacks.SeriesTitleComparator;
import app.callbacks.SeriesActivityHandler;
import app.callbacks.TextChangeListener;

import app.episodes.ui.CategoryAdapter;
import app.episodes.ui.ChannelAdapter;

import kotlin.text.StringsKt;


import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.iptvapp.databinding.ActivityTvChannelsHBinding;
import com.example.iptvapp.horizontal.data.ChannelItem;
import com.example.iptvapp.horizontal.utils.PanelAppConfigResponse;
import com.example.iptvapp.horizontal.utils.PanelBranding;
import com.example.iptvapp.horizontal.utils.PanelConfigManager;
import com.example.iptvapp.horizontal.utils.PanelThemeApplier;
import com.example.iptvapp.horizontal.utils.ChannelCache;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.horizontal.utils.SessionStore;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SeriesActivity extends AppCompatActivity {

    public static final int DEFAULT_POSITION = 0;
    public static final int modeSeries = 0;
    public static final int DEFAULT_STATE = 0;
    public SessionStore sessionManager;
    public ChannelPreferences favoritesManager;
    public ChannelPreferences favoritesAltManager;
    public ChannelAdapter channelAdapter;
    public CategoryAdapter categoryAdapter;
    /**
     * Full unfiltered list; applyFilters only builds new lists from it and never mutates it, so it
     * remains the source for every group, search and favourites change.
     */
    public List<ChannelItem> channels = new ArrayList();
    /**
     * Holds the sentinel "__LATEST__" (the default), the sentinel "__ALL__", or a group label in
     * the form groupLabel produces; applyFilters and updateTitle branch on these values.
     */
    public String selectedGroup = "__LATEST__";
    /**
     * Read by applyFilters to keep only favourites and by applyTheme to choose the favourites
     * button's theme key.
     */
    public boolean favoritesOnly;
    public ActivityTvChannelsHBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be assigned before applyTheme runs, because applyTheme reads it and
        // would throw UninitializedPropertyAccessException otherwise.
        ActivityTvChannelsHBinding inflated = ActivityTvChannelsHBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        setContentView(inflated.getRoot());
        // Keep the screen on while this screen is shown.
        getWindow().addFlags(128);
        applyTheme();
        SessionStore sessionStore = new SessionStore(this, 0);
        this.sessionManager = sessionStore;
        sessionStore.clearLastChannelIfSeries();
        this.favoritesManager = new ChannelPreferences(this, 0);
        this.favoritesAltManager = new ChannelPreferences(this, 1);
        SessionStore loginSession = this.sessionManager;
        // Every read of a late-initialised field in this class is null-checked this way; null
        // means the field was read before assignment, and the throw names that field.
        if (loginSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        // Without stored credentials, the login screen replaces the whole task and the method
        // returns before any adapter or listener is set up.
        if (!loginSession.hasCredentials()) {
            startActivity(new Intent(this, LoginActivity.class));
            finishAffinity();
            return;
        }
        SessionStore expirySession = this.sessionManager;
        if (expirySession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        // An expired account gets a long toast, has its session cleared, and is then sent to login
        // the same way as missing credentials.
        if (expirySession.isExpired()) {
            Toast.makeText(this, "Su cuenta está vencida", 1).show();
            SessionStore expiredSession = this.sessionManager;
            if (expiredSession == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                throw null;
            }
            expiredSession.clearSession();
            startActivity(new Intent(this, LoginActivity.class));
            finishAffinity();
            return;
        }
        ChannelPreferences channelPreferences = this.favoritesManager;
        if (channelPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
            throw null;
        }
        // The channel adapter receives favoritesManager and two handlers bound to this activity,
        // and the category adapter receives a third; the integer argument is the only thing that
        // differs between the handlers.
        SeriesActivityHandler itemClickHandler = new SeriesActivityHandler(this, 0);
        SeriesActivityHandler itemActionHandler = new SeriesActivityHandler(this, 1);
        this.channelAdapter = new ChannelAdapter(channelPreferences, itemClickHandler, itemActionHandler);
        SeriesActivityHandler categoryHandler = new SeriesActivityHandler(this, 2);
        this.categoryAdapter = new CategoryAdapter(categoryHandler, 0);
        ActivityTvChannelsHBinding channelsLayoutBinding = this.binding;
        if (channelsLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The channel grid uses six columns; the lines that follow fix its size, drop the item
        // animator and keep 20 off-screen item views cached.
        channelsLayoutBinding.recyclerChannels.setLayoutManager(new GridLayoutManager(this, 6));
        ActivityTvChannelsHBinding channelsAdapterBinding = this.binding;
        if (channelsAdapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView channelsRecycler = channelsAdapterBinding.recyclerChannels;
        ChannelAdapter channelAdapter = this.channelAdapter;
        if (channelAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channelAdapter");
            throw null;
        }
        channelsRecycler.setAdapter(channelAdapter);
        ActivityTvChannelsHBinding fixedSizeBinding = this.binding;
        if (fixedSizeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fixedSizeBinding.recyclerChannels.setHasFixedSize(true);
        ActivityTvChannelsHBinding animatorBinding = this.binding;
        if (animatorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // With no item animator, any change the adapter reports appears at once, with no change
        // animation.
        animatorBinding.recyclerChannels.setItemAnimator(null);
        ActivityTvChannelsHBinding cacheBinding = this.binding;
        if (cacheBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cacheBinding.recyclerChannels.setItemViewCacheSize(20);
        ActivityTvChannelsHBinding categoriesLayoutBinding = this.binding;
        if (categoriesLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Orientation 1 is vertical and false means not reversed, so categories read top to
        // bottom.
        categoriesLayoutBinding.recyclerCategories.setLayoutManager(new LinearLayoutManager(this, 1, false));
        ActivityTvChannelsHBinding categoriesAdapterBinding = this.binding;
        if (categoriesAdapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView categoriesRecycler = categoriesAdapterBinding.recyclerCategories;
        CategoryAdapter categoryAdapter = this.categoryAdapter;
        if (categoryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
            throw null;
        }
        categoriesRecycler.setAdapter(categoryAdapter);
        ActivityTvChannelsHBinding backBinding = this.binding;
        if (backBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        backBinding.btnBack.setOnClickListener(new SeriesFilterClickListener(this, 0));
        ActivityTvChannelsHBinding filterBinding = this.binding;
        if (filterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        filterBinding.btnFavoritesFilter.setOnClickListener(new SeriesFilterClickListener(this, 1));
        ActivityTvChannelsHBinding searchBinding = this.binding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView searchField = searchBinding.etSearch;
        SeriesActivityHandler searchHandler = new SeriesActivityHandler(this, 3);
        // Each edit to the search field goes through a TextChangeListener to a fourth handler
        // bound to this activity.
        searchField.addTextChangedListener(new TextChangeListener(searchHandler, 0));
        ActivityTvChannelsHBinding statusBinding = this.binding;
        if (statusBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // This placeholder stays until applyFilters overwrites tvStatus with the result count.
        statusBinding.tvStatus.setText("Cargando series...");
        ChannelCache channelCache = ChannelCache.INSTANCE;
        SessionStore fetchSession = this.sessionManager;
        if (fetchSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        // The fetch is asynchronous, so onCreate returns before any channels arrive, and the
        // results come back through the ChannelsWrapper built with this activity.
        ChannelsWrapper channelsCallback = new ChannelsWrapper(8, this);
        channelCache.fetchChannelsAsync(this, fetchSession, channelsCallback);
    }

    @Override
    public final void onResume() {
        // Reapplying the theme and filters on each resume rebuilds the grid from whatever
        // channels, group, search text and favourites flag are current at that moment.
        super.onResume();
        applyTheme();
        applyFilters();
    }

    /**
     * Static helper that takes the activity as a parameter. The two sentinels map to fixed titles,
     * and any other group is appended, so selectedGroup "Drama" gives "SERIES • Drama".
     */
    public static final void updateTitle(SeriesActivity seriesActivity) {
        ActivityTvChannelsHBinding binding = seriesActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String group = seriesActivity.selectedGroup;
        String screenTitle = Intrinsics.areEqual(group, "__LATEST__") ? "SERIES • ÚLTIMOS AGREGADOS" : Intrinsics.areEqual(group, "__ALL__") ? "SERIES • TODOS" : "SERIES • " + seriesActivity.selectedGroup;
        binding.tvScreenTitle.setText(screenTitle);
    }

    /**
     * Works in stages: pick entries by group, keep search matches, keep favourites, then sort and
     * publish. Each stage builds a new list, so channels is never changed.
     */
    public final void applyFilters() {
        ActivityTvChannelsHBinding searchBinding = this.binding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable text = searchBinding.etSearch.getText();
        // A null Editable counts as empty text, and trimming makes a query of only spaces blank,
        // which skips the search stage.
        String query = StringsKt.trim(text != null ? text.toString() : "").toString();
        Iterable filtered;
        // For the latest view the channels are sorted and cut to 120 before the search and
        // favourites stages, so those stages see only that subset. A title outside it is not found
        // here even if it matches the query.
        if (Intrinsics.areEqual(selectedGroup, "__LATEST__")) {
            // The latest view shows at most 120 entries.
            filtered = CollectionsKt.take(CollectionsKt.sortedWith(channels, new ChannelComparator(9)), 120);
        } else if (Intrinsics.areEqual(selectedGroup, "__ALL__")) {
            // Copies every channel into a list for the later stages.
            filtered = CollectionsKt.toList(channels);
        } else {
            List byGroup = new ArrayList();
            for (Object entry : channels) {
                // Matching uses the label, not the raw group string, and ignores case: with
                // selectedGroup "drama", an entry grouped "Series • Drama" matches because its
                // label is "Drama".
                if (groupLabel(((ChannelItem) entry).getGroup()).equalsIgnoreCase(selectedGroup)) {
                    byGroup.add(entry);
                }
            }
            filtered = byGroup;
        }
        if (!StringsKt.isBlank(query)) {
            List matches = new ArrayList();
            for (Object entry : filtered) {
                // The true argument makes each contains check ignore case, so a query of "DRA"
                // matches the name "Drama".
                ChannelItem channel = (ChannelItem) entry;
                // An entry is kept if any of name, group label or channel code passes the contains
                // check.
                if (StringsKt.contains(channel.getName(), query, true) || StringsKt.contains(groupLabel(channel.getGroup()), query, true) || StringsKt.contains(channel.getChannel(), query, true)) {
                    matches.add(entry);
                }
            }
            filtered = matches;
        }
        // Favourites are looked up by channel code in favoritesManager, after the search stage has
        // already narrowed the list.
        if (favoritesOnly) {
            List favorites = new ArrayList();
            for (Object entry : filtered) {
                ChannelItem favoriteChannel = (ChannelItem) entry;
                ChannelPreferences channelPreferences = this.favoritesManager;
                if (channelPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
                    throw null;
                }
                if (channelPreferences.isFavorite(favoriteChannel.getChannel())) {
                    favorites.add(entry);
                }
            }
            filtered = favorites;
        }
        // The final sort depends on the view: the latest view re-sorts its subset of at most 120
        // entries with ChannelComparator(10), and every other view uses SeriesTitleComparator.
        List sorted = CollectionsKt.sortedWith(
                filtered,
                Intrinsics.areEqual(this.selectedGroup, "__LATEST__")
                        ? new ChannelComparator(10)
                        : new SeriesTitleComparator(this, 0));
        ChannelAdapter channelAdapter = this.channelAdapter;
        if (channelAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channelAdapter");
            throw null;
        }
        channelAdapter.setItems(sorted);
        ActivityTvChannelsHBinding statusBinding = this.binding;
        if (statusBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The count reflects all the stages; for example, 120 latest entries narrowed by a query
        // to 7 shows "Resultados: 7".
        statusBinding.tvStatus.setText("Resultados: " + sorted.size());
    }

    /**
     * Trims the value, then lower-cases it with the device's default locale, so "  Drama " becomes
     * "drama". Because the locale is the device's, the result for some letters can differ from one
     * device locale to another.
     */
    public static final String normalizeKey(SeriesActivity seriesActivity, String value) {
        String trimmed = StringsKt.trim(value).toString();
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        return trimmed.toLowerCase(locale);
    }

    /**
     * Keeps the text after the first "•", or the whole string when there is none, then trims it; a
     * blank result becomes "Sin categoría". Examples: "Series • Drama" gives "Drama", "Drama"
     * stays "Drama", and "Series •" gives "Sin categoría".
     */
    public static String groupLabel(String group) {
        String strTrim = StringsKt.trim(StringsKt.substringAfter(group, "•", group)).toString();
        return StringsKt.isBlank(strTrim) ? "Sin categoría" : strTrim;
    }

    /**
     * Passes the root view, the title view and a map from button keys to buttons to
     * PanelThemeApplier for the "series" screen, then sets the search field's hint and colours.
     */
    public final void applyTheme() {
        PanelThemeApplier panelThemeApplier = PanelThemeApplier.INSTANCE;
        ActivityTvChannelsHBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ActivityTvChannelsHBinding titleBinding = this.binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView titleView = titleBinding.tvScreenTitle;
        ActivityTvChannelsHBinding backBinding = this.binding;
        if (backBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button backButton = backBinding.btnBack;
        Pair buttonSpec = new Pair("back", backButton);
        // The favourites button's key follows the filter state: favoritesOnly true gives "all" and
        // false gives "favorites". Calling applyTheme again after a toggle therefore themes the
        // button under the other key.
        String buttonKey = this.favoritesOnly ? "all" : "favorites";
        ActivityTvChannelsHBinding filterBinding = this.binding;
        if (filterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button favoritesButton = filterBinding.btnFavoritesFilter;
        panelThemeApplier.applyScreen(
                this,
                "series",
                root,
                null,
                titleView,
                null,
                MapsKt.mapOf(
                        buttonSpec,
                        new Pair(buttonKey, favoritesButton)
                ));
        ActivityTvChannelsHBinding hintBinding = this.binding;
        if (hintBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // These run after applyScreen, so this hint and these two colours are the final values on
        // the search field each time applyTheme runs.
        hintBinding.etSearch.setHint("Buscar Series");
        ActivityTvChannelsHBinding textColorBinding = this.binding;
        if (textColorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        textColorBinding.etSearch.setTextColor(Color.parseColor("#111827"));
        ActivityTvChannelsHBinding hintColorBinding = this.binding;
        if (hintColorBinding != null) {
            hintColorBinding.etSearch.setHintTextColor(Color.parseColor("#64748B"));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Copies the entry's fields into extras for SeriesDetailActivity, which has to read them back
     * with the same key strings.
     */
    public final void openDetail(ChannelItem series) {
        Intent channelList = new Intent(this, SeriesDetailActivity.class);
        channelList.putExtra("channel_name", series.getName());
        channelList.putExtra("channel_url", series.getUrl());
        channelList.putExtra("channel_code", series.getChannel());
        channelList.putExtra("channel_group", series.getGroup());
        channelList.putExtra("series_plot", series.getPlot());
        channelList.putExtra("series_genre", series.getGenre());
        channelList.putExtra("series_rating", series.getRating());
        channelList.putExtra("series_release_date", series.getReleaseDate());

        // Fall back from the big cover to the cover, the icon and the panel's default poster.
        String cover = series.getCoverBig();
        if (StringsKt.isBlank(cover)) {
            cover = series.getCover();
            if (StringsKt.isBlank(cover)) {
                cover = series.getIcon();
                if (StringsKt.isBlank(cover)) {
                    // The cached panel config is consulted only when all three of the entry's
                    // images are blank. A missing config or missing branding yields null, which
                    // then becomes an empty string.
                    PanelAppConfigResponse panelAppConfig = PanelConfigManager.INSTANCE.getCached(this);
                    if (panelAppConfig != null) {
                        PanelBranding branding = panelAppConfig.getBranding();
                        if (branding != null) {
                            cover = branding.getDefaultSeriesPoster();
                        } else {
                            cover = null;
                        }
                    } else {
                        cover = null;
                    }
                    if (cover == null) {
                        cover = "";
                    }
                }
            }
        }
        channelList.putExtra("series_cover", cover);
        // The backdrop is passed exactly as the entry holds it, with no fallback, unlike the
        // cover.
        channelList.putExtra("series_backdrop", series.getBackdrop());
        startActivity(channelList);
    }
}
