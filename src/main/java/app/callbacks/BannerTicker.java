/*
 * Self-rescheduling tick posted on the main activity's handler. Kind 0 rotates the featured banner
 * every 4.5 seconds, and any other kind refreshes the connection status every second. Each run
 * posts itself again, so it repeats until it is removed from the handler.
 */
package app.callbacks;

import com.example.iptvapp.horizontal.MainActivity;

public final class BannerTicker implements Runnable {
    public final int kind;
    public final MainActivity activity;



    public BannerTicker(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                if (!activity.featuredMovies.isEmpty()) {
                    activity.featuredIndex++;
                    // The index wraps around: with 3 featured movies, index 2 becomes 3 and resets
                    // to 0. With an empty list the index is left alone, but updateFeatured still
                    // runs.
                    if (activity.featuredIndex >= activity.featuredMovies.size()) {
                        activity.featuredIndex = 0;
                    }
                }
                activity.updateFeatured();
                activity.handler.postDelayed(this, 4500L);
                break;
            default:
                activity.updateConnectionStatus();
                activity.handler.postDelayed(this, 1000L);
                break;
        }
    }
}
