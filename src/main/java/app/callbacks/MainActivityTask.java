/*
 * Runs one of several jobs on the horizontal main activity, chosen by caseIndex. Case 0 restarts
 * the preview video when it is still needed and has not just been started. Case 1 hides the expiry
 * warning banner. The remaining indexes all resize the preview video. Every job reads or changes
 * the activity's own fields, so a task is only meaningful while that activity instance is alive.
 */
package app.callbacks;

import android.os.SystemClock;

import com.example.iptvapp.databinding.ActivityMainHBinding;
import com.example.iptvapp.horizontal.MainActivity;

import org.videolan.libvlc.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MainActivityTask implements Runnable {
    public final int caseIndex;
    public final MainActivity activity;

    public MainActivityTask(MainActivity mainActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        switch (this.caseIndex) {
            case 0: {
                int defaultFlags = MainActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The preview is skipped when the activity is finishing or destroyed, while a
                // navigation is under way, or when there is no preview URL. This keeps a delayed
                // post from touching the player after the screen has gone.
                if (!mainActivity.isFinishing() && !mainActivity.isDestroyed() && !mainActivity.navigating && !StringsKt.isBlank(mainActivity.previewUrl)) {
                    if (StringsKt.isBlank(mainActivity.previewUrl)) {
                        ActivityMainHBinding activityMainHBinding = mainActivity.binding;
                        if (activityMainHBinding != null) {
                            activityMainHBinding.previewVideoLayout.setVisibility(4);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // The player is created on demand when either the media player or the LibVLC
                    // instance is missing, so startPreview below always has both.
                    if (mainActivity.mediaPlayer == null || mainActivity.libVlc == null) {
                        mainActivity.initPlayer();
                    }
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // A restart happens on a new URL, or on the same URL once 1500 ms have passed
                    // since previewStartTime. For example, with the same URL started at 5000 ms, a
                    // run at 6000 ms does nothing.
                    if (!Intrinsics.areEqual(mainActivity.playingUrl, mainActivity.previewUrl) || elapsedRealtime - mainActivity.previewStartTime >= 1500) {
                        // Failures while stopping the old stream are swallowed so that the new
                        // preview still starts.
                        try {
                            MediaPlayer mediaPlayer = mainActivity.mediaPlayer;
                            if (mediaPlayer != null) {
                                mediaPlayer.stop();
                            }
                        } catch (Exception ignored) {
                        }
                        mainActivity.startPreview(mainActivity.renderMode);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                int defaultFlags = MainActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ActivityMainHBinding activityMainHBinding = mainActivity.binding;
                if (activityMainHBinding != null) {
                    // 8 is View.GONE, so the banner also gives up its layout space. Without a
                    // binding this branch throws UninitializedPropertyAccessException instead.
                    activityMainHBinding.expireWarningBanner.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 2: {
                int defaultFlags = MainActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Indexes 2, 3 and every higher value all just resize the preview video.
                mainActivity.resizePreviewVideo();
                return;
            }
            case 3: {
                int defaultFlags = MainActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.resizePreviewVideo();
                return;
            }
            default: {
                int defaultFlags = MainActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.resizePreviewVideo();
                return;
            }
        }
    }
}
