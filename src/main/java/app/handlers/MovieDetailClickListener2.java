/*
 * One click listener class serves the movie player's buttons, with the type fixed at construction
 * choosing the action: 0 toggles the favorite, 1 opens the audio track picker, 2 opens the
 * subtitle picker, 3 shows or hides the controls, 4 exits, 5 plays or pauses, 6 seeks forward, and
 * any higher value seeks back. The track pickers read the libVLC MediaPlayer held by the activity
 * and build a list dialog of names. They pass a TrackSelectionClickListener whose data lines up by
 * position with that list, plus a ListViewShowListener for when the dialog shows. Branches that
 * touch the player do nothing when it is null, and libVLC errors are swallowed.
 */
package app.handlers;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import app.callbacks.ListViewShowListener;
import app.callbacks.TrackSelectionClickListener;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.vertical.PlayerMovieDetailActivity;

import java.util.ArrayList;

import org.videolan.libvlc.MediaPlayer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.appcompat.app.AlertDialog;

public final class MovieDetailClickListener2 implements View.OnClickListener {
    /**
     * Values 0 to 6 pick a specific action; every other value falls to the default branch and
     * seeks backward.
     */
    public final int type;
    public final PlayerMovieDetailActivity activity;

    public MovieDetailClickListener2(PlayerMovieDetailActivity playerMovieDetailActivity, int type) {
        this.type = type;
        this.activity = playerMovieDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        MediaPlayer.TrackDescription[] trackDescriptionArr;
        switch (this.type) {
            case 0: {
                PlayerMovieDetailActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ChannelPreferences channelPreferences = activity.favoritesManager;
                if (channelPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
                    throw null;
                }
                channelPreferences.toggleFavorite(activity.favoriteId);
                activity.updateFavoriteButton();
                activity.showControls();
                return;
            }
            case 1: {
                PlayerMovieDetailActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MediaPlayer mp = activity.player;
                if (mp != null) {
                    trackDescriptionArr = null;
                    // getAudioTracks may throw. The exception is dropped and the array stays null,
                    // which leads to the same toast as an empty track list.
                    try {
                        trackDescriptionArr = mp.getAudioTracks();
                    } catch (Exception unused) {
                    }
                    if (trackDescriptionArr != null && trackDescriptionArr.length != 0) {
                        ArrayList<String> names = new ArrayList<>(trackDescriptionArr.length);
                        int number = 0;
                        for (MediaPlayer.TrackDescription description : trackDescriptionArr) {
                            // The counter advances for every track, named or not, so a fallback
                            // label carries the track's 1-based position. For example, an unnamed
                            // third track becomes "Audio 3".
                            number++;
                            String name = description.name;
                            // Fall back to a numbered label for unnamed tracks
                            if (name == null || StringsKt.isBlank(name)) {
                                name = "Audio " + number;
                            }
                            names.add(name);
                        }
                        // names is filled in the same order as trackDescriptionArr, so list
                        // position i lines up with trackDescriptionArr[i], which goes to the item
                        // listener together with the player.
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names);
                        ListView listView = new ListView(activity);
                        listView.setAdapter(adapter);
                        listView.setFocusable(true);
                        listView.setFocusableInTouchMode(true);
                        listView.setDivider(new ColorDrawable(0));
                        listView.setDividerHeight(6);
                        listView.setSelector(activity.getDrawable(2131165321));
                        listView.setPadding(12, 12, 12, 12);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("Seleccionar audio");
                        builder.setView(listView);
                        // The dialog is created but not shown yet, so the same instance can be
                        // given to the item listener before show() is called.
                        AlertDialog dialog = builder.create();
                        listView.setOnItemClickListener(new TrackSelectionClickListener(mp, trackDescriptionArr, activity, dialog, 5));
                        dialog.setOnShowListener(new ListViewShowListener(listView, 5));
                        dialog.show();
                    } else {
                        Toast.makeText(activity, "No hay mas idiomas", 0).show();
                    }
                }
                return;
            }
            case 2: {
                PlayerMovieDetailActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MediaPlayer mp = activity.player;
                if (mp != null) {
                    trackDescriptionArr = null;
                    try {
                        // As in the audio branch, a failing getSpuTracks leaves the array null.
                        // Here the dialog still opens, with only the Off entry.
                        trackDescriptionArr = mp.getSpuTracks();
                    } catch (Exception unused) {
                    }
                    ArrayList<String> names = new ArrayList<>();
                    ArrayList<Integer> trackIds = new ArrayList<>();
                    // First entry turns subtitles off
                    names.add("Subtitulos: Off");
                    // -1 sits at index 0 next to the Off label. This keeps names and trackIds the
                    // same length, so position i in one pairs with position i in the other.
                    trackIds.add(Integer.valueOf(-1));
                    if (trackDescriptionArr != null) {
                        int number = 0;
                        for (MediaPlayer.TrackDescription description : trackDescriptionArr) {
                            number++;
                            String name = description.name;
                            if (name == null || StringsKt.isBlank(name)) {
                                name = "Subtitulo " + number;
                            }
                            names.add(name);
                            // Unlike the audio branch, the listener receives track ids rather than
                            // the descriptions. For example, tracks with ids 3 and 5 give trackIds
                            // [-1, 3, 5].
                            trackIds.add(Integer.valueOf(description.id));
                        }
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names);
                    ListView listView = new ListView(activity);
                    listView.setAdapter(adapter);
                    listView.setFocusable(true);
                    listView.setFocusableInTouchMode(true);
                    listView.setDivider(new ColorDrawable(0));
                    listView.setDividerHeight(6);
                    listView.setSelector(activity.getDrawable(2131165321));
                    listView.setPadding(12, 12, 12, 12);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Seleccionar subtitulos");
                    builder.setView(listView);
                    AlertDialog dialog = builder.create();
                    listView.setOnItemClickListener(new TrackSelectionClickListener(mp, trackIds, activity, dialog, 4));
                    dialog.setOnShowListener(new ListViewShowListener(listView, 4));
                    dialog.show();
                }
                return;
            }
            case 3: {
                PlayerMovieDetailActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Flips the controls based on the activity's controlsVisible flag.
                if (activity.controlsVisible) {
                    activity.hideControls();
                } else {
                    activity.showControls();
                }
                return;
            }
            case 4: {
                PlayerMovieDetailActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The state is saved while the player is still held, and only then are
                // releasePlayer and finish called.
                activity.savePlaybackState(false);
                activity.releasePlayer();
                activity.finish();
                return;
            }
            case 5:
                PlayerMovieDetailActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A click after release, or while the activity is finishing or destroyed, is
                // ignored.
                if (!activity.isReleased && !activity.isFinishing() && !activity.isDestroyed()) {
                    MediaPlayer mp = activity.player;
                    if (activity.player != null) {
                        try {
                            // The branch follows the activity's isPlaying flag rather than asking
                            // the player. Only pausing saves the playback state.
                            if (activity.isPlaying) {
                                mp.pause();
                                activity.isPlaying = false;
                                activity.savePlaybackState(false);
                            } else {
                                mp.play();
                                activity.isPlaying = true;
                            }
                            activity.updatePlayPauseIcon();
                            activity.showControls();
                            return;
                        } catch (Exception unused) {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 6:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Seeks forward by 10000 through the activity's seekBy.
                this.activity.seekBy(10000L);
                return;
            // Every type from 7 up ends here and seeks back by the same amount.
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.seekBy(-10000L);
                return;
        }
    }
}
