/*
 * Builds the player's side panel, with a category list, a channel list, a search box, a
 * favorites-only toggle and a close button, and keeps remote-control focus inside it. setChannels
 * loads the data and derives the category list. applyFilters then narrows allChannels by category,
 * search text and favorites into filteredChannels and hands them to the ChannelAdapter.
 * scrollToSelectedChannel and scrollCategoriesToSelected put focus on the current channel or
 * category, while dispatchKeyEvent and focusSearch pull focus back when it would leave the panel.
 * mainHandler callbacks are cleared on detach.
 */
package app.sidepanel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.handlers.ChannelSortComparator;

import app.player.sidepanel.CategoryAdapter;
import app.player.sidepanel.ChannelAdapter;
import app.player.sidepanel.SearchDebounceWatcher;


import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.iptvapp.databinding.ViewPlayerSidePanelVBinding;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.vertical.data.ChannelItem;
import com.example.iptvapp.vertical.utils.PanelThemeApplier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked", "unused"})
public final class SidePanelView extends FrameLayout {
    // Fallback row when the selected channel is not in the filtered list.
    public static final int DEFAULT_INDEX = 0;

    public final ViewPlayerSidePanelVBinding binding;

    // Full channel list from setChannels; applyFilters always starts from it.
    public List allChannels = EmptyList.INSTANCE;

    // Output of the last applyFilters, sorted and capped at 500 entries; scrolling indexes into
    // this list.
    public List filteredChannels = EmptyList.INSTANCE;

    public final ChannelAdapter channelAdapter;

    public final CategoryAdapter categoryAdapter;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Runnable pendingFocusRunnable;

    public String selectedCategory = "TODOS";

    // Row to focus in the category list; it is clamped to the list bounds before use.
    public int categoryIndex = DEFAULT_INDEX;

    public boolean onlyFavorites = false;

    public final ChannelPreferences favorites;

    // Channel code to highlight and focus, compared with ChannelItem.getChannel().
    public String selectedChannelCode;

    public final Function0 backHandler;

    public final Function1 onChannelSelected;

    public final Function1 onFavoriteToggled;

    public final Function1 onLockToggled;

    public SidePanelView(Context context, ChannelPreferences favoritesManager, ChannelPreferences parentalControlManager, String initialSelectedChannelCode, Function1<ChannelItem, kotlin.Unit> onChannelSelected, Function0 onBackPressed, Function1<ChannelItem, kotlin.Unit> onFavoriteToggled, Function1<ChannelItem, kotlin.Unit> onLockToggled) {
        super(context);
        this.binding = ViewPlayerSidePanelVBinding.inflate(LayoutInflater.from(context), this, true);
        this.favorites = favoritesManager;
        this.selectedChannelCode = initialSelectedChannelCode;
        this.backHandler = onBackPressed;
        this.onChannelSelected = onChannelSelected;
        this.onFavoriteToggled = onFavoriteToggled;
        this.onLockToggled = onLockToggled;

        // Focus goes to the lists and buttons first, and to the panel itself only when no child
        // takes it.
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        PanelSelectionCallback onCategorySelectedWrapper = new PanelSelectionCallback(this, 2);

        this.channelAdapter = new ChannelAdapter(
                this.favorites, parentalControlManager,
                new PanelSelectionCallback(this, 1),
                new ChannelSelectionCallback(this, 0),
                new ChannelSelectionCallback(this, 1),
                new PanelLambda(this, 1),
                new PanelLambda(this, 2),
                new PanelLambda(this, 3)
        );

        this.categoryAdapter = new CategoryAdapter(
                onCategorySelectedWrapper,
                new PanelLambda(this, 4),
                new PanelLambda(this, 5),
                new PanelLambda(this, 0),
                new PanelSelectionCallback(this, 0)
        );

        RecyclerView channelList = binding.recyclerChannels;
        // Both lists are vertical (orientation 1) and not reversed.
        channelList.setLayoutManager(new LinearLayoutManager(context, 1, false));
        channelList.setAdapter(channelAdapter);
        channelList.setFocusable(true);
        channelList.setFocusableInTouchMode(true);

        RecyclerView categoryList = binding.recyclerCategories;
        categoryList.setLayoutManager(new LinearLayoutManager(context, 1, false));
        categoryList.setAdapter(categoryAdapter);
        categoryList.setFocusable(true);
        categoryList.setFocusableInTouchMode(true);

        // Starts as the outline star in white, matching onlyFavorites being false;
        // updateFavoriteButton keeps it in step afterwards.
        binding.btnOnlyFavorites.setText("☆");
        binding.btnOnlyFavorites.setTextColor(-1);

        PanelThemeApplier.INSTANCE.applyButtonFromPanel(context, "player_live", "panel_favorites_filter", binding.btnOnlyFavorites);
        PanelThemeApplier.INSTANCE.applyButtonFromPanel(context, "player_live", "panel_close", binding.btnClosePanel);

        binding.btnOnlyFavorites.setOnClickListener(new PanelClickListener(this, 0));
        binding.btnOnlyFavorites.setOnFocusChangeListener(new PanelFocusListener(this, context, 0));
        binding.btnOnlyFavorites.setOnKeyListener(new PanelKeyListener(this, 1));
        binding.btnClosePanel.setOnClickListener(new PanelClickListener(this, 1));
        binding.btnClosePanel.setOnFocusChangeListener(new PanelFocusListener(this, context, 1));
        binding.btnClosePanel.setOnKeyListener(new PanelKeyListener(this, 2));
        binding.etSearch.addTextChangedListener(new SearchDebounceWatcher(this, 1));
        binding.etSearch.setOnKeyListener(new PanelKeyListener(this, 0));
    }

