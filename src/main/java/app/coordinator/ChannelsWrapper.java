/*
 * Routes one object to one of several unrelated roles, picked by the `kind` integer fixed at
 * construction, with `target` holding whatever that role works on. Kind 12 wraps a `ContentInfo`
 * and kind 11 a `ContentInfo.Builder`. The cache methods cast `target` to `WeakMemoryCache`.
 * Channel responses come in through `deliver` for the vertical screens and
 * `onHorizontalChannelsLoaded` for the horizontal ones, and each switches on `kind` to pick the
 * activity to update: it filters and sorts the channels, fills header views, stores account data
 * and counts in `SessionStore`, and on an expired account clears the session and opens the login
 * screen. Each method casts `target` without checking it, so a `kind` and `target` that do not
 * belong together fail with `ClassCastException` on the first call.
 */
package app.coordinator;

import app.adapters.MoviePosterAdapter;
import app.cache.LegacyBitmapCache;
import app.callbacks.BackgroundTask;
import app.callbacks.ChannelNameComparator;
import app.callbacks.ChannelNameComparator2;
import app.callbacks.ChannelOrButtonComparator;
import app.callbacks.SeriesTitleComparator;
import app.callbacks.SplashTask;
import app.core.runnables.ActivityTask;
import app.episodes.ui.CategoryAdapter;
import app.episodes.ui.CategoryUi;
import app.handlers.ChannelNameComparator3;
import app.handlers.ChannelSortComparator;
import app.handlers.SplashChannelsLoader;
import app.handlers.SplashDeliveryTask;

import coil.memory.MemoryCache;
import coil.memory.WeakMemoryCache;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ContentInfoCompat;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import com.example.iptvapp.databinding.ActivityMainHBinding;
import com.example.iptvapp.databinding.ActivityMainVBinding;
import com.example.iptvapp.databinding.ActivityMoviesVBinding;
import com.example.iptvapp.databinding.ActivityProfileHBinding;
import com.example.iptvapp.databinding.ActivityProfileVBinding;
import com.example.iptvapp.databinding.ActivitySeriesVBinding;
import com.example.iptvapp.databinding.ActivitySplashLoadingHBinding;
import com.example.iptvapp.databinding.ActivityTvChannelsHBinding;
import com.example.iptvapp.databinding.ActivityTvChannelsVBinding;
import com.example.iptvapp.horizontal.utils.ChannelCache;
import com.example.iptvapp.horizontal.utils.MessageSanitizer;
import com.example.iptvapp.horizontal.utils.SessionStore;
import com.example.iptvapp.vertical.DynamicLiveCategoryActivity;
import com.example.iptvapp.vertical.LoginActivity;
import com.example.iptvapp.vertical.MainActivity;
import com.example.iptvapp.vertical.MoviesActivity;
import com.example.iptvapp.vertical.ProfileActivity;
import com.example.iptvapp.vertical.SeriesActivity;
import com.example.iptvapp.vertical.SplashLoadingActivity;
import com.example.iptvapp.vertical.TvChannelsActivity;
import com.example.iptvapp.vertical.data.ChannelItem;
import com.example.iptvapp.vertical.data.ChannelsResponse;
import com.example.iptvapp.vertical.utils.ChannelsDelivery;
import com.example.iptvapp.vertical.utils.ContentCache;
import com.example.iptvapp.vertical.utils.ErrorMessageSanitizer;
import com.example.iptvapp.vertical.utils.SecureAppHelper;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;


/**
 * One class serves as a bitmap cache adapter, a content-info holder and a channel delivery
 * callback. Which methods may be called depends on the constructor used. The two `ContentInfo`
 * constructors fix `kind` at 11 or 12. The general constructor takes any `kind` and `target`, and
 * the delivery switches read that `kind` to decide which activity class `target` is cast to.
 */
public class ChannelsWrapper implements LegacyBitmapCache, ChannelsDelivery {

    // Selects which wrapped object and behaviour this instance stands for
    public final int kind;
    /**
     * Public and not final, so it can be replaced after construction. Whatever it holds must match
     * the casts done by the methods called for this `kind`: `ContentInfo` for c, g, i and l,
     * `ContentInfo.Builder` for e, j, k and o, `WeakMemoryCache` for `putLegacy`, and the matching
     * activity class for the delivery switches.
     */
    public Object target;

    /**
     * Sets `kind` to 2 and leaves `target` null. Neither `trim` nor `get` reads `target`, so both
     * can be called on an instance built this way. Kind 2 has no case of its own in `toString`, so
     * that method prints the default `Object` form.
     */
    public ChannelsWrapper() {
        kind = 2;
    }

    /**
     * Does nothing with the trim level and holds no entries of its own, so a call at any level
     * leaves nothing to release here.
     */
    @Override
    public void trim(int level) {}

    /**
     * Ignores the key and returns null every time, so a caller that looks up a bitmap through this
     * object always misses and has to load the image some other way.
     */
    @Override
    public MemoryCache.Value get(MemoryCache.Key key) {
        return null;
    }

    /**
     * Reads the clip straight from the wrapped `ContentInfo`. Only an instance built with the
     * `ContentInfo` constructor (kind 12) has such a target. On a kind 11 instance the target is a
     * Builder and the cast throws.
     */
    public ClipData c() {
        return ((ContentInfo) target).getClip();
    }

    /**
     * Builds the ContentInfo at this call and returns it wrapped in a ContentInfoCompat.
     */
    public ContentInfoCompat e() {
        // Each call builds a new `ContentInfo` from the builder's current state. Values set
        // afterwards through j, k or o show up only in results built later, not in one already
        // returned.
        return ContentInfoCompat.toContentInfoCompat(((ContentInfo.Builder) target).build());
    }

    /**
     * The size is computed from the bitmap first and passed to set together with key and extras.
     */
    @Override
    public void putLegacy(MemoryCache.Key key, Bitmap bitmap, Map extras) {
        // `getAllocationByteCount` counts the bytes reserved for the pixels. For a bitmap that
        // reuses a larger buffer this can exceed the bytes the current dimensions need, so the
        // size recorded with the entry is the full allocation.
        int size = bitmap.getAllocationByteCount();
        ((WeakMemoryCache) target).set(key, bitmap, extras, size);
    }

    /**
     * Returns the flags of the wrapped `ContentInfo`. It needs the kind 12 target, the same as c,
     * i and l.
     */
    public int g() {
        return ((ContentInfo) target).getFlags();
    }

    /**
     * Hands back the wrapped object itself, cast to `ContentInfo`. No copy is made, so the caller
     * and this wrapper share one instance.
     */
    public ContentInfo i() {
        return (ContentInfo) target;
    }

    /**
     * Stores the bundle on the Builder held by a kind 11 instance. It affects only `ContentInfo`
     * objects built by later calls to e.
     */
    public void j(Bundle bundle) {
        ((ContentInfo.Builder) target).setExtras(bundle);
    }

    /**
     * Sets the link URI on the kind 11 Builder. Like j, it has to run before e for the URI to
     * appear in the built `ContentInfo`.
     */
    public void k(Uri uri) {
        ((ContentInfo.Builder) target).setLinkUri(uri);
    }

    /**
     * Returns the source value of the wrapped `ContentInfo`. For a kind 11 instance that value is
     * given to the Builder instead, through the `(ClipData, int)` constructor.
     */
    public int l() {
        return ((ContentInfo) target).getSource();
    }

