/*
 * Runs focus and layout steps for the continue-watching screen, which has two horizontal lists:
 * one of movies and one of series. Mode 0 restores focus from the activity's focusKind and
 * focusIndex. It scrolls the matching list, clamps the index to that list, and posts a
 * FocusItemRunnable 80 ms later; when nothing matches, the back button gets focus if no view holds
 * it. Modes 1 and 5, and any unknown mode, focus the first movie card, while modes 2 and 4 focus
 * the first series card. Mode 3 computes one card width from the screen width and pushes it, with
 * each list's height, into both SeriesAdapter instances.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.iptvapp.databinding.ActivityContinueWatchingHBinding;
import com.example.iptvapp.horizontal.ContinueWatchingActivity;

import app.episodes.ui.SeriesAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Mode 0 restores the focused card, modes 1 and 5 focus the first movie, modes 2 and 4 the first series,
 * mode 3 sizes the cards to the screen width.
 */
public final class ContinueWatchingTask implements Runnable {
    public final ContinueWatchingActivity activity;
    /**
     * The mode is chosen at construction; the default branch handles 5 and every value outside 0
     * to 4.
     */
    public final int mode;

    public ContinueWatchingTask(ContinueWatchingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ContinueWatchingActivity activity = this.activity;
        switch (mode) {
            case 0:
                int flag = ContinueWatchingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only "movie" and "series" restore a card. Any other value, including null, goes
                // straight to the back-button fallback.
                String section = activity.focusKind;
                int itemCount = 0;
                if (Intrinsics.areEqual(section, "movie")) {
                    ActivityContinueWatchingHBinding countBinding = activity.binding;
                    // binding is a lateinit property: when it is unset,
                    // UninitializedPropertyAccessException is thrown, and the following throw null
                    // is never reached.
                    if (countBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.Adapter<?> adapter = countBinding.recyclerMovies.getAdapter();
                    if (adapter != null) {
                        // A list without an adapter keeps itemCount at 0, so it also falls through
                        // to the fallback.
                        itemCount = adapter.getItemCount();
                    }
                    if (itemCount > 0) {
                        int savedPosition = activity.focusIndex;
                        // Clamping keeps a stale index valid: with 5 movies, a saved 7 becomes 4
                        // and a saved -1 becomes 0.
                        int position = RangesKt.coerceIn(savedPosition, 0, itemCount - 1);
                        ActivityContinueWatchingHBinding scrollBinding = activity.binding;
                        if (scrollBinding != null) {
                            RecyclerView movies = scrollBinding.recyclerMovies;
                            // The scroll happens now, and focusing is posted 80 ms later on the
                            // same list, giving the list time to lay out the scrolled-to row.
                            movies.scrollToPosition(position);
                            ActivityContinueWatchingHBinding postBinding = activity.binding;
                            if (postBinding != null) {
                                // FocusItemRunnable mode 0 is given the movie index; the series
                                // branch below uses mode 1.
                                FocusItemRunnable focusTask = new FocusItemRunnable(activity, position, 0);
                                RecyclerView moviesList = postBinding.recyclerMovies;
                                moviesList.postDelayed(focusTask, 80L);
                                // Returning here skips the back-button fallback, so a restored
                                // card is never overridden by it.
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    if (Intrinsics.areEqual(section, "series")) {
                        ActivityContinueWatchingHBinding countBinding = activity.binding;
                        if (countBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView.Adapter<?> adapter = countBinding.recyclerSeries.getAdapter();
                        if (adapter != null) {
                            itemCount = adapter.getItemCount();
                        }
                        if (itemCount > 0) {
                            int savedPosition = activity.focusIndex;
                            // Clamped the same way as the movie index: a saved 3 with 2 series
                            // becomes 1.
                            int index = RangesKt.coerceIn(savedPosition, 0, itemCount - 1);
                            ActivityContinueWatchingHBinding scrollBinding = activity.binding;
                            if (scrollBinding != null) {
                                RecyclerView series = scrollBinding.recyclerSeries;
                                series.scrollToPosition(index);
                                ActivityContinueWatchingHBinding postBinding = activity.binding;
                                if (postBinding != null) {
                                    FocusItemRunnable focusTask = new FocusItemRunnable(activity, index, 1);
                                    series = postBinding.recyclerSeries;
                                    // As in the movie branch, focusing waits 80 ms after the
                                    // scroll.
                                    series.postDelayed(focusTask, 80L);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                // This is the fallback for an empty list or an unknown section. The back button
                // takes focus only when nothing else on screen has it, so an already focused view
                // keeps its focus.
                if (activity.getCurrentFocus() == null) {
                    ActivityContinueWatchingHBinding backBinding = activity.binding;
                    if (backBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    backBinding.btnBack.requestFocus();
                }
                return;
            case 1:
                int moviesFocusFlag = ContinueWatchingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityContinueWatchingHBinding moviesFocusBinding = activity.binding;
                if (moviesFocusBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // Position 0 has a view holder only once the list has laid it out; before
                    // that, the lookup returns null and nothing is focused.
                    RecyclerView.ViewHolder holder = moviesFocusBinding.recyclerMovies.findViewHolderForAdapterPosition(0);
                    if (holder != null) {
                        View itemView = holder.itemView;
                        if (itemView != null) {
                            itemView.requestFocus();
                        }
                    }
                }
                return;
            case 2:
                int seriesFocusFlag = ContinueWatchingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityContinueWatchingHBinding seriesFocusBinding = activity.binding;
                if (seriesFocusBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // Same as mode 1 but on the series list; an empty or not yet laid-out list is
                    // skipped without error.
                    RecyclerView.ViewHolder holder = seriesFocusBinding.recyclerSeries.findViewHolderForAdapterPosition(0);
                    if (holder != null) {
                        View itemView = holder.itemView;
                        if (itemView != null) {
                            itemView.requestFocus();
                        }
                    }
                }
                return;
            case 3:
                int layoutFlag = ContinueWatchingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The card width comes from the display width in pixels, and each list's own
                // height becomes its card height.
                int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
                ActivityContinueWatchingHBinding heightBinding = activity.binding;
                if (heightBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // getHeight is 0 until the list has been laid out, and the check below relies on
                // that.
                int moviesHeight = heightBinding.recyclerMovies.getHeight();
                ActivityContinueWatchingHBinding seriesHeightBinding = activity.binding;
                if (seriesHeightBinding != null) {
                    int seriesHeight = seriesHeightBinding.recyclerSeries.getHeight();
                    // Any zero means a list has not been measured yet. The task then does nothing
                    // and leaves the adapters' sizes unchanged.
                    if (widthPixels > 0 && moviesHeight > 0 && seriesHeight > 0) {
                        // Number of cards that fit across the screen.
                        float visibleCards;
                        // Wider displays fit more cards: 1920 px gives 6.5, 1280 px gives 4.7 and
                        // 600 px gives 3.0.
                        if (widthPixels >= 1800) {
                            visibleCards = 6.5F;
                        } else if (widthPixels >= 1400) {
                            visibleCards = 5.5F;
                        } else if (widthPixels >= 1000) {
                            visibleCards = 4.7F;
                        } else if (widthPixels >= 700) {
                            visibleCards = 3.9F;
                        } else {
                            visibleCards = 3.0F;
                        }
                        int spacing = activity.dpToPx(10);
                        int sidePadding = activity.dpToPx(28);
                        // The width is the screen minus the side padding, divided by the card
                        // count, minus the spacing, then truncated and clamped between dpToPx(90)
                        // and dpToPx(185). For example, at 1920 px with a sidePadding of 56 and a
                        // spacing of 20, (1920 - 56) / 6.5 - 20 is about 266.8, which is cast to
                        // 266.
                        int cardWidth = RangesKt.coerceIn(
                                (int) ((widthPixels - sidePadding) / visibleCards - spacing),
                                activity.dpToPx(90),
                                activity.dpToPx(185));
                        ActivityContinueWatchingHBinding listBinding = activity.binding;
                        if (listBinding != null) {
                            RecyclerView recyclerMovies = listBinding.recyclerMovies;
                            Intrinsics.checkNotNullExpressionValue(recyclerMovies, "recyclerMovies");
                            RecyclerView.Adapter<?> moviesAdapter = recyclerMovies.getAdapter();
                            // Only SeriesAdapter adapters are resized; any other adapter, or a
                            // missing one, is left as it is.
                            if (moviesAdapter instanceof SeriesAdapter) {
                                SeriesAdapter movieCards = (SeriesAdapter) moviesAdapter;
                                movieCards.itemWidth = cardWidth;
                                movieCards.itemHeight = moviesHeight;
                                // refresh is called after both fields are set, so it sees the new
                                // width and height together.
                                movieCards.refresh();
                            }
                            listBinding = activity.binding;
                            if (listBinding != null) {
                                RecyclerView recyclerSeries = listBinding.recyclerSeries;
                                Intrinsics.checkNotNullExpressionValue(recyclerSeries, "recyclerSeries");
                                RecyclerView.Adapter<?> seriesAdapter = recyclerSeries.getAdapter();
                                // The series list gets the same width as the movie list but keeps
                                // its own height.
                                if (seriesAdapter instanceof SeriesAdapter) {
                                    SeriesAdapter seriesCards = (SeriesAdapter) seriesAdapter;
                                    seriesCards.itemWidth = cardWidth;
                                    seriesCards.itemHeight = seriesHeight;
                                    seriesCards.refresh();
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 4:
                int seriesRefocusFlag = ContinueWatchingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityContinueWatchingHBinding seriesRefocusBinding = activity.binding;
                if (seriesRefocusBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // Mode 4 repeats mode 2: it focuses the first series card if that card is laid
                    // out.
                    RecyclerView.ViewHolder holder = seriesRefocusBinding.recyclerSeries.findViewHolderForAdapterPosition(0);
                    if (holder != null) {
                        View itemView = holder.itemView;
                        if (itemView != null) {
                            itemView.requestFocus();
                        }
                    }
                }
                return;
            default:
                int moviesRefocusFlag = ContinueWatchingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityContinueWatchingHBinding moviesRefocusBinding = activity.binding;
                if (moviesRefocusBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // Reached for mode 5 and any unknown mode; it repeats mode 1 on the movie
                    // list.
                    RecyclerView.ViewHolder holder = moviesRefocusBinding.recyclerMovies.findViewHolderForAdapterPosition(0);
                    if (holder != null) {
                        View itemView = holder.itemView;
                        if (itemView != null) {
                            itemView.requestFocus();
                        }
                    }
                }
                return;
        }
    }
}
