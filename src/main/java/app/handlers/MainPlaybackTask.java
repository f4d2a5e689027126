/*
 * Runnable jobs posted for the home screen, with action choosing the job: restart the preview
 * video, reapply the preview size, or hide the expiry warning banner. The preview job only runs
 * while the activity is alive, no launch is in progress and a preview url is set. It creates the
 * player on demand and avoids restarting the same url too soon.
 */
package app.handlers;

import android.os.SystemClock;

import com.example.iptvapp.databinding.ActivityMainVBinding;
import com.example.iptvapp.vertical.MainActivity;

import org.videolan.libvlc.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MainPlaybackTask implements Runnable {
    /**
     * 0 restarts the preview, 3 hides the warning banner, and 1, 2 and any other value reapply the
     * preview size.
     */
    public final int action;
    public final MainActivity activity;

    public MainPlaybackTask(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The job does nothing once the activity is finishing or destroyed, or while a
                // launch is under way, so a job that runs late cannot restart the preview.
                if (!mainActivity.isFinishing() && !mainActivity.isDestroyed() && !mainActivity.launchInProgress && !StringsKt.isBlank(mainActivity.previewUrl)) {
                    ActivityMainVBinding activityMainVBinding = null;
                    if (StringsKt.isBlank(mainActivity.previewUrl)) {
                        ActivityMainVBinding activityMainVBinding2 = mainActivity.binding;
                        if (activityMainVBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            activityMainVBinding = activityMainVBinding2;
                        }
                        activityMainVBinding.previewVideoLayout.setVisibility(4);
                        return;
                    }
                    // initPlayer is called when either the media player or the vlc instance is
                    // missing.
                    if (mainActivity.mediaPlayer == null || mainActivity.vlc == null) {
                        mainActivity.initPlayer();
                    }
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // restart only for a different url or after 1.5 s
                    if (!Intrinsics.areEqual((Object) mainActivity.lastPlayedUrl, (Object) mainActivity.previewUrl) || elapsedRealtime - mainActivity.previewStartTime >= 1500) {
                        try {
                            MediaPlayer mediaPlayer = mainActivity.mediaPlayer;
                            if (mediaPlayer != null) {
                                // Failures while stopping are ignored, so the preview still
                                // restarts with the detected decoder mode.
                                mediaPlayer.stop();
                            }
                        } catch (Exception unused) {
                        }
                        mainActivity.playPreview(mainActivity.getDetectedDecoderMode());
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int i2 = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.applyPreviewSize();
                return;
            case 2:
                int i3 = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.applyPreviewSize();
                return;
            case 3:
                int i4 = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ActivityMainVBinding activityMainVBinding3 = mainActivity.binding;
                if (activityMainVBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityMainVBinding3 = null;
                }
                // 8 is View.GONE, so the banner also gives up its layout space.
                activityMainVBinding3.expireWarningBanner.setVisibility(8);
                return;
            default:
                int i5 = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.applyPreviewSize();
                return;
        }
    }
}
