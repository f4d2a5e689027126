/*
 * Toggles a player screen's control overlay on a confirmed single tap, for four player activities
 * chosen by the variant number. Variant 0 is the horizontal movie player, 1 the horizontal series
 * player, 2 the vertical movie player, and any other value the vertical series player. Each branch
 * casts the stored activity to its type, reads its controlsVisible flag, and calls hideControls
 * when the flag is true and showControls when it is false.
 */
package app.callbacks;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.example.iptvapp.horizontal.PlayerMovieDetailActivity;
import com.example.iptvapp.horizontal.PlayerSeriesDetailActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;

public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int variant;
    /**
     * Held as AppCompatActivity and cast in each branch. The variant must match the concrete
     * activity type, or the first tap throws ClassCastException.
     */
    public final AppCompatActivity activity;

    public PlayerGestureListener(AppCompatActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (variant) {
            case 0:
                // The MotionEvent is only checked for null; the tap position plays no part.
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                PlayerMovieDetailActivity playerMovieDetailActivity = (PlayerMovieDetailActivity) activity;
                if (playerMovieDetailActivity.controlsVisible) {
                    playerMovieDetailActivity.hideControls();
                } else {
                    playerMovieDetailActivity.showControls();
                }
                // Returning true reports the tap as handled by this listener.
                return true;
            case 1:
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                PlayerSeriesDetailActivity playerSeriesDetailActivity = (PlayerSeriesDetailActivity) activity;
                if (playerSeriesDetailActivity.controlsVisible) {
                    playerSeriesDetailActivity.hideControls();
                } else {
                    playerSeriesDetailActivity.showControls();
                }
                return true;
            case 2:
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                com.example.iptvapp.vertical.PlayerMovieDetailActivity playerMovieDetailActivity2 = (com.example.iptvapp.vertical.PlayerMovieDetailActivity) activity;
                if (playerMovieDetailActivity2.controlsVisible) {
                    playerMovieDetailActivity2.hideControls();
                } else {
                    playerMovieDetailActivity2.showControls();
                }
                return true;
            default:
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                com.example.iptvapp.vertical.PlayerSeriesDetailActivity playerSeriesDetailActivity2 = (com.example.iptvapp.vertical.PlayerSeriesDetailActivity) activity;
                if (playerSeriesDetailActivity2.controlsVisible) {
                    playerSeriesDetailActivity2.hideControls();
                } else {
                    playerSeriesDetailActivity2.showControls();
                }
                return true;
        }
    }
}
