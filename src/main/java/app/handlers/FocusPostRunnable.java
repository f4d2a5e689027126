/*
 * Runnable tasks for the continue-watching screen, such as those ContinueWatchingKeyListener posts
 * to a list, chosen by an action code. Action 0 restores focus to the item recorded in the
 * activity's focusedSection and focusedPosition; it scrolls there and then hands off to
 * ContinueWatchingDelayedFocus. Actions 1 and 3 focus the first movie item, while action 2 and
 * every unlisted code focus the first series item. Action 4 sizes the posters of both lists from
 * the screen width and each list's height. Every branch reads activity state directly and throws
 * if binding is still unset.
 */
package app.handlers;

import android.view.View;

import com.example.iptvapp.databinding.ActivityContinueWatchingVBinding;
import com.example.iptvapp.vertical.ContinueWatchingActivity;

import app.adapters.ContinueWatchingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class FocusPostRunnable implements Runnable {
    /**
     * Picks the task in run; only 0 to 4 have their own branch, and any other value takes the
     * series-first-item default.
     */
    public final int action;
    public final ContinueWatchingActivity activity;

    public FocusPostRunnable(ContinueWatchingActivity continueWatchingActivity, int action) {
        this.action = action;
        this.activity = continueWatchingActivity;
    }

    @Override
    public final void run() {
        ContinueWatchingActivity this$0 = this.activity;
        switch (this.action) {
            case 0: {
                int firstIndex = ContinueWatchingActivity.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // focusedSection is compared with the literals movie and series. Any other value,
                // including null, skips both lists and goes to the fallback at the end.
                String section = this$0.focusedSection;
                int position = this$0.focusedPosition;
                if (Intrinsics.areEqual(section, "movie")) {
                    ActivityContinueWatchingVBinding binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.Adapter adapter = binding.recyclerMovies.getAdapter();
                    int count = adapter != null ? adapter.getItemCount() : 0;
                    if (count > 0) {
                        // Clamps a stale saved position into the current list. For example,
                        // position 7 with 5 items becomes 4, and position -1 becomes 0.
                        int target = RangesKt.coerceIn(position, 0, count - 1);
                        ActivityContinueWatchingVBinding scrollBinding = this$0.binding;
                        if (scrollBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Scrolling first brings the target row into the laid-out range. The focus
                        // itself is deferred 80 ms to ContinueWatchingDelayedFocus, because
                        // findViewHolderForAdapterPosition only finds rows that have been laid
                        // out.
                        scrollBinding.recyclerMovies.scrollToPosition(target);
                        ActivityContinueWatchingVBinding focusBinding = this$0.binding;
                        if (focusBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        focusBinding.recyclerMovies.postDelayed(new ContinueWatchingDelayedFocus(this$0, target, 0), 80L);
                        return;
                    }
                } else if (Intrinsics.areEqual(section, "series")) {
                    ActivityContinueWatchingVBinding binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.Adapter adapter = binding.recyclerSeries.getAdapter();
                    int count = adapter != null ? adapter.getItemCount() : 0;
                    if (count > 0) {
                        int target = RangesKt.coerceIn(position, 0, count - 1);
                        ActivityContinueWatchingVBinding scrollBinding = this$0.binding;
                        if (scrollBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        scrollBinding.recyclerSeries.scrollToPosition(target);
                        ActivityContinueWatchingVBinding focusBinding = this$0.binding;
                        if (focusBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Action 1 of ContinueWatchingDelayedFocus selects the series list.
                        focusBinding.recyclerSeries.postDelayed(new ContinueWatchingDelayedFocus(this$0, target, 1), 80L);
                        return;
                    }
                }
                // Reached when the section matches neither list or the matched list is empty. The
                // back button gets focus only if nothing on screen holds focus, so an existing
                // focus is not moved.
                if (this$0.getCurrentFocus() == null) {
                    ActivityContinueWatchingVBinding binding = this$0.binding;
                    if (binding != null) {
                        binding.btnBack.requestFocus();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            case 1: {
                int firstIndex = ContinueWatchingActivity.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ActivityContinueWatchingVBinding binding = this$0.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Position 0 is focused only if its holder exists now; otherwise the call does
                // nothing and focus stays wherever it was.
                RecyclerView.ViewHolder holder = binding.recyclerMovies.findViewHolderForAdapterPosition(0);
                View itemView;
                if (holder == null || (itemView = holder.itemView) == null) {
                    return;
                }
                itemView.requestFocus();
                return;
            }
            case 2: {
                int firstIndex = ContinueWatchingActivity.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ActivityContinueWatchingVBinding binding = this$0.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.ViewHolder holder = binding.recyclerSeries.findViewHolderForAdapterPosition(0);
                View itemView;
                if (holder == null || (itemView = holder.itemView) == null) {
                    return;
                }
                itemView.requestFocus();
                return;
            }
            // Same work as action 1; ContinueWatchingKeyListener posts this one with an 80 ms
            // delay.
            case 3: {
                int firstIndex = ContinueWatchingActivity.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ActivityContinueWatchingVBinding binding = this$0.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.ViewHolder holder = binding.recyclerMovies.findViewHolderForAdapterPosition(0);
                View itemView;
                if (holder == null || (itemView = holder.itemView) == null) {
                    return;
                }
                itemView.requestFocus();
                return;
            }
            case 4: {
                int firstIndex = ContinueWatchingActivity.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Needs real sizes. Before layout, getHeight returns 0, and the branch then
                // returns without changing either adapter, so it only has an effect once both
                // lists are measured.
                int widthPixels = this$0.getResources().getDisplayMetrics().widthPixels;
                ActivityContinueWatchingVBinding binding = this$0.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int moviesHeight = binding.recyclerMovies.getHeight();
                ActivityContinueWatchingVBinding seriesBinding = this$0.binding;
                if (seriesBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int seriesHeight = seriesBinding.recyclerSeries.getHeight();
                if (widthPixels <= 0 || moviesHeight <= 0 || seriesHeight <= 0) {
                    return;
                }
                // Number of visible poster columns depends on screen width
                float columns = 3.0f;
                // Thresholds are checked widest first, so each width takes the first band it
                // reaches: 1920 px gives 6.5, 1200 px gives 4.7, and 650 px keeps the default 3.0.
                if (widthPixels >= 1800) {
                    columns = 6.5f;
                } else if (widthPixels >= 1400) {
                    columns = 5.5f;
                } else if (widthPixels >= 1000) {
                    columns = 4.7f;
                } else if (widthPixels >= 700) {
                    columns = 3.9f;
                }
                // The width left after dpToPx(28) is split across the columns, dpToPx(10) is taken
                // off each, and the result is truncated to int. If dpToPx doubled its argument, a
                // 1920 px screen gives (1920 - 56) / 6.5 - 20 ≈ 266.8, truncated to 266.
                int rawWidth = (int) (((widthPixels - this$0.dpToPx(28)) / columns) - this$0.dpToPx(10));
                // Keeps the width between dpToPx(90) and dpToPx(185). With the same doubling that
                // range is 180 to 370, so 266 is kept, and only results outside the range are
                // changed.
                int itemWidth = RangesKt.coerceIn(rawWidth, this$0.dpToPx(90), this$0.dpToPx(185));
                ActivityContinueWatchingVBinding moviesListBinding = this$0.binding;
                if (moviesListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter moviesListAdapter = moviesListBinding.recyclerMovies.getAdapter();
                // An adapter is updated only when it is a ContinueWatchingAdapter; any other
                // adapter, or none, is skipped silently.
                ContinueWatchingAdapter continueWatchingAdapter = moviesListAdapter instanceof ContinueWatchingAdapter ? (ContinueWatchingAdapter) moviesListAdapter : null;
                if (continueWatchingAdapter != null) {
                    continueWatchingAdapter.posterWidth = itemWidth;
                    // Both lists share one computed width, but each takes its poster height from
                    // its own measured height. notifyDataSetChanged rebinds every row, which is
                    // when the adapter can apply the new sizes.
                    continueWatchingAdapter.posterHeight = moviesHeight;
                    continueWatchingAdapter.notifyDataSetChanged();
                }
                ActivityContinueWatchingVBinding seriesListBinding = this$0.binding;
                if (seriesListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter seriesListAdapter = seriesListBinding.recyclerSeries.getAdapter();
                ContinueWatchingAdapter continueWatchingAdapter2 = seriesListAdapter instanceof ContinueWatchingAdapter ? (ContinueWatchingAdapter) seriesListAdapter : null;
                if (continueWatchingAdapter2 != null) {
                    continueWatchingAdapter2.posterWidth = itemWidth;
                    continueWatchingAdapter2.posterHeight = seriesHeight;
                    continueWatchingAdapter2.notifyDataSetChanged();
                }
                return;
            }
            // Reached by action 5 from ContinueWatchingKeyListener and by any other unlisted code;
            // it focuses the first series item, like action 2.
            default: {
                int firstIndex = ContinueWatchingActivity.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ActivityContinueWatchingVBinding binding = this$0.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.ViewHolder holder = binding.recyclerSeries.findViewHolderForAdapterPosition(0);
                View itemView;
                if (holder == null || (itemView = holder.itemView) == null) {
                    return;
                }
                itemView.requestFocus();
                return;
            }
        }
    }
}