    // Static entry to scrollToSelectedChannel for code that holds only the panel reference.
    public static void scrollToSelectedStatic(SidePanelView panel) {
        scrollToSelectedFrom(panel);
    }

    private static final void scrollToSelectedFrom(SidePanelView panel) {
        panel.scrollToSelectedChannel();
    }

    // filtra por categoria, texto de busqueda y favoritos; muestra como maximo 500 canales ordenados.
    public final void applyFilters() {
        ViewPlayerSidePanelVBinding panelBinding = binding;

        String trimmedText;
        // A null Editable gives an empty query, which skips the search filter.
        Editable text = panelBinding.etSearch.getText();
        if (text != null) {
            trimmedText = StringsKt.trim((CharSequence) text.toString()).toString();
        } else {
            trimmedText = null;
        }
        String searchQuery;
        if (trimmedText == null) {
            searchQuery = "";
        } else {
            searchQuery = trimmedText;
        }

        Iterable filtered = allChannels;

        // Category match: a channel's trimmed group, or "Sin categoria" when blank, compared
        // case-insensitively. For example, a channel with group "  news " is kept under "News".
        if (!Intrinsics.areEqual(selectedCategory, "TODOS")) {
            ArrayList matches = new ArrayList();
            Iterator iterator = filtered.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                ChannelItem channel = (ChannelItem) element;
                String group = StringsKt.trim((CharSequence) channel.getGroup()).toString();
                String category;
                if (StringsKt.isBlank(group)) {
                    category = "Sin categoria";
                } else {
                    category = group;
                }

                if (category.equalsIgnoreCase(selectedCategory)) {
                    matches.add(element);
                }
            }

            filtered = matches;
        }

        // Search is a case-insensitive substring test on name, group or channel code; a hit in any
        // one of them keeps the channel.
        if (!StringsKt.isBlank(searchQuery)) {
            ArrayList matches = new ArrayList();
            Iterator iterator = filtered.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                ChannelItem channel = (ChannelItem) element;
                if (StringsKt.contains((CharSequence) channel.getName(), (CharSequence) searchQuery, true) || StringsKt.contains((CharSequence) channel.getGroup(), (CharSequence) searchQuery, true) || StringsKt.contains((CharSequence) channel.getChannel(), (CharSequence) searchQuery, true)) {
                    matches.add(element);
                }
            }

