/*
 * Periodic tasks for MainActivity that reschedule themselves on its mainHandler. Variant 0 steps
 * the featured and history carousels every 4.5 seconds; any other variant refreshes the connection
 * status every second. Each run posts itself again, so one initial post starts a loop that lasts
 * until its callback is removed from the handler.
 */
package app.handlers;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import com.example.iptvapp.databinding.ActivityMainVBinding;
import com.example.iptvapp.vertical.MainActivity;

public final class CarouselRunnable implements Runnable {
   public final int variant;
   public final MainActivity activity;

   public CarouselRunnable(MainActivity activity, int variant) {
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public final void run() {
      MainActivity activity = this.activity;
      switch (variant) {
         case 0:
            // Advance both carousels, wrapping back to the first item
            if (!activity.featuredItems.isEmpty()) {
               // Wraps past the end; e.g. with three featured items, index 2 advances to 3, which
               // is reset to 0.
               int featuredIndex = activity.featuredIndex + 1;
               if (featuredIndex >= activity.featuredItems.size()) {
                  featuredIndex = 0;
               }

               activity.featuredIndex = featuredIndex;
            }

            activity.updateFeatured();
            if (!activity.featuredItems.isEmpty()) {
               // Clamped to the current last index because updateFeatured runs between the step
               // and the scroll.
               int nextCarouselFeature = RangesKt.coerceIn(activity.featuredIndex, 0, CollectionsKt.getLastIndex(activity.featuredItems));
               ActivityMainVBinding binding = activity.binding;
               binding.recyclerMovieCarousel.scrollToPosition(nextCarouselFeature);
            }

            if (!activity.historyItems.isEmpty()) {
               // playbackCounter serves as the history carousel's position and wraps the same way.
               int seriesIndex = activity.playbackCounter + 1;
               if (seriesIndex >= activity.historyItems.size()) {
                  seriesIndex = 0;
               }

               activity.playbackCounter = seriesIndex;
            }

            if (!activity.historyItems.isEmpty()) {
               int nextSeriesPosition = RangesKt.coerceIn(activity.playbackCounter, 0, CollectionsKt.getLastIndex(activity.historyItems));
               ActivityMainVBinding binding = activity.binding;
               binding.recyclerSeriesCarousel.scrollToPosition(nextSeriesPosition);
            }

            activity.mainHandler.postDelayed(this, 4500L);
            return;
         default:
            int defaultValue = MainActivity.DEFAULT_VALUE;
            activity.updateConnectionStatus();
            activity.mainHandler.postDelayed(this, 1000L);
      }
   }
}
