/*
 * One click listener serves many different views, chosen by caseIndex. The field item holds the
 * object that acts on the click: an activity, an adapter or a view holder. The field owner holds
 * what it acts on: a panel button, a bound row value or an episode adapter. Most branches only
 * forward owner (or a field of it) to a callback on item. The two panel-button branches do more.
 * They build an Intent from the button's target, label, name and key and open a screen or a web
 * link. When the button is not set up, they show a toast. The vertical branch passes that toast
 * through ToastHelper's shared static fields so the same message is not repeated.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.example.iptvapp.horizontal.DynamicLiveCategoryActivity;
import com.example.iptvapp.horizontal.MainActivity;
import com.example.iptvapp.horizontal.utils.PanelButton;
import com.example.iptvapp.vertical.MoviesActivity;
import com.example.iptvapp.vertical.SeriesActivity;
import com.example.iptvapp.vertical.data.ChannelItem;
import com.example.iptvapp.vertical.utils.ToastHelper;

import java.util.Locale;

import app.adapters.ContinueWatchingAdapter;
import app.adapters.MoviePosterAdapter;
import app.episodes.ui.CategoryAdapter;
import app.episodes.ui.CategoryUi;
import app.episodes.ui.EpisodeAdapter;
import app.episodes.ui.EpisodeViewHolder;
import app.episodes.ui.SeriesAdapter;
import app.handlers.ContentType;
import app.handlers.ContinueItem;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Callers must pair each caseIndex with objects of the types that branch casts to. A mismatched
 * pair fails with ClassCastException on the first click, not when the listener is built.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final Object item;
    public final int caseIndex;
    public final Object owner;

    public ClickActionListener(Object item, int caseIndex, Object owner) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Object item = this.item;
        Object owner = this.owner;
        // Indexes 4 and above 9 share the same behaviour: both forward a string to the side panel
        // adapter.
        switch (this.caseIndex) {
            case 0: {
                int defaultFlags = MainActivity.DEFAULT_FLAGS;
                MainActivity mainActivity = (MainActivity) item;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Case 0 serves the horizontal main screen. It opens DynamicLiveCategoryActivity
                // for the button's category and, unlike case 5, never opens a link.
                PanelButton panelButton = (PanelButton) owner;
                Intrinsics.checkNotNullParameter(panelButton, "$button");
                String targetValue = panelButton.getTargetValue();
                // A null target is treated as empty, so it ends up in the blank check below
                // instead of throwing.
                if (targetValue == null) {
                    targetValue = "";
                }
                String categoryName = StringsKt.trim(targetValue).toString();
                // A target made only of spaces is also rejected. For example, " Sports " becomes
                // "Sports" and opens, while "   " only shows a short toast.
                if (StringsKt.isBlank(categoryName)) {
                    Toast.makeText(mainActivity, "Categoria no configurada", 0).show();
                    return;
                }
                Intent intent = new Intent(mainActivity, DynamicLiveCategoryActivity.class);
                intent.putExtra("category_name", categoryName);
                // The title has three sources. A non-blank label is used as is. A blank label
                // falls back to the button name, or to "" when the name is null. A null label
                // keeps the trimmed category name. For example, a null label with target " Sports
                // " gives the title "Sports".
                String label = panelButton.getLabel();
                if (label != null) {
                    if (StringsKt.isBlank(label)) {
                        label = panelButton.getName();
                        if (label == null) {
                            label = "";
                        }
                    }
                    categoryName = label;
                }
                intent.putExtra("screen_title", categoryName);
                // A null key is sent as "" so the receiving screen always finds a string extra.
                String key = panelButton.getKey();
                if (key == null) {
                    key = "";
                }
                intent.putExtra("button_key", key);
                mainActivity.openScreen(intent);
                return;
            }
            case 1: {
                CategoryAdapter categoryAdapter = (CategoryAdapter) item;
                Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
                CategoryUi categoryUi = (CategoryUi) owner;
                Intrinsics.checkNotNullParameter(categoryUi, "$item");
                // Only the category's key is passed on, not the whole row object.
                categoryAdapter.listener.invoke(categoryUi.key);
                return;
            }
            case 2: {
                SeriesAdapter seriesAdapter = (SeriesAdapter) item;
                Intrinsics.checkNotNullParameter(seriesAdapter, "this$0");
                app.callbacks.ContinueItem channelRecord = (app.callbacks.ContinueItem) owner;
                Intrinsics.checkNotNullParameter(channelRecord, "$item");
                // The whole bound record is passed to the series adapter's click callback.
                seriesAdapter.onItemClick.invoke(channelRecord);
                return;
            }
            case 3: {
                EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) item;
                Intrinsics.checkNotNullParameter(episodeViewHolder, "this$0");
                EpisodeAdapter episodeAdapter = (EpisodeAdapter) owner;
                Intrinsics.checkNotNullParameter(episodeAdapter, "this$1");
                // The position is -1 while the holder has no valid binding position
                // (RecyclerView.NO_POSITION). In that case the click is ignored, so items.get is
                // never called with -1.
                int position = episodeViewHolder.getBindingAdapterPosition();
                if (position != -1) {
                    // Both the old and the new row are refreshed so the highlight moves. For
                    // example, with row 2 selected, a click on row 5 rebinds rows 2 and 5 and
                    // passes items[5] to onItemClick. A negative previous index is skipped, and a
                    // click on the row that is already selected rebinds that one row twice.
                    int previousIndex = episodeAdapter.selectedIndex;
                    episodeAdapter.selectedIndex = position;
                    if (previousIndex >= 0) {
                        episodeAdapter.notifyItemChanged(previousIndex);
                    }
                    int selectedIndex = episodeAdapter.selectedIndex;
                    if (selectedIndex >= 0) {
                        episodeAdapter.notifyItemChanged(selectedIndex);
                    }
                    // The item is looked up by the fresh adapter position, not by a position saved
                    // when the row was bound.
                    Object selectedItem = episodeAdapter.items.get(position);
                    episodeAdapter.onItemClick.invoke(selectedItem);
                    return;
                }
                return;
            }
            case 4: {
                app.player.sidepanel.CategoryAdapter stringListAdapter = (app.player.sidepanel.CategoryAdapter) item;
                Intrinsics.checkNotNullParameter(stringListAdapter, "this$0");
                String text = (String) owner;
                Intrinsics.checkNotNullParameter(text, "$item");
                stringListAdapter.onItemClick.invoke(text);
                return;
            }
            case 5: {
                int defaultValue = com.example.iptvapp.vertical.MainActivity.DEFAULT_VALUE;
                com.example.iptvapp.vertical.MainActivity mainActivity = (com.example.iptvapp.vertical.MainActivity) item;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Case 5 serves the vertical main screen. The button's target type decides whether
                // to open a web link or a content screen.
                com.example.iptvapp.vertical.utils.PanelButton panelButton = (com.example.iptvapp.vertical.utils.PanelButton) owner;
                Intrinsics.checkNotNullParameter(panelButton, "$button");
                String targetType = panelButton.getTargetType();
                if (targetType == null) {
                    targetType = "";
                }
                Locale locale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(locale, "US");
                // Lowercasing with the fixed US locale keeps the comparisons below independent of
                // the device language.
                String lowerCase = targetType.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // Any type that contains "url" counts as a link, so "URL" and "External_URL" both
                // go to the link branch below. "web" counts only as an exact match. Every other
                // type, including an empty one, goes to the content-screen path in this block.
                if (!lowerCase.equals("url") && !lowerCase.equals("web") && !lowerCase.equals("external_url") && !StringsKt.contains(lowerCase, "url", false)) {
                    String targetValue = panelButton.getTargetValue();
                    if (targetValue == null) {
                        targetValue = "";
                    }
                    String categoryName = StringsKt.trim(targetValue).toString();
                    if (StringsKt.isBlank(categoryName)) {
                        // The message is trimmed and checked for blank before display. Every toast
                        // in this branch goes through that same path.
                        String message = StringsKt.trim("Categoria no configurada").toString();
                        if (!StringsKt.isBlank(message)) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // the same message is not shown again within 1800 ms
                            if (!message.equals(ToastHelper.lastMessage) || elapsedRealtime - ToastHelper.lastShownAt >= 1800L) {
                                // Cancelling the previous toast makes the new message replace it
                                // at once instead of queuing behind it. For example, if "A" was
                                // shown at 10000 ms, another "A" at 11000 ms is dropped, but "B"
                                // at that moment cancels "A" and is shown.
                                Toast previousToast = ToastHelper.lastToast;
                                if (previousToast != null) {
                                    previousToast.cancel();
                                }
                                // The application context is used so the toast does not depend on
                                // this activity's window. LENGTH_SHORT is 0.
                                Toast toast = Toast.makeText(mainActivity.getApplicationContext(), message, 0);
                                toast.show();
                                // These static fields are shared by every caller of ToastHelper.
                                // Updating all three together keeps the repeat check above
                                // consistent across screens.
                                ToastHelper.lastToast = toast;
                                ToastHelper.lastMessage = message;
                                ToastHelper.lastShownAt = elapsedRealtime;
                            }
                        }
                        return;
                    }
                    String contentTypeName = panelButton.getTargetType();
                    if (contentTypeName == null) {
                        contentTypeName = "";
                    }
                    String lowerCaseType = contentTypeName.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCaseType, "toLowerCase(...)");
                    // The checks run in order, so movie words win over series words: "movie
                    // series" maps to MOVIES. "serie" already matches "series". A type that
                    // matches neither group, including an empty one, maps to LIVE.
                    ContentType contentType = (StringsKt.contains(lowerCaseType, "pelicula", false) || StringsKt.contains(lowerCaseType, "movie", false) || StringsKt.contains(lowerCaseType, "vod", false)) ? ContentType.MOVIES : (StringsKt.contains(lowerCaseType, "series", false) || StringsKt.contains(lowerCaseType, "serie", false)) ? ContentType.SERIES : ContentType.LIVE;
                    Intent intent;
                    switch (contentType) {
                        case LIVE:
                            intent = new Intent(mainActivity, com.example.iptvapp.vertical.DynamicLiveCategoryActivity.class);
                            break;
                        case MOVIES:
                            intent = new Intent(mainActivity, MoviesActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                            intent.addFlags(603979776);
                            break;
                        case SERIES:
                            intent = new Intent(mainActivity, SeriesActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                            intent.addFlags(603979776);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    intent.putExtra("category_name", categoryName);
                    // The title follows the same rules as case 0: label, then name when the label
                    // is blank, then the trimmed category name when the label is null.
                    String label = panelButton.getLabel();
                    if (label != null) {
                        if (StringsKt.isBlank(label)) {
                            label = panelButton.getName();
                            if (label == null) {
                                label = "";
                            }
                        }
                        categoryName = label;
                    }
                    intent.putExtra("screen_title", categoryName);
                    String key = panelButton.getKey();
                    if (key == null) {
                        key = "";
                    }
                    intent.putExtra("button_key", key);
                    // Unlike case 0, this path hands the intent to launchAfterRelease instead of
                    // openScreen. The link branch below does the same.
                    mainActivity.launchAfterRelease(intent);
                    return;
                }
                // Link branch: the trimmed target value is taken as the address.
                String targetValue = panelButton.getTargetValue();
                if (targetValue == null) {
                    targetValue = "";
                }
                String url = StringsKt.trim(targetValue).toString();
                if (StringsKt.isBlank(url)) {
                    // A missing address shows this message as a long toast (LENGTH_LONG is 1). It
                    // is held back by the same 1800 ms repeat rule as above.
                    String message = StringsKt.trim("Contacta a tu Superior").toString();
                    if (!StringsKt.isBlank(message)) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // the same message is not shown again within 1800 ms
                        if (!message.equals(ToastHelper.lastMessage) || elapsedRealtime - ToastHelper.lastShownAt >= 1800L) {
                            Toast previousToast = ToastHelper.lastToast;
                            if (previousToast != null) {
                                previousToast.cancel();
                            }
                            Toast toast = Toast.makeText(mainActivity.getApplicationContext(), message, 1);
                            toast.show();
                            ToastHelper.lastToast = toast;
                            ToastHelper.lastMessage = message;
                            ToastHelper.lastShownAt = elapsedRealtime;
                        }
                    }
                    return;
                }
                if (!StringsKt.startsWith(url, "http://", true) && !StringsKt.startsWith(url, "https://", true)) {
                    url = "https://".concat(url);
                }
                // Uses an ACTION_VIEW intent with no target class, so the system picks an app that
                // can open the address.
                mainActivity.launchAfterRelease(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return;
            }
            case 6: {
                CategoryAdapter categoryAdapter = (CategoryAdapter) item;
                Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
                // Same as case 1, except that the row value comes from the app.adapters package.
                app.adapters.CategoryUi categoryUi = (app.adapters.CategoryUi) owner;
                Intrinsics.checkNotNullParameter(categoryUi, "$item");
                categoryAdapter.listener.invoke(categoryUi.key);
                return;
            }
            case 7: {
                ContinueWatchingAdapter continueWatchingAdapter = (ContinueWatchingAdapter) item;
                Intrinsics.checkNotNullParameter(continueWatchingAdapter, "this$0");
                ContinueItem continueItem = (ContinueItem) owner;
                Intrinsics.checkNotNullParameter(continueItem, "$item");
                // The whole continue-watching entry goes to the callback, not just a key or URL.
                continueWatchingAdapter.onItemClick.invoke(continueItem);
                return;
            }
            case 8: {
                app.adapters.EpisodeViewHolder episodeViewHolder = (app.adapters.EpisodeViewHolder) item;
                Intrinsics.checkNotNullParameter(episodeViewHolder, "this$0");
                EpisodeAdapter episodeAdapter = (EpisodeAdapter) owner;
                Intrinsics.checkNotNullParameter(episodeAdapter, "this$1");
                // Same selection logic as case 3, for the app.adapters view holder. A -1 position
                // is ignored, and the old and new rows are both rebound before the callback.
                int position = episodeViewHolder.getBindingAdapterPosition();
                if (position != -1) {
                    int previousIndex = episodeAdapter.selectedIndex;
                    episodeAdapter.selectedIndex = position;
                    if (previousIndex >= 0) {
                        episodeAdapter.notifyItemChanged(previousIndex);
                    }
                    int selectedIndex = episodeAdapter.selectedIndex;
                    if (selectedIndex >= 0) {
                        episodeAdapter.notifyItemChanged(selectedIndex);
                    }
                    Object selectedItem = episodeAdapter.items.get(position);
                    episodeAdapter.onItemClick.invoke(selectedItem);
                    return;
                }
                return;
            }
            case 9: {
                MoviePosterAdapter moviePosterAdapter = (MoviePosterAdapter) item;
                Intrinsics.checkNotNullParameter(moviePosterAdapter, "this$0");
                ChannelItem channelItem = (ChannelItem) owner;
                Intrinsics.checkNotNullParameter(channelItem, "$item");
                // The whole channel item is passed to the poster adapter's listener.
                moviePosterAdapter.listener.invoke(channelItem);
                return;
            }
            default: {
                app.player.sidepanel.CategoryAdapter stringListAdapter = (app.player.sidepanel.CategoryAdapter) item;
                Intrinsics.checkNotNullParameter(stringListAdapter, "this$0");
                String text = (String) owner;
                Intrinsics.checkNotNullParameter(text, "$item");
                // Only the clicked string is forwarded. The adapter decides what to do with it.
                stringListAdapter.onItemClick.invoke(text);
                return;
            }
        }
    }
}
