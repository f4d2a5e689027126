/*
 * Routes libVLC player events from a background source onto an activity's main thread. It wraps
 * each event in an ActivityTask whose code tells the activity which handler to run. One class
 * serves ten screens: the mode fixed at construction picks how target is cast and which task code
 * is sent. A separate method hands keyboard-committed content, such as images, to a view's content
 * receiver. That method casts the same target field to a View, so its meaning depends on how the
 * instance is used.
 */
package app.callbacks;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.example.iptvapp.horizontal.MainActivity;
import com.example.iptvapp.horizontal.PlayerActivity;
import com.example.iptvapp.horizontal.PlayerMovieDetailActivity;
import com.example.iptvapp.horizontal.PlayerSeriesDetailActivity;
import com.example.iptvapp.vertical.DynamicLiveCategoryActivity;
import com.example.iptvapp.vertical.TvChannelsActivity;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import app.core.runnables.ActivityTask;
import kotlin.jvm.internal.Intrinsics;

import org.videolan.libvlc.MediaPlayer;

public final class PlayerEventListener implements MediaPlayer.EventListener {
    /**
     * Picks both the target's type and the ActivityTask code. A mode that does not match the
     * target's class makes onEvent throw ClassCastException.
     */
    public final int mode;
    /**
     * An activity when used as a player listener, and a View when commitContent is used.
     */
    public final Object target;

    // The no-argument constructor (mode 11, an OkHttp event-listener factory merged in by R8) is
    // left out: nothing in the app creates it and its constant is an unresolved library member.

    public boolean commitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle bundle) {
        // On API 25 and above, with the low flag bit set, it requests read permission for the
        // content first. If that request throws, it returns false and does not deliver anything.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception unused) {
                return false;
            }
            // The caller's bundle is copied, never changed, before the unwrapped content info is
            // added under the androidx key. A null bundle becomes a new empty one.
            Parcelable unwrap = (Parcelable) inputContentInfo.unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", unwrap);
        }
        InputContentInfoCompat contentImpl;
        // Wraps the content URI, with its description, as single-item clip data for the
        // receive-content pipeline.
        ClipData clipData = new ClipData(inputContentInfo.getDescription(), new ClipData.Item((contentImpl = inputContentInfo).getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(contentImpl.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns whatever part the view did not consume. The result is true
        // only when nothing was left over.
        return ViewCompat.performReceiveContent((View) this.target, builder.build()) == null;
    }

    @Override
    public final void onEvent(MediaPlayer.Event event) {
        // Modes 0 to 3 target the horizontal Main, Player, PlayerMovieDetail and
        // PlayerSeriesDetail activities, with codes 2, 4, 6 and 8. Modes 4 to 8 target the
        // vertical DynamicLiveCategory, Main, Player, PlayerMovieDetail and PlayerSeriesDetail
        // activities, with codes 14, 17, 19, 20 and 23. Any other mode targets the vertical
        // TvChannelsActivity with code 28.
        switch (this.mode) {
            case 0: {
                int state = MainActivity.DEFAULT_FLAGS;
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // runOnUiThread posts the task, or runs it at once if already on the main thread,
                // so handlers can touch views safely.
                mainActivity.runOnUiThread(new ActivityTask(mainActivity, 2, event));
                return;
            }
            case 1: {
                int state = PlayerActivity.INITIAL_FLAG;
                PlayerActivity playerActivity = (PlayerActivity) this.target;
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                playerActivity.runOnUiThread(new ActivityTask(playerActivity, 4, event));
                return;
            }
            case 2: {
                int state = PlayerMovieDetailActivity.FLAG_NONE;
                PlayerMovieDetailActivity playerMovieDetailActivity = (PlayerMovieDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(playerMovieDetailActivity, "this$0");
                playerMovieDetailActivity.runOnUiThread(new ActivityTask(playerMovieDetailActivity, 6, event));
                return;
            }
            case 3: {
                int state = PlayerSeriesDetailActivity.DEFAULT_INDEX;
                PlayerSeriesDetailActivity playerSeriesDetailActivity = (PlayerSeriesDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                playerSeriesDetailActivity.runOnUiThread(new ActivityTask(playerSeriesDetailActivity, 8, event));
                return;
            }
            case 4: {
                int state = DynamicLiveCategoryActivity.DEFAULT_CODE;
                DynamicLiveCategoryActivity dynamicLiveCategoryActivity = (DynamicLiveCategoryActivity) this.target;
                Intrinsics.checkNotNullParameter(dynamicLiveCategoryActivity, "this$0");
                dynamicLiveCategoryActivity.runOnUiThread(new ActivityTask(dynamicLiveCategoryActivity, 14, event));
                return;
            }
            case 5: {
                int state = com.example.iptvapp.vertical.MainActivity.DEFAULT_VALUE;
                com.example.iptvapp.vertical.MainActivity mainActivity2 = (com.example.iptvapp.vertical.MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                mainActivity2.runOnUiThread(new ActivityTask(mainActivity2, 17, event));
                return;
            }
            case 6: {
                int state = com.example.iptvapp.vertical.PlayerActivity.NO_FLAGS;
                com.example.iptvapp.vertical.PlayerActivity playerActivity2 = (com.example.iptvapp.vertical.PlayerActivity) this.target;
                Intrinsics.checkNotNullParameter(playerActivity2, "this$0");
                playerActivity2.runOnUiThread(new ActivityTask(playerActivity2, 19, event));
                return;
            }
            case 7: {
                int state = com.example.iptvapp.vertical.PlayerMovieDetailActivity.DEFAULT_FLAG;
                com.example.iptvapp.vertical.PlayerMovieDetailActivity playerMovieDetailActivity2 = (com.example.iptvapp.vertical.PlayerMovieDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(playerMovieDetailActivity2, "this$0");
                playerMovieDetailActivity2.runOnUiThread(new ActivityTask(playerMovieDetailActivity2, 20, event));
                return;
            }
            case 8: {
                int state = com.example.iptvapp.vertical.PlayerSeriesDetailActivity.UNSET;
                com.example.iptvapp.vertical.PlayerSeriesDetailActivity playerSeriesDetailActivity2 = (com.example.iptvapp.vertical.PlayerSeriesDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity2, "this$0");
                playerSeriesDetailActivity2.runOnUiThread(new ActivityTask(playerSeriesDetailActivity2, 23, event));
                return;
            }
            default: {
                int state = TvChannelsActivity.STATE_IDLE;
                TvChannelsActivity tvChannelsActivity = (TvChannelsActivity) this.target;
                Intrinsics.checkNotNullParameter(tvChannelsActivity, "this$0");
                tvChannelsActivity.runOnUiThread(new ActivityTask(tvChannelsActivity, 28, event));
                return;
            }
        }
    }

    public PlayerEventListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
