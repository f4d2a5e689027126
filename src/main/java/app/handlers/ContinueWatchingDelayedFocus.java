/*
 * Runs later, posted to a list, to focus the item at a given adapter position once that row
 * exists. Action 0 targets the movies list and any other value targets the series list.
 */
package app.handlers;

import android.view.View;

import com.example.iptvapp.databinding.ActivityContinueWatchingVBinding;
import com.example.iptvapp.vertical.ContinueWatchingActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

public final class ContinueWatchingDelayedFocus implements Runnable {
    public final int action;
    public final ContinueWatchingActivity activity;
    /**
     * The caller in FocusPostRunnable clamps this into the list's current range before posting.
     */
    public final int position;

    public ContinueWatchingDelayedFocus(ContinueWatchingActivity continueWatchingActivity, int position, int action) {
        this.action = action;
        this.activity = continueWatchingActivity;
        this.position = position;
    }

    @Override
    public final void run() {
        int targetPosition = this.position;
        ContinueWatchingActivity this$0 = this.activity;
        switch (this.action) {
            case 0: {
                int firstIndex = ContinueWatchingActivity.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ActivityContinueWatchingVBinding binding = this$0.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // findViewHolderForAdapterPosition returns null when that position has no laid-out
                // view yet. In that case focus is left where it was and no retry is made.
                RecyclerView.ViewHolder holder = binding.recyclerMovies.findViewHolderForAdapterPosition(targetPosition);
                View itemView;
                if (holder == null || (itemView = holder.itemView) == null) {
                    return;
                }
                itemView.requestFocus();
                return;
            }
            // Any action other than 0 lands here, so an unexpected code does not fail; it targets
            // the series list.
            default: {
                int firstIndex = ContinueWatchingActivity.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ActivityContinueWatchingVBinding binding = this$0.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.ViewHolder holder = binding.recyclerSeries.findViewHolderForAdapterPosition(targetPosition);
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
