/*
 * Handles D-pad and back keys on the continue-watching screen by moving focus between the movie
 * row and the series row of the activity's binding. The constructor's kind picks one of three
 * behaviours. Kind 0 sends down presses to the series row and kind 1 sends up presses to the movie
 * row. The default kind finishes the activity on back or escape; on down it focuses the movie row
 * if that row has items, otherwise the series row. After a focus move, a task built from the same
 * activity and a kind number is posted to that row, so it runs after the current key event has
 * been handled. The focus-moving branches throw if the activity's binding has not been assigned
 * yet.
 */
package app.callbacks;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.iptvapp.databinding.ActivityContinueWatchingHBinding;
import com.example.iptvapp.horizontal.ContinueWatchingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueWatchingKeyListener implements android.view.View.OnKeyListener {
    /**
     * Selects the branch in onKey: 0, 1, or any other value for the default branch.
     */
    public final int kind;
    public final ContinueWatchingActivity activity;

    public ContinueWatchingKeyListener(ContinueWatchingActivity continueWatchingActivity, int i) {
        this.kind = i;
        this.activity = continueWatchingActivity;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                int i3 = ContinueWatchingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Key code 20 is KEYCODE_DPAD_DOWN; every other key is left to the framework.
                if (keyEvent.getAction() == 0 && i == 20) {
                    ActivityContinueWatchingHBinding activityContinueWatchingHBinding = this.activity.binding;
                    if (activityContinueWatchingHBinding != null) {
                        activityContinueWatchingHBinding.recyclerSeries.requestFocus();
                        ActivityContinueWatchingHBinding activityContinueWatchingHBinding2 = this.activity.binding;
                        if (activityContinueWatchingHBinding2 != null) {
                            // Posting runs the task with kind 4 on a later pass of the UI message
                            // loop, after this focus request.
                            activityContinueWatchingHBinding2.recyclerSeries.post(new ContinueWatchingTask(this.activity, 4));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return true;
                }
                return false;
            case 1:
                int i4 = ContinueWatchingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Key code 19 is KEYCODE_DPAD_UP; this branch mirrors kind 0 but targets the movie
                // row and posts the task with kind 5.
                if (keyEvent.getAction() == 0 && i == 19) {
                    ActivityContinueWatchingHBinding activityContinueWatchingHBinding3 = this.activity.binding;
                    if (activityContinueWatchingHBinding3 != null) {
                        activityContinueWatchingHBinding3.recyclerMovies.requestFocus();
                        ActivityContinueWatchingHBinding activityContinueWatchingHBinding4 = this.activity.binding;
                        if (activityContinueWatchingHBinding4 != null) {
                            activityContinueWatchingHBinding4.recyclerMovies.post(new ContinueWatchingTask(this.activity, 5));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return true;
                }
                return false;
            default:
                int i5 = ContinueWatchingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (keyEvent.getAction() == 0) {
                    // Key code 4 is KEYCODE_BACK, 20 is KEYCODE_DPAD_DOWN and 111 is
                    // KEYCODE_ESCAPE. Back and escape both end the activity and consume the event.
                    if (i != 4) {
                        if (i != 20) {
                            if (i != 111) {
                                return false;
                            }
                            this.activity.finish();
                        } else {
                            ActivityContinueWatchingHBinding activityContinueWatchingHBinding5 = this.activity.binding;
                            if (activityContinueWatchingHBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            RecyclerView.Adapter<?> movieAdapter = activityContinueWatchingHBinding5.recyclerMovies.getAdapter();
                            // A missing adapter counts as zero items, so a row without an adapter
                            // is skipped just like an empty one.
                            if ((movieAdapter != null ? movieAdapter.getItemCount() : 0) > 0) {
                                ActivityContinueWatchingHBinding activityContinueWatchingHBinding6 = this.activity.binding;
                                if (activityContinueWatchingHBinding6 != null) {
                                    activityContinueWatchingHBinding6.recyclerMovies.requestFocus();
                                    ActivityContinueWatchingHBinding activityContinueWatchingHBinding7 = this.activity.binding;
                                    if (activityContinueWatchingHBinding7 != null) {
                                        // Waits 80 ms before the task with kind 1 runs, instead of
                                        // the immediate post used by kinds 0 and 1.
                                        activityContinueWatchingHBinding7.recyclerMovies.postDelayed(new ContinueWatchingTask(this.activity, 1), 80L);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                // Reached when the movie row is empty. For example, with 0 movies
                                // and 3 series, focus goes to the series row and the kind 2 task
                                // runs 80 ms later.
                                ActivityContinueWatchingHBinding activityContinueWatchingHBinding8 = this.activity.binding;
                                if (activityContinueWatchingHBinding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                RecyclerView.Adapter<?> seriesAdapter = activityContinueWatchingHBinding8.recyclerSeries.getAdapter();
                                int itemCount = seriesAdapter != null ? seriesAdapter.getItemCount() : 0;
                                // When both rows are empty nothing moves, yet the press is still
                                // consumed by the return at the end.
                                if (itemCount > 0) {
                                    ActivityContinueWatchingHBinding activityContinueWatchingHBinding9 = this.activity.binding;
                                    if (activityContinueWatchingHBinding9 != null) {
                                        activityContinueWatchingHBinding9.recyclerSeries.requestFocus();
                                        ActivityContinueWatchingHBinding activityContinueWatchingHBinding10 = this.activity.binding;
                                        if (activityContinueWatchingHBinding10 != null) {
                                            activityContinueWatchingHBinding10.recyclerSeries.postDelayed(new ContinueWatchingTask(this.activity, 2), 80L);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            }
                        }
                    } else {
                        this.activity.finish();
                    }
                } else {
                    return false;
                }
                // Reached by back, escape and every down press, whether or not focus actually
                // moved.
                return true;
        }
    }
}