            filtered = matches;
        }

        // The favorites manager is asked per channel at call time, so the filter has to run again
        // after a favorite changes for the list to reflect it.
        if (onlyFavorites) {
            ArrayList matches = new ArrayList();
            Iterator iterator = filtered.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                ChannelItem channel = (ChannelItem) element;
                if (favorites.isFavorite(channel.getChannel())) {
                    matches.add(element);
                }
            }

            filtered = matches;
        }

        // Sorting happens before the cap. With 800 matches, the first 500 in comparator order are
        // shown and the rest are dropped.
        List limited = CollectionsKt.take(CollectionsKt.sortedWith(filtered, new ChannelSortComparator(2)), 500);
        filteredChannels = limited;

        ChannelAdapter adapter = channelAdapter;
        // The list is replaced and redrawn before the selection is applied to it again.
        adapter.channels = limited;
        adapter.notifyDataSetChanged();
        adapter.setSelectedChannel(selectedChannelCode);

        // The count is taken after the cap, so 800 matches read "Canales: 500".
        binding.tvPanelInfo.setText("Canales: " + filteredChannels.size() + " - " + "Categoria: " + selectedCategory + (onlyFavorites ? " - Favoritos" : ""));
    }

    public final void scrollChannelsTo(int index) {
        // An empty list has nothing to scroll to, and the clamp below would get the range 0..-1,
        // which coerceIn rejects with an exception.
        if (filteredChannels.isEmpty()) return;
        // Clamp into the list: with 10 channels, 15 becomes 9 and -3 becomes 0.
        int safeIndex = RangesKt.coerceIn(index, 0, CollectionsKt.getLastIndex(filteredChannels));

        RecyclerView channelList = binding.recyclerChannels;
        // The list takes focus and scrolls first. Focusing the row itself is handed to a posted
        // FocusRequest, so it runs after this call returns.
        channelList.requestFocus();
        channelList.scrollToPosition(safeIndex);

        channelList.post(new FocusRequest(this, safeIndex, 0));
    }

    // enfoca el canal seleccionado, o la lista de categorias si no hay canales.
    public final void scrollToSelectedChannel() {
        if (filteredChannels.isEmpty()) {
            scrollCategoriesToSelected();
            return;
        }

        // Linear search for selectedChannelCode. The index ends at -1 when no row matches, for
        // example after a search has filtered the channel out.
        int index = 0;
        Iterator iterator = filteredChannels.iterator();

        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }

            ChannelItem channel = (ChannelItem) iterator.next();
            if (Intrinsics.areEqual(channel.getChannel(), selectedChannelCode)) {
                break;
            }

            ++index;
        }

        if (index < 0) {
            index = DEFAULT_INDEX;
        }

        scrollChannelsTo(index);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Visibility 0 is View.VISIBLE; a panel that is not visible passes keys through untouched.
        if (this.getVisibility() != 0) return super.dispatchKeyEvent(event);

        // On key down, focus found outside the panel is first pulled back to the selected channel,
        // and the key itself is swallowed.
        if (event.getAction() == 0) {
            View focused = this.getRootView().findFocus();

            // si el foco quedo fuera del panel, se devuelve al canal seleccionado
            if (!isInsidePanel(focused)) {
                this.scrollToSelectedChannel();
                return true;
            }

            // Back (4) and Escape (111) are handed to backHandler before any child sees them.
            switch (event.getKeyCode()) {
                case 4:
                case 111:
                    this.backHandler.invoke();
                    return true;
            }
        }

        boolean result = super.dispatchKeyEvent(event);
        // Only down (0) and up (1) events are checked afterwards; other actions return the
        // children's result as is.
        if (event.getAction() != 1 && event.getAction() != 0) return result;

        View focusedAfter = this.getRootView().findFocus();
        // If handling the key moved focus out of the panel, a deferred action is posted and the
        // key is reported as handled.
        if (isInsidePanel(focusedAfter)) return result;

        this.post(new PanelDeferredAction(this, 0));
        return true;
    }

    public final void scrollCategoriesToSelected() {
        List categories = categoryAdapter.items;
        int lastIndex = categories.size() - 1;
        // The upper bound is 0 when there are no categories, so coerceIn never gets an empty
        // range. Example: 5 categories and categoryIndex 8 give 4.
        int index = RangesKt.coerceIn(categoryIndex, 0, lastIndex < 0 ? 0 : lastIndex);

        RecyclerView categoryList = binding.recyclerCategories;
        categoryList.requestFocus();
        categoryList.scrollToPosition(index);

        // Same pattern as scrollChannelsTo: focus the list, scroll it, then focus the row from a
        // posted FocusRequest.
        categoryList.post(new FocusRequest(this, index, 2));
    }

    // indica si la vista es este panel o esta dentro de el.
    public final boolean isInsidePanel(View view) {
        if (view == null) return false;

        // Walks up the parent chain until it meets this panel or reaches a parent that is not a
        // View, such as the window's root.
        View current = view;
        while (current != null) {
            if (current.equals(this)) return true;
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }

        return false;
    }

    @Override
    public final View focusSearch(View focused, int direction) {
        View found = super.focusSearch(focused, direction);
        // While the panel is visible, a search result outside it is replaced by the currently
        // focused view, or by the panel when nothing is focused. D-pad moves therefore stop at the
        // panel's edge.
        return this.getVisibility() == 0 && this.isInsidePanel(found) ? found : (focused != null ? focused : this);
    }

    public final void setChannels(List channels, String initialChannelCode, String initialCategory) {
        // The selected code is reset here too; the category follows that channel's group when the
        // channel is in the list.
        allChannels = channels;
        selectedChannelCode = initialChannelCode;

        ChannelItem selectedChannel = null;
        Iterator iterator = channels.iterator();
        while (iterator.hasNext()) {
            ChannelItem channel = (ChannelItem) iterator.next();
            if (Intrinsics.areEqual(channel.getChannel(), initialChannelCode)) {
                selectedChannel = channel;
                break;
            }
        }

        String initialCategoryName;
        if (selectedChannel != null) {
            String group = StringsKt.trim((CharSequence) selectedChannel.getGroup()).toString();
            if (StringsKt.isBlank(group)) {
                initialCategoryName = "Sin categoria";
            } else {
                initialCategoryName = group;
            }
        } else if (!StringsKt.isBlank(initialCategory)) {
            initialCategoryName = StringsKt.trim((CharSequence) initialCategory).toString();
        } else {
            initialCategoryName = "TODOS";
        }

        selectedCategory = initialCategoryName;

        ArrayList categoryItems = new ArrayList();
        categoryItems.add("TODOS");

        // Uses the same normalization as applyFilters (trimmed group, or "Sin categoria" when
        // blank), so every channel falls under one of the listed category names.
        ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(channels, 10));

        String normalizedGroup;
        for (Iterator channelIterator = channels.iterator(); channelIterator.hasNext(); names.add(normalizedGroup)) {
            ChannelItem channel = (ChannelItem) channelIterator.next();
            normalizedGroup = StringsKt.trim((CharSequence) channel.getGroup()).toString();
            if (StringsKt.isBlank(normalizedGroup)) {
                normalizedGroup = "Sin categoria";
            }
        }

        categoryItems.addAll(CollectionsKt.sortedWith(CollectionsKt.distinct(names), new ChannelSortComparator(3)));
        if (!categoryItems.contains(selectedCategory)) {
            selectedCategory = "TODOS";
        }

        CategoryAdapter adapter = categoryAdapter;
        adapter.items = categoryItems;
        adapter.notifyDataSetChanged();
        adapter.selectedCategory = selectedCategory;
        adapter.notifyDataSetChanged();
        // Filtering runs only after the category is settled, because applyFilters reads
        // selectedCategory.
        applyFilters();
        // Posted, so the deferred action runs after this call and after the list updates above.
        this.post(new PanelDeferredAction(this, 1));
    }

    // Undoes what hiding the panel blocked: the panel and its rows can take focus again, and focus
    // goes to the selected channel (or to the categories when no channel is listed).
    public final void refreshFocusables() {
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        scrollToSelectedChannel();
    }

    // sincroniza el icono del boton de filtro de favoritos segun onlyFavorites.
    public final void updateFavoriteButton() {
        ViewPlayerSidePanelVBinding panelBinding = binding;

        // When the filter is on, the button shows a filled star in #FFD54F; when it is off, an
        // outline star in white (-1).
        panelBinding.btnOnlyFavorites.setText(onlyFavorites ? "★" : "☆");
        panelBinding.btnOnlyFavorites.setTextColor(onlyFavorites ? Color.parseColor("#FFD54F") : -1);
    }

    // al salir de la ventana se cancelan el runnable pendiente y los mensajes del handler.
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending runnable and then every callback and message on mainHandler, so none
        // of them run against a detached panel.
        Runnable pending = pendingFocusRunnable;

        if (pending != null) {
            mainHandler.removeCallbacks(pending);
        }

        mainHandler.removeCallbacksAndMessages(null);
    }

    // actualiza el canal seleccionado por codigo.
    public final void setSelectedChannel(String channel) {
        // A null code becomes an empty string before it is stored and passed to the adapter.
        selectedChannelCode = channel != null ? channel : "";

        ChannelAdapter adapter = channelAdapter;
        adapter.setSelectedChannel(selectedChannelCode);
    }

}
