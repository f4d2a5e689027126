/*
 * Handles remote and keyboard keys on the continue-watching screen, with the rules chosen by an
 * action code. Code 0 closes the screen on Back or Escape, and on Down moves focus into the first
 * non-empty list, movies before series. Code 1 sends Down to the series list, and any other code
 * sends Up to the movies list. Each focus move first focuses the RecyclerView, then posts a
 * FocusPostRunnable that focuses the list's first item once layout has caught up.
 */
package app.handlers;

import android.view.KeyEvent;
import android.view.View;

import com.example.iptvapp.databinding.ActivityContinueWatchingVBinding;
import com.example.iptvapp.vertical.ContinueWatchingActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

public final class ContinueWatchingKeyListener implements View.OnKeyListener {
    public final int action;
    public final ContinueWatchingActivity activity;

    public ContinueWatchingKeyListener(ContinueWatchingActivity continueWatchingActivity, int action) {
        this.action = action;
        this.activity = continueWatchingActivity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        ContinueWatchingActivity this$0 = this.activity;
        // Stays false for key-up events and for unlisted keys, so the view or the system still
        // receives them; returning true consumes the key.
        boolean handled = false;
        switch (this.action) {
            case 0: {
                int firstIndex = ContinueWatchingActivity.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // 0 is KeyEvent.ACTION_DOWN, so each press acts once, on the down event; the
                // matching key-up returns false.
                if (event.getAction() == 0) {
                    // Key code 4 is KEYCODE_BACK, 20 is KEYCODE_DPAD_DOWN and 111 is
                    // KEYCODE_ESCAPE; Back and Escape both just finish the activity.
                    if (keyCode == 4) {
                        this$0.finish();
                    } else if (keyCode == 20) {
                        ActivityContinueWatchingVBinding binding = this$0.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView.Adapter adapter = binding.recyclerMovies.getAdapter();
                        // A missing adapter counts as zero items. If movies is empty the series
                        // list is tried; if both are empty, Down is still consumed and focus does
                        // not move.
                        if ((adapter != null ? adapter.getItemCount() : 0) > 0) {
                            ActivityContinueWatchingVBinding focusBinding = this$0.binding;
                            if (focusBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            focusBinding.recyclerMovies.requestFocus();
                            ActivityContinueWatchingVBinding postBinding = this$0.binding;
                            if (postBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The 80 ms delay lets the list lay out before FocusPostRunnable
                            // action 3 looks up the holder at position 0. That holder is null
                            // until the row has been laid out.
                            postBinding.recyclerMovies.postDelayed(new FocusPostRunnable(this$0, 3), 80L);
                        } else {
                            ActivityContinueWatchingVBinding seriesBinding = this$0.binding;
                            if (seriesBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            RecyclerView.Adapter seriesAdapter = seriesBinding.recyclerSeries.getAdapter();
                            if ((seriesAdapter != null ? seriesAdapter.getItemCount() : 0) > 0) {
                                ActivityContinueWatchingVBinding focusBinding = this$0.binding;
                                if (focusBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                focusBinding.recyclerSeries.requestFocus();
                                ActivityContinueWatchingVBinding postBinding = this$0.binding;
                                if (postBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Action 5 is the series counterpart of action 3 and uses the same
                                // 80 ms delay.
                                postBinding.recyclerSeries.postDelayed(new FocusPostRunnable(this$0, 5), 80L);
                            }
                        }
                    } else if (keyCode == 111) {
                        this$0.finish();
                    } else {
                        // Any other key-down returns false here and skips the assignment below, so
                        // the key is passed on.
                        return handled;
                    }
                    handled = true;
                }
                return handled;
            }
            case 1: {
                int firstIndex = ContinueWatchingActivity.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Down (20) moves to the series list. Here post runs FocusPostRunnable action 2 on
                // the next pass of the UI queue, not after a fixed delay.
                if (event.getAction() == 0 && keyCode == 20) {
                    ActivityContinueWatchingVBinding binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.recyclerSeries.requestFocus();
                    ActivityContinueWatchingVBinding postBinding = this$0.binding;
                    if (postBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    postBinding.recyclerSeries.post(new FocusPostRunnable(this$0, 2));
                    handled = true;
                }
                return handled;
            }
            default: {
                int firstIndex = ContinueWatchingActivity.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // 19 is KEYCODE_DPAD_UP; Up moves to the movies list, and action 1 then focuses
                // its first item.
                if (event.getAction() == 0 && keyCode == 19) {
                    ActivityContinueWatchingVBinding binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.recyclerMovies.requestFocus();
                    ActivityContinueWatchingVBinding postBinding = this$0.binding;
                    if (postBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    postBinding.recyclerMovies.post(new FocusPostRunnable(this$0, 1));
                    handled = true;
                }
                return handled;
            }
        }
    }
}
