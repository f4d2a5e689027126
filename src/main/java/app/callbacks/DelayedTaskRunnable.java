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

/**
 * Kind selects the target type and the work. Some kinds post themselves again and so run as loops.
 */
public final class DelayedTaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PlayerMovieDetailActivity activity = (PlayerMovieDetailActivity) target;
                // Progress updates every 500 ms and stops on the first run after release,
                // finishing or destruction.
                if (!activity.isReleased && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.updateProgress();
                    activity.uiHandler.postDelayed(this, 500L);
                }
                break;
            }
            case 1: {
                PlayerSeriesDetailActivity activity = (PlayerSeriesDetailActivity) target;
                if (!activity.isReleased && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.updateProgress();
                    activity.handler.postDelayed(this, 500L);
                }
                break;
            }
            case 2: {
                SplashLoadingActivity activity = (SplashLoadingActivity) target;
                // Once navigation has started, retries end without touching the UI.
                if (activity.navigationStarted) return;
                ChannelCache channelCache = ChannelCache.INSTANCE;
                SessionStore sessionManager = activity.sessionManager;
                if (sessionManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }
                // With a cache, channels are fetched and navigation follows. Without one, the text
                // is set and the check repeats after retryDelayMillis, with no limit on attempts.
                if (ChannelCache.hasCache(activity, sessionManager)) {
                    SplashLoadingActivity.fetchChannels(activity);
                    SplashLoadingActivity.navigateToDashboard(activity);
                    return;
                } else {
                    // Cache not ready yet: show waiting text and check again later.
                    ActivitySplashLoadingHBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tvSplashStatus.setText("Preparando contenido...");
                    ActivitySplashLoadingHBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.tvFooter.setText("Espere un momento, descargando lista inicial");
                    activity.handler.postDelayed(this, activity.retryDelayMillis);
                    return;
                }
            }
            case 3: {
                com.example.iptvapp.vertical.PlayerMovieDetailActivity activity = (com.example.iptvapp.vertical.PlayerMovieDetailActivity) target;
                if (!activity.isReleased && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.updateProgress();
                    activity.uiHandler.postDelayed(this, 500L);
                }
                break;
            }
            case 4: {
                com.example.iptvapp.vertical.PlayerSeriesDetailActivity activity = (com.example.iptvapp.vertical.PlayerSeriesDetailActivity) target;
                if (!activity.isReleased && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.updateProgress();
                    activity.handler.postDelayed(this, 500L);
                }
                break;
            }
            case 5: {
                com.example.iptvapp.vertical.SplashLoadingActivity activity = (com.example.iptvapp.vertical.SplashLoadingActivity) target;
                // Once launched is set, retries stop.
                if (activity.launched) return;
                ContentCache contentCache = ContentCache.INSTANCE;
                SessionStore sessionManager = activity.sessionManager;
                if (sessionManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }
                if (ContentCache.hasCache(activity, sessionManager)) {
                    WeakReferenceHandler handler = new WeakReferenceHandler(3, activity);
                    // Loading runs on a new thread. Its result comes back through the handler.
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
                activity.handler.postDelayed(this, activity.retryDelayMs);
                break;
            }
            case 6: {
                U.g_2 autoScroller = (U.g_2) target;
                // The loop ends as soon as o is cleared.
                if (!autoScroller.o) return;
                U.a_2 scroller = autoScroller.a;
                if (autoScroller.m) {
                    autoScroller.m = false;
                    long startTime = scroller.e = AnimationUtils.currentAnimationTimeMillis();
                    scroller.g = -1L;
                    scroller.f = startTime;
                    scroller.h = 0.5F;
                }
                // && binds tighter than ||. Scrolling stops when g is positive and more than i ms
                // have passed since it, or when e() is false.
                if (scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !autoScroller.e()) {
                    autoScroller.o = false;
                } else {
                    View scrollView = autoScroller.c;
                    if (autoScroller.n) {
                        autoScroller.n = false;
                        long now = SystemClock.uptimeMillis();
                        // A cancel event is sent once so the view drops the touch gesture it was
                        // tracking.
                        MotionEvent ev = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                        scrollView.onTouchEvent(ev);
                        ev.recycle();
                    }
                    // f stays 0 until start, so a zero here means no start time was recorded.
                    if (scroller.f == 0L) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentTime = AnimationUtils.currentAnimationTimeMillis();
                    float value = scroller.a(currentTime);
                    long elapsed = currentTime - scroller.f;
                    scroller.f = currentTime;
                    // Eased delta: elapsed * (4v - 4v^2) * velocity.
                    int dx = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.d);
                    autoScroller.q.scrollListBy(dx);
                    WeakHashMap viewMap = O.S_2.a;
                    // Runs again on the next animation frame for as long as scrolling continues.
                    scrollView.postOnAnimation(this);
                }
                break;
            }
            case 7: {
                ((X.e) target).m(0);
                break;
            }
            case 8: {
                J0.b_2 settler = (J0.b_2) target;
                settler.c = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) settler.e;
                X.e dragHelper = behavior.M;
                if (dragHelper != null && dragHelper.f()) {
                    settler.b(settler.b);
                } else if (behavior.L == 2) {
                    behavior.C(settler.b);
                }
                break;
            }
            case 9: {
                androidx.leanback.widget.p_2 presenter = (androidx.leanback.widget.p_2) target;
                presenter.E0();
                break;
            }
            case 10: {
                SearchBar searchBar = ((androidx.leanback.widget.G_2) target).a;
                searchBar.j = true;
                searchBar.b.requestFocus();
                break;
            }
            case 11: {
                d0.f_2 transition = (d0.f_2) target;
                transition.b.endViewTransition(transition.c);
                transition.d.d();
                break;
            }
            case 12: {
                d0.n_2 dialogFragment = (d0.n_2) target;
                dialogFragment.W.onDismiss(dialogFragment.e0);
                break;
            }
            case 13: {
                ((d0.I_2) target).y(true);
                break;
            }
            case 14: {
                j.e drawable = (j.e) target;
                drawable.a(true);
                drawable.invalidateSelf();
                break;
            }
            case 15: {
                n.t0_2 listView = (n.t0_2) target;
                listView.l = null;
                listView.drawableStateChanged();
                break;
            }
            case 16: {
                SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete) target;
                if (!searchText.f) break;
                ((InputMethodManager) searchText.getContext().getSystemService("input_method")).showSoftInput(searchText, 0);
                searchText.f = false;
                break;
            }
            case 17: {
                ActionMenuView actionMenuView = ((Toolbar) target).a;
                if (actionMenuView != null) {
                    n.k_2 menuPresenter = actionMenuView.t;
                    if (menuPresenter != null) {
                        menuPresenter.l();
                    }
                }
                break;
            }
            case 18: {
                n0.m_2 fader = (n0.m_2) target;
                int state = fader.A;
                ValueAnimator valueAnimator = fader.z;
                // State 1 cancels the running animation first. State 2 fades from where it stands.
                // Any other state returns unchanged.
                if (!(state != 1)) {
                    valueAnimator.cancel();
                } else if (state != 2) {
                    return;
                }
                fader.A = 3;
                // Animates from the current value down to 0 over 500 ms.
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                break;
            }
            case 19: {
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) target;
                layoutManager.W0();
                break;
            }
            case 20: {
                // Drains tasks until c() returns null. c() is called under the runner's lock, and
                // the task itself runs outside it.
                while (true) {
                    o2.d_2 taskRunner = (o2.d_2) target;
                    o2.a_2 task;
                    synchronized (taskRunner) {
                        task = taskRunner.c();
                    }
                    if (task == null) {
                        return;
                    }
                    o2.c_2 queue = task.c;
                    Intrinsics.checkNotNull(queue);
                    boolean loggable = o2.d_2.i.isLoggable(Level.FINE);
                    long startNs;
                    if (loggable) {
                        startNs = System.nanoTime();
                        j1.g_2.a(task, queue, "starting");
                    } else {
                        // -1 is never used, since every timing line is guarded by loggable.
                        startNs = -1L;
                    }
                    try {
                        o2.d_2.a(taskRunner, task);
                    } catch (Throwable failure) {
                        // The loop is resubmitted to the pool before rethrowing, so the remaining
                        // tasks still run. The finally block logs the failed run's time.
                        try {
                            // Hand the loop to a fresh worker before propagating the failure.
                            androidx.leanback.widget.F_2 backend = taskRunner.a;
                            ((ThreadPoolExecutor) backend.a).execute(this);
                            throw failure;
                        } finally {
                            if (loggable) {
                                j1.g_2.a(task, queue, "failed a run in ".concat(j1.g_2.i(System.nanoTime() - startNs)));
                            }
                        }
                    }
                    if (loggable) {
                        long elapsedNs = System.nanoTime() - startNs;
                        j1.g_2.a(task, queue, "finished run in ".concat(j1.g_2.i(elapsedNs)));
                    }
                }
            }
            default: {
                TextInputLayout field = (TextInputLayout) target;
                View view = field.c.g;
                view.performClick();
                view.jumpDrawablesToCurrentState();
                break;
            }
        }
    }
}
