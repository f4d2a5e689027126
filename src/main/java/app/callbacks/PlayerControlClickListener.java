/*
 * Click handler for the horizontal movie player screen. The action number fixed at construction
 * picks one of eight behaviours: close, play/pause, seek forward, seek back, favorite toggle,
 * audio track picker, subtitle picker, or, for any other value, showing or hiding the controls.
 * Each branch reads or changes the activity's shared player state (vlcPlayer, isPlaying,
 * isReleased, controlsVisible, favoritesManager) and calls back into it; the listener itself holds
 * only the action and the activity. The two pickers build a ListView dialog and hand the player,
 * the track data and the dialog to a TrackSelectionClickListener. They also attach a
 * ListViewShowListener for when the dialog is shown.
 */
package app.callbacks;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.example.iptvapp.horizontal.PlayerMovieDetailActivity;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;

import java.util.ArrayList;

import org.videolan.libvlc.MediaPlayer;

import app.cache.BitmapCache;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlayerControlClickListener implements View.OnClickListener {

    public final int action;
    public final PlayerMovieDetailActivity activity;

    public PlayerControlClickListener(PlayerMovieDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 to 6 map to the named helpers below; every other value, including negatives,
        // toggles the controls.
        final int action = this.action;
        final PlayerMovieDetailActivity activity = this.activity;
        switch (action) {
            case 0: {
                closePlayer(activity, view);
                break;
            }
            case 1: {
                togglePlayPause(activity, view);
                break;
            }
            case 2: {
                seekForward(activity, view);
                break;
            }
            case 3: {
                seekBackward(activity, view);
                break;
            }
            case 4: {
                toggleFavorite(activity, view);
                break;
            }
            case 5: {
                showAudioTrackDialog(activity, view);
                break;
            }
            case 6: {
                showSubtitleDialog(activity, view);
                break;
            }
            default: {
                toggleControls(activity, view);
                break;
            }
        }
    }

    private static final void closePlayer(PlayerMovieDetailActivity activity, View view) {
        int i = PlayerMovieDetailActivity.FLAG_NONE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The order is progress saved, then player released, then screen finished. Saving
        // therefore runs before releasePlayer, while the player is still present.
        activity.savePlaybackProgress(false);
        activity.releasePlayer();
        activity.finish();
    }

    private static final void togglePlayPause(PlayerMovieDetailActivity activity, View view) {
        int i = PlayerMovieDetailActivity.FLAG_NONE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Clicks are ignored once the player is released or the screen is closing, and a null
        // vlcPlayer makes the click do nothing.
        if (!activity.isReleased && !activity.isFinishing() && !activity.isDestroyed()) {
            MediaPlayer vlcPlayer = activity.vlcPlayer;
            if (vlcPlayer != null) {
                try {
                    // isPlaying is the screen's own flag, not a query to the player, so it is
                    // updated next to every pause and play call. Pausing also saves progress with
                    // the same false argument used on close.
                    if (activity.isPlaying) {
                        vlcPlayer.pause();
                        activity.isPlaying = false;
                        activity.savePlaybackProgress(false);
                    } else {
                        vlcPlayer.play();
                        activity.isPlaying = true;
                    }
                    // Flags are set after each player call. If pause or play throws, isPlaying
                    // keeps its old value and the button and controls are not refreshed.
                    activity.updatePlayPauseButton();
                    activity.showControls();
                } catch (Exception e) {
                    // Player errors are ignored; the controls stay as they are.
                }
            }
        }
    }

    private static final void seekForward(PlayerMovieDetailActivity playerMovieDetailActivity, View view) {
        int i2 = PlayerMovieDetailActivity.FLAG_NONE;
        Intrinsics.checkNotNullParameter(playerMovieDetailActivity, "this$0");
        // 10000 ms is 10 s. seekBy takes a relative offset, and the back button passes the same
        // value negated.
        playerMovieDetailActivity.seekBy(10000L);
    }

    private static final void seekBackward(PlayerMovieDetailActivity playerMovieDetailActivity, View view) {
        int i2 = PlayerMovieDetailActivity.FLAG_NONE;
        Intrinsics.checkNotNullParameter(playerMovieDetailActivity, "this$0");
        playerMovieDetailActivity.seekBy(-10000L);
    }

    private static final void toggleFavorite(PlayerMovieDetailActivity playerMovieDetailActivity, View view) {
        int i = PlayerMovieDetailActivity.FLAG_NONE;
        Intrinsics.checkNotNullParameter(playerMovieDetailActivity, "this$0");
        // A null favoritesManager throws UninitializedPropertyAccessException, and then nothing is
        // toggled.
        ChannelPreferences o = playerMovieDetailActivity.favoritesManager;
        if (o == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
            throw null;
        }
        // The movie is favorited by movieCode; the button and the controls are refreshed after the
        // toggle.
        o.toggleFavorite(playerMovieDetailActivity.movieCode);
        playerMovieDetailActivity.updateFavoriteButton();
        playerMovieDetailActivity.showControls();
    }

    private static final void showAudioTrackDialog(PlayerMovieDetailActivity activity, View view) {
        int flag = PlayerMovieDetailActivity.FLAG_NONE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MediaPlayer vlcPlayer = activity.vlcPlayer;
        if (vlcPlayer != null) {
            MediaPlayer.TrackDescription[] audioTracks = null;
            try {
                // A throw here leaves audioTracks null, which reaches the toast branch just as an
                // empty array does.
                audioTracks = vlcPlayer.getAudioTracks();
            } catch (Exception e) {
                // No track list available; handled as empty below.
            }
            if (audioTracks != null && audioTracks.length != 0) {
                ArrayList<String> labels = new ArrayList<>(audioTracks.length);
                int len = audioTracks.length;
                int trackNumber = 0;
                for (int index = 0; index < len; index = index + 1) {
                    MediaPlayer.TrackDescription audioTrack = audioTracks[index];
                    // trackNumber counts from 1 in array order, so the third unnamed track becomes
                    // "Audio 3" whatever its player id is.
                    trackNumber++;
                    String name = audioTrack.name;
                    // Unnamed or blank tracks get a numbered label.
                    if (name == null || StringsKt.isBlank(name)) {
                        name = "Audio " + trackNumber;
                    }
                    labels.add(name);
                }
                // Labels are built in the same order as audioTracks, so row position n corresponds
                // to audioTracks[n].
                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, labels);
                ListView listView = new ListView(activity);
                listView.setAdapter(adapter);
                listView.setFocusable(true);
                listView.setFocusableInTouchMode(true);
                // Color 0 is fully transparent, so rows are separated by an invisible 6 px gap.
                // The focusable settings let key navigation reach the list.
                listView.setDivider(new ColorDrawable(0));
                listView.setDividerHeight(6);
                listView.setSelector(activity.getDrawable(2131165321));
                listView.setPadding(12, 12, 12, 12);
                BitmapCache d8 = new BitmapCache(activity);
                // The builder is taken from the BitmapCache's store field, and the title and view
                // are set on it before buildDialog creates the dialog.
                AlertDialog.Builder params = (AlertDialog.Builder) d8.store;
                params.setTitle("Seleccionar audio");
                params.setView(listView);
                AlertDialog dialog = d8.buildDialog();
                // The listener needs the finished dialog, so it is attached after buildDialog. The
                // trailing 0 here and 1 for subtitles select the listener's branch.
                listView.setOnItemClickListener(new TrackSelectionClickListener(vlcPlayer, audioTracks, activity, dialog, 0));
                dialog.setOnShowListener(new ListViewShowListener(listView, 0));
                dialog.show();
            } else {
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, "No hay más idiomas", 0).show();
            }
        }
    }

    private static final void showSubtitleDialog(PlayerMovieDetailActivity playerMovieDetailActivity, View view) {
        int i = PlayerMovieDetailActivity.FLAG_NONE;
        Intrinsics.checkNotNullParameter(playerMovieDetailActivity, "this$0");
        MediaPlayer vLCPlayer = playerMovieDetailActivity.vlcPlayer;
        if (vLCPlayer != null) {
            MediaPlayer.TrackDescription[] spuTracks = null;
            try {
                spuTracks = vLCPlayer.getSpuTracks();
            } catch (Exception e) {
                // No track list available; only the "Off" entry is shown.
            }
            ArrayList<String> arrayList = new ArrayList<>();
            ArrayList<Integer> spuIds = new ArrayList<>();
            // Row 0 is always the off entry, paired with id -1, so labels and spuIds stay aligned
            // and row n maps to spuIds[n]. A player with no subtitle tracks, or one whose lookup
            // threw, still gets a one-row dialog.
            arrayList.add("Subtítulos: Off");
            spuIds.add(Integer.valueOf(-1));
            if (spuTracks != null) {
                int len = spuTracks.length;
                int i2 = 0;
                for (int index = 0; index < len; index++) {
                    MediaPlayer.TrackDescription trackDescription = spuTracks[index];
                    i2++;
                    String str = trackDescription.name;
                    // Unnamed or blank tracks get a numbered label.
                    if (str == null || StringsKt.isBlank(str)) {
                        str = "Subtítulo " + i2;
                    }
                    arrayList.add(str);
                    // Real track ids are stored because the Off row shifts every position by one,
                    // so a row index cannot index spuTracks directly.
                    spuIds.add(Integer.valueOf(trackDescription.id));
                }
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(playerMovieDetailActivity, android.R.layout.simple_list_item_1, arrayList);
            ListView listView = new ListView(playerMovieDetailActivity);
            listView.setAdapter(arrayAdapter);
            listView.setFocusable(true);
            listView.setFocusableInTouchMode(true);
            listView.setDivider(new ColorDrawable(0));
            listView.setDividerHeight(6);
            listView.setSelector(playerMovieDetailActivity.getDrawable(2131165321));
            listView.setPadding(12, 12, 12, 12);
            BitmapCache d82 = new BitmapCache(playerMovieDetailActivity);
            AlertDialog.Builder params = (AlertDialog.Builder) d82.store;
            params.setTitle("Seleccionar subtítulos");
            params.setView(listView);
            AlertDialog dialog = d82.buildDialog();
            // Unlike the audio picker, this receives the id list rather than the track array.
            listView.setOnItemClickListener(new TrackSelectionClickListener(vLCPlayer, spuIds, playerMovieDetailActivity, dialog, 1));
            dialog.setOnShowListener(new ListViewShowListener(listView, 1));
            dialog.show();
        }
    }

    private static final void toggleControls(PlayerMovieDetailActivity activity, View view) {
        int i = PlayerMovieDetailActivity.FLAG_NONE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // controlsVisible decides which way the click goes: visible controls are hidden, and
        // hidden ones are shown.
        if (activity.controlsVisible) {
            activity.hideControls();
        } else {
            activity.showControls();
        }
    }
}
