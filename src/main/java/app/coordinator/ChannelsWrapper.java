package app.coordinator;

import A.f_2;

import app.adapters.CategoryOption;
import app.adapters.MoviePosterAdapter;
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
import app.handlers.SplashResultCallback;

import O.S_2;
import O.r_2;
import O.v_2;
import O.w0_2;
import O.y0_2;

import P.OnTrimListener;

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
import androidx.leanback.widget.Y_2;
import androidx.leanback.widget.Z_2;
import androidx.leanback.widget.p_2;

import app.text.n_2;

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

import n0.L_2;
import n0.j0_2;

/**
 * One class stands in for many unrelated roles. The int kind, fixed at construction, decides how
 * target is cast and which branch of deliver, onHorizontalChannelsLoaded and toString runs.
 * Calling a method on an instance of the wrong kind fails with a ClassCastException at the first
 * cast of target, so every caller must pair a method with the kind the instance was built for.
 */
public class ChannelsWrapper implements r_2, E0.k_2, O.d_2, O.f_2, ChannelsDelivery, OnTrimListener, Y.j_2, Y0.a_2 {

    // Selects which wrapped object and behaviour this instance stands for
    public final int kind;
    public Object target;

    /**
     * Kind 2, with target left null. Any method that casts target fails until target is assigned.
     */
    public ChannelsWrapper() {
        kind = 2;
    }

    @Override
    public void trim(int level) {}

    @Override
    public E0.d_2 b(E0.c_2 key) {
        return null;
    }

    /**
     * c, g, l and i are valid only for kind 12, where target is a ContentInfo.
     */
    @Override
    public ClipData c() {
        return ((ContentInfo) target).getClip();
    }

    /**
     * The view moves a full width sideways and becomes transparent only when behavior.r(view)
     * allows it. Otherwise the method returns false without touching the view.
     */
    @Override
    public boolean d(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
        boolean canSwipe = behavior.r(view);
        int rtl = 0;
        if (canSwipe) {
            WeakHashMap viewTags = S_2.a;
            if (view.getLayoutDirection() == 1) {
                rtl = 1;
            }
            int direction = behavior.d;
            // Direction 0 in right-to-left layout, or 1 in left-to-right, moves the view left by
            // its width; other combinations move it right. For example, width 300, direction 0 and
            // left-to-right give an offset of +300.
            view.offsetLeftAndRight(direction == 0 && rtl != 0 || direction == 1 && rtl == 0 ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0F);
            return true;
        }
        return false;
    }

    /**
     * Builds the ContentInfo at this call and returns it wrapped as a new kind 12 instance.
     */
    @Override
    public O.g_2 e() {
        return new O.g_2(new ChannelsWrapper(((ContentInfo.Builder) target).build()));
    }

    /**
     * The size is computed from the bitmap first and passed to e together with key and extras.
     */
    @Override
    public void f(E0.c_2 key, Bitmap bitmap, Map extras) {
        int size = t2.l_2.y(bitmap);
        ((E0.l_2) target).e(key, bitmap, extras, size);
    }

    @Override
    public int g() {
        return ((ContentInfo) target).getFlags();
    }

    /**
     * Work runs only when the insets differ from those stored in layout.n, so repeated identical
     * dispatches change nothing. The insets are returned as received.
     */
    @Override
    public y0_2 h(View view, y0_2 insets) {
        CoordinatorLayout layout = (CoordinatorLayout) target;
        if (!Objects.equals(layout.n, insets)) {
            layout.n = insets;
            int topInset = insets.d();
            int index = 0;
            boolean drawStatusBar;
            if (topInset > 0) {
                drawStatusBar = true;
            } else {
                drawStatusBar = false;
            }
            // o records whether there is a top inset. willNotDraw stays false when there is a top
            // inset or a background, since either one needs the layout's own drawing.
            layout.o = drawStatusBar;
            layout.setWillNotDraw(!drawStatusBar && layout.getBackground() == null);
            w0_2 impl = insets.a;
            if (!impl.m()) {
                int childCount = layout.getChildCount();
                for (; index < childCount; index++) {
                    View childAt = layout.getChildAt(index);
                    WeakHashMap viewTags = S_2.a;
                    if (childAt.getFitsSystemWindows() && ((f_2) childAt.getLayoutParams()).a != null && impl.m()) {
                        break;
                    }
                }
            }
            // A layout pass is requested only when the insets actually changed.
            layout.requestLayout();
        }
        return insets;
    }

    @Override
    public ContentInfo i() {
        return (ContentInfo) target;
    }

    @Override
    public void j(Bundle bundle) {
        O.c_2.k((ContentInfo.Builder) target, bundle);
    }

    @Override
    public void k(Uri uri) {
        O.c_2.j((ContentInfo.Builder) target, uri);
    }

    @Override
    public int l() {
        return ((ContentInfo) target).getSource();
    }

