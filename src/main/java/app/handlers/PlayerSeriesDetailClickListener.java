/*
 * Handles clicks on the series player screen, using one listener class for many buttons, with the
 * branch chosen by the action code given at construction. onClick reads and changes the activity's
 * public fields and calls its methods for each branch: show or hide the controls, leave the
 * screen, play or pause, seek by ten seconds, go to the next episode, toggle the favorite, or open
 * an audio or subtitle track picker. The two picker branches build a ListView inside a dialog and
 * pass the player and the track data to TrackSelectionClickListener. Codes 0 to 7 each have their
 * own branch, and any other value opens the subtitle picker.
 */
package app.handlers;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import app.cache.BitmapCache;
import app.callbacks.ListViewShowListener;
import app.callbacks.TrackSelectionClickListener;

import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.vertical.PlayerSeriesDetailActivity;

import java.util.ArrayList;

import org.videolan.libvlc.MediaPlayer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.appcompat.app.AlertDialog;

public final class PlayerSeriesDetailClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick. The value is fixed for the life of the listener, so each button
     * needs its own instance.
     */
    public final int action;
    /**
     * The activity that every branch reads and changes. Each branch checks it for null before use.
     */
    public final PlayerSeriesDetailActivity activity;

    public PlayerSeriesDetailClickListener(
            PlayerSeriesDetailActivity playerSeriesDetailActivity, int action) {
        this.action = action;
        this.activity = playerSeriesDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerSeriesDetailActivity playerSeriesDetailActivity = this.activity;
        switch (this.action) {
            case 0: {
                int unset = PlayerSeriesDetailActivity.UNSET;
                // Throws when the activity reference is null, so a listener built with null fails
                // on its first click, not when it is constructed.
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                // Flips the controls based on their current visibility flag, so repeated taps on
                // this view alternate between hide and show.
                if (playerSeriesDetailActivity.controlsVisible) {
                    playerSeriesDetailActivity.hideControls();
                    return;
                } else {
                    playerSeriesDetailActivity.showControls();
                    return;
                }
            }
            case 1: {
                int unset = PlayerSeriesDetailActivity.UNSET;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                // Runs as save, then release, then finish. Progress is saved before releasePlayer
                // runs, while the player has not yet been released.
                playerSeriesDetailActivity.saveProgress(false);
                playerSeriesDetailActivity.releasePlayer();
                playerSeriesDetailActivity.finish();
                return;
            }
            case 2: {
                int unset = PlayerSeriesDetailActivity.UNSET;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                // Ignores the click once the player is released or the activity is finishing or
                // destroyed, so a late tap does not reach a torn-down player.
                if (playerSeriesDetailActivity.isReleased || playerSeriesDetailActivity.isFinishing() || playerSeriesDetailActivity.isDestroyed()) {
                    return;
                }
                MediaPlayer mediaPlayer = playerSeriesDetailActivity.mediaPlayer;
                if (mediaPlayer != null) {
                    try {
                        // Uses the activity's own isPlaying flag, not a query to the player, so
                        // the flag is flipped only after pause or play returns. If either call
                        // throws, the flag stays the same and the button is not refreshed.
                        if (playerSeriesDetailActivity.isPlaying) {
                            mediaPlayer.pause();
                            playerSeriesDetailActivity.isPlaying = false;
                        } else {
                            mediaPlayer.play();
                            playerSeriesDetailActivity.isPlaying = true;
                        }
                        // Refreshes the button to match the new flag, then shows the controls so
                        // the change can be seen.
                        playerSeriesDetailActivity.updatePlayPauseButton();
                        playerSeriesDetailActivity.showControls();
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            }
            case 3: {
                int unset = PlayerSeriesDetailActivity.UNSET;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                // Seeks 10000 ms, which is ten seconds forward. Case 4 passes the same amount
                // negated to seek back.
                playerSeriesDetailActivity.seekBy(10000L);
                return;
            }
            case 4: {
                int unset = PlayerSeriesDetailActivity.UNSET;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                playerSeriesDetailActivity.seekBy(-10000L);
                return;
            }
            case 5: {
                int unset = PlayerSeriesDetailActivity.UNSET;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                playerSeriesDetailActivity.playNextEpisode(false);
                return;
            }
            case 6: {
                int unset = PlayerSeriesDetailActivity.UNSET;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                ChannelPreferences favoritesManager = playerSeriesDetailActivity.favoritesManager;
                // A null favoritesManager means the activity never set it, so this throws an
                // uninitialized-property error. The throw null after it only ends the branch.
                if (favoritesManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
                    throw null;
                }
                // Toggles by the activity's seriesCode, then redraws the favorite button to show
                // the new state.
                favoritesManager.toggleFavorite(playerSeriesDetailActivity.seriesCode);
                playerSeriesDetailActivity.updateFavoriteButton();
                playerSeriesDetailActivity.showControls();
                return;
            }
            case 7: {
                int unset = PlayerSeriesDetailActivity.UNSET;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                MediaPlayer mediaPlayer = playerSeriesDetailActivity.mediaPlayer;
                if (mediaPlayer != null) {
                    MediaPlayer.TrackDescription[] trackDescriptions = null;
                    try {
                        // A failure while reading the tracks is treated the same as having no
                        // tracks.
                        trackDescriptions = mediaPlayer.getAudioTracks();
                    } catch (Exception ignored) {
                    }
                    // With no audio tracks, a toast is shown and no dialog opens.
                    if (trackDescriptions == null || trackDescriptions.length == 0) {
                        Toast.makeText(playerSeriesDetailActivity, "No hay mas idiomas", 0).show();
                        return;
                    }
                    // Labels are added in the same order as trackDescriptions, so a row's position
                    // in the list is also its index in the array given to the selection listener.
                    ArrayList arrayList = new ArrayList(trackDescriptions.length);
                    int trackNumber = 0;
                    for (MediaPlayer.TrackDescription trackDescription : trackDescriptions) {
                        // Counts every track, named or not, from 1. For example, an unnamed third
                        // track is labeled "Audio 3" even when the first two have names.
                        trackNumber++;
                        String str = trackDescription.name;
                        // Blank track names fall back to a numbered label
                        if (str != null && StringsKt.isBlank(str)) {
                            str = null;
                        }
                        if (str == null) {
                            str = "Audio " + trackNumber;
                        }
                        arrayList.add(str);
                    }
                    // Fills a plain one-line list view with the labels. It has focus enabled,
                    // transparent 6-pixel dividers, a selector drawable from the activity's
                    // resources and 12-pixel padding.
                    ArrayAdapter arrayAdapter = new ArrayAdapter(playerSeriesDetailActivity, android.R.layout.simple_list_item_1, arrayList);
                    ListView listView = new ListView(playerSeriesDetailActivity);
                    listView.setAdapter(arrayAdapter);
                    listView.setFocusable(true);
                    listView.setFocusableInTouchMode(true);
                    listView.setDivider(new ColorDrawable(0));
                    listView.setDividerHeight(6);
                    listView.setSelector(playerSeriesDetailActivity.getDrawable(2131165321));
                    listView.setPadding(12, 12, 12, 12);
                    // The AlertDialog.Builder held in the wrapper's store field gets the title and
                    // the list view before buildDialog is called, so both appear in the built
                    // dialog.
                    BitmapCache dialogBuilder = new BitmapCache(playerSeriesDetailActivity);
                    AlertDialog.Builder dialogParams = (AlertDialog.Builder) dialogBuilder.store;
                    dialogParams.setTitle("Seleccionar audio");
                    dialogParams.setView(listView);
                    AlertDialog dialog = dialogBuilder.buildDialog();
                    // The item listener is created after buildDialog because it takes the built
                    // dialog as an argument, together with the player and the track array.
                    listView.setOnItemClickListener(new TrackSelectionClickListener(mediaPlayer, trackDescriptions, playerSeriesDetailActivity, dialog, 6));
                    // Attached before show, so the show listener runs when the dialog first
                    // appears.
                    dialog.setOnShowListener(new ListViewShowListener(listView, 6));
                    dialog.show();
                    return;
                }
                return;
            }
            default: {
                int unset = PlayerSeriesDetailActivity.UNSET;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                // Any unmatched action code lands here and opens the subtitle picker.
                MediaPlayer mediaPlayer = playerSeriesDetailActivity.mediaPlayer;
                if (mediaPlayer != null) {
                    MediaPlayer.TrackDescription[] trackDescriptions = null;
                    try {
                        trackDescriptions = mediaPlayer.getSpuTracks();
                    } catch (Exception ignored) {
                    }
                    // Labels and trackIds are parallel lists, with "Off" paired with -1 at index
                    // 0. For example, tracks with ids 3 and 5 give ids [-1, 3, 5] and three rows.
                    ArrayList labels = new ArrayList();
                    ArrayList trackIds = new ArrayList();
                    labels.add("Subtitulos: Off");
                    trackIds.add(-1);
                    // A null result, whether from a failure or from no tracks, still opens the
                    // dialog with only the Off row. This differs from the audio branch, which
                    // shows a toast instead.
                    if (trackDescriptions != null) {
                        int trackNumber = 0;
                        for (MediaPlayer.TrackDescription trackDescription : trackDescriptions) {
                            trackNumber++;
                            String str = trackDescription.name;
                            // Blank track names fall back to a numbered label
                            if (str != null && StringsKt.isBlank(str)) {
                                str = null;
                            }
                            if (str == null) {
                                str = "Subtitulo " + trackNumber;
                            }
                            labels.add(str);
                            // Stores the player's track id, not the row position. The selection
                            // listener therefore gets this id list, not the descriptions array as
                            // in the audio branch.
                            trackIds.add(Integer.valueOf(trackDescription.id));
                        }
                    }
                    ArrayAdapter arrayAdapter = new ArrayAdapter(playerSeriesDetailActivity, android.R.layout.simple_list_item_1, labels);
                    ListView listView = new ListView(playerSeriesDetailActivity);
                    listView.setAdapter(arrayAdapter);
                    listView.setFocusable(true);
                    listView.setFocusableInTouchMode(true);
                    listView.setDivider(new ColorDrawable(0));
                    listView.setDividerHeight(6);
                    listView.setSelector(playerSeriesDetailActivity.getDrawable(2131165321));
                    listView.setPadding(12, 12, 12, 12);
                    BitmapCache dialogBuilder = new BitmapCache(playerSeriesDetailActivity);
                    AlertDialog.Builder dialogParams = (AlertDialog.Builder) dialogBuilder.store;
                    dialogParams.setTitle("Seleccionar subtitulos");
                    dialogParams.setView(listView);
                    AlertDialog dialog = dialogBuilder.buildDialog();
                    // The listener gets the id list built above, so the row a user taps is matched
                    // to its track id by position.
                    listView.setOnItemClickListener(new TrackSelectionClickListener(mediaPlayer, trackIds, playerSeriesDetailActivity, dialog, 7));
                    dialog.setOnShowListener(new ListViewShowListener(listView, 7));
                    dialog.show();
                    return;
                }
                return;
            }
        }
    }
}
