/*
 * Runs one deferred step on one of six activity types, chosen by i, and seekTime means something
 * different in each kind of branch. For the four player screens (horizontal and vertical movie and
 * series), it seeks the activity's libVLC MediaPlayer to seekTime, copies that value into the
 * activity's position fields, stamps a start time, shows a status line and posts a follow-up task
 * 2500 ms later. For the two profile screens it writes seekTime into the status text as a count of
 * downloaded megabytes. Each branch does nothing when its activity is already finishing or
 * destroyed.
 */
package app.callbacks;

import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.iptvapp.databinding.ActivityPlayerMovieDetailHBinding;
import com.example.iptvapp.databinding.ActivityPlayerMovieDetailVBinding;
import com.example.iptvapp.databinding.ActivityPlayerSeriesDetailHBinding;
import com.example.iptvapp.databinding.ActivityPlayerSeriesDetailVBinding;
import com.example.iptvapp.databinding.ActivityProfileHBinding;
import com.example.iptvapp.databinding.ActivityProfileVBinding;
import com.example.iptvapp.horizontal.PlayerMovieDetailActivity;
import com.example.iptvapp.horizontal.PlayerSeriesDetailActivity;
import com.example.iptvapp.horizontal.ProfileActivity;

import app.handlers.MovieDetailRunnable;
import app.handlers.SeriesDetailRunnable;

import kotlin.jvm.internal.Intrinsics;

import org.videolan.libvlc.MediaPlayer;

/**
 * Runnable encargado de reanudar la reproducción en un tiempo concreto (seek).
 * Se utiliza desde los activities de reproductor para restaurar la posición
 * local del usuario en películas y series. En las pantallas de perfil muestra
 * en su lugar los MB descargados de la actualización.
 */
public final class PlaybackResumeTask implements Runnable {
    /**
     * Selects the branch in run(): 0 and 1 are the horizontal movie and series players, 2 is the
     * horizontal profile, 3 and 4 are the vertical movie and series players, and any other value
     * is the vertical profile.
     */
    public final int i;
    /**
     * In the player branches this is the target time for MediaPlayer.setTime, in milliseconds as
     * libVLC expects; the profile branches print it as a number of MB instead.
     */
    public final long seekTime;
    /**
     * Must be an instance of the activity class that i selects, or the cast in run() throws
     * ClassCastException; that cast sits outside every try block, so the error is not swallowed.
     */
    public final AppCompatActivity target;

    /**
     * Stores the values as given; nothing is checked until run() casts target and tests it for
     * null.
     */
    public PlaybackResumeTask(AppCompatActivity activity, long seekTime, int i) {
        this.i = i;
        this.target = activity;
        this.seekTime = seekTime;
    }

