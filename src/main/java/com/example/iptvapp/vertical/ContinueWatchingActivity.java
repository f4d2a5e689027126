/*
 * Builds a screen listing unfinished movies and series by reading saved playback progress from two
 * SharedPreferences files into ContinueItem lists shown in two horizontal RecyclerViews. The
 * filter tabs and the search box narrow what updateAdapters shows; it rebuilds both adapters on
 * every call and then posts a focus restore. onCreate sets up the views, listeners and helper
 * stores and loads progress, and onResume reloads it, so the lists follow progress saved on other
 * screens. openItem starts a movie or series detail activity from an item's fields, while
 * focusedSection and focusedPosition record the card that last had focus.
 */
package com.example.iptvapp.vertical;

import app.callbacks.TextChangeListener;

import app.callbacks.TieBreakComparator;

import app.coordinator.ChannelComparator;

import app.handlers.ContentFilter;

import app.handlers.ContinueItem;

import app.handlers.ContinueWatchingClickListener;

import app.handlers.FocusPostRunnable;

import app.handlers.ContinueWatchingKeyListener;

import app.handlers.ContinueWatchingLambda;

import app.adapters.ContinueWatchingAdapter;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.iptvapp.databinding.ActivityContinueWatchingVBinding;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.horizontal.utils.SessionStore;
import com.example.iptvapp.vertical.utils.PanelThemeApplier;
import com.example.iptvapp.vertical.utils.SecureAppHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.collections.MapsKt;

public final class ContinueWatchingActivity extends AppCompatActivity {
    /**
     * Null until onCreate inflates it; every instance method here dereferences it, so none of them
     * may run before onCreate.
     */
    public ActivityContinueWatchingVBinding binding;

    public SessionStore sessionManager;
    public ChannelPreferences favoritesManager;
    public ChannelPreferences parentalControlManager;

    /**
     * Both lists are replaced wholesale by loadProgress with sorted copies and are never mutated
     * in place; they start as empty lists so the screen can render before any load.
     */
    public List<ContinueItem> movieEntries;
    public List<ContinueItem> seriesEntries;

    /**
     * Picks which sections updateAdapters shows: ALL shows both, MOVIES hides series, SERIES hides
     * movies.
     */
    public ContentFilter filter;

    /**
     * Holds the type of the last focused item ("movie" or "series"), or "" until
     * updateFocusedPosition records one.
     */
    public String focusedSection;
    /**
     * Adapter index within the focused section's row, never negative because updateFocusedPosition
     * clamps it to 0.
     */
    public int focusedPosition;

    /**
     * A blank query disables search filtering in filterByQuery.
     */
    public String searchQuery;

    public static final int FIRST_INDEX = 0;

    public ContinueWatchingActivity() {
        seriesEntries = CollectionsKt.emptyList();
        this.movieEntries = CollectionsKt.emptyList();
        filter = ContentFilter.ALL;
        focusedSection = "";
        searchQuery = "";
    }

    /**
     * A section hidden by the filter gets an empty list instead of its filtered entries. For
     * example, with filter MOVIES the series list is empty, seriesSection is GONE and
     * tvSeriesEmpty is set VISIBLE.
     */
    public final void updateAdapters() {
        final List<ContinueItem> movies;
        final List<ContinueItem> series;
        if (filter == ContentFilter.SERIES) {
            movies = CollectionsKt.emptyList();
        } else {
            movies = filterByQuery(movieEntries);
        }
        if (filter == ContentFilter.MOVIES) {
            series = CollectionsKt.emptyList();
        } else {
            series = filterByQuery(seriesEntries);
        }
        // Each empty label tracks the list actually handed to its adapter, so a search with no
        // matches shows it too.
        binding.tvMoviesEmpty.setVisibility(movies.isEmpty() ? View.VISIBLE : View.GONE);
        binding.tvSeriesEmpty.setVisibility(series.isEmpty() ? View.VISIBLE : View.GONE);
        binding.moviesSection.setVisibility(filter == ContentFilter.SERIES ? View.GONE : View.VISIBLE);
        binding.seriesSection.setVisibility(filter == ContentFilter.MOVIES ? View.GONE : View.VISIBLE);
        // Fresh adapters replace the old ones on every call, which resets item positions and
        // focus; that is why a focus restore is scheduled right after.
        binding.recyclerMovies.setAdapter(new ContinueWatchingAdapter(movies, favoritesManager, parentalControlManager, new ContinueWatchingLambda(this, 0)));
        binding.recyclerSeries.setAdapter(new ContinueWatchingAdapter(series, favoritesManager, parentalControlManager, new ContinueWatchingLambda(this, 1)));
        scheduleFocusRestore();
    }

