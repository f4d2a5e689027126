/*
 * Shows the live channels of one category, named by the launching intent, in an eight-column grid
 * with a search box. onCreate reads the intent extras and checks the stored session. When
 * credentials are missing or expired, it sends the user to login and stops there. Otherwise it
 * builds the adapter, moves the search field into the header, applies the panel theme, starts a
 * panel-config refresh and starts an asynchronous channel fetch. applyFilter narrows the shared
 * channels list by the search text and hands the result to the adapter. onResume re-runs
 * applyTheme and applyFilter, so both rely on onCreate having set binding and channelAdapter.
 */
package com.example.iptvapp.horizontal;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import app.episodes.ui.ChannelAdapter;

import kotlin.text.StringsKt;

import app.callbacks.ActionClickListener;
import app.callbacks.ChannelActionLambda;
import app.callbacks.PanelConfigCallback;
import app.callbacks.TextChangeListener;

import app.coordinator.ChannelsWrapper;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.iptvapp.databinding.ActivityTvChannelsHBinding;
import com.example.iptvapp.horizontal.data.ChannelItem;
import com.example.iptvapp.horizontal.utils.PanelAppConfigResponse;
import com.example.iptvapp.horizontal.utils.PanelConfigManager;
import com.example.iptvapp.horizontal.utils.PanelScreen;
import com.example.iptvapp.horizontal.utils.PanelThemeApplier;
import com.example.iptvapp.horizontal.utils.ChannelCache;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.horizontal.utils.SessionStore;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public final class DynamicLiveCategoryActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int stableMarker = 0;

    /**
     * Trimmed category_name extra, or empty; used in the search hint, the status text and as the
     * final title fallback.
     */
    public String categoryName = "";
    /**
     * screen_title extra, replaced by categoryName when blank, so it is only blank when both
     * extras are.
     */
    public String screenTitle = "";
    /**
     * Trimmed button_key extra; applyTheme turns it into the panel screen key.
     */
    public String buttonKey = "";
    /**
     * Full, unfiltered channel list that applyFilter reads; it starts empty, so a filter run
     * before any channels arrive shows nothing.
     */
    public List channels = new ArrayList<>();

    public SessionStore sessionManager;
    public ChannelPreferences favoritesManager;

    public ActivityTvChannelsHBinding binding;
    public ChannelAdapter channelAdapter;

    public boolean refreshPending = false;

    /**
     * Throws UninitializedPropertyAccessException if binding or channelAdapter is still unset, so
     * it must not run before onCreate has built them.
     */
    public final void applyFilter() {
        ActivityTvChannelsHBinding channelAdapter = this.binding;
        if (channelAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable editable = channelAdapter.etSearch.getText();
        String searchText = editable != null ? editable.toString() : null;
        // Null or missing text becomes "", then surrounding whitespace is dropped, so "  news "
        // searches for "news".
        String charSequenceR0 = StringsKt.trim(searchText == null ? "" : searchText).toString();
        List channels;
        // A blank query shows the whole list, and the adapter receives the list object itself
        // rather than a copy.
        if (StringsKt.isBlank(charSequenceR0)) {
            channels = this.channels;
        } else {
            Iterable channels2 = this.channels;
            ArrayList destination = new ArrayList();
            for (Object element : channels2) {
                // Case-insensitive substring match on either the name or the channel field, so
                // "NEWS" matches a name "Daily News"; each item is added at most once even if both
                // fields match.
                if (StringsKt.contains(((ChannelItem) element).getName(), charSequenceR0, true) || StringsKt.contains(((ChannelItem) element).getChannel(), charSequenceR0, true)) {
                    destination.add(element);
                }
            }
            channels = destination;
        }
        ChannelAdapter category = this.channelAdapter;
        if (category == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channelAdapter");
            throw null;
        }
        category.setItems(channels);
        ActivityTvChannelsHBinding activityTvChannelsHBinding = this.binding;
        if (activityTvChannelsHBinding != null) {
            // A blank categoryName overrides the count, so the status shows the not-configured
            // message even when items are listed.
            activityTvChannelsHBinding.tvStatus.setText(StringsKt.isBlank(this.categoryName) ? "Categoria no configurada" : "Resultados: " + channels.size());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Picks a panel screen key, applies its theme to the root, title and back button, then sets
     * the title and search-field text. It reads the cached panel config only and does not fetch
     * it.
     */
    public final void applyTheme() {
        String str;
        // Screen key derived from the button key; falls back to the generic screen when the panel has no such entry
        String strLowerCase = this.buttonKey.toLowerCase(Locale.US);
        Intrinsics.checkNotNullExpressionValue(strLowerCase, "toLowerCase(...)");
        // Lower-cased in Locale.US so the result does not depend on the device locale; every other
        // character becomes '_', e.g. "Sports HD!" gives "sports_hd_".
        String strReplaceAll = Pattern.compile("[^a-z0-9_]").matcher(strLowerCase).replaceAll("_");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll, "replaceAll(...)");
        // Leading and trailing underscores are trimmed and at most 56 characters are kept, so
        // "sports_hd_" becomes "sports_hd". A key made only of symbols, such as "!!", trims to ""
        // and takes the blank branch.
        String strQ0 = StringsKt.take(StringsKt.trim(strReplaceAll, '_'), 56);
        if (StringsKt.isBlank(strQ0)) {
            str = "dynamic_live_category";
        } else {
            str = "dynamic_live_category_" + strQ0;
            PanelAppConfigResponse cached = PanelConfigManager.INSTANCE.getCached(this);
            Map<String, PanelScreen> screens = cached != null ? cached.getScreens() : null;
            // The specific key ("dynamic_live_category_sports_hd" in the example) is used only
            // when the cached config already lists it; no cache or no entry falls back to the
            // generic key.
            if (screens == null || !screens.containsKey(str)) {
                str = "dynamic_live_category";
            }
        }
        PanelThemeApplier panelThemeApplierINSTANCE = PanelThemeApplier.INSTANCE;
        ActivityTvChannelsHBinding activityTvChannelsHBinding = this.binding;
        if (activityTvChannelsHBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout root = activityTvChannelsHBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ActivityTvChannelsHBinding activityTvChannelsHBinding2 = this.binding;
        if (activityTvChannelsHBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView tvScreenTitle = activityTvChannelsHBinding2.tvScreenTitle;
        ActivityTvChannelsHBinding activityTvChannelsHBinding3 = this.binding;
        if (activityTvChannelsHBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button btnBack = activityTvChannelsHBinding3.btnBack;
        // The back button is passed under the "back" name; the two null arguments are passed as
        // they stand.
        panelThemeApplierINSTANCE.applyScreen(this, str, root, null, tvScreenTitle, null, MapsKt.mapOf(new Pair("back", btnBack)));
        PanelAppConfigResponse cached2 = PanelConfigManager.INSTANCE.getCached(this);
        Map<String, PanelScreen> screens2 = cached2 != null ? cached2.getScreens() : null;
        // The title is looked up under the same key that was just applied, so a generic fallback
        // also takes the generic screen's title.
        PanelScreen panelScreen = screens2 != null ? screens2.get(str) : null;
        String str2 = panelScreen != null ? panelScreen.getTitle() : null;
        String str3 = StringsKt.trim(str2 == null ? "" : str2).toString();
        if (StringsKt.isBlank(str3)) {
            // Title order is: the panel's trimmed title, then screenTitle, then categoryName.
            str3 = StringsKt.isBlank(this.screenTitle) ? this.categoryName : this.screenTitle;
        }
        ActivityTvChannelsHBinding activityTvChannelsHBinding4 = this.binding;
        if (activityTvChannelsHBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityTvChannelsHBinding4.tvScreenTitle.setText(str3);
        ActivityTvChannelsHBinding activityTvChannelsHBinding5 = this.binding;
        if (activityTvChannelsHBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityTvChannelsHBinding5.etSearch.setHint("Buscar en " + this.categoryName);
        ActivityTvChannelsHBinding activityTvChannelsHBinding6 = this.binding;
        if (activityTvChannelsHBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The fixed text and hint colours are set after applyScreen, so these two colours win over
        // whatever the theme set on the search field.
        activityTvChannelsHBinding6.etSearch.setTextColor(Color.parseColor("#111827"));
        ActivityTvChannelsHBinding activityTvChannelsHBinding7 = this.binding;
        if (activityTvChannelsHBinding7 != null) {
            activityTvChannelsHBinding7.etSearch.setHintTextColor(Color.parseColor("#64748B"));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Multiplies by the display density and truncates toward zero. For example, 44 dp at density
     * 2.75 gives 121 px, and 12 dp at 1.5 gives 18 px.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTvChannelsHBinding activityTvChannelsHBindingInflate = ActivityTvChannelsHBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(activityTvChannelsHBindingInflate, "inflate(...)");
        this.binding = activityTvChannelsHBindingInflate;
        // binding is assigned before anything else because every later step, and applyTheme and
        // applyFilter, dereference it.
        setContentView(activityTvChannelsHBindingInflate.getRoot());
        // Flag 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, keeping the display awake
        // while this screen is shown.
        getWindow().addFlags(128);

        this.sessionManager = new SessionStore(this, 0);
        this.favoritesManager = new ChannelPreferences(this, 0);
        String categoryName = getIntent().getStringExtra("category_name");
        if (categoryName == null) categoryName = "";
        this.categoryName = StringsKt.trim(categoryName).toString();
        String stringExtra2 = getIntent().getStringExtra("screen_title");
        this.screenTitle = stringExtra2 == null ? "" : stringExtra2;
        // A missing or blank screen_title falls back to the already-trimmed category name.
        if (StringsKt.isBlank(this.screenTitle)) this.screenTitle = this.categoryName;
        String stringExtra3 = getIntent().getStringExtra("button_key");
        if (stringExtra3 == null) stringExtra3 = "";
        this.buttonKey = StringsKt.trim(stringExtra3).toString();

        SessionStore sessionManager = this.sessionManager;
        if (sessionManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        // Both session checks run before the adapter, layout and fetch are set up. An early return
        // leaves channelAdapter unset, and finishAffinity closes this activity and the ones below
        // it in the task.
        if (!sessionManager.hasCredentials()) {
            startActivity(new Intent(this, LoginActivity.class));
            finishAffinity();
            return;
        }
        SessionStore sessionManager2 = this.sessionManager;
        if (sessionManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        if (sessionManager2.isExpired()) {
            // Duration 1 is Toast.LENGTH_LONG; the session is cleared before redirecting, so login
            // starts from empty credentials.
            Toast.makeText(this, "Su cuenta está vencida", 1).show();
            SessionStore sessionManager3 = this.sessionManager;
            if (sessionManager3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                throw null;
            }
            sessionManager3.clearSession();
            startActivity(new Intent(this, LoginActivity.class));
            finishAffinity();
            return;
        }

        ChannelPreferences prefs = this.favoritesManager;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
            throw null;
        }
        // The adapter is built with the favourites preferences and two callbacks tied to this
        // activity.
        this.channelAdapter = new ChannelAdapter(prefs, new ChannelActionLambda(this, 0), new ChannelActionLambda(this, 1));

        ActivityTvChannelsHBinding authorName = this.binding;
        if (authorName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Visibility 8 is View.GONE, so the side filter takes no space.
        authorName.sideFilterPanel.setVisibility(8);
        ActivityTvChannelsHBinding newData = this.binding;
        if (newData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewGroup.LayoutParams profileAdapter = newData.channelsContentPanel.getLayoutParams();
        // The margin is reset only when the panel's params are LinearLayout params, so the content
        // panel fills the space the hidden side panel left.
        LinearLayout.LayoutParams timeLabel = profileAdapter instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) profileAdapter : null;
        if (timeLabel != null) {
            timeLabel.setMarginStart(0);
            ActivityTvChannelsHBinding offlineIndicator = this.binding;
            if (offlineIndicator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            offlineIndicator.channelsContentPanel.setLayoutParams(timeLabel);
        }

        // Move the search field into the header row
        ActivityTvChannelsHBinding textHeaderSubtitle = this.binding;
        if (textHeaderSubtitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The search field must be removed from its current parent first, because
        // ViewGroup.addView throws IllegalStateException for a view that already has a parent.
        ViewParent parent = textHeaderSubtitle.etSearch.getParent();
        ViewGroup categoryCards = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (categoryCards != null) {
            ActivityTvChannelsHBinding cacheCleanMem = this.binding;
            if (cacheCleanMem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            categoryCards.removeView(cacheCleanMem.etSearch);
        }

        // A fixed 320x44 dp box with 12 dp start and 16 dp end margins, converted to pixels for
        // the current screen.
        LinearLayout.LayoutParams searchParams = new LinearLayout.LayoutParams(dpToPx(320), dpToPx(44));
        searchParams.setMarginStart(dpToPx(12));
        searchParams.setMarginEnd(dpToPx(16));
        ActivityTvChannelsHBinding favoritesAdapter = this.binding;
        if (favoritesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout linearLayout = favoritesAdapter.headerInfoRow;
        ActivityTvChannelsHBinding counter = this.binding;
        if (counter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Integer numValueOf = linearLayout.indexOfChild(counter.tvHeaderUserLabel);
        if (numValueOf.intValue() < 0) numValueOf = null;
        // The search field is inserted at the user label's index, just before that label. If the
        // label is not a child of the header row (index -1), position 1 is used.
        int iIntValue = numValueOf != null ? numValueOf.intValue() : 1;
        ActivityTvChannelsHBinding mainPanel = this.binding;
        if (mainPanel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        mainPanel.headerInfoRow.addView(mainPanel.etSearch, iIntValue, searchParams);

        ActivityTvChannelsHBinding menuSidebar = this.binding;
        if (menuSidebar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A fixed eight-column grid regardless of screen width.
        menuSidebar.recyclerChannels.setLayoutManager(new GridLayoutManager(this, 8));
        ActivityTvChannelsHBinding searchChip = this.binding;
        if (searchChip == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        searchChip.recyclerChannels.setHasFixedSize(true);
        ActivityTvChannelsHBinding panelButtons = this.binding;
        if (panelButtons == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // With no item animator, list changes from filtering are redrawn at once without
        // animation.
        panelButtons.recyclerChannels.setItemAnimator(null);
        ActivityTvChannelsHBinding activityTvChannelsHBinding = this.binding;
        if (activityTvChannelsHBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Keeps up to 20 off-screen item views ready for reuse without rebinding.
        activityTvChannelsHBinding.recyclerChannels.setItemViewCacheSize(20);
        ActivityTvChannelsHBinding activityTvChannelsHBinding2 = this.binding;
        if (activityTvChannelsHBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = activityTvChannelsHBinding2.recyclerChannels;
        ChannelAdapter channelAdapter = this.channelAdapter;
        if (channelAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channelAdapter");
            throw null;
        }
        recyclerView.setAdapter(channelAdapter);

        ActivityTvChannelsHBinding recyclerChannels = this.binding;
        if (recyclerChannels == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The category list and favourites filter are hidden because this screen shows a single
        // category.
        recyclerChannels.recyclerCategories.setVisibility(8);
        ActivityTvChannelsHBinding tvHeaderSubtitle = this.binding;
        if (tvHeaderSubtitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        tvHeaderSubtitle.btnFavoritesFilter.setVisibility(8);
        ActivityTvChannelsHBinding activityTvChannelsHBinding3 = this.binding;
        if (activityTvChannelsHBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityTvChannelsHBinding3.btnBack.setOnClickListener(new ActionClickListener(1, this));

        ActivityTvChannelsHBinding tvWelcome = this.binding;
        if (tvWelcome == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = tvWelcome.etSearch;
        // Each text change in the search field calls back into this activity through the listener.
        textView.addTextChangedListener(new TextChangeListener(new ChannelActionLambda(this, 2), 0));

        // The theme is applied from the cached config first; refreshAsync then fetches the panel
        // config and reports to a callback holding this activity.
        applyTheme();
        PanelConfigManager.INSTANCE.refreshAsync(this, new PanelConfigCallback(this), true);
        ActivityTvChannelsHBinding default_channels = this.binding;
        if (default_channels == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // This loading message stays until something replaces it, such as applyFilter's result
        // text.
        default_channels.tvStatus.setText("Cargando categoría...");
        ChannelCache channelCache = ChannelCache.INSTANCE;
        SessionStore sessionManager4 = this.sessionManager;
        if (sessionManager4 != null) {
            // The fetch uses the checked session and reports back through a callback holding this
            // activity.
            channelCache.fetchChannelsAsync(this, sessionManager4, new ChannelsWrapper(4, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        // Runs after onCreate on each return to the foreground. It re-applies the theme from
        // whatever config is cached now and re-runs the filter with the current search text, so
        // the grid and status match the field.
        super.onResume();
        this.refreshPending = false;
        applyTheme();
        applyFilter();
    }
}