    @Override
    public final void run() {
        int i = this.i;
        long j = this.seekTime;
        AppCompatActivity baseActivity = this.target;
        // Every branch ends in a return. The player branches catch any Exception from the seek and
        // UI updates and stop quietly, while the profile branches have no try and let errors
        // escape.
        switch (i) {
            case 0:

                PlayerMovieDetailActivity activity = (PlayerMovieDetailActivity) baseActivity;
                int i2 = PlayerMovieDetailActivity.DEFAULT_FLAG;
                // Throws at once if target is null, before any player or binding is touched.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MediaPlayer mediaPlayer = activity.mediaPlayer;
                // The task runs later from a handler, so the activity may have finished or
                // released its player. In that case nothing happens.
                if (!(activity.isReleased || activity.isFinishing() || activity.isDestroyed()) && mediaPlayer != null) {
                    // The catch below also takes the UninitializedPropertyAccessException thrown
                    // for a null binding, so a missing binding ends the task without an error,
                    // even though setTime and the position fields have already been applied by
                    // then.
                    try {
                        mediaPlayer.setTime(j);
                        // Both position fields get the same value, for example 90000 for a resume
                        // at 1:30. The start stamp uses elapsedRealtime, a monotonic clock that
                        // does not jump when the wall clock changes.
                        activity.lastKnownPosition = j;
                        activity.lastSeekPosition = j;
                        activity.playbackStartTime = SystemClock.elapsedRealtime();
                        ActivityPlayerMovieDetailHBinding activityPlayerMovieDetailHBinding = activity.binding;
                        if (activityPlayerMovieDetailHBinding != null) {
                            // The status line is made visible before its text is set; the task
                            // posted next runs 2500 ms later on the activity's uiHandler.
                            activityPlayerMovieDetailHBinding.tvPlayerStatus.setVisibility(View.VISIBLE);
                            ActivityPlayerMovieDetailHBinding activityPlayerMovieDetailHBinding2 = activity.binding;
                            if (activityPlayerMovieDetailHBinding2 != null) {
                                activityPlayerMovieDetailHBinding2.tvPlayerStatus.setText("Continuando donde quedó...");
                                activity.uiHandler.postDelayed(new PlayerMovieDetailTask(activity, 4), 2500L);
                                // Only the movie branches show the player controls here; the
                                // series branches stop after posting their follow-up task.
                                activity.showControls();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } catch (Exception e) {
                        return;
                    }
                }
                return;
            case 1:

                // Same steps as the horizontal movie branch, but on the series activity's own
                // fields (lastPosition and playStartedAt), with PlayerSeriesDelayedAction code 3
                // as the follow-up task.
                PlayerSeriesDetailActivity activity2 = (PlayerSeriesDetailActivity) baseActivity;
                int i3 = PlayerSeriesDetailActivity.UNSET;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                MediaPlayer mediaPlayer2 = activity2.mediaPlayer;
                if (!(activity2.isReleased || activity2.isFinishing() || activity2.isDestroyed()) && mediaPlayer2 != null) {
                    try {
                        mediaPlayer2.setTime(j);
                        activity2.lastPosition = j;
                        activity2.lastSeekPosition = j;
                        activity2.playStartedAt = SystemClock.elapsedRealtime();
                        ActivityPlayerSeriesDetailHBinding activityPlayerSeriesDetailHBinding = activity2.binding;
                        if (activityPlayerSeriesDetailHBinding != null) {
                            activityPlayerSeriesDetailHBinding.tvPlayerStatus.setVisibility(View.VISIBLE);
                            ActivityPlayerSeriesDetailHBinding activityPlayerSeriesDetailHBinding2 = activity2.binding;
                            if (activityPlayerSeriesDetailHBinding2 != null) {
                                activityPlayerSeriesDetailHBinding2.tvPlayerStatus.setText("Continuando donde quedó...");
                                activity2.handler.postDelayed(new PlayerSeriesDelayedAction(activity2, 3), 2500L);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } catch (Exception e2) {
                        return;
                    }
                }
                return;
            case 2:

                // Here seekTime is a megabyte count: 12 gives the text "Descargando
                // actualización... 12 MB". There is no player and no isReleased check, only the
                // finishing and destroyed tests.
                ProfileActivity activity3 = (ProfileActivity) baseActivity;
                int i5 = ProfileActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                if (!(activity3.isFinishing() || activity3.isDestroyed())) {
                    ActivityProfileHBinding activityProfileHBinding = activity3.binding;
                    if (activityProfileHBinding != null) {
                        activityProfileHBinding.tvProfileStatus.setText("Descargando actualización... " + j + " MB");
                        return;
                    }
                    // Unlike in the player branches, a null binding here is not caught, and the
                    // exception leaves run().
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 3:

                // In the vertical movie player the MediaPlayer lives in the field player rather
                // than mediaPlayer, and the follow-up task is MovieDetailRunnable with code 1,
                // posted on handler.
                com.example.iptvapp.vertical.PlayerMovieDetailActivity activity4 = (com.example.iptvapp.vertical.PlayerMovieDetailActivity) baseActivity;
                int i6 = com.example.iptvapp.vertical.PlayerMovieDetailActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                MediaPlayer mediaPlayer3 = activity4.player;
                if (!(activity4.isReleased || activity4.isFinishing() || activity4.isDestroyed()) && mediaPlayer3 != null) {
                    try {
                        mediaPlayer3.setTime(j);
                        activity4.lastKnownPosition = j;
                        activity4.lastSeekPosition = j;
                        activity4.playStartedAt = SystemClock.elapsedRealtime();
                        ActivityPlayerMovieDetailVBinding activityPlayerMovieDetailVBinding = activity4.binding;
                        if (activityPlayerMovieDetailVBinding != null) {
                            activityPlayerMovieDetailVBinding.tvPlayerStatus.setVisibility(View.VISIBLE);
                            ActivityPlayerMovieDetailVBinding activityPlayerMovieDetailVBinding2 = activity4.binding;
                            if (activityPlayerMovieDetailVBinding2 != null) {
                                activityPlayerMovieDetailVBinding2.tvPlayerStatus.setText("Continuando donde quedo...");
                                activity4.handler.postDelayed(new MovieDetailRunnable(activity4, 1), 2500L);
                                activity4.showControls();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } catch (Exception e3) {
                        return;
                    }
                }
                return;
            case 4:

                // The vertical series player calls setBasePosition with the seek time instead of
                // assigning lastSeekPosition, and stamps playStartMillis.
                com.example.iptvapp.vertical.PlayerSeriesDetailActivity activity5 = (com.example.iptvapp.vertical.PlayerSeriesDetailActivity) baseActivity;
                int i7 = com.example.iptvapp.vertical.PlayerSeriesDetailActivity.UNSET;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                MediaPlayer mediaPlayer4 = activity5.mediaPlayer;
                if (!(activity5.isReleased || activity5.isFinishing() || activity5.isDestroyed()) && mediaPlayer4 != null) {
                    try {
                        mediaPlayer4.setTime(j);
                        activity5.lastPosition = j;
                        activity5.setBasePosition(j);
                        activity5.playStartMillis = SystemClock.elapsedRealtime();
                        ActivityPlayerSeriesDetailVBinding activityPlayerSeriesDetailVBinding = activity5.binding;
                        if (activityPlayerSeriesDetailVBinding != null) {
                            activityPlayerSeriesDetailVBinding.tvPlayerStatus.setVisibility(View.VISIBLE);
                            ActivityPlayerSeriesDetailVBinding activityPlayerSeriesDetailVBinding2 = activity5.binding;
                            if (activityPlayerSeriesDetailVBinding2 != null) {
                                activityPlayerSeriesDetailVBinding2.tvPlayerStatus.setText("Continuando donde quedo...");
                                activity5.handler.postDelayed(new SeriesDetailRunnable(activity5, 3), 2500L);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } catch (Exception e4) {
                        return;
                    }
                }
                return;
            default:

                // Reached for any i outside 0 to 4, negative values included; it writes the same
                // MB text on the vertical profile screen.
                com.example.iptvapp.vertical.ProfileActivity activity6 = (com.example.iptvapp.vertical.ProfileActivity) baseActivity;
                int i8 = com.example.iptvapp.vertical.ProfileActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(activity6, "this$0");
                if (!(activity6.isFinishing() || activity6.isDestroyed())) {
                    ActivityProfileVBinding activityProfileVBinding = activity6.binding;
                    if (activityProfileVBinding != null) {
                        activityProfileVBinding.tvProfileStatus.setText("Descargando actualización... " + j + " MB");
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