    /**
     * A blank account name falls back to "Usuario".
     */
    public final void updateHeader() {
        final String account = sessionManager.getAccount();
        binding.tvHeaderUser.setText(kotlin.text.StringsKt.isBlank(account) ? "Usuario" : account);
        // The expiry is trimmed first, so an empty or whitespace-only value shows "Ilimitado" and
        // anything else shows the trimmed text.
        final String expires = kotlin.text.StringsKt.trim(sessionManager.getExpires()).toString();
        binding.tvHeaderExpires.setText(kotlin.jvm.internal.Intrinsics.areEqual(expires, "") ? "Ilimitado" : (kotlin.text.StringsKt.isBlank(expires) ? sessionManager.getExpires() : expires));
        // The badge is computed from the raw, untrimmed expiry string.
        SecureAppHelper.setPlanLimitIcon(binding.imgContinueAccountBadge, sessionManager.getExpires());
    }

    public final void applyTheme() {
        PanelThemeApplier.INSTANCE.applyScreen(this, "continue_watching", binding.getRoot(), binding.bgContinueWatching, null, null, MapsKt.emptyMap());
    }

    /**
     * Posting defers the restore until the current main-thread work returns, so it runs after the
     * caller has finished swapping adapters.
     */
    public final void scheduleFocusRestore() {
        binding.getRoot().post(new FocusPostRunnable(this, 4));
    }

    /**
     * The cast truncates toward zero: 3 dp at density 1.5 gives 4.5 and returns 4, and 8 dp at
     * density 2.75 gives exactly 22.
     */
    public final int dpToPx(final int dp) {
        return (int)(dp * this.getResources().getDisplayMetrics().density);
    }

    /**
     * Returns the same list instance when the query is blank, and a new list otherwise. The query
     * and each field are lowercased with Locale.ROOT, so a query "Star" matches the title "STAR
     * TREK" or a group "Stars".
     */
    public final List<ContinueItem> filterByQuery(final List<ContinueItem> list) {
        if (kotlin.text.StringsKt.isBlank(searchQuery)) {
            return list;
        }
        final String query = searchQuery.toLowerCase(Locale.ROOT);
        final ArrayList matches = new ArrayList();
        final Iterator iter = list.iterator();
        while (iter.hasNext()) {
            final Object element = iter.next();
            final ContinueItem item = (ContinueItem)element;
            // Matches on title, group or episode title, case-insensitively
            if (kotlin.text.StringsKt.contains(item.title.toLowerCase(Locale.ROOT), query, false) || kotlin.text.StringsKt.contains(item.group.toLowerCase(Locale.ROOT), query, false) || kotlin.text.StringsKt.contains(item.episodeTitle.toLowerCase(Locale.ROOT), query, false)) {
                matches.add(element);
            }
        }
        return (List)matches;
    }

