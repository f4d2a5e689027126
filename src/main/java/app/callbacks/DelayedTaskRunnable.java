/*
 * Runnable whose work is chosen by kind and that reposts itself on the target's Handler, forming a
 * polling loop. Kinds 0, 1, 3 and 4 refresh playback progress every 500 ms on the horizontal and
 * vertical movie and series detail screens, for as long as the player is not released and the
 * activity is alive. Kinds 2 and 5 poll the splash screens until the channel or content cache
 * exists. Until then they show waiting text and retry after the activity's configured delay. Once
 * the cache is found, they either finish the splash directly or start a background loader. The
 * same instance is reposted each time, so removing it from the handler cancels the loop.
 */
package app.callbacks;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.leanback.widget.SearchBar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.iptvapp.databinding.ActivitySplashLoadingHBinding;
import com.example.iptvapp.databinding.ActivitySplashLoadingVBinding;
import com.example.iptvapp.horizontal.PlayerMovieDetailActivity;
import com.example.iptvapp.horizontal.PlayerSeriesDetailActivity;
import com.example.iptvapp.horizontal.SplashLoadingActivity;
import com.example.iptvapp.horizontal.utils.ChannelCache;
import com.example.iptvapp.horizontal.utils.SessionStore;
import com.example.iptvapp.vertical.utils.ContentCache;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import app.handlers.SplashChannelsLoader;
import app.loading.WeakReferenceHandler;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedTaskRunnable implements Runnable {
    /**
     * Cast in run to the activity type that matches kind; a mismatch throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public DelayedTaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind is fixed at construction, so an instance runs the same branch on every tick.
        switch (kind) {
            case 0: {
                PlayerMovieDetailActivity activity = (PlayerMovieDetailActivity) target;
                // The three conditions are re-checked on every tick. Once the player is released
                // or the activity is finishing or destroyed, no further post is made and the loop
                // ends.
                if (!activity.isReleased && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.updateProgress();
                    // Reposting this same instance gives one progress update roughly every 500 ms
                    // for as long as the guard holds.
                    activity.uiHandler.postDelayed(this, 500L);
                }
                break;
            }
            case 1: {
                PlayerSeriesDetailActivity activity = (PlayerSeriesDetailActivity) target;
                if (!activity.isReleased && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.updateProgress();
                    // Same loop as kind 0, except this screen posts on its field named handler
                    // rather than uiHandler.
                    activity.handler.postDelayed(this, 500L);
                }
                break;
            }
            case 2: {
                SplashLoadingActivity activity = (SplashLoadingActivity) target;
                // Once navigation has begun, a pending retry does nothing, so a late tick cannot
                // finish the splash a second time.
                if (activity.navigationStarted) return;
                ChannelCache channelCache = ChannelCache.INSTANCE;
                SessionStore sessionManager = activity.sessionManager;
                if (sessionManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }
                // With the cache present, fetchChannels runs and then finishSplash, in that order.
                // The method returns without reposting, which ends the loop.
                if (ChannelCache.hasCache(activity, sessionManager)) {
                    SplashLoadingActivity.fetchChannels(activity);
                    SplashLoadingActivity.finishSplash(activity);
                    return;
                } else {
                    // Cache not ready yet: show waiting text and check again later.
                    ActivitySplashLoadingHBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A null binding throws before any text is set, and then no retry is posted
                    // either.
                    binding.tvSplashStatus.setText("Preparando contenido...");
                    ActivitySplashLoadingHBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.tvFooter.setText("Espere un momento, descargando lista inicial");
                    // Retries after retryDelayMillis. The loop continues until the cache appears
                    // or navigationStarted is set.
                    activity.handler.postDelayed(this, activity.retryDelayMillis);
                    return;
                }
            }
            case 3: {
                com.example.iptvapp.vertical.PlayerMovieDetailActivity activity = (com.example.iptvapp.vertical.PlayerMovieDetailActivity) target;
                if (!activity.isReleased && !activity.isFinishing() && !activity.isDestroyed()) {
                    // The vertical movie screen follows the same 500 ms progress loop as kind 0,
                    // on its uiHandler.
                    activity.updateProgress();
                    activity.uiHandler.postDelayed(this, 500L);
                }
                break;
            }
            case 4: {
                com.example.iptvapp.vertical.PlayerSeriesDetailActivity activity = (com.example.iptvapp.vertical.PlayerSeriesDetailActivity) target;
                if (!activity.isReleased && !activity.isFinishing() && !activity.isDestroyed()) {
                    // The vertical series screen refreshes through updateProgressUi instead of
                    // updateProgress.
                    activity.updateProgressUi();
                    activity.handler.postDelayed(this, 500L);
                }
                break;
            }
            case 5: {
                com.example.iptvapp.vertical.SplashLoadingActivity activity = (com.example.iptvapp.vertical.SplashLoadingActivity) target;
                // launched plays the part that navigationStarted plays in kind 2.
                if (activity.launched) return;
                ContentCache contentCache = ContentCache.INSTANCE;
                SessionStore sessionManager = activity.sessionManager;
                if (sessionManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }
                if (ContentCache.hasCache(activity, sessionManager)) {
                    // Unlike kind 2, the work here starts on a new Thread. The loader is given the
                    // activity and a WeakReferenceHandler built with kind 3 and the activity. No
                    // repost happens, so polling ends.
                    WeakReferenceHandler handler = new WeakReferenceHandler(3, activity);
                    new Thread(new SplashChannelsLoader(activity, handler, 0)).start();
                    return;
                }
                // Cache not ready yet: show waiting text and check again later.
                ActivitySplashLoadingVBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.tvSplashStatus.setText("Preparando contenido...");
                ActivitySplashLoadingVBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.tvFooter.setText("Espere un momento, descargando lista inicial");
                // The vertical activity supplies its own retry delay through retryDelayMs.
                activity.handler.postDelayed(this, activity.retryDelayMs);
                break;
            }
            // Kinds 6 to 20 and default were library runnables (AutoScrollHelper, ViewDragHelper,
            // BottomSheetBehavior, leanback, fragment, appcompat, FastScroller, StaggeredGridLayoutManager,
            // OkHttp TaskRunner, TextInputLayout) that reach only non-public library members; nothing in
            // the app creates these kinds, so their bodies are left out.
            case 6: {
                break;
            }
            case 7: {
                break;
            }
            case 8: {
                break;
            }
            case 9: {
                break;
            }
            case 10: {
                break;
            }
            case 11: {
                break;
            }
            case 12: {
                break;
            }
            case 13: {
                break;
            }
            case 14: {
                break;
            }
            case 15: {
                break;
            }
            case 16: {
                break;
            }
            case 17: {
                break;
            }
            case 18: {
                break;
            }
            case 19: {
                break;
            }
            case 20: {
            }
            default: {
                break;
            }
        }
    }
}