    /**
     * Hands one channels response to the vertical screen this instance was built for. Kind 15
     * filters one live category, 16 fills the home screen, 17 movies, 18 the profile refresh, 19
     * series and 20 the splash screen; every other kind is treated as the live TV list. fromCache
     * only changes status text, never which items are kept.
     */
    @Override
    public void deliver(ChannelsResponse response, boolean fromCache) {
        // Header text used whenever the response has no expiry that survives R0 and z0.
        String unlimited = "Ilimitado";
        switch (this.kind) {
            case 15:
                {
                    U1.h_2.e(response, "result");
                    boolean ok = response.getOk();
                    DynamicLiveCategoryActivity activity = (DynamicLiveCategoryActivity) target;
                    if (ok) {
                        Iterable channels = response.getChannels();
                        ArrayList matching = new ArrayList<>();
                        for (Object element : channels) {
                            ChannelItem item = (ChannelItem) element;
                            if (n_2.j0(item.getType(), "live") && !c2.f_2.z0(item.getUrl())) {
                                String group = item.getGroup();
                                int marker = DynamicLiveCategoryActivity.stableMarker;
                                activity.getClass();
                                String clean = c2.f_2.R0(group).toString();
                                // The marker strings are tried in a fixed order, and only the
                                // first one present in the group is passed to M0 together with the
                                // group. Once an earlier marker is found, later ones are not
                                // checked. When none is present, the group as returned by R0 is
                                // used unchanged.
                                String bullet = "\u2022";
                                if (!c2.f_2.p0(clean, "\u2022", false)) {
                                    bullet = "\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00a2";
                                    if (!c2.f_2.p0(clean, "\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00a2", false)) {
                                        bullet = "\u00c3\u0192\u00c2\u00a2\u00c3\u00a2\u00e2\u20ac\u0161\u00c2\u00ac\u00c3\u201a\u00c2\u00a2";
                                        if (c2.f_2.p0(clean,
                                                "\u00c3\u0192\u00c2\u00a2\u00c3\u00a2\u00e2\u20ac\u0161\u00c2\u00ac\u00c3\u201a\u00c2\u00a2",
                                                false)) {
                                            clean = c2.f_2.M0(clean, bullet, clean);
                                        }
                                    } else {
                                        clean = c2.f_2.M0(clean, bullet, clean);
                                    }
                                } else {
                                    clean = c2.f_2.M0(clean, bullet, clean);
                                }
                                String category = c2.f_2.R0(clean).toString();
                                // A group that z0 flags after cleanup is filed under "Sin
                                // categoria", so a screen opened for that name still collects
                                // those channels.
                                if (c2.f_2.z0(category)) {
                                    category = "Sin categoria";
                                }
                                String wanted = activity.categoryName;
                                String normalizedCategory = DynamicLiveCategoryActivity.normalizeCategory(category);
                                String normalizedWanted = DynamicLiveCategoryActivity.normalizeCategory(wanted);
                                // The item is skipped when z0 is true for the normalized wanted
                                // name. Otherwise it is kept when the two normalized names are
                                // equal, or when p0 matches with either name as the first
                                // argument, so the test gives the same answer whichever side is
                                // passed first. Both sides go through normalizeCategory, so they
                                // must be compared only after that step.
                                if (c2.f_2.z0(normalizedWanted)
                                        || !normalizedCategory.equals(normalizedWanted)
                                        && !c2.f_2.p0(normalizedCategory, normalizedWanted, false)
                                        && !c2.f_2.p0(normalizedWanted, normalizedCategory, false)) {
                                    continue;
                                }
                                matching.add(element);
                            }
                        }
                        // Matching items are sorted with ChannelComparator(19) before being
                        // stored. The header count and the last-channel search both read this
                        // stored list, so they see the sorted order.
                        activity.channels = I1.i.o1(I1.i.j1(matching, new ChannelComparator(19)));
                        ActivityTvChannelsVBinding binding = activity.binding;
                        if (binding == null) {
                            U1.h_2.h("binding");
                            throw null;
                        }
                        TextView tvHeaderUser = binding.tvHeaderUser;
                        String account = response.getAccount();
                        if (account == null) {
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                U1.h_2.h("sessionManager");
                                throw null;
                            }
                            account = session.getAccount();
                        }
                        tvHeaderUser.setText(account);
                        ActivityTvChannelsVBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            U1.h_2.h("binding");
                            throw null;
                        }
                        TextView tvHeaderExpire = binding1.tvHeaderExpire;
                        String expires = response.getExpires();
                        String expiresText;
                        if (expires != null) {
                            expiresText = c2.f_2.R0(expires).toString();
                        } else {
                            expiresText = null;
                        }
                        // A null expiry and one that z0 flags after R0 are handled alike; both end
                        // in the fallback text.
                        if (expiresText == null || c2.f_2.z0(expiresText)) {
                            expiresText = null;
                        }
                        tvHeaderExpire.setText(expiresText != null ? expiresText : unlimited);
                        ActivityTvChannelsVBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            U1.h_2.h("binding");
                            throw null;
                        }
                        binding2.tvHeaderCount.setText(String.valueOf(activity.channels.size()));
                        activity.renderChannels();
                        SessionStore session1 = activity.sessionManager;
                        if (session1 == null) {
                            U1.h_2.h("sessionManager");
                            throw null;
                        }
                        String lastUrl = c2.f_2.R0(session1.getLastLiveUrl()).toString();
                        SessionStore session2 = activity.sessionManager;
                        if (session2 == null) {
                            U1.h_2.h("sessionManager");
                            throw null;
                        }
                        String lastChannel = c2.f_2.R0(session2.getLastLiveChannel()).toString();
                        SessionStore session3 = activity.sessionManager;
                        if (session3 == null) {
                            U1.h_2.h("sessionManager");
                            throw null;
                        }
                        String lastName = c2.f_2.R0(session3.getLastLiveName()).toString();
                        // Look for the last watched live channel in the filtered list
                        Iterator iterator = activity.channels.iterator();
                        ChannelItem candidate;
                        Object found;
                        // A saved value (url, channel or name) counts only when z0 is false for
                        // it. An item matches when at least one counted value equals the item's
                        // own field. The first match in sorted order wins. If z0 is true for all
                        // three saved values, nothing matches and found ends up null.
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                            candidate = (ChannelItem) found;
                        } while ((c2.f_2.z0(lastUrl) || !U1.h_2.a(candidate.getUrl(), lastUrl))
                                && (c2.f_2.z0(lastChannel) || !U1.h_2.a(candidate.getChannel(), lastChannel))
                                && (c2.f_2.z0(lastName) || !U1.h_2.a(candidate.getName(), lastName)));
                        ChannelItem previewItem = (ChannelItem) found;
                        // Without a stored match, the list is passed to I1.i.b1 instead. An empty
                        // filtered list leaves previewItem null, and no preview starts.
                        if (previewItem == null) {
                            previewItem = (ChannelItem) I1.i.b1(activity.channels);
                        }
                        if (previewItem != null) {
                            activity.showPreviewInfo(previewItem, "Preparando...");
                            // The preview info is set first, so "Preparando..." is already on
                            // screen during the delay of 700 passed to playPreview.
                            activity.playPreview(previewItem, 700L, false);
                        }
                        return;
                    }
                    ActivityTvChannelsVBinding binding = activity.binding;
                    if (binding == null) {
                        U1.h_2.h("binding");
                        throw null;
                    }
                    TextView tvStatus = binding.tvStatus;
                    c2.d_2 pattern = ErrorMessageSanitizer.PATTERN;
                    tvStatus.setText(ErrorMessageSanitizer.sanitizeMessage(response.getMessage(),
                            "No se pudo cargar la categoria"));
                    return;
                }
            case 16:
                {
                    U1.h_2.e(response, "result");
                    MainActivity activity = (MainActivity) target;
                    // isLoading is cleared before any branch, so a failed or expired response also
                    // lets the next load start.
                    activity.isLoading = false;
                    if (!response.getOk()) {
                        c2.d_2 pattern = ErrorMessageSanitizer.PATTERN;
                        String message = ErrorMessageSanitizer.sanitizeMessage(response.getMessage(),
                                "No se pudo cargar la informacion");
                        ActivityMainVBinding binding = activity.binding;
                        if (binding == null) {
                            U1.h_2.h("binding");
                            throw null;
                        }
                        binding.tvMainStatus.setText(message);
                        // Counts are zeroed and the preview stopped only while nothing has loaded
                        // yet. After one successful load, a later failure keeps the old numbers on
                        // screen and only changes the status line.
                        if (!activity.contentLoaded) {
                            ActivityMainVBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            binding1.tvLiveCount.setText("0");
                            ActivityMainVBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            binding2.tvMoviesCount.setText("0");
                            ActivityMainVBinding binding3 = activity.binding;
                            if (binding3 == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            binding3.tvSeriesCount.setText("0");
                            activity.stopPreview();
                        }
                    } else {
                        Integer status = response.getStatus();
                        // A missing status is read as 1. Only an explicit status other than 1 ends
                        // the session.
                        if ((status != null ? status.intValue() : 1) == 1) {
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                U1.h_2.h("sessionManager");
                                throw null;
                            }
                            String expires = response.getExpires();
                            session.updateAccount(response.getStatus(), expires, response.getActiveConnections(),
                                    response.getMaxConnections());
                            activity.updateAccountHeader();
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
                            // allChannels takes every item, including those that land in no bucket
                            // below. The buckets are exclusive: an item goes to the first one it
                            // qualifies for, tested in the order live, movie, series.
                            all.addAll(response.getChannels());
                            for (ChannelItem item : response.getChannels()) {
                                // A live-typed item is left out of liveChannels when z0 flags its
                                // url or when its url passes the o0 test with the series prefix.
                                // It then falls through to the movie and series type tests.
                                if (n_2.j0(item.getType(), "live") && !c2.f_2.z0(item.getUrl())
                                        && !n_2.o0(item.getUrl(), "xtream-series://", false)) {
                                    live.add(item);
                                    continue;
                                }
                                if (n_2.j0(item.getType(), "movie")) {
                                    movies.add(item);
                                    continue;
                                }
                                if (n_2.j0(item.getType(), "series")) {
                                    series.add(item);
                                }
                            }
                            // Each carousel gets k1(20, …) of its sorted list. The adapter's own
                            // item list is cleared and refilled in place, then c() is called on
                            // the adapter.
                            ArrayList latestMovies = activity.latestMovies = I1.i.o1(I1.i.k1(20, I1.i.j1(movies, new ChannelComparator(20))));
                            MoviePosterAdapter movieAdapter = activity.movieCarouselAdapter;
                            if (movieAdapter == null) {
                                U1.h_2.h("movieCarouselAdapter");
                                throw null;
                            }
                            ArrayList movieItems = movieAdapter.items;
                            movieItems.clear();
                            movieItems.addAll(latestMovies);
                            movieAdapter.c();
                            ArrayList latestSeries = activity.latestSeries = I1.i.o1(I1.i.k1(20, I1.i.j1(series, new ChannelComparator(21))));
                            MoviePosterAdapter seriesAdapter = activity.seriesCarouselAdapter;
                            if (seriesAdapter == null) {
                                U1.h_2.h("seriesCarouselAdapter");
                                throw null;
                            }
                            ArrayList seriesItems = seriesAdapter.items;
                            seriesItems.clear();
                            seriesItems.addAll(latestSeries);
                            seriesAdapter.c();
                            activity.liveCount = live.size();
                            activity.movieCount = movies.size();
                            int seriesCount = activity.seriesCount = series.size();
                            // A failure while saving the counts is swallowed, so the on-screen
                            // counts and the preview still update.
                            try {
                                SessionStore session1 = activity.sessionManager;
                                if (session1 == null) {
                                    U1.h_2.h("sessionManager");
                                    throw null;
                                }
                                session1.saveContentCounts(activity.liveCount, activity.movieCount, seriesCount);
                            } catch (Exception ignored) {}
                            ActivityMainVBinding binding = activity.binding;
                            if (binding == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            binding.tvLiveCount.setText(String.valueOf(activity.liveCount));
                            ActivityMainVBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            binding1.tvMoviesCount.setText(String.valueOf(activity.movieCount));
                            ActivityMainVBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            binding2.tvSeriesCount.setText(String.valueOf(activity.seriesCount));
                            activity.loadNotice();
                            String previousNotice = activity.noticeText;
                            SessionStore session2 = activity.sessionManager;
                            if (session2 == null) {
                                U1.h_2.h("sessionManager");
                                throw null;
                            }
                            String lastUrl = c2.f_2.R0(session2.getLastLiveUrl()).toString();
                            SessionStore session3 = activity.sessionManager;
                            if (session3 == null) {
                                U1.h_2.h("sessionManager");
                                throw null;
                            }
                            String lastChannel = c2.f_2.R0(session3.getLastLiveChannel()).toString();
                            SessionStore session4 = activity.sessionManager;
                            if (session4 == null) {
                                U1.h_2.h("sessionManager");
                                throw null;
                            }
                            String lastName = c2.f_2.R0(session4.getLastLiveName()).toString();
                            // Look for the last watched live channel
                            Iterator iterator = live.iterator();
                            Object found;
                            ChannelItem candidate;
                            // Same matching rule as the category screen: only saved values for
                            // which z0 is false take part, any one equal field is enough, and the
                            // first hit in liveChannels order wins.
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                                candidate = (ChannelItem) found;
                            } while ((c2.f_2.z0(lastUrl) || !U1.h_2.a(candidate.getUrl(), lastUrl))
                                    && (c2.f_2.z0(lastChannel) || !U1.h_2.a(candidate.getChannel(), lastChannel))
                                    && (c2.f_2.z0(lastName) || !U1.h_2.a(candidate.getName(), lastName)));
                            ChannelItem storedItem = (ChannelItem) found;
                            ArrayList liveList = activity.liveChannels;
                            ChannelItem previewItem;
                            // Preview choice: the stored last channel wins. Otherwise the index
                            // size / 2 of liveChannels is passed to d1, for example index 3 of 7
                            // items or 4 of 8. An empty list gives no preview.
                            if (liveList.isEmpty()) {
                                previewItem = null;
                            } else {
                                previewItem = (ChannelItem) I1.i.d1(liveList.size() / 2, liveList);
                            }
                            if (storedItem != null) {
                                previewItem = storedItem;
                            }
                            if (previewItem == null) {
                                activity.stopPreview();
                                ActivityMainVBinding binding3 = activity.binding;
                                if (binding3 == null) {
                                    U1.h_2.h("binding");
                                    throw null;
                                }
                                // 4 is View.INVISIBLE, which hides the preview area but keeps its
                                // layout space.
                                binding3.previewVideoLayout.setVisibility(4);
                            } else {
                                activity.startPreview(previewItem);
                                // Only a fallback pick is saved as the last live channel. A stored
                                // choice is never overwritten here, and the next load finds the
                                // same channel again.
                                if (storedItem == null) {
                                    SessionStore session5 = activity.sessionManager;
                                    if (session5 == null) {
                                        U1.h_2.h("sessionManager");
                                        throw null;
                                    }
                                    session5.saveLastLive(previewItem.getName(), previewItem.getUrl(), previewItem.getChannel(), previewItem.getGroup());
                                }
                            }
                            int noticeChanged = !c2.f_2.z0(previousNotice) && !previousNotice.equals(activity.noticeText) ? 1 : 0;
                            // The notice is shown after a delay of 1200, and only when z0 is false
                            // for noticeText.
                            if (!c2.f_2.z0(activity.noticeText) && (!activity.contentShown || firstLoad || noticeChanged != 0)) {
                                activity.showNoticeDelayed(1200L);
                            }
                            activity.refreshHome();
                            ActivityMainVBinding binding3 = activity.binding;
                            if (binding3 == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            binding3.tvMainStatus.setText(fromCache ? "Contenido cargado desde cache" : "Panel Xtream conectado");
                            return;
                        }
                        // Toast length 1 is LENGTH_LONG. Every status other than 1 takes this
                        // path, even though the response itself was ok.
                        Toast.makeText(activity, "Su cuenta esta vencida", 1).show();
                        ContentCache cache = ContentCache.instance;
                        SessionStore session = activity.sessionManager;
                        if (session == null) {
                            U1.h_2.h("sessionManager");
                            throw null;
                        }
                        // clearCache is given the session before logout() runs. Then Login opens
                        // and this screen finishes.
                        ContentCache.clearCache(activity, session);
                        SessionStore session1 = activity.sessionManager;
                        if (session1 == null) {
                            U1.h_2.h("sessionManager");
                            throw null;
                        }
                        session1.logout();
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        activity.finish();
                    }
                    return;
                }
            case 17:
                {
                    U1.h_2.e(response, "body");
                    boolean ok = response.getOk();
                    MoviesActivity activity = (MoviesActivity) target;
                    TextView tvStatus;
                    String statusText;
                    if (!ok) {
                        ActivityMoviesVBinding binding = activity.binding;
                        if (binding == null) {
                            U1.h_2.h("binding");
                            throw null;
                        }
                        tvStatus = binding.tvStatus;
                        c2.d_2 pattern = ErrorMessageSanitizer.PATTERN;
                        statusText = ErrorMessageSanitizer.sanitizeMessage(response.getMessage(),
                                "No se pudo cargar pel\u00edculas");
                    } else {
                        Integer status = response.getStatus();
                        // This expired-account path logs out without clearing cached content,
                        // unlike the home and profile screens. finishAffinity also closes the
                        // activities below this one in the same task.
                        if ((status != null ? status.intValue() : 1) != 1) {
                            Toast.makeText(activity, "Su cuenta esta vencida", 1).show();
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                U1.h_2.h("sessionManager");
                                throw null;
                            }
                            session.logout();
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            activity.finishAffinity();
                            return;
                        }
                        SessionStore session = activity.sessionManager;
                        if (session == null) {
                            U1.h_2.h("sessionManager");
                            throw null;
                        }
                        String expires = response.getExpires();
                        session.updateAccount(response.getStatus(), expires, response.getActiveConnections(),
                                response.getMaxConnections());
                        Iterable channels = response.getChannels();
                        ArrayList matching = new ArrayList<>();
                        for (Object element : channels) {
                            if (n_2.j0(((ChannelItem) element).getType(), "movie")) {
                                matching.add(element);
                            }
                        }
                        activity.movies = I1.i.o1(I1.i.j1(matching, new ChannelComparator(24)));
                        ActivityMoviesVBinding binding = activity.binding;
                        if (binding == null) {
                            U1.h_2.h("binding");
                            throw null;
                        }
                        TextView tvHeaderUser = binding.tvHeaderUser;
                        String account = response.getAccount();
                        if (account == null) {
                            SessionStore session1 = activity.sessionManager;
                            if (session1 == null) {
                                U1.h_2.h("sessionManager");
                                throw null;
                            }
                            account = session1.getAccount();
                        }
                        tvHeaderUser.setText(account);
                        ActivityMoviesVBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            U1.h_2.h("binding");
                            throw null;
                        }
                        TextView tvHeaderExpire = binding1.tvHeaderExpire;
                        String expires1 = response.getExpires();
                        String expiresText;
                        if (expires1 != null) {
                            expiresText = c2.f_2.R0(expires1).toString();
                        } else {
                            expiresText = null;
                        }
                        if (expiresText == null || c2.f_2.z0(expiresText)) {
                            expiresText = null;
                        }
                        tvHeaderExpire.setText(expiresText != null ? expiresText : unlimited);
                        ActivityMoviesVBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            U1.h_2.h("binding");
                            throw null;
                        }
                        binding2.tvHeaderCount.setText(String.valueOf(activity.movies.size()));
                        activity.buildCategories();
                        activity.renderMovies();
                        activity.restoreSelection();
                        // A fresh network load leaves the status line as it was. Only a cache load
                        // replaces it.
                        if (!fromCache) {
                            return;
                        }
                        ActivityMoviesVBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            U1.h_2.h("binding");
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
                    U1.h_2.e(response, "result");
                    ProfileActivity activity = (ProfileActivity) target;
                    // A result that arrives after the screen is finishing or destroyed is dropped
                    // without touching any view.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        // Every callback and message queued on timeoutHandler is removed, so
                        // nothing posted there runs after this result has been handled.
                        activity.timeoutHandler.removeCallbacksAndMessages(null);
                        activity.isUpdating = false;
                        activity.setUpdateEnabled(true);
                        if (!response.getOk()) {
                            ActivityProfileVBinding binding = activity.binding;
                            if (binding == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            TextView tvProfileStatus = binding.tvProfileStatus;
                            c2.d_2 pattern = ErrorMessageSanitizer.PATTERN;
                            tvProfileStatus.setText(ErrorMessageSanitizer.sanitizeMessage(response.getMessage(),
                                    "No se pudo actualizar el contenido"));
                            activity.showStoredInfo();
                            activity.hideProgress();
                        } else {
                            Integer status = response.getStatus();
                            if ((status != null ? status.intValue() : 1) != 1) {
                                Toast.makeText(activity, "Su cuenta est\u00e1 vencida", 1).show();
                                ContentCache cache = ContentCache.instance;
                                SessionStore session = activity.sessionManager;
                                if (session == null) {
                                    U1.h_2.h("sessionManager");
                                    throw null;
                                }
                                ContentCache.clearCache(activity, session);
                                SessionStore session1 = activity.sessionManager;
                                if (session1 == null) {
                                    U1.h_2.h("sessionManager");
                                    throw null;
                                }
                                session1.logout();
                                activity.openLogin();
                            } else {
                                SessionStore session = activity.sessionManager;
                                if (session == null) {
                                    U1.h_2.h("sessionManager");
                                    throw null;
                                }
                                String expires = response.getExpires();
                                session.updateAccount(response.getStatus(), expires, response.getActiveConnections(),
                                        response.getMaxConnections());
                                // Three separate passes count live, movie and series items. An
                                // item of any other type counts in none. An empty list goes
                                // straight to 0 without iterating.
                                List<ChannelItem> channels = response.getChannels();
                                int liveTotal;
                                if (channels instanceof Collection && channels.isEmpty()) {
                                    liveTotal = 0;
                                } else {
                                    Iterator<ChannelItem> iterator = channels.iterator();
                                    liveTotal = 0;
                                    while (iterator.hasNext()) {
                                        // The < 0 test is true only when the counter wraps past
                                        // Integer.MAX_VALUE, and only then is I1.j_2.V0 reached.
                                        if (n_2.j0(iterator.next().getType(), "live") && ++liveTotal < 0) {
                                            I1.j_2.V0();
                                            throw null;
                                        }
                                    }
                                }
                                List<ChannelItem> channels1 = response.getChannels();
                                int movieTotal;
                                if (channels1 instanceof Collection && channels1.isEmpty()) {
                                    movieTotal = 0;
                                } else {
                                    Iterator<ChannelItem> iterator = channels1.iterator();
                                    movieTotal = 0;
                                    while (iterator.hasNext()) {
                                        if (n_2.j0(iterator.next().getType(), "movie") && ++movieTotal < 0) {
                                            I1.j_2.V0();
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
                                        if (n_2.j0(iterator.next().getType(), "series") && ++seriesTotal < 0) {
                                            I1.j_2.V0();
                                            throw null;
                                        }
                                    }
                                }
                                // A failure while saving the counts is ignored; the profile still
                                // shows the fresh totals.
                                try {
                                    SessionStore session1 = activity.sessionManager;
                                    if (session1 == null) {
                                        U1.h_2.h("sessionManager");
                                        throw null;
                                    }
                                    session1.saveContentCounts(liveTotal, movieTotal, seriesTotal);
                                } catch (Exception ignored) {}
                                ActivityProfileVBinding binding = activity.binding;
                                if (binding == null) {
                                    U1.h_2.h("binding");
                                    throw null;
                                }
                                TextView tvExpireValue = binding.tvExpireValue;
                                String expires1 = response.getExpires();
                                String expiresText;
                                if (expires1 != null) {
                                    expiresText = c2.f_2.R0(expires1).toString();
                                } else {
                                    expiresText = null;
                                }
                                if (expiresText == null || c2.f_2.z0(expiresText)) {
                                    expiresText = null;
                                }
                                tvExpireValue.setText(expiresText != null ? expiresText : unlimited);
                                ActivityProfileVBinding binding1 = activity.binding;
                                if (binding1 == null) {
                                    U1.h_2.h("binding");
                                    throw null;
                                }
                                TextView tvConnectionsValue = binding1.tvConnectionsValue;
                                SessionStore session2 = activity.sessionManager;
                                if (session2 == null) {
                                    U1.h_2.h("sessionManager");
                                    throw null;
                                }
                                tvConnectionsValue.setText(session2.getConnectionsText());
                                ActivityProfileVBinding binding2 = activity.binding;
                                if (binding2 == null) {
                                    U1.h_2.h("binding");
                                    throw null;
                                }
                                ImageView imgProfileAccountBadge = binding2.imgProfileAccountBadge;
                                U1.h_2.d(imgProfileAccountBadge, "imgProfileAccountBadge");
                                SecureAppHelper.setPlanLimitIcon(imgProfileAccountBadge, response.getExpires());
                                ActivityProfileVBinding binding3 = activity.binding;
                                if (binding3 == null) {
                                    U1.h_2.h("binding");
                                    throw null;
                                }
                                TextView tvLastUpdateValue = binding3.tvLastUpdateValue;
                                ContentCache cache = ContentCache.instance;
                                SessionStore session3 = activity.sessionManager;
                                if (session3 == null) {
                                    U1.h_2.h("sessionManager");
                                    throw null;
                                }
                                String lastUpdate = ContentCache.lastUpdateText(activity, session3);
                                // When z0 flags the text from lastUpdateText, "Actualizado ahora"
                                // is shown in its place.
                                tvLastUpdateValue.setText(c2.f_2.z0(lastUpdate) ? "Actualizado ahora" : lastUpdate);
                                ActivityProfileVBinding binding4 = activity.binding;
                                if (binding4 == null) {
                                    U1.h_2.h("binding");
                                    throw null;
                                }
                                // For example, 120 live, 800 movie and 45 series items give
                                // "Contenido actualizado 100% | Live: 120 | Películas: 800 |
                                // Series: 45".
                                binding4.tvProfileStatus.setText("Contenido actualizado 100% | Live: " + liveTotal
                                        + " | Pel\u00edculas: " + movieTotal + " | Series: " + seriesTotal);
                                Toast.makeText(activity, "Contenido actualizado correctamente", 0).show();
                            }
                        }
                    }
                    return;
                }
            case 19:
                {
                    U1.h_2.e(response, "body");
                    boolean ok = response.getOk();
                    SeriesActivity activity = (SeriesActivity) target;
                    TextView tvStatus;
                    String statusText;
                    if (!ok) {
                        ActivitySeriesVBinding binding = activity.binding;
                        if (binding == null) {
                            U1.h_2.h("binding");
                            throw null;
                        }
                        tvStatus = binding.tvStatus;
                        c2.d_2 pattern = ErrorMessageSanitizer.PATTERN;
                        statusText = ErrorMessageSanitizer.sanitizeMessage(response.getMessage(), "No se pudo cargar series");
                    } else {
                        Integer status = response.getStatus();
                        if ((status != null ? status.intValue() : 1) != 1) {
                            Toast.makeText(activity, "Su cuenta esta vencida", 1).show();
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                U1.h_2.h("sessionManager");
                                throw null;
                            }
                            session.logout();
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            activity.finishAffinity();
                            return;
                        }
                        SessionStore session = activity.sessionManager;
                        if (session == null) {
                            U1.h_2.h("sessionManager");
                            throw null;
                        }
                        String expires = response.getExpires();
                        session.updateAccount(response.getStatus(), expires, response.getActiveConnections(),
                                response.getMaxConnections());
                        Iterable channels = response.getChannels();
                        ArrayList matching = new ArrayList<>();
                        for (Object element : channels) {
                            ChannelItem item = (ChannelItem) element;
                            // An item is kept when either the type test or the url test with the
                            // series prefix passes. Series entries listed under another type
                            // therefore still appear.
                            if (!n_2.j0(item.getType(), "series") && !n_2.o0(item.getUrl(), "xtream-series://", false)) {
                                continue;
                            }
                            matching.add(element);
                        }
                        activity.series = I1.i.o1(I1.i.j1(matching, new ChannelComparator(28)));
                        ActivitySeriesVBinding binding = activity.binding;
                        if (binding == null) {
                            U1.h_2.h("binding");
                            throw null;
                        }
                        TextView tvHeaderUser = binding.tvHeaderUser;
                        String account = response.getAccount();
                        if (account == null) {
                            SessionStore session1 = activity.sessionManager;
                            if (session1 == null) {
                                U1.h_2.h("sessionManager");
                                throw null;
                            }
                            account = session1.getAccount();
                        }
                        tvHeaderUser.setText(account);
                        ActivitySeriesVBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            U1.h_2.h("binding");
                            throw null;
                        }
                        TextView tvHeaderExpire = binding1.tvHeaderExpire;
                        String expires1 = response.getExpires();
                        String expiresText;
                        if (expires1 != null) {
                            expiresText = c2.f_2.R0(expires1).toString();
                        } else {
                            expiresText = null;
                        }
                        if (expiresText == null || c2.f_2.z0(expiresText)) {
                            expiresText = null;
                        }
                        tvHeaderExpire.setText(expiresText != null ? expiresText : unlimited);
                        ActivitySeriesVBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            U1.h_2.h("binding");
                            throw null;
                        }
                        binding2.tvHeaderCount.setText(String.valueOf(activity.series.size()));
                        activity.buildCategories();
                        activity.renderSeries();
                        activity.restoreSelection();
                        if (!fromCache) {
                            return;
                        }
                        ActivitySeriesVBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            U1.h_2.h("binding");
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
                    U1.h_2.e(response, "result");
                    SplashLoadingActivity activity = (SplashLoadingActivity) target;
                    // Once navigated is set, later results are ignored, so a second response
                    // cannot start another navigation.
                    if (!activity.navigated) {
                        // The work runs on a new plain Thread, not on the main thread. The last
                        // SplashResultCallback argument is 0 for an ok response with channels and
                        // 1 for anything else. The second case also loads through
                        // SplashChannelsLoader instead of using this response.
                        if (response.getOk() && !response.getChannels().isEmpty()) {
                            SplashResultCallback onDone = new SplashResultCallback(activity, response, fromCache, this, 0);
                            new Thread(new BackgroundTask(activity, response, onDone, 2)).start();
                        } else {
                            SplashResultCallback onDone = new SplashResultCallback(activity, response, fromCache, this, 1);
                            new Thread(new SplashChannelsLoader(activity, onDone, 0)).start();
                        }
                    }
                    return;
                }
            default:
                {
                    U1.h_2.e(response, "body");
                    boolean ok = response.getOk();
                    TvChannelsActivity activity = (TvChannelsActivity) target;
                    TextView tvStatus;
                    String statusText;
                    if (!ok) {
                        ActivityTvChannelsVBinding binding = activity.binding;
                        if (binding == null) {
                            U1.h_2.h("binding");
                            throw null;
                        }
                        tvStatus = binding.tvStatus;
                        c2.d_2 pattern = ErrorMessageSanitizer.PATTERN;
                        statusText = ErrorMessageSanitizer.sanitizeMessage(response.getMessage(),
                                "No se pudo cargar canales");
                    } else {
                        Integer status = response.getStatus();
                        if ((status != null ? status.intValue() : 1) != 1) {
                            Toast.makeText(activity, "Su cuenta esta vencida", 1).show();
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                U1.h_2.h("sessionManager");
                                throw null;
                            }
                            session.logout();
                            TvChannelsActivity.openScreen(activity, new Intent(activity, LoginActivity.class), false, true, 2);
                            return;
                        }
                        SessionStore session = activity.sessionManager;
                        if (session == null) {
                            U1.h_2.h("sessionManager");
                            throw null;
                        }
                        String expires = response.getExpires();
                        session.updateAccount(response.getStatus(), expires, response.getActiveConnections(),
                                response.getMaxConnections());
                        Iterable channels = response.getChannels();
                        ArrayList matching = new ArrayList<>();
                        for (Object element : channels) {
                            ChannelItem item = (ChannelItem) element;
                            if (n_2.j0(item.getType(), "live") && !c2.f_2.z0(item.getUrl())
                                    && !n_2.o0(item.getUrl(), "xtream-series://", false)) {
                                matching.add(element);
                            }
                        }
                        // The live TV list is sorted with ChannelSortComparator(1), while the
                        // other lists here use ChannelComparator.
                        activity.channels = I1.i.o1(I1.i.j1(matching, new ChannelSortComparator(1)));
                        ActivityTvChannelsVBinding binding = activity.binding;
                        if (binding == null) {
                            U1.h_2.h("binding");
                            throw null;
                        }
                        TextView tvHeaderUser = binding.tvHeaderUser;
                        String account = response.getAccount();
                        if (account == null) {
                            SessionStore session1 = activity.sessionManager;
                            if (session1 == null) {
                                U1.h_2.h("sessionManager");
                                throw null;
                            }
                            account = session1.getAccount();
                        }
                        tvHeaderUser.setText(account);
                        ActivityTvChannelsVBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            U1.h_2.h("binding");
                            throw null;
                        }
                        TextView tvHeaderExpire = binding1.tvHeaderExpire;
                        String expires1 = response.getExpires();
                        String expiresText;
                        if (expires1 != null) {
                            expiresText = c2.f_2.R0(expires1).toString();
                        } else {
                            expiresText = null;
                        }
                        if (expiresText == null || c2.f_2.z0(expiresText)) {
                            expiresText = null;
                        }
                        tvHeaderExpire.setText(expiresText != null ? expiresText : unlimited);
                        ActivityTvChannelsVBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            U1.h_2.h("binding");
                            throw null;
                        }
                        binding2.tvHeaderCount.setText(String.valueOf(activity.channels.size()));
                        Iterable sortedChannels = activity.channels;
                        // W0 of the sorted list sets the starting capacity. Each item's group is
                        // normalized, the names pass through Y0, and the result is sorted with
                        // ChannelNameComparator3.
                        ArrayList groups = new ArrayList<>(I1.k_2.W0(sortedChannels));
                        for (ChannelItem item : (Iterable<ChannelItem>) sortedChannels) {
                            groups.add(TvChannelsActivity.normalizeGroup(item.getGroup()));
                        }
                        Iterable groupNames = I1.i.j1(I1.i.Y0(groups), new ChannelNameComparator3(activity, 1));
                        ArrayList categories = new ArrayList<>();
                        // The two fixed entries always come first, ahead of every group name.
                        // Their ids "__LATEST__" and "__ALL__" share one id space with group names
                        // and must stay distinct from them.
                        categories.add(new CategoryOption("__LATEST__", "ULTIMOS AGREGADOS"));
                        categories.add(new CategoryOption("__ALL__", "TODOS"));
                        for (String groupName : (Iterable<String>) groupNames) {
                            categories.add(new CategoryOption(groupName, groupName));
                        }
                        CategoryAdapter adapter = activity.categoryAdapter;
                        if (adapter == null) {
                            U1.h_2.h("categoryAdapter");
                            throw null;
                        }
                        // The order is: set the categories with the current selectedCategory,
                        // apply the filter, render, then restore the last channel. Rendering
                        // before the filter would draw a list that has not been filtered.
                        adapter.setCategories(categories, activity.selectedCategory);
                        TvChannelsActivity.applyCategoryFilter(activity);
                        activity.renderChannels();
                        activity.restoreLastChannel();
                        if (!fromCache) {
                            return;
                        }
                        ActivityTvChannelsVBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            U1.h_2.h("binding");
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

    @Override
    public void n(t2.l_2 callback) {
        Y.a_2 threadFactory = new Y.a_2("EmojiCompatInitializer");
        // At most one worker thread exists. With 0 core threads and allowCoreThreadTimeOut, it
        // ends after 15 seconds idle. The unbounded LinkedBlockingDeque queues further tasks
        // instead of rejecting them.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        // BackgroundTask variant 3 receives the executor along with the callback.
        executor.execute(new BackgroundTask(this, callback, executor, 3));
    }

    @Override
    public void o(int flags) {
        O.c_2.i((ContentInfo.Builder) target, flags);
    }

    /**
     * Places one child along the primary axis. edge is where the child starts, or where it ends
     * when U.c is set. For example, edge 100 and size 40 give 100..140, or 60..100 when reversed.
     */
    public void layoutChild(Object item, int index, int size, int rowIndex, int edge) {
        View view = (View) item;
        p_2 layoutManager = (p_2) target;
        // MIN_VALUE and MAX_VALUE mean no edge is known yet. The primary axis's j is used instead,
        // or i - k when reversed.
        if (edge == Integer.MIN_VALUE || edge == Integer.MAX_VALUE) {
            if (!layoutManager.U.c) {
                edge = ((Z_2) layoutManager.W.d).j;
            } else {
                Z_2 axis = (Z_2) layoutManager.W.d;
                edge = axis.i - axis.k;
            }
        }
        int end;
        int start;
        if (!layoutManager.U.c) {
            end = size + edge;
            start = edge;
        } else {
            start = edge - size;
            end = edge;
        }
        // Secondary position: e1(rowIndex), plus the secondary axis's j, minus I.
        int secondaryStart = layoutManager.e1(rowIndex) + ((Z_2) layoutManager.W.e).j - layoutManager.I;
        Y_2 childStates = layoutManager.b0;
        // Saved hierarchy state is keyed by the index written as a decimal string. It is restored
        // before the child is positioned with k1.
        if ((j0_2) childStates.c != null) {
            String key = Integer.toString(index);
            SparseArray state = (SparseArray) ((j0_2) childStates.c).m(key);
            if (state != null) {
                view.restoreHierarchyState(state);
            }
        }
        ((p_2) target).k1(view, rowIndex, start, end, secondaryStart);
        if (!layoutManager.t.g) {
            layoutManager.G1();
        }
        // Pending-move handling runs only when the low two bits of z are not 1.
        if ((layoutManager.z & 3) != 1) {
            androidx.leanback.widget.n_2 pendingMove = layoutManager.E;
            if (pendingMove != null) {
                boolean staggered = pendingMove.r;
                p_2 owner = pendingMove.t;
                if (staggered) {
                    int pendingMoves = pendingMove.s;
                    if (pendingMoves != 0) {
                        pendingMove.s = owner.q1(pendingMoves, true);
                    }
                }
                int remainingMoves = pendingMove.s;
                // The move's a is set from owner.B and j() is called in three cases: when no moves
                // remain, when moves are positive and owner.i1() holds, or when they are negative
                // and owner.h1() holds.
                if (remainingMoves == 0 || remainingMoves > 0 && owner.i1() || pendingMove.s < 0 && owner.h1()) {
                    pendingMove.a = owner.B;
                    pendingMove.j();
                }
            }
        }
        layoutManager.getClass();
    }

    /**
     * index is in the grid's numbering; subtracting u gives the adapter position. item[0] receives
     * the view. The return value is the view's size along the primary axis: b1 when r is 0, a1
     * otherwise.
     */
    public int createItem(int index, boolean append, Object[] item, boolean disappearingItem) {
        p_2 layoutManager = (p_2) target;
        int adapterIndex = index - layoutManager.u;
        View view = layoutManager.y.d(adapterIndex);
        L_2 layoutParams = (androidx.leanback.widget.m_2) view.getLayoutParams();
        layoutManager.q.L(view);
        layoutParams.getClass();
        // All setup runs only when layoutParams.a.j() is false. Otherwise the view is handed back
        // without being added.
        if (!layoutParams.a.j()) {
            // Appended views go to the end (-1) and prepended ones to index 0. disappearingItem is
            // forwarded as the third argument.
            if (disappearingItem) {
                if (append) {
                    layoutManager.b(view, -1, true);
                } else {
                    layoutManager.b(view, 0, true);
                }
            } else if (append) {
                layoutManager.b(view, -1, false);
            } else {
                layoutManager.b(view, 0, false);
            }
            int childVisibility = layoutManager.H;
            // An H of -1 means no override; any other value is forced onto every created child.
            if (childVisibility != -1) {
                view.setVisibility(childVisibility);
            }
            androidx.leanback.widget.n_2 pendingMove = layoutManager.E;
            if (pendingMove != null && !pendingMove.r) {
                int pendingMoves = pendingMove.s;
                if (pendingMoves != 0) {
                    p_2 owner = pendingMove.t;
                    int position;
                    if (pendingMoves > 0) {
                        position = owner.B + owner.S;
                    } else {
                        position = owner.B - owner.S;
                    }
                    View focusTarget = null;
                    // The walk starts S positions from B in the move's direction and steps S at a
                    // time. It stops when s reaches 0 or no view exists at the position. Each
                    // visible child that passes the focusable check becomes the new B, resets C to
                    // 0 and uses up one pending step.
                    while (pendingMove.s != 0) {
                        View candidate = pendingMove.b.n.s(position);
                        if (candidate == null) {
                            break;
                        }
                        owner.getClass();
                        if (candidate.getVisibility() == 0 && (!owner.R() || candidate.hasFocusable())) {
                            owner.B = position;
                            owner.C = 0;
                            int remaining = pendingMove.s;
                            if (remaining > 0) {
                                remaining--;
                            } else {
                                remaining++;
                            }
                            pendingMove.s = remaining;
                            focusTarget = candidate;
                        }
                        if (pendingMove.s > 0) {
                            position += owner.S;
                            continue;
                        }
                        position -= owner.S;
                    }
                    if (focusTarget != null && owner.R()) {
                        // Bit 0x20 of z is set only for the duration of requestFocus and cleared
                        // right after.
                        owner.z |= 0x20;
                        focusTarget.requestFocus();
                        owner.z &= ~0x20;
                    }
                }
            }
            if (view.findFocus() != null) {
                ((androidx.leanback.widget.m_2) view.getLayoutParams()).getClass();
            }
            int flags = layoutManager.z;
            if ((flags & 3) != 1) {
                // Outside the low-bits-equal-1 state, W0 runs only for the child at B with C at 0
                // and no pending move.
                if (index == layoutManager.B && layoutManager.C == 0 && layoutManager.E == null) {
                    layoutManager.W0();
                }
            } else if ((flags & 4) == 0) {
                // Bit 0x10 of z marks a pending focus. The first focusable child at or after B
                // takes over B, the bit is cleared and W0 runs.
                int focusPending = flags & 0x10;
                if (focusPending != 0 || index != layoutManager.B || layoutManager.C != 0) {
                    if (focusPending != 0 && index >= layoutManager.B && view.hasFocusable()) {
                        layoutManager.B = index;
                        layoutManager.C = 0;
                        layoutManager.z &= ~0x10;
                        layoutManager.W0();
                    }
                } else {
                    layoutManager.W0();
                }
            }
            layoutManager.m1(view);
        }
        item[0] = view;
        return layoutManager.r == 0 ? p_2.b1(view) : p_2.a1(view);
    }

    public int getEndIndex() {
        p_2 layoutManager = (p_2) target;
        return layoutManager.t.b() + layoutManager.u;
    }

    public int getViewSize(int index) {
        p_2 layoutManager = (p_2) target;
        View view = layoutManager.s(index - layoutManager.u);
        // Bit 0x40000 of z selects s.b over s.e for the measured size.
        return (layoutManager.z & 0x40000) != 0 ? layoutManager.s.b(view) : layoutManager.s.e(view);
    }

    public int getViewLength(int index) {
        p_2 layoutManager = (p_2) target;
        View view = layoutManager.s(index - layoutManager.u);
        Rect rect = p_2.e0;
        layoutManager.B(view, rect);
        // Bounds go into the shared static Rect p_2.e0. Its width is returned when r is 0, its
        // height otherwise.
        return layoutManager.r == 0 ? rect.width() : rect.height();
    }

    @Override
    public String toString() {
        // Only kind 12 prints its ContentInfo; every other kind uses Object's default text.
        switch (kind) {
            case 12:
                return "ContentInfoCompat{" + (ContentInfo) target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Horizontal counterpart of deliver. Kind 4 is one live category, 5 the home screen, 6 movies,
     * 7 profile, 8 series and 9 splash; any other kind is the live TV list. It reads the
     * horizontal ChannelsResponse and ChannelItem types, so one target cannot be served by both
     * delivery methods.
     */
    public void onHorizontalChannelsLoaded(com.example.iptvapp.horizontal.data.ChannelsResponse response, boolean fromCache) {
        switch (this.kind) {
            case 4:
                {
                    U1.h_2.e(response, "result");
                    boolean ok = response.getOk();
                    com.example.iptvapp.horizontal.DynamicLiveCategoryActivity activity = (com.example.iptvapp.horizontal.DynamicLiveCategoryActivity) target;
                    if (!ok) {
                        ActivityTvChannelsHBinding binding = activity.binding;
                        if (binding == null) {
                            U1.h_2.h("binding");
                            throw null;
                        }
                        TextView tvStatus = binding.tvStatus;
                        c2.d_2 pattern = MessageSanitizer.PATTERN;
                        tvStatus.setText(MessageSanitizer.toSafeText(response.getMessage(),
                                "No se pudo cargar la categor\u00eda"));
                    } else {
                        Iterable channels = response.getChannels();
                        ArrayList matching = new ArrayList<>();
                        for (Object element : channels) {
                            com.example.iptvapp.horizontal.data.ChannelItem item = (com.example.iptvapp.horizontal.data.ChannelItem) element;
                            if (n_2.j0(item.getType(), "live") && !c2.f_2.z0(item.getUrl())) {
                                String group = item.getGroup();
                                int marker = com.example.iptvapp.horizontal.DynamicLiveCategoryActivity.stableMarker;
                                activity.getClass();
                                String clean = c2.f_2.R0(group).toString();
                                // Same first-found-wins marker handling as the vertical category
                                // screen, but with two marker strings instead of three.
                                String bullet = "\u2022";
                                if (!c2.f_2.p0(clean, "\u2022", false)) {
                                    bullet = "\u00e2\u20ac\u00a2";
                                    if (c2.f_2.p0(clean, "\u00e2\u20ac\u00a2", false)) {
                                        clean = c2.f_2.M0(clean, bullet, clean);
                                    }
                                } else {
                                    clean = c2.f_2.M0(clean, bullet, clean);
                                }
                                String category = c2.f_2.R0(clean).toString();
                                if (c2.f_2.z0(category)) {
                                    category = "Sin categor\u00eda";
                                }
                                // Unlike the vertical screen, this match is plain case-insensitive
                                // equality between the cleaned group and categoryName. There is no
                                // normalizeCategory step and no partial match.
                                if (category.equalsIgnoreCase(activity.categoryName)) {
                                    matching.add(element);
                                }
                            }
                        }
                        activity.channels = I1.i.o1(I1.i.j1(matching, new ChannelOrButtonComparator(activity, 0)));
                        ActivityTvChannelsHBinding binding = activity.binding;
                        if (binding == null) {
                            U1.h_2.h("binding");
                            throw null;
                        }
                        TextView tvHeaderUser = binding.tvHeaderUser;
                        String account = response.getAccount();
                        if (account == null) {
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                U1.h_2.h("sessionManager");
                                throw null;
                            }
                            account = session.getAccount();
                        }
                        tvHeaderUser.setText(account);
                        ActivityTvChannelsHBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            U1.h_2.h("binding");
                            throw null;
                        }
                        TextView tvHeaderExpire = binding1.tvHeaderExpire;
                        String expires = response.getExpires();
                        String expiresText;
                        if (expires != null) {
                            expiresText = c2.f_2.R0(expires).toString();
                        } else {
                            expiresText = null;
                        }
                        if (expiresText == null || c2.f_2.z0(expiresText)) {
                            expiresText = null;
                        }
                        tvHeaderExpire.setText(expiresText == null ? "Ilimitado" : expiresText);
                        ActivityTvChannelsHBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            U1.h_2.h("binding");
                            throw null;
                        }
                        binding2.tvHeaderCount.setText(String.valueOf(activity.channels.size()));
                        activity.renderChannels();
                    }
                    return;
                }
            case 5:
                {
                    U1.h_2.e(response, "result");
                    com.example.iptvapp.horizontal.MainActivity activity = (com.example.iptvapp.horizontal.MainActivity) target;
                    activity.isLoading = false;
                    if (!response.getOk()) {
                        c2.d_2 pattern = MessageSanitizer.PATTERN;
                        String message = MessageSanitizer.toSafeText(response.getMessage(),
                                "No se pudo cargar la informaci\u00f3n");
                        ActivityMainHBinding binding = activity.binding;
                        if (binding == null) {
                            U1.h_2.h("binding");
                            throw null;
                        }
                        binding.tvMainStatus.setText(message);
                        if (!activity.contentLoaded) {
                            ActivityMainHBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            binding1.tvLiveCount.setText("0");
                            ActivityMainHBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            binding2.tvMoviesCount.setText("0");
                            ActivityMainHBinding binding3 = activity.binding;
                            if (binding3 == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            binding3.tvSeriesCount.setText("0");
                            activity.stopPreview();
                        }
                    } else {
                        Integer status = response.getStatus();
                        if ((status != null ? status.intValue() : 1) != 1) {
                            Toast.makeText(activity, "Su cuenta est\u00e1 vencida", 1).show();
                            ChannelCache cache = ChannelCache.instance;
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                U1.h_2.h("sessionManager");
                                throw null;
                            }
                            // As on the vertical home screen, the cache is cleared with the
                            // session before logout() runs.
                            ChannelCache.clearCache(activity, session);
                            SessionStore session1 = activity.sessionManager;
                            if (session1 == null) {
                                U1.h_2.h("sessionManager");
                                throw null;
                            }
                            session1.logout();
                            activity.startActivity(new Intent(activity, com.example.iptvapp.horizontal.LoginActivity.class));
                            activity.finish();
                        } else {
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                U1.h_2.h("sessionManager");
                                throw null;
                            }
                            // Here updateStatus stores only the expiry and status, not the
                            // connection counts that the vertical screens pass to updateAccount.
                            session.updateStatus(response.getExpires(), response.getStatus());
                            // applyContent receives true on the first display, while contentShown
                            // is still false.
                            activity.applyContent(response, !activity.contentShown);
                            activity.updateAccountHeader();
                            ActivityMainHBinding binding = activity.binding;
                            if (binding == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            binding.tvMainStatus.setText(fromCache ? "Contenido cargado desde cach\u00e9" : "Panel Xtream conectado");
                        }
                    }
                    return;
                }
            case 6:
                {
                    U1.h_2.e(response, "body");
                    boolean ok = response.getOk();
                    com.example.iptvapp.horizontal.MoviesActivity activity = (com.example.iptvapp.horizontal.MoviesActivity) target;
                    if (!ok) {
                        ActivityTvChannelsHBinding binding = activity.binding;
                        if (binding == null) {
                            U1.h_2.h("binding");
                            throw null;
                        }
                        TextView tvStatus = binding.tvStatus;
                        c2.d_2 pattern = MessageSanitizer.PATTERN;
                        tvStatus.setText(MessageSanitizer.toSafeText(response.getMessage(),
                                "No se pudo cargar pel\u00edculas"));
                    } else {
                        Integer status = response.getStatus();
                        if ((status != null ? status.intValue() : 1) != 1) {
                            Toast.makeText(activity, "Su cuenta est\u00e1 vencida", 1).show();
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                U1.h_2.h("sessionManager");
                                throw null;
                            }
                            session.logout();
                            activity.startActivity(new Intent(activity, com.example.iptvapp.horizontal.LoginActivity.class));
                            activity.finishAffinity();
                        } else {
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                U1.h_2.h("sessionManager");
                                throw null;
                            }
                            session.updateStatus(response.getExpires(), response.getStatus());
                            Iterable channels = response.getChannels();
                            ArrayList matching = new ArrayList<>();
                            for (Object element : channels) {
                                if (n_2.j0(((com.example.iptvapp.horizontal.data.ChannelItem) element).getType(), "movie")) {
                                    matching.add(element);
                                }
                            }
                            activity.movies = I1.i.o1(I1.i.j1(matching, new ChannelComparator(7)));
                            ActivityTvChannelsHBinding binding = activity.binding;
                            if (binding == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            TextView tvHeaderUser = binding.tvHeaderUser;
                            String account = response.getAccount();
                            if (account == null) {
                                SessionStore session1 = activity.sessionManager;
                                if (session1 == null) {
                                    U1.h_2.h("sessionManager");
                                    throw null;
                                }
                                account = session1.getAccount();
                            }
                            tvHeaderUser.setText(account);
                            ActivityTvChannelsHBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            TextView tvHeaderExpire = binding1.tvHeaderExpire;
                            String expires = response.getExpires();
                            String expiresText;
                            if (expires != null) {
                                expiresText = c2.f_2.R0(expires).toString();
                            } else {
                                expiresText = null;
                            }
                            if (expiresText == null || c2.f_2.z0(expiresText)) {
                                expiresText = null;
                            }
                            tvHeaderExpire.setText(expiresText == null ? "Ilimitado" : expiresText);
                            ActivityTvChannelsHBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            binding2.tvHeaderCount.setText(String.valueOf(activity.movies.size()));
                            Iterable sortedMovies = activity.movies;
                            ArrayList groups = new ArrayList<>(I1.k_2.W0(sortedMovies));
                            for (com.example.iptvapp.horizontal.data.ChannelItem item : (Iterable<com.example.iptvapp.horizontal.data.ChannelItem>) sortedMovies) {
                                groups.add(com.example.iptvapp.horizontal.MoviesActivity.normalizeGroup(item.getGroup()));
                            }
                            Iterable groupNames = I1.i.j1(I1.i.Y0(groups), new ChannelNameComparator2(activity, 1));
                            ArrayList categories = new ArrayList<>();
                            categories.add(new CategoryUi("__LATEST__", "\u00daLTIMOS AGREGADOS"));
                            categories.add(new CategoryUi("__ALL__", "TODOS"));
                            for (String groupName : (Iterable<String>) groupNames) {
                                categories.add(new CategoryUi(groupName, groupName));
                            }
                            CategoryAdapter adapter = activity.categoryAdapter;
                            if (adapter == null) {
                                U1.h_2.h("categoryAdapter");
                                throw null;
                            }
                            adapter.setCategories(categories, activity.selectedCategory);
                            com.example.iptvapp.horizontal.MoviesActivity.applyCategoryFilter(activity);
                            activity.renderMovies();
                            if (fromCache) {
                                ActivityTvChannelsHBinding binding3 = activity.binding;
                                if (binding3 == null) {
                                    U1.h_2.h("binding");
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
                    U1.h_2.e(response, "result");
                    com.example.iptvapp.horizontal.ProfileActivity activity = (com.example.iptvapp.horizontal.ProfileActivity) target;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        // Clears all of timeoutHandler's queue, so no pending timeout acts after
                        // this result.
                        activity.timeoutHandler.removeCallbacksAndMessages(null);
                        activity.isUpdating = false;
                        activity.setUpdateEnabled(true);
                        if (!response.getOk()) {
                            ActivityProfileHBinding binding = activity.binding;
                            if (binding == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            TextView tvProfileStatus = binding.tvProfileStatus;
                            c2.d_2 pattern = MessageSanitizer.PATTERN;
                            tvProfileStatus.setText(MessageSanitizer.toSafeText(response.getMessage(),
                                    "No se pudo actualizar el contenido"));
                            activity.showStoredInfo();
                            activity.hideProgress();
                        } else {
                            Integer status = response.getStatus();
                            if ((status != null ? status.intValue() : 1) != 1) {
                                Toast.makeText(activity, "Su cuenta est\u00e1 vencida", 1).show();
                                ChannelCache cache = ChannelCache.instance;
                                SessionStore session = activity.sessionManager;
                                if (session == null) {
                                    U1.h_2.h("sessionManager");
                                    throw null;
                                }
                                ChannelCache.clearCache(activity, session);
                                SessionStore session1 = activity.sessionManager;
                                if (session1 == null) {
                                    U1.h_2.h("sessionManager");
                                    throw null;
                                }
                                session1.logout();
                                activity.openLogin();
                            } else {
                                SessionStore session = activity.sessionManager;
                                if (session == null) {
                                    U1.h_2.h("sessionManager");
                                    throw null;
                                }
                                session.updateStatus(response.getExpires(), response.getStatus());
                                List<com.example.iptvapp.horizontal.data.ChannelItem> channels = response.getChannels();
                                int liveTotal;
                                if (channels instanceof Collection && channels.isEmpty()) {
                                    liveTotal = 0;
                                } else {
                                    Iterator<com.example.iptvapp.horizontal.data.ChannelItem> iterator = channels.iterator();
                                    liveTotal = 0;
                                    while (iterator.hasNext()) {
                                        if (n_2.j0(iterator.next().getType(), "live") && ++liveTotal < 0) {
                                            I1.j_2.V0();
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
                                        if (n_2.j0(iterator.next().getType(), "movie") && ++movieTotal < 0) {
                                            I1.j_2.V0();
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
                                        if (n_2.j0(iterator.next().getType(), "series") && ++seriesTotal < 0) {
                                            I1.j_2.V0();
                                            throw null;
                                        }
                                    }
                                }
                                try {
                                    SessionStore session1 = activity.sessionManager;
                                    if (session1 == null) {
                                        U1.h_2.h("sessionManager");
                                        throw null;
                                    }
                                    session1.saveContentCounts(liveTotal, movieTotal, seriesTotal);
                                } catch (Exception ignored) {}
                                ActivityProfileHBinding binding = activity.binding;
                                if (binding == null) {
                                    U1.h_2.h("binding");
                                    throw null;
                                }
                                TextView tvExpireValue = binding.tvExpireValue;
                                String expires = response.getExpires();
                                String expiresText;
                                if (expires != null) {
                                    expiresText = c2.f_2.R0(expires).toString();
                                } else {
                                    expiresText = null;
                                }
                                if (expiresText == null || c2.f_2.z0(expiresText)) {
                                    expiresText = null;
                                }
                                tvExpireValue.setText(expiresText == null ? "Ilimitado" : expiresText);
                                ActivityProfileHBinding binding1 = activity.binding;
                                if (binding1 == null) {
                                    U1.h_2.h("binding");
                                    throw null;
                                }
                                TextView tvLastUpdateValue = binding1.tvLastUpdateValue;
                                ChannelCache cache = ChannelCache.instance;
                                SessionStore session2 = activity.sessionManager;
                                if (session2 == null) {
                                    U1.h_2.h("sessionManager");
                                    throw null;
                                }
                                String lastUpdate = ChannelCache.lastUpdateText(activity, session2);
                                tvLastUpdateValue.setText(c2.f_2.z0(lastUpdate) ? "Actualizado ahora" : lastUpdate);
                                ActivityProfileHBinding binding2 = activity.binding;
                                if (binding2 == null) {
                                    U1.h_2.h("binding");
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
                    U1.h_2.e(response, "body");
                    boolean ok = response.getOk();
                    com.example.iptvapp.horizontal.SeriesActivity activity = (com.example.iptvapp.horizontal.SeriesActivity) target;
                    if (!ok) {
                        ActivityTvChannelsHBinding binding = activity.binding;
                        if (binding == null) {
                            U1.h_2.h("binding");
                            throw null;
                        }
                        TextView tvStatus = binding.tvStatus;
                        c2.d_2 pattern = MessageSanitizer.PATTERN;
                        tvStatus.setText(MessageSanitizer.toSafeText(response.getMessage(),
                                "No se pudo cargar series"));
                    } else {
                        Integer status = response.getStatus();
                        if ((status != null ? status.intValue() : 1) != 1) {
                            Toast.makeText(activity, "Su cuenta est\u00e1 vencida", 1).show();
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                U1.h_2.h("sessionManager");
                                throw null;
                            }
                            session.logout();
                            activity.startActivity(new Intent(activity, com.example.iptvapp.horizontal.LoginActivity.class));
                            activity.finishAffinity();
                        } else {
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                U1.h_2.h("sessionManager");
                                throw null;
                            }
                            session.updateStatus(response.getExpires(), response.getStatus());
                            Iterable channels = response.getChannels();
                            ArrayList matching = new ArrayList<>();
                            for (Object element : channels) {
                                com.example.iptvapp.horizontal.data.ChannelItem item = (com.example.iptvapp.horizontal.data.ChannelItem) element;
                                if (!n_2.j0(item.getType(), "series")
                                        && !n_2.o0(item.getUrl(), "xtream-series://", false)) {
                                    continue;
                                }
                                matching.add(element);
                            }
                            activity.series = I1.i.o1(I1.i.j1(matching, new ChannelComparator(11)));
                            ActivityTvChannelsHBinding binding = activity.binding;
                            if (binding == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            TextView tvHeaderUser = binding.tvHeaderUser;
                            String account = response.getAccount();
                            if (account == null) {
                                SessionStore session1 = activity.sessionManager;
                                if (session1 == null) {
                                    U1.h_2.h("sessionManager");
                                    throw null;
                                }
                                account = session1.getAccount();
                            }
                            tvHeaderUser.setText(account);
                            ActivityTvChannelsHBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            TextView tvHeaderExpire = binding1.tvHeaderExpire;
                            String expires = response.getExpires();
                            String expiresText;
                            if (expires != null) {
                                expiresText = c2.f_2.R0(expires).toString();
                            } else {
                                expiresText = null;
                            }
                            if (expiresText == null || c2.f_2.z0(expiresText)) {
                                expiresText = null;
                            }
                            tvHeaderExpire.setText(expiresText == null ? "Ilimitado" : expiresText);
                            ActivityTvChannelsHBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            binding2.tvHeaderCount.setText(String.valueOf(activity.series.size()));
                            Iterable sortedSeries = activity.series;
                            ArrayList groups = new ArrayList<>(I1.k_2.W0(sortedSeries));
                            for (com.example.iptvapp.horizontal.data.ChannelItem item : (Iterable<com.example.iptvapp.horizontal.data.ChannelItem>) sortedSeries) {
                                groups.add(com.example.iptvapp.horizontal.SeriesActivity.normalizeGroup(item.getGroup()));
                            }
                            Iterable groupNames = I1.i.j1(I1.i.Y0(groups), new SeriesTitleComparator(activity, 1));
                            ArrayList categories = new ArrayList<>();
                            categories.add(new CategoryUi("__LATEST__", "\u00daLTIMOS AGREGADOS"));
                            categories.add(new CategoryUi("__ALL__", "TODOS"));
                            for (String groupName : (Iterable<String>) groupNames) {
                                categories.add(new CategoryUi(groupName, groupName));
                            }
                            CategoryAdapter adapter = activity.categoryAdapter;
                            if (adapter == null) {
                                U1.h_2.h("categoryAdapter");
                                throw null;
                            }
                            adapter.setCategories(categories, activity.selectedCategory);
                            com.example.iptvapp.horizontal.SeriesActivity.applyCategoryFilter(activity);
                            activity.renderSeries();
                            if (fromCache) {
                                ActivityTvChannelsHBinding binding3 = activity.binding;
                                if (binding3 == null) {
                                    U1.h_2.h("binding");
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
                    U1.h_2.e(response, "result");
                    com.example.iptvapp.horizontal.SplashLoadingActivity activity = (com.example.iptvapp.horizontal.SplashLoadingActivity) target;
                    if (!activity.navigated) {
                        if (response.getOk() && !response.getChannels().isEmpty()) {
                            // Content is stored, or the cached copy is used, before the timing and
                            // text below are chosen.
                            activity.storeContent(response);
                        } else {
                            com.example.iptvapp.horizontal.SplashLoadingActivity.useCachedContent(activity);
                        }
                        // The remaining delay is k(minDisplayTime - elapsed). For example, a
                        // minDisplayTime of 3000 with 1200 already elapsed since startTime passes
                        // 1800 to k, and the result delays SplashTask.
                        long elapsed = System.currentTimeMillis() - activity.startTime;
                        long remaining = t2.l_2.k(activity.minDisplayTime - elapsed);
                        boolean ok = response.getOk();
                        Handler handler = activity.handler;
                        TextView tvFooter;
                        String footerText;
                        // Three outcomes choose the status and footer text: ok from cache, ok from
                        // the network, or a failure that still has a saved cache.
                        if (ok && fromCache) {
                            ActivitySplashLoadingHBinding binding = activity.binding;
                            if (binding == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            binding.tvSplashStatus.setText("Abriendo con contenido listo...");
                            ActivitySplashLoadingHBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            tvFooter = binding1.tvFooter;
                            footerText = "Datos cargados desde cache";
                        } else if (response.getOk()) {
                            ActivitySplashLoadingHBinding binding = activity.binding;
                            if (binding == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            binding.tvSplashStatus.setText("Contenido actualizado. Entrando...");
                            ActivitySplashLoadingHBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            tvFooter = binding1.tvFooter;
                            footerText = "Datos descargados y optimizados";
                        } else {
                            ChannelCache cache = ChannelCache.instance;
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                U1.h_2.h("sessionManager");
                                throw null;
                            }
                            // A failure with no cache schedules a retry after retryDelay and
                            // returns before SplashTask is posted, so the splash does not move on.
                            if (!ChannelCache.hasCache(activity, session)) {
                                ActivitySplashLoadingHBinding binding = activity.binding;
                                if (binding == null) {
                                    U1.h_2.h("binding");
                                    throw null;
                                }
                                binding.tvSplashStatus.setText("Reintentando contenido...");
                                ActivitySplashLoadingHBinding binding1 = activity.binding;
                                if (binding1 == null) {
                                    U1.h_2.h("binding");
                                    throw null;
                                }
                                binding1.tvFooter.setText("Aun no hay cache lista para entrar");
                                handler.postDelayed(new ActivityTask(activity, 13, this), activity.retryDelay);
                                return;
                            }
                            ActivitySplashLoadingHBinding binding = activity.binding;
                            if (binding == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            binding.tvSplashStatus.setText("Entrando con contenido guardado...");
                            ActivitySplashLoadingHBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            tvFooter = binding1.tvFooter;
                            footerText = "No se pudo actualizar ahora";
                        }
                        tvFooter.setText(footerText);
                        // SplashTask variant 2 is posted on activity.handler with the delay
                        // computed above.
                        handler.postDelayed(new SplashTask(activity, 2), remaining);
                    }
                    return;
                }
            default:
                {
                    U1.h_2.e(response, "body");
                    boolean ok = response.getOk();
                    com.example.iptvapp.horizontal.TvChannelsActivity activity = (com.example.iptvapp.horizontal.TvChannelsActivity) target;
                    if (!ok) {
                        ActivityTvChannelsHBinding binding = activity.binding;
                        if (binding == null) {
                            U1.h_2.h("binding");
                            throw null;
                        }
                        TextView tvStatus = binding.tvStatus;
                        c2.d_2 pattern = MessageSanitizer.PATTERN;
                        tvStatus.setText(MessageSanitizer.toSafeText(response.getMessage(),
                                "No se pudo cargar TV"));
                    } else {
                        Integer status = response.getStatus();
                        if ((status != null ? status.intValue() : 1) != 1) {
                            Toast.makeText(activity, "Su cuenta est\u00e1 vencida", 1).show();
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                U1.h_2.h("sessionManager");
                                throw null;
                            }
                            session.logout();
                            activity.startActivity(new Intent(activity, com.example.iptvapp.horizontal.LoginActivity.class));
                            activity.finishAffinity();
                        } else {
                            SessionStore session = activity.sessionManager;
                            if (session == null) {
                                U1.h_2.h("sessionManager");
                                throw null;
                            }
                            session.updateStatus(response.getExpires(), response.getStatus());
                            Iterable channels = response.getChannels();
                            ArrayList matching = new ArrayList<>();
                            for (Object element : channels) {
                                com.example.iptvapp.horizontal.data.ChannelItem item = (com.example.iptvapp.horizontal.data.ChannelItem) element;
                                if (n_2.j0(item.getType(), "live") && !c2.f_2.z0(item.getUrl())
                                        && !n_2.o0(item.getUrl(), "xtream-series://", false)) {
                                    matching.add(element);
                                }
                            }
                            activity.channels = I1.i.o1(I1.i.j1(matching, new ChannelComparator(14)));
                            ActivityTvChannelsHBinding binding = activity.binding;
                            if (binding == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            TextView tvHeaderUser = binding.tvHeaderUser;
                            String account = response.getAccount();
                            if (account == null) {
                                SessionStore session1 = activity.sessionManager;
                                if (session1 == null) {
                                    U1.h_2.h("sessionManager");
                                    throw null;
                                }
                                account = session1.getAccount();
                            }
                            tvHeaderUser.setText(account);
                            ActivityTvChannelsHBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            TextView tvHeaderExpire = binding1.tvHeaderExpire;
                            String expires = response.getExpires();
                            String expiresText;
                            if (expires != null) {
                                expiresText = c2.f_2.R0(expires).toString();
                            } else {
                                expiresText = null;
                            }
                            if (expiresText == null || c2.f_2.z0(expiresText)) {
                                expiresText = null;
                            }
                            tvHeaderExpire.setText(expiresText == null ? "Ilimitado" : expiresText);
                            ActivityTvChannelsHBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                U1.h_2.h("binding");
                                throw null;
                            }
                            binding2.tvHeaderCount.setText(String.valueOf(activity.channels.size()));
                            Iterable sortedChannels = activity.channels;
                            ArrayList groups = new ArrayList<>(I1.k_2.W0(sortedChannels));
                            for (com.example.iptvapp.horizontal.data.ChannelItem item : (Iterable<com.example.iptvapp.horizontal.data.ChannelItem>) sortedChannels) {
                                groups.add(com.example.iptvapp.horizontal.TvChannelsActivity.normalizeGroup(item.getGroup()));
                            }
                            Iterable groupNames = I1.i.j1(I1.i.Y0(groups), new ChannelNameComparator(activity, 1));
                            ArrayList categories = new ArrayList<>();
                            categories.add(new CategoryUi("__LATEST__", "\u00daLTIMOS AGREGADOS"));
                            categories.add(new CategoryUi("__ALL__", "TODOS"));
                            for (String groupName : (Iterable<String>) groupNames) {
                                categories.add(new CategoryUi(groupName, groupName));
                            }
                            CategoryAdapter adapter = activity.categoryAdapter;
                            if (adapter == null) {
                                U1.h_2.h("categoryAdapter");
                                throw null;
                            }
                            adapter.setCategories(categories, activity.selectedCategory);
                            com.example.iptvapp.horizontal.TvChannelsActivity.applyCategoryFilter(activity);
                            activity.renderChannels();
                            if (fromCache) {
                                ActivityTvChannelsHBinding binding3 = activity.binding;
                                if (binding3 == null) {
                                    U1.h_2.h("binding");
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

    public void scrollToPosition(int index) {
        p_2 layoutManager = (p_2) target;
        View view = layoutManager.s(index - layoutManager.u);
        // When the low two bits of z equal 1, F0 is called with y and the position from a.j.
        // Otherwise z0 is called with the view.
        if ((layoutManager.z & 3) == 1) {
            layoutManager.F0(layoutManager.y, layoutManager.a.j(view), view);
        } else {
            layoutManager.z0(view, layoutManager.y);
        }
    }

    /**
     * Asks for the keyboard on the view held in target, or on the focused view of its window. Does
     * nothing when target is null.
     */
    public void showSoftInput() {
        View view = (View) target;
        if (view == null) {
            return;
        }
        View focused;
        // A text editor, or a view in edit mode, requests focus itself. Any other view defers to
        // whatever holds focus in its root, then to android.R.id.content.
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            focused = view.getRootView().findFocus();
        } else {
            view.requestFocus();
            focused = view;
        }
        if (focused == null) {
            focused = view.getRootView().findViewById(android.R.id.content);
        }
        // The request is posted, and only when that view's window currently has focus.
        if (focused != null && focused.hasWindowFocus()) {
            focused.post(new C.a_2(1, focused));
        }
    }

    public ChannelsWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 11. j, k, o and e() all cast target to ContentInfo.Builder, so they need the value
     * built here.
     */
    public ChannelsWrapper(ClipData clip, int source) {
        kind = 11;
        target = O.c_2.e(clip, source);
    }

    /**
     * The application context is kept rather than the one passed in, so this wrapper never keeps
     * an Activity alive.
     */
    public ChannelsWrapper(Context context) {
        kind = 25;
        target = context.getApplicationContext();
    }

    public ChannelsWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        kind = 22;
        // SDK 25 and above get T.f_2, older versions A1.a_2. Both receive the same three
        // arguments.
        target = Build.VERSION.SDK_INT >= 25 ? new T.f_2(contentUri, description, linkUri) : new A1.a_2(contentUri, description, linkUri);
    }

    public ChannelsWrapper(ContentInfo info) {
        kind = 12;
        // getClass() throws NullPointerException for a null info, so a null fails here instead of
        // at first use.
        info.getClass();
        target = (ContentInfo) info;
    }

    public ChannelsWrapper(View view) {
        kind = 14;
        ChannelsWrapper controller;
        // On SDK 30 and above, a v_2 with the view stored in its c is used. Older versions wrap
        // the view in a kind 13 ChannelsWrapper. Either way, target is that controller, not the
        // view.
        if (Build.VERSION.SDK_INT >= 30) {
            v_2 impl = new v_2(13, view);
            controller = impl;
            impl.c = view;
        } else {
            controller = new ChannelsWrapper(13, view);
        }
        target = controller;
    }

    public ChannelsWrapper(WindowInsetsController insetsController) {
        kind = 14;
        // This v_2 gets no view; only its d holds the insets controller.
        v_2 impl = new v_2(13, null);
        impl.d = insetsController;
        target = impl;
    }

    public ChannelsWrapper(EditText editText) {
        kind = 27;
        // A null editText fails here with the given message, before target is set.
        android.support.v4.media.session.a_2.k(editText, "editText cannot be null");
        target = new E0.e(editText);
    }

    public ChannelsWrapper(TextView textView) {
        kind = 28;
        android.support.v4.media.session.a_2.k(textView, "textView cannot be null");
        target = new a0.g_2(textView);
    }
}
