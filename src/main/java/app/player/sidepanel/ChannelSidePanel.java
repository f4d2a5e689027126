/*
 * Shows a channel list beside a category list inside a FrameLayout, with a search box, a favorites
 * toggle and a close button. setData stores every channel, chooses a category and builds the
 * category list; applyFilters then narrows the channels by category, search text and favorites,
 * sorts them, caps them and hands them to ChannelAdapter. The listener objects built in the
 * constructor are each bound to this panel and call back into its public fields and methods. While
 * the panel is visible, dispatchKeyEvent and focusSearch keep D-pad focus inside it. Search edits
 * are debounced through handler and pendingFilter, both of which are cleared on detach.
 */
package app.player.sidepanel;

import app.callbacks.ChannelItemAction;
import app.coordinator.ChannelComparator;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.iptvapp.databinding.ViewPlayerSidePanelHBinding;
import com.example.iptvapp.horizontal.data.ChannelItem;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.horizontal.utils.PanelThemeApplier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ChannelSidePanel extends FrameLayout {

    /**
     * Lower bound used when clamping channel and category indexes.
     */
    public static final int INITIAL_INDEX = 0;

    public final ViewPlayerSidePanelHBinding binding;

    /**
     * Bound to the main looper, so the debounced search task runs on the UI thread.
     */
    public final Handler handler;

    /**
     * Holds the latest delayed search task posted by SearchDebounceWatcher, so the next edit or
     * detaching the panel can cancel it.
     */
    public Runnable pendingFilter;

    public final ChannelPreferences favoritesManager;

    public final Function0 backHandler;

    public final Function1 onPlayRequested;

    public final Function1 onChannelSelected;

    public final Function1 onChannelFocused;

    /**
     * The unfiltered list from setData; every applyFilters call starts from it again.
     */
    public List allChannels;

    /**
     * The sorted and capped list the adapter shows; scroll positions index into this list, not
     * into allChannels.
     */
    public List filteredChannels;

    public String selectedCategory;

    /**
     * When true, applyFilters keeps only favorites, and choosing a channel re-runs the filters.
     */
    public boolean onlyFavorites;

    /**
     * Row to focus in the category list; scrollToCategory clamps it to the list's size.
     */
    public int categoryIndex;

    /**
     * Channel code used to highlight a row and to find where to scroll.
     */
    public String selectedChannel;

    public final ChannelAdapter channelAdapter;

    public final CategoryAdapter categoryAdapter;

    public ChannelSidePanel(Context context, ChannelPreferences favoritesManager, ChannelPreferences parentalControlManager, String selectedChannelCode, Function0 backHandler, ChannelItemAction onPlayRequested, ChannelItemAction onChannelSelected, ChannelItemAction onChannelFocused) {
        super(context);
        this.favoritesManager = favoritesManager;
        this.selectedChannel = selectedChannelCode;
        this.backHandler = backHandler;
        this.onPlayRequested = onPlayRequested;
        this.onChannelSelected = onChannelSelected;
        this.onChannelFocused = onChannelFocused;
        // Inflating with attach set to true makes the layout a child of this view.
        ViewPlayerSidePanelHBinding binding = ViewPlayerSidePanelHBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = binding;
        this.handler = new Handler(Looper.getMainLooper());
        // Both lists start empty, so filtering or scrolling before setData sees empty lists
        // instead of null.
        List emptyList = EmptyList.INSTANCE;
        this.allChannels = emptyList;
        this.filteredChannels = emptyList;
        this.selectedCategory = "TODOS";
        setFocusable(true);
        setFocusableInTouchMode(true);
        // FOCUS_AFTER_DESCENDANTS
        setDescendantFocusability(262144);
        // Each action object holds this panel and a mode number; the two ChannelClickHandler
        // instances report a chosen channel (0) and a focused channel (1).
        ChannelAdapter channelAdapter = new ChannelAdapter(favoritesManager, parentalControlManager, new PanelSelectionAction(this, 1), new ChannelClickHandler(this, 0), new ChannelClickHandler(this, 1), new PanelLoadAction(this, 1), new PanelLoadAction(this, 2), new PanelLoadAction(this, 3));
        this.channelAdapter = channelAdapter;
        CategoryAdapter categoryAdapter = new CategoryAdapter(new PanelSelectionAction(this, 2), new PanelLoadAction(this, 4), new PanelLoadAction(this, 5), new PanelLoadAction(this, 0), new PanelSelectionAction(this, 0));
        this.categoryAdapter = categoryAdapter;
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        binding.recyclerChannels.setLayoutManager(new LinearLayoutManager(context, 1, false));
        binding.recyclerChannels.setAdapter(channelAdapter);
        binding.recyclerChannels.setFocusable(true);
        binding.recyclerChannels.setFocusableInTouchMode(true);
        binding.recyclerCategories.setLayoutManager(new LinearLayoutManager(context, 1, false));
        binding.recyclerCategories.setAdapter(categoryAdapter);
        binding.recyclerCategories.setFocusable(true);
        binding.recyclerCategories.setFocusableInTouchMode(true);
        binding.btnOnlyFavorites.setText("☆");
        // -1 is opaque white as an ARGB int.
        binding.btnOnlyFavorites.setTextColor(-1);
        PanelThemeApplier panelThemeApplier = PanelThemeApplier.INSTANCE;
        Button favoritesButton = binding.btnOnlyFavorites;
        panelThemeApplier.applyButtonFromPanel(context, "player_live", "panel_favorites_filter", favoritesButton);
        Button closeButton = binding.btnClosePanel;
        panelThemeApplier.applyButtonFromPanel(context, "player_live", "panel_close", closeButton);
        binding.btnOnlyFavorites.setOnClickListener(new PanelClickListener(this, 0));
        binding.btnOnlyFavorites.setOnFocusChangeListener(new PanelButtonFocusListener(this, context, 0));
        binding.btnOnlyFavorites.setOnKeyListener(new PanelKeyListener(this, 1));
        binding.btnClosePanel.setOnClickListener(new PanelClickListener(this, 1));
        binding.btnClosePanel.setOnFocusChangeListener(new PanelButtonFocusListener(this, context, 1));
        binding.btnClosePanel.setOnKeyListener(new PanelKeyListener(this, 2));
        // Each edit reaches SearchDebounceWatcher mode 0, which posts PanelTask mode 4 after a 280
        // ms pause.
        binding.etSearch.addTextChangedListener(new SearchDebounceWatcher(this, 0));
        binding.etSearch.setOnKeyListener(new PanelKeyListener(this, 0));
    }

    /**
     * Static entry point that delegates to scrollToSelectedChannel through a private helper.
     */
    public static void scrollToSelected(ChannelSidePanel channelSidePanel) {
        scrollToSelectedDeferred(channelSidePanel);
    }

    private static final void scrollToSelectedDeferred(ChannelSidePanel channelSidePanel) {
        channelSidePanel.scrollToSelectedChannel();
    }

    /**
     * Runs three optional filters in turn, each replacing the working list only when it is active.
     * For example, category "Deportes", query "espn" and the favorites filter off keep the sports
     * channels whose name, group or code contains "espn". After the filters, the list is sorted,
     * at most 500 entries are kept, and the result is pushed to the adapter.
     */
    public final void applyFilters() {
        Editable text = this.binding.etSearch.getText();
        // A null editor text is treated as an empty query, and surrounding spaces never count
        // toward a match.
        String query = text != null ? StringsKt.trim(text.toString()).toString() : null;
        if (query == null) {
            query = "";
        }
        Iterable iterable = this.allChannels;
        if (!Intrinsics.areEqual(this.selectedCategory, "TODOS")) {
            ArrayList inCategory = new ArrayList();
            for (Object channel : iterable) {
                // Groups are normalized here exactly as in setData, so category names built there
                // match.
                String group = StringsKt.trim(((ChannelItem) channel).getGroup()).toString();
                if (StringsKt.isBlank(group)) {
                    group = "Sin categoría";
                }
                if (group.equalsIgnoreCase(this.selectedCategory)) {
                    inCategory.add(channel);
                }
            }
            iterable = inCategory;
        }
        if (!StringsKt.isBlank(query)) {
            ArrayList matches = new ArrayList();
            for (Object candidate : iterable) {
                ChannelItem channelItem = (ChannelItem) candidate;
                // Matching is case-insensitive and checks the name, the group and the channel
                // code.
                if (StringsKt.contains(channelItem.getName(), query, true) || StringsKt.contains(channelItem.getGroup(), query, true) || StringsKt.contains(channelItem.getChannel(), query, true)) {
                    matches.add(candidate);
                }
            }
            iterable = matches;
        }
        if (this.onlyFavorites) {
            ArrayList favorites = new ArrayList();
            for (Object candidate : iterable) {
                if (this.favoritesManager.isFavorite(((ChannelItem) candidate).getChannel())) {
                    favorites.add(candidate);
                }
            }
            iterable = favorites;
        }
        // Sorted, and at most 500 entries are shown
        List visibleChannels = CollectionsKt.take(CollectionsKt.sortedWith(iterable, new ChannelComparator(15)), 500);
        this.filteredChannels = visibleChannels;
        ChannelAdapter channelAdapter = this.channelAdapter;
        // The list is swapped and fully redrawn before the highlight is reapplied, so the
        // highlight is set against the new rows.
        channelAdapter.channels = visibleChannels;
        channelAdapter.notifyDataSetChanged();
        channelAdapter.setSelectedChannel(this.selectedChannel);
        this.binding.tvPanelInfo.setText("Canales: " + this.filteredChannels.size() + " • Categoría: " + this.selectedCategory + (this.onlyFavorites ? " • Favoritos" : ""));
    }

    /**
     * Does nothing on an empty list. Otherwise the position is clamped to the list: with 5
     * entries, 9 becomes 4 and -1 becomes 0. The list takes focus and scrolls, then
     * ScrollFocusRunnable mode 0 is posted so it runs after the scroll has been handled.
     */
    public final void scrollToChannel(int position) {
        if (this.filteredChannels.isEmpty()) {
            return;
        }
        int index = RangesKt.coerceIn(position, INITIAL_INDEX, CollectionsKt.getLastIndex(this.filteredChannels));
        RecyclerView recyclerView = this.binding.recyclerChannels;
        recyclerView.requestFocus();
        recyclerView.scrollToPosition(index);
        recyclerView.post(new ScrollFocusRunnable(this, index, 0));
    }

    /**
     * Searches the filtered list by channel code. An empty list sends focus to the categories
     * instead, and a code that is not found scrolls to row 0.
     */
    public final void scrollToSelectedChannel() {
        if (this.filteredChannels.isEmpty()) {
            scrollToCategory();
            return;
        }
        Iterator it = this.filteredChannels.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (Intrinsics.areEqual(((ChannelItem) it.next()).getChannel(), this.selectedChannel)) {
                break;
            } else {
                i++;
            }
        }
        if (i < 0) {
            i = 0;
        }
        scrollToChannel(i);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // 0 = View.VISIBLE
        if (getVisibility() != 0) {
            return super.dispatchKeyEvent(keyEvent);
        }
        if (keyEvent.getAction() == 0) {
            if (!isInsidePanel(getRootView().findFocus())) {
                scrollToSelectedChannel();
                return true;
            } else {
                int keyCode = keyEvent.getKeyCode();
                // KEYCODE_BACK or KEYCODE_ESCAPE
                if (keyCode == 4 || keyCode == 111) {
                    this.backHandler.invoke();
                    return true;
                }
            }
        }
        boolean dispatchKeyEvent = super.dispatchKeyEvent(keyEvent);
        // Action 1 is ACTION_UP; other actions keep the result of normal dispatch.
        if ((keyEvent.getAction() != 1 && keyEvent.getAction() != 0) || isInsidePanel(getRootView().findFocus())) {
            return dispatchKeyEvent;
        }
        post(new PanelTask(this, 1));
        return true;
    }

    /**
     * With no categories, lastIndex is -1 and the upper bound becomes 0, so the index is 0.
     * ScrollFocusRunnable is posted with mode 2 here, not mode 0 as for channels.
     */
    public final void scrollToCategory() {
        CategoryAdapter categoryAdapter = this.categoryAdapter;
        int lastIndex = categoryAdapter.items.size() - 1;
        int index = RangesKt.coerceIn(this.categoryIndex, INITIAL_INDEX, lastIndex < 0 ? 0 : lastIndex);
        RecyclerView recyclerView = this.binding.recyclerCategories;
        recyclerView.requestFocus();
        recyclerView.scrollToPosition(index);
        recyclerView.post(new ScrollFocusRunnable(this, index, 2));
    }

    /**
     * Walks up the parent chain until it meets this panel or a parent that is not a View; a null
     * view counts as outside.
     */
    public final boolean isInsidePanel(View view) {
        if (view == null) {
            return false;
        }
        View current = view;
        while (current != null) {
            if (current.equals(this)) {
                return true;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return false;
    }

    // While visible, focus only moves to views inside the panel; otherwise it stays where it is
    @Override
    public View focusSearch(View focused, int direction) {
        // Returning the focused view, or the panel when nothing has focus, blocks any move that
        // would leave the visible panel.
        View next = super.focusSearch(focused, direction);
        if (getVisibility() == 0 && isInsidePanel(next)) {
            focused = next;
        } else if (focused == null) {
            focused = this;
        }
        return focused;
    }

    public final void setData(List channels, String selectedChannelCode, String fallbackCategory) {
        String category;
        Object match;
        this.allChannels = channels;
        this.selectedChannel = selectedChannelCode;
        Iterator it = channels.iterator();
        while (true) {
            match = null;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((ChannelItem) next).getChannel(), selectedChannelCode)) {
                match = next;
                break;
            }
        }
        ChannelItem channelItem = (ChannelItem) match;
        if (channelItem == null) {
            if (!StringsKt.isBlank(fallbackCategory)) {
                category = StringsKt.trim(fallbackCategory).toString();
            } else {
                category = "TODOS";
            }
        } else {
            String group = StringsKt.trim(channelItem.getGroup()).toString();
            if (StringsKt.isBlank(group)) {
                group = "Sin categoría";
            }
            category = group;
        }
        this.selectedCategory = category;
        ArrayList categories = new ArrayList();
        categories.add("TODOS");
        // The initial capacity is only a size hint taken from the channel count.
        ArrayList groups = new ArrayList(CollectionsKt.collectionSizeOrDefault(channels, 10));
        Iterator groupIterator = channels.iterator();
        while (groupIterator.hasNext()) {
            String group = StringsKt.trim(((ChannelItem) groupIterator.next()).getGroup()).toString();
            if (StringsKt.isBlank(group)) {
                group = "Sin categoría";
            }
            groups.add(group);
        }
        categories.addAll(CollectionsKt.sortedWith(CollectionsKt.distinct(groups), new ChannelComparator(16)));
        if (!categories.contains(this.selectedCategory)) {
            this.selectedCategory = "TODOS";
        }
        CategoryAdapter categoryAdapter = this.categoryAdapter;
        // Items and the selected category are each followed by a full redraw, so the adapter shows
        // the new category list with the right highlight.
        categoryAdapter.items = categories;
        categoryAdapter.notifyDataSetChanged();
        String currentCategory = this.selectedCategory;
        categoryAdapter.selectedCategory = currentCategory;
        categoryAdapter.notifyDataSetChanged();
        applyFilters();
        // Posted rather than run directly, so PanelTask mode 0 runs on the UI thread after this
        // call has returned.
        post(new PanelTask(this, 0));
    }

    public final void updateFavoriteButton() {
        ViewPlayerSidePanelHBinding binding = this.binding;
        binding.btnOnlyFavorites.setText(this.onlyFavorites ? "★" : "☆");
        // The filled star and amber color mark the filter as on; the outline star and white mark
        // it as off.
        binding.btnOnlyFavorites.setTextColor(this.onlyFavorites ? Color.parseColor("#FFD54F") : -1);
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels the pending search task and then every callback and message on the handler, so
        // no delayed filter runs against a detached view.
        super.onDetachedFromWindow();
        Runnable runnable = this.pendingFilter;
        Handler handler = this.handler;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * A null code is stored as an empty string. This only updates the highlight and does not
     * re-filter or scroll.
     */
    public final void setSelectedChannel(String channel) {
        if (channel == null) {
            channel = "";
        }
        this.selectedChannel = channel;
        ChannelAdapter channelAdapter = this.channelAdapter;
        channelAdapter.setSelectedChannel(channel);
    }
}