    /**
     * Entry point for `ChannelsResponse` from the vertical data package. Every branch casts
     * `target` to a different activity and writes into its public fields and bindings, so delivery
     * has to happen where touching those views is allowed. `fromCache` changes only status texts
     * and the splash hand-off. It does not change which channels are kept.
     */
    @Override
    public void deliver(ChannelsResponse response, boolean fromCache) {
        // Header text used whenever the response has no expiry that is still not blank once trimmed.
        String unlimited = "Ilimitado";
        // Kind 15 updates the dynamic live category screen, 16 the main screen, 17 movies, 18
        // profile, 19 series and 20 the splash screen. Any other value, the no-argument
        // constructor's 2 included, falls to the default branch, which casts `target` to
        // `TvChannelsActivity`.
        switch (this.kind) {
            case 15:
                {
                    // A null response stops here with an exception that names "result", before any
                    // activity field or view is changed.
                    Intrinsics.checkNotNullParameter(response, "result");
                    boolean ok = response.getOk();
                    // The cast comes before the `ok` test, so a wrong target type fails on both
                    // success and failure responses.
                    DynamicLiveCategoryActivity activity = (DynamicLiveCategoryActivity) target;
                    if (ok) {
                        Iterable channels = response.getChannels();
                        ArrayList matching = new ArrayList<>();
                        for (Object element : channels) {
                            ChannelItem item = (ChannelItem) element;
                            // An item is looked at further only if its type equals "live" in any
                            // letter case and its url is not blank. Unlike the main and TV
                            // branches, this test does not drop urls that start with the series
                            // prefix.
                            if (StringsKt.equals(item.getType(), "live", true) && !StringsKt.isBlank(item.getUrl())) {
                                String group = item.getGroup();
                                int marker = DynamicLiveCategoryActivity.stableMarker;
                                activity.getClass();
                                // The group is trimmed before the marker search. A marker at the
                                // very start still leaves the text after it, and leading spaces
                                // are left in place for the second trim to remove.
                                String clean = StringsKt.trim(group).toString();
                                // The marker strings are tried in a fixed order, and only the
                                // first one present in the group is passed to substringAfter with the
                                // group. Once an earlier marker is found, later ones are not
                                // checked. When none is present, the group as returned by trim is
                                // used unchanged.
                                String bullet = "\u2022";
                                if (!StringsKt.contains(clean, "\u2022", false)) {
                                    bullet = "\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00a2";
                                    if (!StringsKt.contains(clean, "\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00a2", false)) {
                                        bullet = "\u00c3\u0192\u00c2\u00a2\u00c3\u00a2\u00e2\u20ac\u0161\u00c2\u00ac\u00c3\u201a\u00c2\u00a2";
                                        if (StringsKt.contains(clean,
                                                "\u00c3\u0192\u00c2\u00a2\u00c3\u00a2\u00e2\u20ac\u0161\u00c2\u00ac\u00c3\u201a\u00c2\u00a2",
                                                false)) {
                                            // `substringAfter` cuts at the first occurrence of the
                                            // marker. For a group "A <marker> B <marker> C" the
                                            // result is " B <marker> C", and the trim on the next
                                            // step turns it into "B <marker> C".
                                            clean = StringsKt.substringAfter(clean, bullet, clean);
                                        }
                                    } else {
                                        clean = StringsKt.substringAfter(clean, bullet, clean);
                                    }
                                } else {
                                    clean = StringsKt.substringAfter(clean, bullet, clean);
                                }
                                // The second trim drops the space that usually follows a marker.
                                // So "A <marker> News" ends as "News" and not " News", and the
                                // blank test below sees the real remainder.
                                String category = StringsKt.trim(clean).toString();
                                // A group that is blank after cleanup is filed under "Sin
                                // categoria", so a screen opened for that name still collects
                                // those channels.
                                if (StringsKt.isBlank(category)) {
                                    category = "Sin categoria";
                                }
                                // `categoryName` is the name the screen was opened for. It is read
                                // again for every item, so it must already be set on the activity
                                // when the response arrives.
                                String wanted = activity.categoryName;
                                String normalizedCategory = DynamicLiveCategoryActivity.normalizeCategory(category);
                                // Both names go through `normalizeCategory` for each item before
                                // comparing. For example, a normalized category "news" and a
                                // normalized wanted name "news hd" fail the equality test, but the
                                // third test finds "news" inside "news hd", so the item is kept. A
                                // normalized "sports" against "news hd" fails all three tests and
                                // the item is skipped.
                                String normalizedWanted = DynamicLiveCategoryActivity.normalizeCategory(wanted);
                                // The item is skipped when the normalized wanted name is blank.
                                // Otherwise it is kept when the two normalized names are
                                // equal, or when contains matches with either name as the first
                                // argument, so the test gives the same answer whichever side is
                                // passed first. Both sides go through normalizeCategory, so they
                                // must be compared only after that step.
                                if (StringsKt.isBlank(normalizedWanted)
                                        || !normalizedCategory.equals(normalizedWanted)
                                        && !StringsKt.contains(normalizedCategory, normalizedWanted, false)
                                        && !StringsKt.contains(normalizedWanted, normalizedCategory, false)) {
                                    continue;
                                }
                                matching.add(element);
                            }
                        }
                        // `sortedWith` followed by `toMutableList` builds a new list, so
                        // `channels` is replaced and not changed in place. A list reference taken
                        // from the activity before this point keeps the old contents. The
                        // comparator is built with the code 19.
                        activity.channels = (ArrayList) CollectionsKt.toMutableList(CollectionsKt.sortedWith(matching, new ChannelComparator(19)));
                        ActivityTvChannelsVBinding binding = activity.binding;
                        if (binding == null) {
                            // `throwUninitializedPropertyAccessException` always throws, so the
                            // `throw null` after it is never reached. Every such block in this
                            // file stops its branch at that point when the activity has not yet
                            // set the property, and the steps already done before it stay done.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView tvHeaderUser = binding.tvHeaderUser;
                        String account = response.getAccount();
                        // A response with no account name falls back to the account stored in the
                        // session. A response that gives a non-null name, even an empty one, is
                        // shown as it is.
                        if (account == null) {
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                throw null;
                            }
                            account = session.getAccount();
                        }
                        tvHeaderUser.setText(account);
                        ActivityTvChannelsVBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView tvHeaderExpire = binding1.tvHeaderExpire;
                        String expires = response.getExpires();
                        String expiresText;
                        if (expires != null) {
                            expiresText = StringsKt.trim(expires).toString();
                        } else {
                            expiresText = null;
                        }
                        // A null expiry and one that is blank once trimmed are handled alike; both end
                        // in the fallback text.
                        if (expiresText == null || StringsKt.isBlank(expiresText)) {
                            expiresText = null;
                        }
                        // A response expiry of " X " is shown as "X". A null expiry or one of only
                        // spaces ends as null on the steps above and shows the header text set at
                        // the top of the method.
                        tvHeaderExpire.setText(expiresText != null ? expiresText : unlimited);
                        ActivityTvChannelsVBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The header count is the size of the sorted category list, taken before
                        // `filterChannels` runs.
                        binding2.tvHeaderCount.setText(String.valueOf(activity.channels.size()));
                        activity.filterChannels();
                        SessionStore session1 = activity.sessionManager;
                        if (session1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                            throw null;
                        }
                        // The three saved values are read and trimmed one after another, and
                        // `sessionManager` is checked each time. A saved url of " u " is compared
                        // as "u" against the item's own field.
                        String lastUrl = StringsKt.trim(session1.getLastChannelUrl()).toString();
                        SessionStore session2 = activity.sessionManager;
                        if (session2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                            throw null;
                        }
                        String lastChannel = StringsKt.trim(session2.getLastChannelCode()).toString();
                        SessionStore session3 = activity.sessionManager;
                        if (session3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                            throw null;
                        }
                        String lastName = StringsKt.trim(session3.getLastChannelName()).toString();
                        // Look for the last watched live channel in the filtered list
                        Iterator iterator = activity.channels.iterator();
                        ChannelItem candidate;
                        Object found;
                        // A saved value (url, channel or name) counts only when it is not blank.
                        // An item matches when at least one counted value equals the item's
                        // own field. The first match in sorted order wins. If all
                        // three saved values are blank, nothing matches and found ends up null.
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                            candidate = (ChannelItem) found;
                        } while ((StringsKt.isBlank(lastUrl) || !Intrinsics.areEqual(candidate.getUrl(), lastUrl))
                                && (StringsKt.isBlank(lastChannel) || !Intrinsics.areEqual(candidate.getChannel(), lastChannel))
                                && (StringsKt.isBlank(lastName) || !Intrinsics.areEqual(candidate.getName(), lastName)));
                        // `found` is either the first matching item or null, set in the loop's
                        // exit path when the iterator ran out.
                        ChannelItem previewItem = (ChannelItem) found;
                        // Without a stored match, the list's first item is taken instead. An empty
                        // filtered list leaves previewItem null, and no preview starts.
                        if (previewItem == null) {
                            // With no stored match, the first item of the sorted category list is
                            // used.
                            previewItem = (ChannelItem) CollectionsKt.firstOrNull(activity.channels);
                        }
                        if (previewItem != null) {
                            activity.showMiniPlayerInfo(previewItem, "Preparando...");
                            // The info line is shown first and playback is scheduled 700 ms later,
                            // so the placeholder text is visible before the player starts.
                            activity.schedulePlay(previewItem, 700L, false);
                        }
                        // Returning here keeps a successful load from reaching the failure status
                        // text below.
                        return;
                    }
                    ActivityTvChannelsVBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView tvStatus = binding.tvStatus;
                    Regex pattern = ErrorMessageSanitizer.PATTERN;
                    // The response message goes through `sanitizeMessage`. The second argument is
                    // the text shown when the response carries no usable message. The channel list
                    // and headers keep their earlier contents.
                    tvStatus.setText(ErrorMessageSanitizer.sanitizeMessage(response.getMessage(),
                            "No se pudo cargar la categoria"));
                    return;
                }
            case 16:
                {
                    Intrinsics.checkNotNullParameter(response, "result");
                    MainActivity activity = (MainActivity) target;
                    // `isLoading` is cleared before the ok test, so both failure and success leave
                    // it false and a new load can start.
                    activity.isLoading = false;
                    if (!response.getOk()) {
                        Regex pattern = ErrorMessageSanitizer.PATTERN;
                        String message = ErrorMessageSanitizer.sanitizeMessage(response.getMessage(),
                                "No se pudo cargar la informacion");
                        ActivityMainVBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.tvMainStatus.setText(message);
                        // When content was loaded earlier, a failed refresh only changes the
                        // status line and keeps the counts and the preview. Only when nothing was
                        // ever loaded are all three counts set to "0" and the preview stopped.
                        if (!activity.contentLoaded) {
                            ActivityMainVBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding1.tvLiveCount.setText("0");
                            ActivityMainVBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding2.tvMoviesCount.setText("0");
                            ActivityMainVBinding binding3 = activity.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding3.tvSeriesCount.setText("0");
                            activity.stopPreview();
                        }
                    } else {
                        Integer status = response.getStatus();
                        // A missing status counts as 1, so a response without that field is
                        // treated as an active account. Any other number, such as 0 or 2, skips to
                        // the expired account path after this block.
                        if ((status != null ? status.intValue() : 1) == 1) {
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                throw null;
                            }
                            String expires = response.getExpires();
                            // The account data from this response is stored before
                            // `bindAccountInfo` runs, so the bound views show the values just
                            // received.
                            session.updateAccount(response.getStatus(), expires, response.getActiveConnections(),
                                    response.getMaxConnections());
                            activity.bindAccountInfo();
                            // `firstLoad` is taken from `contentShown` before anything else here
                            // changes, and `contentLoaded` is set at once, so a later failed
                            // refresh keeps the counts.
                            boolean firstLoad = !activity.contentShown;
                            activity.contentLoaded = true;
                            ArrayList all = activity.allChannels;
                            all.clear();
                            ArrayList live = activity.liveChannels;
                            live.clear();
                            ArrayList movies = activity.movieChannels;
                            movies.clear();
                            ArrayList series = activity.seriesChannels;
                            series.clear();
                            // All four lists are cleared first and `allChannels` then gets every
                            // channel, whatever its type. Repeated deliveries therefore replace
                            // the contents and never add duplicates.
                            all.addAll(response.getChannels());
                            for (ChannelItem item : response.getChannels()) {
                                // A live-typed item is left out of liveChannels when its url is
                                // blank or when its url starts with the series prefix.
                                // It then falls through to the movie and series type tests.
                                if (StringsKt.equals(item.getType(), "live", true) && !StringsKt.isBlank(item.getUrl())
                                        && !StringsKt.startsWith(item.getUrl(), "xtream-series://", false)) {
                                    live.add(item);
                                    continue;
                                }
                                // The type tests run in order and stop at the first hit. An item
                                // of type "live" whose url is a series url fails the first test
                                // and then matches neither "movie" nor "series", so it ends up
                                // only in `allChannels`. An item of any other type also lands only
                                // in `allChannels`.
                                if (StringsKt.equals(item.getType(), "movie", true)) {
                                    movies.add(item);
                                    continue;
                                }
                                if (StringsKt.equals(item.getType(), "series", true)) {
                                    series.add(item);
                                }
                            }
                            // Each carousel gets take(…, 20) of its sorted list. The adapter's own
                            // item list is cleared and refilled in place, then notifyDataSetChanged
                            // is called on the adapter.
                            ArrayList latestMovies = activity.featuredItems = (ArrayList) CollectionsKt.toMutableList(CollectionsKt.take(CollectionsKt.sortedWith(movies, new ChannelComparator(20)), 20));
                            MoviePosterAdapter movieAdapter = activity.movieCarouselAdapter;
                            if (movieAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("movieCarouselAdapter");
                                throw null;
                            }
                            ArrayList movieItems = movieAdapter.items;
                            movieItems.clear();
                            // The adapter keeps its own list object: it is emptied and given the
                            // new items, then `notifyDataSetChanged` redraws all of them.
                            movieItems.addAll(latestMovies);
                            movieAdapter.notifyDataSetChanged();
                            // Series follow the same path as movies, using the comparator built
                            // with code 21, a cap of 20 and `historyItems`.
                            ArrayList latestSeries = activity.historyItems = (ArrayList) CollectionsKt.toMutableList(CollectionsKt.take(CollectionsKt.sortedWith(series, new ChannelComparator(21)), 20));
                            MoviePosterAdapter seriesAdapter = activity.seriesCarouselAdapter;
                            if (seriesAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("seriesCarouselAdapter");
                                throw null;
                            }
                            ArrayList seriesItems = seriesAdapter.items;
                            seriesItems.clear();
                            seriesItems.addAll(latestSeries);
                            seriesAdapter.notifyDataSetChanged();
                            activity.liveCount = live.size();
                            activity.movieCount = movies.size();
                            // The stored counts come from the full lists, not the carousels capped
                            // at 20. 35 movies are counted as 35 even though the carousel shows
                            // 20.
                            int seriesCount = activity.seriesCount = series.size();
                            try {
                                SessionStore session1 = activity.sessionManager;
                                if (session1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                    throw null;
                                }
                                // The try covers the `sessionManager` check too.
                                // `UninitializedPropertyAccessException` is a `RuntimeException`,
                                // so a missing session manager here is swallowed along with any
                                // failure of `saveContentCounts`, and the counts are still written
                                // to the views.
                                session1.saveContentCounts(activity.liveCount, activity.movieCount, seriesCount);
                            } catch (Exception ignored) {}
                            ActivityMainVBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.tvLiveCount.setText(String.valueOf(activity.liveCount));
                            ActivityMainVBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding1.tvMoviesCount.setText(String.valueOf(activity.movieCount));
                            ActivityMainVBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding2.tvSeriesCount.setText(String.valueOf(activity.seriesCount));
                            activity.loadNotice();
                            // `previousNotice` is read after `loadNotice` returns. The test at
                            // `noticeChanged` compares it with `noticeText` as it stands once the
                            // preview steps below have run.
                            String previousNotice = activity.noticeText;
                            SessionStore session2 = activity.sessionManager;
                            if (session2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                throw null;
                            }
                            String lastUrl = StringsKt.trim(session2.getLastChannelUrl()).toString();
                            SessionStore session3 = activity.sessionManager;
                            if (session3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                throw null;
                            }
                            String lastChannel = StringsKt.trim(session3.getLastChannelCode()).toString();
                            SessionStore session4 = activity.sessionManager;
                            if (session4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                throw null;
                            }
                            String lastName = StringsKt.trim(session4.getLastChannelName()).toString();
                            // Look for the last watched live channel
                            Iterator iterator = live.iterator();
                            Object found;
                            ChannelItem candidate;
                            // Same matching rule as the category screen: only saved values for
                            // which are not blank take part, any one equal field is enough, and the
                            // first hit in liveChannels order wins.
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                                candidate = (ChannelItem) found;
                            } while ((StringsKt.isBlank(lastUrl) || !Intrinsics.areEqual(candidate.getUrl(), lastUrl))
                                    && (StringsKt.isBlank(lastChannel) || !Intrinsics.areEqual(candidate.getChannel(), lastChannel))
                                    && (StringsKt.isBlank(lastName) || !Intrinsics.areEqual(candidate.getName(), lastName)));
                            ChannelItem storedItem = (ChannelItem) found;
                            ArrayList liveList = activity.liveChannels;
                            ChannelItem previewItem;
                            if (liveList.isEmpty()) {
                                previewItem = null;
                            } else {
                                // Without a stored match, the middle live channel is taken: with 7
                                // live channels index 3, with 8 index 4. The stored match, when
                                // there is one, replaces this choice on the next step.
                                previewItem = (ChannelItem) CollectionsKt.getOrNull(liveList, liveList.size() / 2);
                            }
                            if (storedItem != null) {
                                previewItem = storedItem;
                            }
                            if (previewItem == null) {
                                activity.stopPreview();
                                ActivityMainVBinding binding3 = activity.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // 4 is `View.INVISIBLE`, so the preview area keeps its space in
                                // the layout but shows nothing once the preview is stopped.
                                binding3.previewVideoLayout.setVisibility(4);
                            } else {
                                activity.startPreview(previewItem);
                                if (storedItem == null) {
                                    SessionStore session5 = activity.sessionManager;
                                    if (session5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                        throw null;
                                    }
                                    // Only a channel picked by the middle-of-list rule is saved,
                                    // so on the next load that channel is found through the stored
                                    // match and chosen again.
                                    session5.saveLastChannel(previewItem.getName(), previewItem.getUrl(), previewItem.getChannel(), previewItem.getGroup());
                                }
                            }
                            // `noticeChanged` is 1 only when the earlier text was not blank and
                            // differs from `noticeText`. A first notice after an empty one does
                            // not count as changed.
                            int noticeChanged = !StringsKt.isBlank(previousNotice) && !previousNotice.equals(activity.noticeText) ? 1 : 0;
                            // The notice is shown after a delay of 1200, and only when noticeText is
                            // not blank.
                            if (!StringsKt.isBlank(activity.noticeText) && (!activity.contentShown || firstLoad || noticeChanged != 0)) {
                                activity.showNoticeDelayed(1200L);
                            }
                            // `refreshHome` runs after the lists, counts, preview and notice are
                            // set, and before the status text names the data source.
                            activity.refreshHome();
                            ActivityMainVBinding binding3 = activity.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding3.tvMainStatus.setText(fromCache ? "Contenido cargado desde cache" : "Panel Xtream conectado");
                            return;
                        }
                        // Toast duration 1 is `LENGTH_LONG`. The cache is cleared while the
                        // session still holds its data, then the session is cleared, the login
                        // screen is started and this screen is finished.
                        Toast.makeText(activity, "Su cuenta esta vencida", 1).show();
                        ContentCache cache = ContentCache.INSTANCE;
                        SessionStore session = activity.sessionManager;
                        if (session == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                            throw null;
                        }
                        ContentCache.clearCache(activity, session);
                        SessionStore session1 = activity.sessionManager;
                        if (session1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                            throw null;
                        }
                        session1.clearSession();
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        activity.finish();
                    }
                    return;
                }
            case 17:
                {
                    // The null check names the parameter "body" here, and the message of the
                    // exception thrown for a null response follows that name.
                    Intrinsics.checkNotNullParameter(response, "body");
                    boolean ok = response.getOk();
                    MoviesActivity activity = (MoviesActivity) target;
                    TextView tvStatus;
                    String statusText;
                    // On failure, `tvStatus` and the text are only chosen here. They are written
                    // by the shared `setText` at the end of the branch, which keeps the earlier
                    // channel list.
                    if (!ok) {
                        ActivityMoviesVBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        tvStatus = binding.tvStatus;
                        Regex pattern = ErrorMessageSanitizer.PATTERN;
                        statusText = ErrorMessageSanitizer.sanitizeMessage(response.getMessage(),
                                "No se pudo cargar pel\u00edculas");
                    } else {
                        Integer status = response.getStatus();
                        // Unlike the main screen, an expired account here clears only the session
                        // and not the content cache. `finishAffinity` closes this screen and the
                        // screens below it in the same task.
                        if ((status != null ? status.intValue() : 1) != 1) {
                            Toast.makeText(activity, "Su cuenta esta vencida", 1).show();
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                throw null;
                            }
                            session.clearSession();
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            activity.finishAffinity();
                            return;
                        }
                        SessionStore session = activity.sessionManager;
                        if (session == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                            throw null;
                        }
                        String expires = response.getExpires();
                        session.updateAccount(response.getStatus(), expires, response.getActiveConnections(),
                                response.getMaxConnections());
                        Iterable channels = response.getChannels();
                        ArrayList matching = new ArrayList<>();
                        for (Object element : channels) {
                            // Only items whose type equals "movie" in any letter case are kept.
                            // Urls are not checked, so a movie with a blank url is still listed.
                            if (StringsKt.equals(((ChannelItem) element).getType(), "movie", true)) {
                                matching.add(element);
                            }
                        }
                        // The new sorted list, built with the comparator code 24, replaces
                        // `channels`. The count, categories, title and filters below all read this
                        // new list.
                        activity.channels = (ArrayList) CollectionsKt.toMutableList(CollectionsKt.sortedWith(matching, new ChannelComparator(24)));
                        ActivityMoviesVBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView tvHeaderUser = binding.tvHeaderUser;
                        String account = response.getAccount();
                        if (account == null) {
                            SessionStore session1 = activity.sessionManager;
                            if (session1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                throw null;
                            }
                            account = session1.getAccount();
                        }
                        tvHeaderUser.setText(account);
                        ActivityMoviesVBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView tvHeaderExpire = binding1.tvHeaderExpire;
                        String expires1 = response.getExpires();
                        String expiresText;
                        if (expires1 != null) {
                            expiresText = StringsKt.trim(expires1).toString();
                        } else {
                            expiresText = null;
                        }
                        if (expiresText == null || StringsKt.isBlank(expiresText)) {
                            expiresText = null;
                        }
                        tvHeaderExpire.setText(expiresText != null ? expiresText : unlimited);
                        ActivityMoviesVBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.tvHeaderCount.setText(String.valueOf(activity.channels.size()));
                        // `refreshCategories`, `updateScreenTitle` and `applyFilters` run in this
                        // order after `channels` is replaced.
                        activity.refreshCategories();
                        activity.updateScreenTitle();
                        activity.applyFilters();
                        // A fresh network load returns here and leaves the status line as it was.
                        // Only a cache load and a failure reach the shared `setText` below.
                        if (!fromCache) {
                            return;
                        }
                        ActivityMoviesVBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        tvStatus = binding3.tvStatus;
                        statusText = "Pel\u00edculas cargadas desde cache";
                    }
                    tvStatus.setText(statusText);
                    return;
                }
            case 18:
                {
                    Intrinsics.checkNotNullParameter(response, "result");
                    ProfileActivity activity = (ProfileActivity) target;
                    // A response that arrives after the screen started finishing or was destroyed
                    // is dropped whole: the pending timeouts, flags and controls stay as they
                    // were.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        // Passing null removes every pending callback and message on
                        // `mainHandler`, so a timeout posted for this update can no longer fire
                        // after the response has come in.
                        activity.mainHandler.removeCallbacksAndMessages(null);
                        activity.checkingUpdates = false;
                        // Controls are enabled again before the outcome is checked, so they are
                        // usable after a failure, an expired account or a success.
                        activity.setControlsEnabled(true);
                        if (!response.getOk()) {
                            ActivityProfileVBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView tvProfileStatus = binding.tvProfileStatus;
                            Regex pattern = ErrorMessageSanitizer.PATTERN;
                            tvProfileStatus.setText(ErrorMessageSanitizer.sanitizeMessage(response.getMessage(),
                                    "No se pudo actualizar el contenido"));
                            // After a failure, `populateProfileInfo` redraws the profile from
                            // stored data before the progress indicator is hidden.
                            activity.populateProfileInfo();
                            activity.hideProgress();
                        } else {
                            Integer status = response.getStatus();
                            // The expired path clears the cache while the session still holds its
                            // data, then clears the session, and leaves through `goToLogin` rather
                            // than starting the login screen directly.
                            if ((status != null ? status.intValue() : 1) != 1) {
                                Toast.makeText(activity, "Su cuenta est\u00e1 vencida", 1).show();
                                ContentCache cache = ContentCache.INSTANCE;
                                SessionStore session = activity.sessionManager;
                                if (session == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                    throw null;
                                }
                                ContentCache.clearCache(activity, session);
                                SessionStore session1 = activity.sessionManager;
                                if (session1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                    throw null;
                                }
                                session1.clearSession();
                                activity.goToLogin();
                            } else {
                                SessionStore session = activity.sessionManager;
                                if (session == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                    throw null;
                                }
                                String expires = response.getExpires();
                                session.updateAccount(response.getStatus(), expires, response.getActiveConnections(),
                                        response.getMaxConnections());
                                List<ChannelItem> channels = response.getChannels();
                                int liveTotal;
                                // An empty collection skips the loop and gives 0. Otherwise each
                                // item whose type equals "live" in any letter case adds one. For
                                // types "LIVE", "movie" and "Series" the three loops give 1, 1 and
                                // 1.
                                if (channels instanceof Collection && channels.isEmpty()) {
                                    liveTotal = 0;
                                } else {
                                    Iterator<ChannelItem> iterator = channels.iterator();
                                    liveTotal = 0;
                                    while (iterator.hasNext()) {
                                        // The < 0 test is true only when the counter wraps past
                                        // Integer.MAX_VALUE, and only then is throwCountOverflow reached.
                                        if (StringsKt.equals(iterator.next().getType(), "live", true) && ++liveTotal < 0) {
                                            CollectionsKt.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                }
                                // The channel list is fetched and walked again for each type, so a
                                // response is traversed three times, once per count.
                                List<ChannelItem> channels1 = response.getChannels();
                                int movieTotal;
                                if (channels1 instanceof Collection && channels1.isEmpty()) {
                                    movieTotal = 0;
                                } else {
                                    Iterator<ChannelItem> iterator = channels1.iterator();
                                    movieTotal = 0;
                                    while (iterator.hasNext()) {
                                        if (StringsKt.equals(iterator.next().getType(), "movie", true) && ++movieTotal < 0) {
                                            CollectionsKt.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                }
                                List<ChannelItem> channels2 = response.getChannels();
                                int seriesTotal;
                                if (channels2 instanceof Collection && channels2.isEmpty()) {
                                    seriesTotal = 0;
                                } else {
                                    Iterator<ChannelItem> iterator = channels2.iterator();
                                    seriesTotal = 0;
                                    while (iterator.hasNext()) {
                                        if (StringsKt.equals(iterator.next().getType(), "series", true) && ++seriesTotal < 0) {
                                            CollectionsKt.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                }
                                try {
                                    SessionStore session1 = activity.sessionManager;
                                    if (session1 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                        throw null;
                                    }
                                    // As on the main screen, the try also swallows a missing
                                    // `sessionManager` here, and the counts are still shown in the
                                    // status line below.
                                    session1.saveContentCounts(liveTotal, movieTotal, seriesTotal);
                                } catch (Exception ignored) {}
                                ActivityProfileVBinding binding = activity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView tvExpireValue = binding.tvExpireValue;
                                String expires1 = response.getExpires();
                                String expiresText;
                                if (expires1 != null) {
                                    expiresText = StringsKt.trim(expires1).toString();
                                } else {
                                    expiresText = null;
                                }
                                if (expiresText == null || StringsKt.isBlank(expiresText)) {
                                    expiresText = null;
                                }
                                tvExpireValue.setText(expiresText != null ? expiresText : unlimited);
                                ActivityProfileVBinding binding1 = activity.binding;
                                if (binding1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView tvConnectionsValue = binding1.tvConnectionsValue;
                                SessionStore session2 = activity.sessionManager;
                                if (session2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                    throw null;
                                }
                                // The label is read from the session after `updateAccount` has
                                // been called with this response's connection values.
                                tvConnectionsValue.setText(session2.getMaxConnectionsLabel());
                                ActivityProfileVBinding binding2 = activity.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ImageView imgProfileAccountBadge = binding2.imgProfileAccountBadge;
                                Intrinsics.checkNotNullExpressionValue(imgProfileAccountBadge, "imgProfileAccountBadge");
                                // The badge gets the raw expiry from the response, not the trimmed
                                // text shown in `tvExpireValue`, so blank and null values reach
                                // `setPlanLimitIcon` unchanged.
                                SecureAppHelper.setPlanLimitIcon(imgProfileAccountBadge, response.getExpires());
                                ActivityProfileVBinding binding3 = activity.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView tvLastUpdateValue = binding3.tvLastUpdateValue;
                                ContentCache cache = ContentCache.INSTANCE;
                                SessionStore session3 = activity.sessionManager;
                                if (session3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                    throw null;
                                }
                                String lastUpdate = ContentCache.getLastUpdateText(activity, session3);
                                // When the text from lastUpdateText is blank, "Actualizado ahora"
                                // is shown in its place.
                                tvLastUpdateValue.setText(StringsKt.isBlank(lastUpdate) ? "Actualizado ahora" : lastUpdate);
                                ActivityProfileVBinding binding4 = activity.binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Counts of 120, 40 and 8 give a status line with "Live: 120"
                                // followed by the movie count 40 and the series count 8, each part
                                // separated by " | ".
                                binding4.tvProfileStatus.setText("Contenido actualizado 100% | Live: " + liveTotal
                                        + " | Pel\u00edculas: " + movieTotal + " | Series: " + seriesTotal);
                                // Toast duration 0 is `LENGTH_SHORT`. The short notice comes after
                                // all the profile views have been updated.
                                Toast.makeText(activity, "Contenido actualizado correctamente", 0).show();
                            }
                        }
                    }
                    return;
                }
            case 19:
                {
                    Intrinsics.checkNotNullParameter(response, "body");
                    boolean ok = response.getOk();
                    SeriesActivity activity = (SeriesActivity) target;
                    TextView tvStatus;
                    String statusText;
                    if (!ok) {
                        ActivitySeriesVBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        tvStatus = binding.tvStatus;
                        Regex pattern = ErrorMessageSanitizer.PATTERN;
                        statusText = ErrorMessageSanitizer.sanitizeMessage(response.getMessage(), "No se pudo cargar series");
                    } else {
                        Integer status = response.getStatus();
                        if ((status != null ? status.intValue() : 1) != 1) {
                            Toast.makeText(activity, "Su cuenta esta vencida", 1).show();
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                throw null;
                            }
                            session.clearSession();
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            activity.finishAffinity();
                            return;
                        }
                        SessionStore session = activity.sessionManager;
                        if (session == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                            throw null;
                        }
                        String expires = response.getExpires();
                        session.updateAccount(response.getStatus(), expires, response.getActiveConnections(),
                                response.getMaxConnections());
                        Iterable channels = response.getChannels();
                        ArrayList matching = new ArrayList<>();
                        for (Object element : channels) {
                            ChannelItem item = (ChannelItem) element;
                            // An item is kept when its type equals "series" in any letter case, or
                            // when its url starts with the series prefix. A "live" item with a
                            // series url is therefore listed here, even though the live lists
                            // leave it out.
                            if (!StringsKt.equals(item.getType(), "series", true) && !StringsKt.startsWith(item.getUrl(), "xtream-series://", false)) {
                                continue;
                            }
                            matching.add(element);
                        }
                        // The sorted list, built with the comparator code 28, replaces `channels`
                        // before the header count, categories, title and filters read it.
                        activity.channels = (ArrayList) CollectionsKt.toMutableList(CollectionsKt.sortedWith(matching, new ChannelComparator(28)));
                        ActivitySeriesVBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView tvHeaderUser = binding.tvHeaderUser;
                        String account = response.getAccount();
                        if (account == null) {
                            SessionStore session1 = activity.sessionManager;
                            if (session1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                throw null;
                            }
                            account = session1.getAccount();
                        }
                        tvHeaderUser.setText(account);
                        ActivitySeriesVBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView tvHeaderExpire = binding1.tvHeaderExpire;
                        String expires1 = response.getExpires();
                        String expiresText;
                        if (expires1 != null) {
                            expiresText = StringsKt.trim(expires1).toString();
                        } else {
                            expiresText = null;
                        }
                        if (expiresText == null || StringsKt.isBlank(expiresText)) {
                            expiresText = null;
                        }
                        tvHeaderExpire.setText(expiresText != null ? expiresText : unlimited);
                        ActivitySeriesVBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.tvHeaderCount.setText(String.valueOf(activity.channels.size()));
                        activity.refreshCategories();
                        activity.updateTitle();
                        activity.applyFilters();
                        // As on the movies screen, a network load leaves the status line
                        // unchanged. Only cache loads and failures write it.
                        if (!fromCache) {
                            return;
                        }
                        ActivitySeriesVBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        tvStatus = binding3.tvStatus;
                        statusText = "Series cargadas desde cache";
                    }
                    tvStatus.setText(statusText);
                    return;
                }
            case 20:
                {
                    Intrinsics.checkNotNullParameter(response, "result");
                    SplashLoadingActivity activity = (SplashLoadingActivity) target;
                    // Once `launched` is set, any later response is ignored, so only one hand-off
                    // starts per screen.
                    if (!activity.launched) {
                        // A response that is ok and has channels goes to a `BackgroundTask`.
                        // Anything else goes to `SplashChannelsLoader`. Both run on a new thread
                        // and get a `SplashDeliveryTask` that carries the response, `fromCache`
                        // and this wrapper. The last argument of `SplashDeliveryTask` is 0 for the
                        // first path and 1 for the second.
                        if (response.getOk() && !response.getChannels().isEmpty()) {
                            SplashDeliveryTask onDone = new SplashDeliveryTask(activity, response, fromCache, this, 0);
                            new Thread(new BackgroundTask(activity, response, onDone, 2)).start();
                        } else {
                            SplashDeliveryTask onDone = new SplashDeliveryTask(activity, response, fromCache, this, 1);
                            new Thread(new SplashChannelsLoader(activity, onDone, 0)).start();
                        }
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(response, "body");
                    boolean ok = response.getOk();
                    TvChannelsActivity activity = (TvChannelsActivity) target;
                    TextView tvStatus;
                    String statusText;
                    if (!ok) {
                        ActivityTvChannelsVBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        tvStatus = binding.tvStatus;
                        Regex pattern = ErrorMessageSanitizer.PATTERN;
                        statusText = ErrorMessageSanitizer.sanitizeMessage(response.getMessage(),
                                "No se pudo cargar canales");
                    } else {
                        Integer status = response.getStatus();
                        // An expired account clears the session and hands a login `Intent` to
                        // `launchSafely` with the arguments false, true and 2. The cache is not
                        // cleared on this screen.
                        if ((status != null ? status.intValue() : 1) != 1) {
                            Toast.makeText(activity, "Su cuenta esta vencida", 1).show();
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                throw null;
                            }
                            session.clearSession();
                            TvChannelsActivity.launchSafely(activity, new Intent(activity, LoginActivity.class), false, true, 2);
                            return;
                        }
                        SessionStore session = activity.sessionManager;
                        if (session == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                            throw null;
                        }
                        String expires = response.getExpires();
                        session.updateAccount(response.getStatus(), expires, response.getActiveConnections(),
                                response.getMaxConnections());
                        Iterable channels = response.getChannels();
                        ArrayList matching = new ArrayList<>();
                        for (Object element : channels) {
                            ChannelItem item = (ChannelItem) element;
                            // The same live test as on the main screen: type "live" in any case, a
                            // url that is not blank, and no series prefix.
                            if (StringsKt.equals(item.getType(), "live", true) && !StringsKt.isBlank(item.getUrl())
                                    && !StringsKt.startsWith(item.getUrl(), "xtream-series://", false)) {
                                matching.add(element);
                            }
                        }
                        // The kept channels are sorted with `ChannelSortComparator` rather than
                        // the `ChannelComparator` used by the other screens.
                        activity.channels = (ArrayList) CollectionsKt.toMutableList(CollectionsKt.sortedWith(matching, new ChannelSortComparator(1)));
                        ActivityTvChannelsVBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView tvHeaderUser = binding.tvHeaderUser;
                        String account = response.getAccount();
                        if (account == null) {
                            SessionStore session1 = activity.sessionManager;
                            if (session1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                throw null;
                            }
                            account = session1.getAccount();
                        }
                        tvHeaderUser.setText(account);
                        ActivityTvChannelsVBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView tvHeaderExpire = binding1.tvHeaderExpire;
                        String expires1 = response.getExpires();
                        String expiresText;
                        if (expires1 != null) {
                            expiresText = StringsKt.trim(expires1).toString();
                        } else {
                            expiresText = null;
                        }
                        if (expiresText == null || StringsKt.isBlank(expiresText)) {
                            expiresText = null;
                        }
                        tvHeaderExpire.setText(expiresText != null ? expiresText : unlimited);
                        ActivityTvChannelsVBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.tvHeaderCount.setText(String.valueOf(activity.channels.size()));
                        Iterable sortedChannels = activity.channels;
                        // collectionSizeOrDefault of the list sets the starting capacity. Each item's
                        // group is normalized, the names pass through distinct, and the result is sorted with
                        // ChannelNameComparator3.
                        ArrayList groups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedChannels, 10));
                        for (ChannelItem item : (Iterable<ChannelItem>) sortedChannels) {
                            groups.add(TvChannelsActivity.normalizeGroup(item.getGroup()));
                        }
                        // For groups "News", "Sports" and "News", `distinct` leaves "News" and
                        // "Sports", and these are then put in the order the comparator gives.
                        // `distinct` compares the normalized strings exactly, so two groups that
                        // still differ in letter case after `normalizeGroup` stay separate.
                        Iterable groupNames = CollectionsKt.sortedWith(CollectionsKt.distinct(groups), new ChannelNameComparator3(activity, 1));
                        ArrayList categories = new ArrayList<>();
                        // The two fixed entries always come first, ahead of every group. Each
                        // group entry uses the same text as its id and its label. This branch
                        // builds `app.adapters.CategoryUi` by its full name, while the horizontal
                        // branches use the imported `app.episodes.ui.CategoryUi`.
                        categories.add(new app.adapters.CategoryUi("__LATEST__", "ULTIMOS AGREGADOS"));
                        categories.add(new app.adapters.CategoryUi("__ALL__", "TODOS"));
                        for (String groupName : (Iterable<String>) groupNames) {
                            categories.add(new app.adapters.CategoryUi(groupName, groupName));
                        }
                        CategoryAdapter adapter = activity.categoryAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                            throw null;
                        }
                        // `currentFilter` is passed in with the new items, so the category
                        // selected before the reload is handed back to the adapter.
                        adapter.setItems(categories, activity.currentFilter);
                        TvChannelsActivity.updateTitle(activity);
                        activity.applyFilters();
                        // `resumeLastChannel` comes after `applyFilters`, so it runs once the
                        // category list and filters have been rebuilt from the new channels.
                        activity.resumeLastChannel();
                        if (!fromCache) {
                            return;
                        }
                        ActivityTvChannelsVBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        tvStatus = binding3.tvStatus;
                        statusText = "TV en vivo cargada desde cache";
                    }
                    tvStatus.setText(statusText);
                    return;
                }
        }
    }

    /**
     * Writes the flags to the kind 11 Builder. As with j and k, only `ContentInfo` objects built
     * after this call carry them.
     */
    public void o(int flags) {
        ((ContentInfo.Builder) target).setFlags(flags);
    }

    @Override
    public String toString() {
        // Only kind 12 prints the wrapped `ContentInfo` inside the braces. Kind 11, whose target
        // is a Builder, and every other kind print the default `Object` form.
        switch (kind) {
            case 12:
                return "ContentInfoCompat{" + (ContentInfo) target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * The horizontal counterpart of `deliver`. It takes the horizontal `ChannelsResponse`, runs
     * messages through `MessageSanitizer.toSafeText` and uses `ChannelCache` for cache work. On
     * success it stores `updateStatus(expires, status)` instead of `updateAccount`. Kinds 4 to 9
     * pick the category, main, movies, profile, series and splash screens, and any other kind
     * falls to the TV channels screen.
     */
    public void onHorizontalChannelsLoaded(com.example.iptvapp.horizontal.data.ChannelsResponse response, boolean fromCache) {
        switch (this.kind) {
            case 4:
                {
                    Intrinsics.checkNotNullParameter(response, "result");
                    boolean ok = response.getOk();
                    com.example.iptvapp.horizontal.DynamicLiveCategoryActivity activity = (com.example.iptvapp.horizontal.DynamicLiveCategoryActivity) target;
                    if (!ok) {
                        ActivityTvChannelsHBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView tvStatus = binding.tvStatus;
                        Regex pattern = MessageSanitizer.PATTERN;
                        tvStatus.setText(MessageSanitizer.toSafeText(response.getMessage(),
                                "No se pudo cargar la categor\u00eda"));
                    } else {
                        Iterable channels = response.getChannels();
                        ArrayList matching = new ArrayList<>();
                        for (Object element : channels) {
                            com.example.iptvapp.horizontal.data.ChannelItem item = (com.example.iptvapp.horizontal.data.ChannelItem) element;
                            // As on the vertical category screen, only live items with a url that
                            // is not blank are looked at. Series-prefixed urls are not excluded
                            // here either.
                            if (StringsKt.equals(item.getType(), "live", true) && !StringsKt.isBlank(item.getUrl())) {
                                String group = item.getGroup();
                                int marker = com.example.iptvapp.horizontal.DynamicLiveCategoryActivity.stableMarker;
                                activity.getClass();
                                String clean = StringsKt.trim(group).toString();
                                // Only two markers are tried here, in a fixed order. When neither
                                // is present, the trimmed group is used unchanged.
                                String bullet = "\u2022";
                                if (!StringsKt.contains(clean, "\u2022", false)) {
                                    bullet = "\u00e2\u20ac\u00a2";
                                    if (StringsKt.contains(clean, "\u00e2\u20ac\u00a2", false)) {
                                        clean = StringsKt.substringAfter(clean, bullet, clean);
                                    }
                                } else {
                                    clean = StringsKt.substringAfter(clean, bullet, clean);
                                }
                                String category = StringsKt.trim(clean).toString();
                                if (StringsKt.isBlank(category)) {
                                    // The fallback name here carries an accent, unlike the
                                    // vertical branch, so a screen opened for one spelling does
                                    // not match channels filed under the other.
                                    category = "Sin categor\u00eda";
                                }
                                // The match is an exact comparison that ignores letter case, with
                                // no normalizing and no substring test. "sports" matches "Sports",
                                // but "Sports HD" does not match "Sports".
                                if (category.equalsIgnoreCase(activity.categoryName)) {
                                    matching.add(element);
                                }
                            }
                        }
                        // The sort uses a comparator built from the activity itself, with the code
                        // 0.
                        activity.channels = (ArrayList) CollectionsKt.toMutableList(CollectionsKt.sortedWith(matching, new ChannelOrButtonComparator(activity, 0)));
                        ActivityTvChannelsHBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView tvHeaderUser = binding.tvHeaderUser;
                        String account = response.getAccount();
                        if (account == null) {
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                throw null;
                            }
                            account = session.getAccount();
                        }
                        tvHeaderUser.setText(account);
                        ActivityTvChannelsHBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView tvHeaderExpire = binding1.tvHeaderExpire;
                        String expires = response.getExpires();
                        String expiresText;
                        if (expires != null) {
                            expiresText = StringsKt.trim(expires).toString();
                        } else {
                            expiresText = null;
                        }
                        if (expiresText == null || StringsKt.isBlank(expiresText)) {
                            expiresText = null;
                        }
                        // A blank or missing expiry shows "Ilimitado", the same as on the vertical
                        // screens.
                        tvHeaderExpire.setText(expiresText == null ? "Ilimitado" : expiresText);
                        ActivityTvChannelsHBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.tvHeaderCount.setText(String.valueOf(activity.channels.size()));
                        // `applyFilter` runs once `channels` and the headers hold the new data.
                        activity.applyFilter();
                    }
                    return;
                }
            case 5:
                {
                    Intrinsics.checkNotNullParameter(response, "result");
                    com.example.iptvapp.horizontal.MainActivity activity = (com.example.iptvapp.horizontal.MainActivity) target;
                    // `loadingChannels` is cleared before the ok test, so a failure and a success
                    // both allow the next load.
                    activity.loadingChannels = false;
                    if (!response.getOk()) {
                        Regex pattern = MessageSanitizer.PATTERN;
                        String message = MessageSanitizer.toSafeText(response.getMessage(),
                                "No se pudo cargar la informaci\u00f3n");
                        ActivityMainHBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.tvMainStatus.setText(message);
                        // Counts are zeroed and `showNoContent` is called only if no channels were
                        // loaded before. A failed refresh after an earlier success changes only
                        // the status line.
                        if (!activity.channelsReady) {
                            ActivityMainHBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding1.tvLiveCount.setText("0");
                            ActivityMainHBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding2.tvMoviesCount.setText("0");
                            ActivityMainHBinding binding3 = activity.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding3.tvSeriesCount.setText("0");
                            activity.showNoContent();
                        }
                    } else {
                        Integer status = response.getStatus();
                        if ((status != null ? status.intValue() : 1) != 1) {
                            Toast.makeText(activity, "Su cuenta est\u00e1 vencida", 1).show();
                            ChannelCache cache = ChannelCache.INSTANCE;
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                throw null;
                            }
                            // `ChannelCache` is cleared while the session still holds its data,
                            // then the session is cleared, and the horizontal login screen
                            // replaces this one.
                            ChannelCache.clearCache(activity, session);
                            SessionStore session1 = activity.sessionManager;
                            if (session1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                throw null;
                            }
                            session1.clearSession();
                            activity.startActivity(new Intent(activity, com.example.iptvapp.horizontal.LoginActivity.class));
                            activity.finish();
                        } else {
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                throw null;
                            }
                            session.updateStatus(response.getExpires(), response.getStatus());
                            // The whole response goes to `loadChannels`. Its second argument is
                            // true unless the preview was stopped before, and
                            // `checkSubscriptionExpiry` runs after the channels are loaded.
                            activity.loadChannels(response, !activity.previewStopped);
                            activity.checkSubscriptionExpiry();
                            ActivityMainHBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.tvMainStatus.setText(fromCache ? "Contenido cargado desde cach\u00e9" : "Panel Xtream conectado");
                        }
                    }
                    return;
                }
            case 6:
                {
                    Intrinsics.checkNotNullParameter(response, "body");
                    boolean ok = response.getOk();
                    com.example.iptvapp.horizontal.MoviesActivity activity = (com.example.iptvapp.horizontal.MoviesActivity) target;
                    if (!ok) {
                        // The movies screen here uses the TV channels binding type, so its status
                        // and header views are the fields of `ActivityTvChannelsHBinding`.
                        ActivityTvChannelsHBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView tvStatus = binding.tvStatus;
                        Regex pattern = MessageSanitizer.PATTERN;
                        tvStatus.setText(MessageSanitizer.toSafeText(response.getMessage(),
                                "No se pudo cargar pel\u00edculas"));
                    } else {
                        Integer status = response.getStatus();
                        if ((status != null ? status.intValue() : 1) != 1) {
                            Toast.makeText(activity, "Su cuenta est\u00e1 vencida", 1).show();
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                throw null;
                            }
                            session.clearSession();
                            activity.startActivity(new Intent(activity, com.example.iptvapp.horizontal.LoginActivity.class));
                            activity.finishAffinity();
                        } else {
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                throw null;
                            }
                            session.updateStatus(response.getExpires(), response.getStatus());
                            Iterable channels = response.getChannels();
                            ArrayList matching = new ArrayList<>();
                            for (Object element : channels) {
                                if (StringsKt.equals(((com.example.iptvapp.horizontal.data.ChannelItem) element).getType(), "movie", true)) {
                                    matching.add(element);
                                }
                            }
                            // The sorted movies, built with the comparator code 7, go into
                            // `allItems`. The header count and the category names below are all
                            // taken from this list.
                            activity.allItems = (ArrayList) CollectionsKt.toMutableList(CollectionsKt.sortedWith(matching, new ChannelComparator(7)));
                            ActivityTvChannelsHBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView tvHeaderUser = binding.tvHeaderUser;
                            String account = response.getAccount();
                            if (account == null) {
                                SessionStore session1 = activity.sessionManager;
                                if (session1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                    throw null;
                                }
                                account = session1.getAccount();
                            }
                            tvHeaderUser.setText(account);
                            ActivityTvChannelsHBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView tvHeaderExpire = binding1.tvHeaderExpire;
                            String expires = response.getExpires();
                            String expiresText;
                            if (expires != null) {
                                expiresText = StringsKt.trim(expires).toString();
                            } else {
                                expiresText = null;
                            }
                            if (expiresText == null || StringsKt.isBlank(expiresText)) {
                                expiresText = null;
                            }
                            tvHeaderExpire.setText(expiresText == null ? "Ilimitado" : expiresText);
                            ActivityTvChannelsHBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding2.tvHeaderCount.setText(String.valueOf(activity.allItems.size()));
                            Iterable sortedMovies = activity.allItems;
                            ArrayList groups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedMovies, 10));
                            for (com.example.iptvapp.horizontal.data.ChannelItem item : (Iterable<com.example.iptvapp.horizontal.data.ChannelItem>) sortedMovies) {
                                groups.add(com.example.iptvapp.horizontal.MoviesActivity.groupLabel(item.getGroup()));
                            }
                            // Labels come from `groupLabel` for each movie's group, pass through
                            // `distinct`, and are sorted by a comparator built from the activity.
                            // For labels "Action", "Drama" and "Action" only two group entries
                            // follow the two fixed ones.
                            Iterable groupNames = CollectionsKt.sortedWith(CollectionsKt.distinct(groups), new ChannelNameComparator2(activity, 1));
                            ArrayList categories = new ArrayList<>();
                            categories.add(new CategoryUi("__LATEST__", "\u00daLTIMOS AGREGADOS"));
                            categories.add(new CategoryUi("__ALL__", "TODOS"));
                            for (String groupName : (Iterable<String>) groupNames) {
                                categories.add(new CategoryUi(groupName, groupName));
                            }
                            CategoryAdapter adapter = activity.categoryAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                                throw null;
                            }
                            // `selectedGroup` goes to the adapter together with the rebuilt list,
                            // so the earlier selection is passed along after a reload.
                            adapter.setItems(categories, activity.selectedGroup);
                            com.example.iptvapp.horizontal.MoviesActivity.updateTitle(activity);
                            activity.applyFilters();
                            // The status line is written only for a cache load. A network load
                            // leaves whatever text was already there.
                            if (fromCache) {
                                ActivityTvChannelsHBinding binding3 = activity.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding3.tvStatus.setText("Pel\u00edculas cargadas desde cache");
                            }
                        }
                    }
                    return;
                }
            case 7:
                {
                    Intrinsics.checkNotNullParameter(response, "result");
                    com.example.iptvapp.horizontal.ProfileActivity activity = (com.example.iptvapp.horizontal.ProfileActivity) target;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        // Every pending callback on `timeoutHandler` is removed, and the update
                        // flag and button are reset before the outcome is checked, so all three
                        // outcomes leave the screen ready for another update.
                        activity.timeoutHandler.removeCallbacksAndMessages(null);
                        activity.isUpdating = false;
                        activity.setUpdateEnabled(true);
                        if (!response.getOk()) {
                            ActivityProfileHBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView tvProfileStatus = binding.tvProfileStatus;
                            Regex pattern = MessageSanitizer.PATTERN;
                            tvProfileStatus.setText(MessageSanitizer.toSafeText(response.getMessage(),
                                    "No se pudo actualizar el contenido"));
                            // On failure, `showStoredInfo` fills the profile from saved data
                            // before progress is hidden. No counts are saved.
                            activity.showStoredInfo();
                            activity.hideProgress();
                        } else {
                            Integer status = response.getStatus();
                            if ((status != null ? status.intValue() : 1) != 1) {
                                Toast.makeText(activity, "Su cuenta est\u00e1 vencida", 1).show();
                                ChannelCache cache = ChannelCache.INSTANCE;
                                SessionStore session = activity.sessionManager;
                                if (session == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                    throw null;
                                }
                                ChannelCache.clearCache(activity, session);
                                SessionStore session1 = activity.sessionManager;
                                if (session1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                    throw null;
                                }
                                session1.clearSession();
                                activity.openLogin();
                            } else {
                                SessionStore session = activity.sessionManager;
                                if (session == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                    throw null;
                                }
                                session.updateStatus(response.getExpires(), response.getStatus());
                                List<com.example.iptvapp.horizontal.data.ChannelItem> channels = response.getChannels();
                                int liveTotal;
                                // The same counting as the vertical profile: an empty list gives
                                // 0, and each item whose type matches in any letter case adds one.
                                // A count past `Integer.MAX_VALUE` turns negative and throws.
                                if (channels instanceof Collection && channels.isEmpty()) {
                                    liveTotal = 0;
                                } else {
                                    Iterator<com.example.iptvapp.horizontal.data.ChannelItem> iterator = channels.iterator();
                                    liveTotal = 0;
                                    while (iterator.hasNext()) {
                                        if (StringsKt.equals(iterator.next().getType(), "live", true) && ++liveTotal < 0) {
                                            CollectionsKt.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                }
                                List<com.example.iptvapp.horizontal.data.ChannelItem> channels1 = response.getChannels();
                                int movieTotal;
                                if (channels1 instanceof Collection && channels1.isEmpty()) {
                                    movieTotal = 0;
                                } else {
                                    Iterator<com.example.iptvapp.horizontal.data.ChannelItem> iterator = channels1.iterator();
                                    movieTotal = 0;
                                    while (iterator.hasNext()) {
                                        if (StringsKt.equals(iterator.next().getType(), "movie", true) && ++movieTotal < 0) {
                                            CollectionsKt.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                }
                                List<com.example.iptvapp.horizontal.data.ChannelItem> channels2 = response.getChannels();
                                int seriesTotal;
                                if (channels2 instanceof Collection && channels2.isEmpty()) {
                                    seriesTotal = 0;
                                } else {
                                    Iterator<com.example.iptvapp.horizontal.data.ChannelItem> iterator = channels2.iterator();
                                    seriesTotal = 0;
                                    while (iterator.hasNext()) {
                                        if (StringsKt.equals(iterator.next().getType(), "series", true) && ++seriesTotal < 0) {
                                            CollectionsKt.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                }
                                try {
                                    SessionStore session1 = activity.sessionManager;
                                    if (session1 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                        throw null;
                                    }
                                    // As elsewhere, the try also swallows a missing
                                    // `sessionManager`, and the counts still reach the status
                                    // line.
                                    session1.saveContentCounts(liveTotal, movieTotal, seriesTotal);
                                } catch (Exception ignored) {}
                                ActivityProfileHBinding binding = activity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView tvExpireValue = binding.tvExpireValue;
                                String expires = response.getExpires();
                                String expiresText;
                                if (expires != null) {
                                    expiresText = StringsKt.trim(expires).toString();
                                } else {
                                    expiresText = null;
                                }
                                if (expiresText == null || StringsKt.isBlank(expiresText)) {
                                    expiresText = null;
                                }
                                tvExpireValue.setText(expiresText == null ? "Ilimitado" : expiresText);
                                ActivityProfileHBinding binding1 = activity.binding;
                                if (binding1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView tvLastUpdateValue = binding1.tvLastUpdateValue;
                                ChannelCache cache = ChannelCache.INSTANCE;
                                SessionStore session2 = activity.sessionManager;
                                if (session2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                    throw null;
                                }
                                // When the text from `getLastUpdateText` is blank, "Actualizado
                                // ahora" is shown in its place. Unlike the vertical profile, this
                                // branch sets no connections label and no plan badge.
                                String lastUpdate = ChannelCache.getLastUpdateText(activity, session2);
                                tvLastUpdateValue.setText(StringsKt.isBlank(lastUpdate) ? "Actualizado ahora" : lastUpdate);
                                ActivityProfileHBinding binding2 = activity.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding2.tvProfileStatus.setText("Contenido actualizado 100% | Live: " + liveTotal
                                        + " | Pel\u00edculas: " + movieTotal + " | Series: " + seriesTotal);
                                Toast.makeText(activity, "Contenido actualizado correctamente", 0).show();
                            }
                        }
                    }
                    return;
                }
            case 8:
                {
                    Intrinsics.checkNotNullParameter(response, "body");
                    boolean ok = response.getOk();
                    com.example.iptvapp.horizontal.SeriesActivity activity = (com.example.iptvapp.horizontal.SeriesActivity) target;
                    if (!ok) {
                        ActivityTvChannelsHBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView tvStatus = binding.tvStatus;
                        Regex pattern = MessageSanitizer.PATTERN;
                        tvStatus.setText(MessageSanitizer.toSafeText(response.getMessage(),
                                "No se pudo cargar series"));
                    } else {
                        Integer status = response.getStatus();
                        if ((status != null ? status.intValue() : 1) != 1) {
                            Toast.makeText(activity, "Su cuenta est\u00e1 vencida", 1).show();
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                throw null;
                            }
                            session.clearSession();
                            activity.startActivity(new Intent(activity, com.example.iptvapp.horizontal.LoginActivity.class));
                            activity.finishAffinity();
                        } else {
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                throw null;
                            }
                            session.updateStatus(response.getExpires(), response.getStatus());
                            Iterable channels = response.getChannels();
                            ArrayList matching = new ArrayList<>();
                            for (Object element : channels) {
                                com.example.iptvapp.horizontal.data.ChannelItem item = (com.example.iptvapp.horizontal.data.ChannelItem) element;
                                // Items are kept by type "series" in any case or by a
                                // series-prefixed url, the same rule as the vertical series
                                // screen.
                                if (!StringsKt.equals(item.getType(), "series", true)
                                        && !StringsKt.startsWith(item.getUrl(), "xtream-series://", false)) {
                                    continue;
                                }
                                matching.add(element);
                            }
                            // The sorted series, built with the comparator code 11, replace
                            // `channels` before the count and the categories are taken from it.
                            activity.channels = (ArrayList) CollectionsKt.toMutableList(CollectionsKt.sortedWith(matching, new ChannelComparator(11)));
                            ActivityTvChannelsHBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView tvHeaderUser = binding.tvHeaderUser;
                            String account = response.getAccount();
                            if (account == null) {
                                SessionStore session1 = activity.sessionManager;
                                if (session1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                    throw null;
                                }
                                account = session1.getAccount();
                            }
                            tvHeaderUser.setText(account);
                            ActivityTvChannelsHBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView tvHeaderExpire = binding1.tvHeaderExpire;
                            String expires = response.getExpires();
                            String expiresText;
                            if (expires != null) {
                                expiresText = StringsKt.trim(expires).toString();
                            } else {
                                expiresText = null;
                            }
                            if (expiresText == null || StringsKt.isBlank(expiresText)) {
                                expiresText = null;
                            }
                            tvHeaderExpire.setText(expiresText == null ? "Ilimitado" : expiresText);
                            ActivityTvChannelsHBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding2.tvHeaderCount.setText(String.valueOf(activity.channels.size()));
                            Iterable sortedSeries = activity.channels;
                            ArrayList groups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedSeries, 10));
                            for (com.example.iptvapp.horizontal.data.ChannelItem item : (Iterable<com.example.iptvapp.horizontal.data.ChannelItem>) sortedSeries) {
                                groups.add(com.example.iptvapp.horizontal.SeriesActivity.groupLabel(item.getGroup()));
                            }
                            // Labels come from `groupLabel`, pass through `distinct`, and are
                            // sorted by a comparator built from the series activity with the code
                            // 1.
                            Iterable groupNames = CollectionsKt.sortedWith(CollectionsKt.distinct(groups), new SeriesTitleComparator(activity, 1));
                            ArrayList categories = new ArrayList<>();
                            categories.add(new CategoryUi("__LATEST__", "\u00daLTIMOS AGREGADOS"));
                            categories.add(new CategoryUi("__ALL__", "TODOS"));
                            for (String groupName : (Iterable<String>) groupNames) {
                                categories.add(new CategoryUi(groupName, groupName));
                            }
                            CategoryAdapter adapter = activity.categoryAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                                throw null;
                            }
                            adapter.setItems(categories, activity.selectedGroup);
                            com.example.iptvapp.horizontal.SeriesActivity.updateTitle(activity);
                            activity.applyFilters();
                            if (fromCache) {
                                ActivityTvChannelsHBinding binding3 = activity.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding3.tvStatus.setText("Series cargadas desde cache");
                            }
                        }
                    }
                    return;
                }
            case 9:
                {
                    Intrinsics.checkNotNullParameter(response, "result");
                    com.example.iptvapp.horizontal.SplashLoadingActivity activity = (com.example.iptvapp.horizontal.SplashLoadingActivity) target;
                    // After `navigationStarted` is set, a response changes nothing, so a late
                    // delivery cannot start a second navigation.
                    if (!activity.navigationStarted) {
                        if (response.getOk() && !response.getChannels().isEmpty()) {
                            // Counts are saved only for an ok response with channels. Any other
                            // response starts `fetchChannels` before the status texts are chosen.
                            activity.saveChannelCounts(response);
                        } else {
                            com.example.iptvapp.horizontal.SplashLoadingActivity.fetchChannels(activity);
                        }
                        long elapsed = System.currentTimeMillis() - activity.startTimeMillis;
                        // `remaining` is the part of the minimum splash time still left, never
                        // below zero. With a 2000 ms minimum and 500 ms elapsed it is 1500. After
                        // 2600 ms elapsed, -600 becomes 0 and the next step is posted at once.
                        long remaining = RangesKt.coerceAtLeast(activity.minDisplayMillis - elapsed, 0L);
                        boolean ok = response.getOk();
                        Handler handler = activity.handler;
                        TextView tvFooter;
                        String footerText;
                        // Three outcomes are told apart: ok from cache, ok from the network, and
                        // failure. Only the failure path looks at whether a cache exists.
                        if (ok && fromCache) {
                            ActivitySplashLoadingHBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.tvSplashStatus.setText("Abriendo con contenido listo...");
                            ActivitySplashLoadingHBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            tvFooter = binding1.tvFooter;
                            footerText = "Datos cargados desde cache";
                        } else if (response.getOk()) {
                            ActivitySplashLoadingHBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.tvSplashStatus.setText("Contenido actualizado. Entrando...");
                            ActivitySplashLoadingHBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            tvFooter = binding1.tvFooter;
                            footerText = "Datos descargados y optimizados";
                        } else {
                            ChannelCache cache = ChannelCache.INSTANCE;
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                throw null;
                            }
                            // With no cache to fall back on, the screen shows retry texts, posts
                            // an `ActivityTask` with code 13 after `retryDelayMillis`, and returns
                            // without posting the `SplashTask`, so it stays on the splash screen.
                            if (!ChannelCache.hasCache(activity, session)) {
                                ActivitySplashLoadingHBinding binding = activity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.tvSplashStatus.setText("Reintentando contenido...");
                                ActivitySplashLoadingHBinding binding1 = activity.binding;
                                if (binding1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding1.tvFooter.setText("Aun no hay cache lista para entrar");
                                handler.postDelayed(new ActivityTask(activity, 13, this), activity.retryDelayMillis);
                                return;
                            }
                            ActivitySplashLoadingHBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.tvSplashStatus.setText("Entrando con contenido guardado...");
                            ActivitySplashLoadingHBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            tvFooter = binding1.tvFooter;
                            footerText = "No se pudo actualizar ahora";
                        }
                        tvFooter.setText(footerText);
                        // Every path that reaches here posts the same `SplashTask` after
                        // `remaining`, whether the data came fresh, from cache, or from the stored
                        // cache after a failure.
                        handler.postDelayed(new SplashTask(activity, 2), remaining);
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(response, "body");
                    boolean ok = response.getOk();
                    com.example.iptvapp.horizontal.TvChannelsActivity activity = (com.example.iptvapp.horizontal.TvChannelsActivity) target;
                    if (!ok) {
                        ActivityTvChannelsHBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView tvStatus = binding.tvStatus;
                        Regex pattern = MessageSanitizer.PATTERN;
                        tvStatus.setText(MessageSanitizer.toSafeText(response.getMessage(),
                                "No se pudo cargar TV"));
                    } else {
                        Integer status = response.getStatus();
                        if ((status != null ? status.intValue() : 1) != 1) {
                            // An expired account clears only the session, with no cache clear, and
                            // closes the task's screens through `finishAffinity` after starting
                            // the login screen.
                            Toast.makeText(activity, "Su cuenta est\u00e1 vencida", 1).show();
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                throw null;
                            }
                            session.clearSession();
                            activity.startActivity(new Intent(activity, com.example.iptvapp.horizontal.LoginActivity.class));
                            activity.finishAffinity();
                        } else {
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                throw null;
                            }
                            session.updateStatus(response.getExpires(), response.getStatus());
                            Iterable channels = response.getChannels();
                            ArrayList matching = new ArrayList<>();
                            for (Object element : channels) {
                                com.example.iptvapp.horizontal.data.ChannelItem item = (com.example.iptvapp.horizontal.data.ChannelItem) element;
                                // The same live test as the vertical TV screen: type "live", a url
                                // that is not blank, and no series prefix.
                                if (StringsKt.equals(item.getType(), "live", true) && !StringsKt.isBlank(item.getUrl())
                                        && !StringsKt.startsWith(item.getUrl(), "xtream-series://", false)) {
                                    matching.add(element);
                                }
                            }
                            // The kept channels are sorted with the comparator code 14 into
                            // `allChannels`. The header count and the groups below read this new
                            // list.
                            activity.allChannels = (ArrayList) CollectionsKt.toMutableList(CollectionsKt.sortedWith(matching, new ChannelComparator(14)));
                            ActivityTvChannelsHBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView tvHeaderUser = binding.tvHeaderUser;
                            String account = response.getAccount();
                            if (account == null) {
                                SessionStore session1 = activity.sessionManager;
                                if (session1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                    throw null;
                                }
                                account = session1.getAccount();
                            }
                            tvHeaderUser.setText(account);
                            ActivityTvChannelsHBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView tvHeaderExpire = binding1.tvHeaderExpire;
                            String expires = response.getExpires();
                            String expiresText;
                            if (expires != null) {
                                expiresText = StringsKt.trim(expires).toString();
                            } else {
                                expiresText = null;
                            }
                            if (expiresText == null || StringsKt.isBlank(expiresText)) {
                                expiresText = null;
                            }
                            tvHeaderExpire.setText(expiresText == null ? "Ilimitado" : expiresText);
                            ActivityTvChannelsHBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding2.tvHeaderCount.setText(String.valueOf(activity.allChannels.size()));
                            Iterable sortedChannels = activity.allChannels;
                            ArrayList groups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedChannels, 10));
                            for (com.example.iptvapp.horizontal.data.ChannelItem item : (Iterable<com.example.iptvapp.horizontal.data.ChannelItem>) sortedChannels) {
                                groups.add(com.example.iptvapp.horizontal.TvChannelsActivity.normalizeGroup(item.getGroup()));
                            }
                            // Normalized groups pass through `distinct` and are sorted by a
                            // `ChannelNameComparator` built from the activity. The rebuilt list is
                            // then handed to the adapter together with `selectedGroup`.
                            Iterable groupNames = CollectionsKt.sortedWith(CollectionsKt.distinct(groups), new ChannelNameComparator(activity, 1));
                            ArrayList categories = new ArrayList<>();
                            categories.add(new CategoryUi("__LATEST__", "\u00daLTIMOS AGREGADOS"));
                            categories.add(new CategoryUi("__ALL__", "TODOS"));
                            for (String groupName : (Iterable<String>) groupNames) {
                                categories.add(new CategoryUi(groupName, groupName));
                            }
                            CategoryAdapter adapter = activity.categoryAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                                throw null;
                            }
                            adapter.setItems(categories, activity.selectedGroup);
                            com.example.iptvapp.horizontal.TvChannelsActivity.updateTitle(activity);
                            activity.applyFilters();
                            if (fromCache) {
                                ActivityTvChannelsHBinding binding3 = activity.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding3.tvStatus.setText("TV en vivo cargada desde cache");
                            }
                        }
                    }
                    return;
                }
        }
    }

    /**
     * General constructor used for the cache and delivery roles. Nothing checks that `target` fits
     * `kind`, so a mismatch shows up only when a method casts it.
     */
    public ChannelsWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the Builder from the clip and source right away. j, k and o then change it, and e
     * turns its current state into a `ContentInfo`.
     */
    public ChannelsWrapper(ClipData clip, int source) {
        kind = 11;
        target = new ContentInfo.Builder(clip, source);
    }

    public ChannelsWrapper(ContentInfo info) {
        kind = 12;
        // `getClass()` on a null `info` throws `NullPointerException` before anything is stored,
        // so a kind 12 instance never holds a null target.
        info.getClass();
        target = (ContentInfo) info;
    }

}