    /**
     * Movie entries come from keys ending in "_movie_position"; the rest of the key is a base that
     * prefixes the sibling keys. For example, "abc_movie_position" yields the base "abc" and reads
     * "abc_movie_name", "abc_movie_url" and so on.
     */
    public final void loadProgress() {
        final SharedPreferences movies = this.getSharedPreferences("movie_progress", MODE_PRIVATE);
        final Map items = movies.getAll();
        final ArrayList movieEntries = new ArrayList();
        final Iterable idList = items.keySet();
        final ArrayList destination = new ArrayList();
        // getAll returns keys in no guaranteed order, so the entries are only ordered by the sort
        // below.
        for (final Object element : idList) {
            if (StringsKt.endsWith((String)element, "_movie_position", false)) {
                destination.add(element);
            }
        }
        for (final String id : (List<String>)destination) {
            final String baseKey = StringsKt.removeSuffix(id, "_movie_position");
            // getLong throws ClassCastException if the key holds a non-long value, which would
            // abort the whole load.
            final long position = movies.getLong(id, 0L);
            // Entries with no positive saved position are skipped.
            if (position <= 0L) {
                continue;
            }
            String str = movies.getString(baseKey + "_movie_name", "");
            if (str == null) {
                str = "";
            }
            final String name = str;
            String str2 = movies.getString(baseKey + "_movie_url", "");
            if (str2 == null) {
                str2 = "";
            }
            final String url = str2;
            // If no code is stored, the base key itself becomes the item's code.
            String str3 = movies.getString(baseKey + "_movie_code", baseKey);
            if (str3 == null) {
                str3 = "";
            }
            final String code = str3;
            String str4 = movies.getString(baseKey + "_movie_group", "");
            if (str4 == null) {
                str4 = "";
            }
            final String group = str4;
            String str5 = movies.getString(baseKey + "_movie_cover", "");
            if (str5 == null) {
                str5 = "";
            }
            final String cover = str5;
            final long updatedAt = movies.getLong(baseKey + "_movie_updated_at", 0L);
            // Name and URL are both required; an entry missing either is dropped even if it has a
            // position.
            if (kotlin.text.StringsKt.isBlank(name)) {
                continue;
            }
            if (kotlin.text.StringsKt.isBlank(url)) {
                continue;
            }
            movieEntries.add(new ContinueItem("movie", code, name, url, group, cover, position, updatedAt, null, 3840));
        }
        // sortedWith returns a new list and leaves the collected list unchanged.
        this.movieEntries = CollectionsKt.sortedWith(movieEntries, new TieBreakComparator(new ChannelComparator(17), 2));
        final SharedPreferences series = this.getSharedPreferences("series_progress", MODE_PRIVATE);
        final Map items2 = series.getAll();
        final ArrayList seriesEntries = new ArrayList();
        final Iterable idList2 = items2.keySet();
        final ArrayList destination2 = new ArrayList();
        for (final Object element2 : idList2) {
            // Series use a different suffix, "_last_position", and the stripped base key doubles
            // as the series code.
            if (StringsKt.endsWith((String)element2, "_last_position", false)) {
                destination2.add(element2);
            }
        }
        for (final String id2 : (List<String>)destination2) {
            final String baseKey2 = StringsKt.removeSuffix(id2, "_last_position");
            final long position2 = series.getLong(id2, 0L);
            if (position2 <= 0L) {
                continue;
            }
            String str6 = series.getString(baseKey2 + "_series_name", "");
            if (str6 == null) {
                str6 = "";
            }
            final String name2 = str6;
            String str7 = series.getString(baseKey2 + "_series_group", "");
            if (str7 == null) {
                str7 = "";
            }
            final String group2 = str7;
            String str8 = series.getString(baseKey2 + "_series_cover", "");
            if (str8 == null) {
                str8 = "";
            }
            final String cover2 = str8;
            String str9 = series.getString(baseKey2 + "_last_episode_title", "");
            if (str9 == null) {
                str9 = "";
            }
            final String episodeTitle = str9;
            String str10 = series.getString(baseKey2 + "_last_episode_url", "");
            if (str10 == null) {
                str10 = "";
            }
            final String episodeUrl = str10;
            final long updatedAt2 = series.getLong(baseKey2 + "_series_updated_at", 0L);
            if (kotlin.text.StringsKt.isBlank(name2)) {
                continue;
            }
            // A series entry needs the last episode's URL, not a series URL; a blank episode title
            // is still accepted.
            if (kotlin.text.StringsKt.isBlank(episodeUrl)) {
                continue;
            }
            seriesEntries.add(new ContinueItem("series", baseKey2, name2, episodeUrl, group2, cover2, position2, updatedAt2, episodeTitle, 3584));
        }
        this.seriesEntries = CollectionsKt.sortedWith(seriesEntries, new TieBreakComparator(new ChannelComparator(18), 3));
        // The count is the total of both unfiltered lists, so it doesn't change when tabs or the
        // search narrow the rows.
        binding.tvPendingCount.setText(String.valueOf(this.movieEntries.size() + this.seriesEntries.size()));
        // Rebuilding the adapters here is what pushes the newly loaded lists into both
        // RecyclerViews.
        updateAdapters();
    }

