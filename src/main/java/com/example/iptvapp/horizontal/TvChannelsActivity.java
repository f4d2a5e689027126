/*
 * Shows the live TV channel list in a six-column grid, with a category list beside it, and opens
 * the player for a chosen channel. onCreate first checks the stored session and sends the user to
 * LoginActivity when credentials are missing or expired. Otherwise it wires the adapters and
 * listeners and starts an asynchronous channel fetch. applyFilters rebuilds the visible list from
 * allChannels, selectedGroup, the search text and favoritesFilterActive, and onResume calls it
 * again. These fields are public because the handler objects built with this activity share them.
 */
package com.example.iptvapp.horizontal;

import app.coordinator.ChannelComparator;
import app.coordinator.ChannelsWrapper;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.callbacks.ChannelNameComparator;
import app.callbacks.ChannelSelectionHandler;
import app.callbacks.TextChangeListener;
import app.callbacks.TvChannelsClickListener;

import app.episodes.ui.CategoryAdapter;
import app.episodes.ui.ChannelAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.iptvapp.databinding.ActivityTvChannelsHBinding;
import com.example.iptvapp.horizontal.data.ChannelItem;
import com.example.iptvapp.horizontal.utils.PanelThemeApplier;
import com.example.iptvapp.horizontal.utils.ChannelCache;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.horizontal.utils.SessionStore;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class TvChannelsActivity extends AppCompatActivity {
    public static final int ModeTv = 0;

    public ActivityTvChannelsHBinding binding;

    public List<ChannelItem> allChannels = new ArrayList<>();
    /**
     * Holds either the sentinel "__LATEST__" (the default) or "__ALL__", or a group label that
     * applyFilters compares case-insensitively with each channel's normalizeGroup result.
     */
    public String selectedGroup = "__LATEST__";

    public SessionStore sessionManager;
    public ChannelPreferences favoritesManager;
    public ChannelPreferences parentalControlManager;

    public ChannelAdapter channelAdapter;
    public CategoryAdapter categoryAdapter;

    /**
     * Also picks the theme key for the favorites button in applyTheme: "all" while the filter is
     * on, "favorites" while it is off.
     */
    public boolean favoritesFilterActive = false;
    /**
     * Set by playChannel and cleared only in onResume, so repeated selections block further player
     * launches until this screen is resumed.
     */
    public boolean launchPending = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTvChannelsHBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        applyTheme();
        sessionManager = new SessionStore(this, 0);
        sessionManager.clearLastChannelIfSeries();

        favoritesManager = new ChannelPreferences(this, 0);
        parentalControlManager = new ChannelPreferences(this, 1);

        // Without credentials, finishAffinity closes this task's activities so Back cannot return
        // here. The early return skips building the adapters.
        if (!sessionManager.hasCredentials()) {
            startActivity(new Intent(this, LoginActivity.class));
            finishAffinity();
            return;
        }

        // The session is cleared before redirecting, so the expired account is not reused when the
        // app is next opened.
        if (sessionManager.isExpired()) {
            Toast.makeText(this, "Su cuenta está vencida", Toast.LENGTH_LONG).show();
            sessionManager.clearSession();
            startActivity(new Intent(this, LoginActivity.class));
            finishAffinity();
            return;
        }

        channelAdapter = new ChannelAdapter(
                favoritesManager,
                new ChannelSelectionHandler(this, 0),
                new ChannelSelectionHandler(this, 1)
        );

        categoryAdapter = new CategoryAdapter(new ChannelSelectionHandler(this, 2), 0);

        // The grid has six columns. With no item animator, replacing the list on each keystroke
        // redraws rows without change animations, and up to 20 off-screen row views are kept for
        // reuse.
        binding.recyclerChannels.setLayoutManager(new GridLayoutManager(this, 6));
        binding.recyclerChannels.setHasFixedSize(true);
        binding.recyclerChannels.setItemAnimator(null);
        binding.recyclerChannels.setItemViewCacheSize(20);
        binding.recyclerChannels.setAdapter(channelAdapter);

        binding.recyclerCategories.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerCategories.setAdapter(categoryAdapter);

        binding.btnBack.setOnClickListener(new TvChannelsClickListener(this, 0));

        binding.btnFavoritesFilter.setOnClickListener(new TvChannelsClickListener(this, 1));

        binding.etSearch.addTextChangedListener(new TextChangeListener(new ChannelSelectionHandler(this, 3), 0));

        binding.tvStatus.setText("Cargando TV en vivo...");

        // The loading text stays until another pass sets tvStatus; applyFilters overwrites it with
        // the result count.
        ChannelCache.INSTANCE.fetchChannelsAsync(this, sessionManager, new ChannelsWrapper(10, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing the guard here lets the user start another channel after returning from
        // PlayerActivity. Theme and filters are reapplied so the favorites state is read again.
        launchPending = false;
        applyTheme();
        applyFilters();
    }

    public final void applyTheme() {
        PanelThemeApplier.INSTANCE.applyScreen(
                this,
                "tv_channels",
                binding.getRoot(),
                null,
                binding.tvScreenTitle,
                null,
                MapsKt.mapOf(
                        new Pair("back", binding.btnBack),
                        new Pair(favoritesFilterActive ? "all" : "favorites", binding.btnFavoritesFilter)
                )
        );

        binding.etSearch.setHint("Buscar Canal");
        binding.etSearch.setTextColor(Color.parseColor("#111827"));
        binding.etSearch.setHintTextColor(Color.parseColor("#64748B"));
    }

    /**
     * Picks the title from selectedGroup. For example, a group of "Noticias" gives "TV EN VIVO •
     * Noticias", and each sentinel has its own fixed text.
     */
    public static final void updateTitle(TvChannelsActivity activity) {
        activity.binding.tvScreenTitle.setText(
                Intrinsics.areEqual(activity.selectedGroup, "__LATEST__") ? "TV EN VIVO • ÚLTIMOS AGREGADOS" :
                        (Intrinsics.areEqual(activity.selectedGroup, "__ALL__") ? "TV EN VIVO • TODOS" : ("TV EN VIVO • " + activity.selectedGroup))
        );
    }

    // Trimmed, lower-cased form of a string in the default locale.
    public static final String normalize(TvChannelsActivity activity, String value) {
        String trimmed = StringsKt.trim(value).toString();
        return trimmed.toLowerCase(Locale.getDefault());
    }

    public final void applyFilters() {
        // A null editable counts as an empty query. Surrounding whitespace is trimmed, so a query
        // of only spaces skips the search step.
        String query = StringsKt.trim(
                binding.etSearch.getText() != null ? binding.etSearch.getText().toString() : ""
        ).toString();

        Iterable<ChannelItem> channels;
        // The latest view is built from allChannels with sortedWith and take before the search and favorites
        // filters. Those filters can therefore only narrow that set.
        if (Intrinsics.areEqual(selectedGroup, "__LATEST__")) {
            // Sorts a view of the whole list with ChannelComparator(12), then keeps at most the
            // first 120 channels.
            channels = CollectionsKt.take(
                    CollectionsKt.sortedWith(allChannels, new ChannelComparator(12)),
                    120
            );
        } else if (Intrinsics.areEqual(selectedGroup, "__ALL__")) {
            channels = CollectionsKt.toList(allChannels);
        } else {
            List<ChannelItem> inGroup = new ArrayList<>();
            for (ChannelItem item : allChannels) {
                // The item's group is normalized before comparing. For example, "TV • Noticias"
                // becomes "Noticias", which matches a selectedGroup of "noticias" because case is
                // ignored.
                if (normalizeGroup(item.getGroup()).equalsIgnoreCase(selectedGroup)) {
                    inGroup.add(item);
                }
            }
            channels = inGroup;
        }

        // A channel is kept when its name, normalized group or channel code contains the query,
        // ignoring case.
        if (!StringsKt.isBlank(query)) {
            List<ChannelItem> matches = new ArrayList<>();
            for (ChannelItem item : channels) {
                if (StringsKt.contains(item.getName(), query, true)
                        || StringsKt.contains(normalizeGroup(item.getGroup()), query, true)
                        || StringsKt.contains(item.getChannel(), query, true)) {
                    matches.add(item);
                }
            }
            channels = matches;
        }

        if (favoritesFilterActive) {
            List<ChannelItem> favorites = new ArrayList<>();
            for (ChannelItem item : channels) {
                // Favorites are looked up by channel code, not by name.
                if (favoritesManager.isFavorite(item.getChannel())) {
                    favorites.add(item);
                }
            }
            channels = favorites;
        }

        // Only the latest view uses ChannelComparator(13); every other view is ordered by
        // ChannelNameComparator. The status count is taken after all three filters have run.
        List<ChannelItem> sorted = CollectionsKt.sortedWith(channels,
                Intrinsics.areEqual(selectedGroup, "__LATEST__")
                        ? new ChannelComparator(13)
                        : new ChannelNameComparator(this, 0)
        );

        channelAdapter.setItems(sorted);
        binding.tvStatus.setText("Resultados: " + sorted.size());
    }

    public final void playChannel(ChannelItem item) {
        // Also refuses to launch once the activity is finishing or destroyed.
        if (launchPending || isFinishing() || isDestroyed()) return;
        launchPending = true;

        // The channel is saved as the last one before the player starts, with the same four values
        // that are passed as extras below.
        sessionManager.saveLastChannel(item.getName(), item.getUrl(), item.getChannel(), item.getGroup());

        Intent intent = new Intent(this, PlayerActivity.class);
        intent.putExtra("channel_name", item.getName());
        intent.putExtra("channel_url", item.getUrl());
        intent.putExtra("channel_code", item.getChannel());
        intent.putExtra("channel_group", item.getGroup());
        startActivity(intent);
    }

    // Text after the bullet (or the whole group), trimmed; blank groups get a default label.
    public static String normalizeGroup(String group) {
        // When there is no bullet, substringAfter returns the whole group. Only the first bullet
        // splits, so "A • B • C" gives "B • C", and "  •  " becomes "Sin categoría".
        String result = StringsKt.trim(StringsKt.substringAfter(group, "•", group)).toString();
        return StringsKt.isBlank(result) ? "Sin categoría" : result;
    }
}
