/*
 * Moves focus to one item of a row on the continue-watching screen, chosen by adapter position.
 * Kind 0 targets the movie row and every other kind targets the series row. Nothing happens when
 * that position has no view holder at the moment the runnable runs.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.iptvapp.databinding.ActivityContinueWatchingHBinding;
import com.example.iptvapp.horizontal.ContinueWatchingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FocusItemRunnable implements Runnable {
    public final int kind;
    public final ContinueWatchingActivity activity;
    public final int position;

    /**
     * The argument order matters: the second parameter is the adapter position and the third is
     * the kind.
     */
    public FocusItemRunnable(ContinueWatchingActivity continueWatchingActivity, int i, int i2) {
        this.kind = i2;
        this.activity = continueWatchingActivity;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.position;
        ContinueWatchingActivity continueWatchingActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i2 = ContinueWatchingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(continueWatchingActivity, "this$0");
                ActivityContinueWatchingHBinding activityContinueWatchingHBinding = continueWatchingActivity.binding;
                if (activityContinueWatchingHBinding != null) {
                    // findViewHolderForAdapterPosition returns null when that position is not
                    // currently laid out, such as an item scrolled off screen. The runnable then
                    // returns without retrying.
                    RecyclerView.ViewHolder viewHolder = activityContinueWatchingHBinding.recyclerMovies.findViewHolderForAdapterPosition(i);
                    View itemView;
                    if (viewHolder == null || (itemView = viewHolder.itemView) == null) {
                        return;
                    }
                    itemView.requestFocus();
                    return;
                }
                // Reached only when the activity's binding is unset. This throws, so the runnable
                // must not run before the activity assigns binding.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                int i3 = ContinueWatchingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(continueWatchingActivity, "this$0");
                ActivityContinueWatchingHBinding activityContinueWatchingHBinding2 = continueWatchingActivity.binding;
                if (activityContinueWatchingHBinding2 != null) {
                    // Same lookup as kind 0 but on the series row; position 3, for example,
                    // focuses the fourth series item if it is laid out.
                    RecyclerView.ViewHolder viewHolder2 = activityContinueWatchingHBinding2.recyclerSeries.findViewHolderForAdapterPosition(i);
                    View itemView2;
                    if (viewHolder2 == null || (itemView2 = viewHolder2.itemView) == null) {
                        return;
                    }
                    itemView2.requestFocus();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