    /**
     * Any type other than "movie" takes the series branch. Movies send code, group and cover under
     * channel_* and movie_* keys, while series also send the episode fields.
     */
    public static final void openItem(final ContinueWatchingActivity activity, final ContinueItem item) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(item.type, "movie")) {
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
            // A blank episode title is replaced by "Continuar" so the detail screen always gets a
            // label.
            intent.putExtra("episode_title", kotlin.text.StringsKt.isBlank(item.episodeTitle) ? "Continuar" : item.episodeTitle);
            intent.putExtra("episode_url", item.url);
            // The episode index, title list and URL list come from the item as built; loadProgress
            // does not set them itself.
            intent.putExtra("episode_index", item.episodeIndex);
            intent.putStringArrayListExtra("episode_titles", item.episodeTitles);
            intent.putStringArrayListExtra("episode_urls", item.episodeUrls);
            activity.startActivity(intent);
        }
    }

    // Remembers the section and adapter position of the focused item so focus can be restored later
    public static final void updateFocusedPosition(final ContinueWatchingActivity activity, final ContinueItem item) {
        // The section is recorded before the focus check, so an early return still updates
        // focusedSection but keeps the old focusedPosition.
        activity.focusedSection = item.type;
        int pos;
        if (kotlin.jvm.internal.Intrinsics.areEqual(item.type, "movie")) {
            final View currentFocus = activity.getCurrentFocus();
            if (currentFocus == null) {
                return;
            }
            final RecyclerView.ViewHolder holder = activity.binding.recyclerMovies.findContainingViewHolder(currentFocus);
            // getBindingAdapterPosition returns NO_POSITION (-1) while an adapter update is
            // pending, and that value is clamped to 0 below.
            pos = holder == null ? 0 : holder.getBindingAdapterPosition();
        }
        else if (!kotlin.jvm.internal.Intrinsics.areEqual(item.type, "series")) {
            // Types other than "movie" and "series" always map to position 0.
            pos = 0;
        }
        else {
            final View currentFocus = activity.getCurrentFocus();
            if (currentFocus == null) {
                return;
            }
            final RecyclerView.ViewHolder holder = activity.binding.recyclerSeries.findContainingViewHolder(currentFocus);
            pos = holder == null ? 0 : holder.getBindingAdapterPosition();
        }
        activity.focusedPosition = pos >= 0 ? pos : 0;
    }

    public static void applyFilterTabStyle(final TextView view, final boolean active) {
        // The active tab gets the first drawable and gold text, and inactive tabs get the second
        // drawable and a light grey text color.
        view.setBackgroundResource(active ? 2131165318 : 2131165319);
        view.setTextColor(Color.parseColor(active ? "#D8B45A" : "#CBD5E1"));
    }

    /**
     * Because filter holds one value, exactly one of the three tabs is styled active after each
     * call.
     */
    public final void updateFilterTabs() {
        final TextView filterTodo = binding.filterTodo;
        applyFilterTabStyle(filterTodo, this.filter == ContentFilter.ALL);
        final TextView filterMovies = binding.filterMovies;
        applyFilterTabStyle(filterMovies, this.filter == ContentFilter.MOVIES);
        final TextView filterSeries = binding.filterSeries;
        applyFilterTabStyle(filterSeries, this.filter == ContentFilter.SERIES);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned first because applyTheme, updateHeader and the listener setup below
        // all read it.
        final ActivityContinueWatchingVBinding inflate = ActivityContinueWatchingVBinding.inflate(this.getLayoutInflater());
        this.binding = inflate;
        this.setContentView(binding.getRoot());
        // Keep the screen on while this screen is shown
        this.getWindow().addFlags(128);
        this.sessionManager = new SessionStore(this, 1);
        this.favoritesManager = new ChannelPreferences(this, 2);
        this.parentalControlManager = new ChannelPreferences(this, 3);
        this.applyTheme();
        this.updateHeader();
        this.binding.btnBack.setOnClickListener(new ContinueWatchingClickListener(this, 4));
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so each section scrolls sideways.
        final LinearLayoutManager moviesLayoutManager = new LinearLayoutManager(this, 0, false);
        moviesLayoutManager.setItemPrefetchEnabled(true);
        this.binding.recyclerMovies.setLayoutManager(moviesLayoutManager);
        final LinearLayoutManager seriesLayoutManager = new LinearLayoutManager(this, 0, false);
        seriesLayoutManager.setItemPrefetchEnabled(true);
        this.binding.recyclerSeries.setLayoutManager(seriesLayoutManager);
        // Removing the item animator keeps the wholesale adapter swaps in updateAdapters from
        // playing change animations. Caching 20 views per row reduces rebinding while the user
        // scrolls back and forth.
        this.binding.recyclerMovies.setHasFixedSize(true);
        this.binding.recyclerSeries.setHasFixedSize(true);
        this.binding.recyclerMovies.setItemAnimator(null);
        this.binding.recyclerSeries.setItemAnimator(null);
        this.binding.recyclerMovies.setItemViewCacheSize(20);
        this.binding.recyclerSeries.setItemViewCacheSize(20);
        this.binding.recyclerMovies.setNestedScrollingEnabled(false);
        this.binding.recyclerSeries.setNestedScrollingEnabled(false);
        // Each row and the back button get their own key listener variant, distinguished by the
        // second argument.
        this.binding.recyclerMovies.setOnKeyListener(new ContinueWatchingKeyListener(this, 1));
        this.binding.recyclerSeries.setOnKeyListener(new ContinueWatchingKeyListener(this, 2));
        // Text changes in the search box are routed through ContinueWatchingLambda; filterByQuery
        // uses whatever ends up in searchQuery.
        this.binding.etSearchPending.addTextChangedListener(new TextChangeListener(new ContinueWatchingLambda(this, 2), 1));
        this.binding.filterTodo.setOnClickListener(new ContinueWatchingClickListener(this, 1));
        this.binding.filterMovies.setOnClickListener(new ContinueWatchingClickListener(this, 2));
        this.binding.filterSeries.setOnClickListener(new ContinueWatchingClickListener(this, 3));
        // Tabs are styled here to match the initial filter, ALL.
        this.updateFilterTabs();
        TextView navHome = binding.navHome;
        TextView navTv = binding.navTv;
        TextView navMovies = binding.navMovies;
        TextView navSeries = binding.navSeries;
        TextView navContinue = binding.navContinue;
        TextView navProfile = binding.navProfile;
        SecureAppHelper.applyBottomNavTheme(this, navHome, navTv, navMovies, navSeries, navContinue, navProfile);
        this.binding.navHome.setOnClickListener(new ContinueWatchingClickListener(this, 5));
        this.binding.navTv.setOnClickListener(new ContinueWatchingClickListener(this, 6));
        this.binding.navMovies.setOnClickListener(new ContinueWatchingClickListener(this, 7));
        this.binding.navSeries.setOnClickListener(new ContinueWatchingClickListener(this, 8));
        this.binding.navContinue.setOnClickListener(new ContinueWatchingClickListener(this, 9));
        this.binding.navProfile.setOnClickListener(new ContinueWatchingClickListener(this, 0));
        this.binding.btnBack.setOnKeyListener(new ContinueWatchingKeyListener(this, 0));
        // onResume repeats the load, restore and header steps, so progress saved while another
        // screen was on top is picked up on return.
        this.loadProgress();
        this.scheduleFocusRestore();
        // Back gets focus immediately, and the restore posted just before runs afterwards and may
        // move focus elsewhere.
        this.binding.btnBack.requestFocus();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The theme and header are re-applied in case they changed while another screen was in
        // front.
        this.applyTheme();
        this.updateHeader();
        this.loadProgress();
        this.scheduleFocusRestore();
        // A second, delayed restore runs 120 ms later with a different runnable variant, after the
        // rows have had time to rebind.
        binding.getRoot().postDelayed(new FocusPostRunnable(this, 0), 120L);
    }
}
