/*
 * Dispatches the control buttons of the horizontal series player activity by variant number. 0
 * opens a subtitle picker, 1 toggles the overlay, 2 saves progress, releases the player and closes
 * the screen, and 3 toggles play and pause. 4 and 5 seek forward and back by 10 seconds, 6 plays
 * the next episode, 7 toggles the series as a favourite, and any other value opens an audio-track
 * picker. Both pickers put a ListView inside an AlertDialog, pass clicks to
 * TrackSelectionClickListener, and attach ListViewShowListener to the dialog's show event.
 */
package app.callbacks;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.example.iptvapp.R;
import com.example.iptvapp.horizontal.PlayerSeriesDetailActivity;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;

import java.util.ArrayList;

import org.videolan.libvlc.MediaPlayer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.appcompat.app.AlertDialog;

public final class PlayerSeriesControlClickListener implements View.OnClickListener {
    public final int variant;
    /**
     * Every branch acts on this one activity, its player and its binding-driven controls.
     */
    public final PlayerSeriesDetailActivity activity;

    public PlayerSeriesControlClickListener(PlayerSeriesDetailActivity playerSeriesDetailActivity, int i) {
        this.variant = i;
        this.activity = playerSeriesDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        PlayerSeriesDetailActivity playerSeriesDetailActivity = activity;
        switch (variant) {
            case 0:
                int i = PlayerSeriesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                MediaPlayer mediaPlayer = playerSeriesDetailActivity.mediaPlayer;
                if (mediaPlayer != null) {
                    // Stays null if getSpuTracks throws, which is handled like having no tracks,
                    // so only the Off row is listed.
                    MediaPlayer.TrackDescription[] trackDescriptionArr = null;
                    try {
                        trackDescriptionArr = mediaPlayer.getSpuTracks();
                    } catch (Exception unused) {
                    }
                    // Two parallel lists: one of row labels and one of track ids, so row n maps to
                    // id n. Row 0 is Off with id -1, which shifts each real track down one row.
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    arrayList.add("Subtítulos: Off");
                    arrayList2.add(Integer.valueOf(-1));
                    if (trackDescriptionArr != null) {
                        int length = trackDescriptionArr.length;
                        int i2 = 0;
                        for (int i3 = 0; i3 < length; i3++) {
                            MediaPlayer.TrackDescription trackDescription = trackDescriptionArr[i3];
                            // The counter counts from 1, so an unnamed or blank second track gets
                            // the fallback label ending in 2.
                            i2++;
                            String str = trackDescription.name;
                            if (str == null) {
                                str = "Subtítulo " + i2;
                            } else if (StringsKt.isBlank(str)) {
                                str = "Subtítulo " + i2;
                            }
                            arrayList.add(str);
                            arrayList2.add(Integer.valueOf(trackDescription.id));
                        }
                    }
                    // The adapter shows only the labels; the id list goes to the item click
                    // listener instead.
                    ArrayAdapter arrayAdapter = new ArrayAdapter(playerSeriesDetailActivity, android.R.layout.simple_list_item_1, arrayList);
                    ListView listView = new ListView(playerSeriesDetailActivity);
                    listView.setAdapter(arrayAdapter);
                    // Focusable in both touch and key modes, so key navigation can move through
                    // the rows.
                    listView.setFocusable(true);
                    listView.setFocusableInTouchMode(true);
                    listView.setDivider(new ColorDrawable(0));
                    listView.setDividerHeight(6);
                    listView.setSelector(playerSeriesDetailActivity.getDrawable(R.drawable.bg_add_card));
                    listView.setPadding(12, 12, 12, 12);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(playerSeriesDetailActivity);
                    dialogBuilder.setTitle("Seleccionar subtítulos");
                    dialogBuilder.setView(listView);
                    // The dialog is created but not yet shown, so the item listener can be given
                    // the dialog instance before it appears.
                    AlertDialog dialog = dialogBuilder.create();
                    // The subtitle picker passes the id list with variant 2; the audio picker
                    // below passes the raw track array with variant 3.
                    listView.setOnItemClickListener(new TrackSelectionClickListener(mediaPlayer, arrayList2, playerSeriesDetailActivity, dialog, 2));
                    dialog.setOnShowListener(new ListViewShowListener(listView, 2));
                    dialog.show();
                    return;
                }
                return;
            case 1:
                int i4 = PlayerSeriesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                if (playerSeriesDetailActivity.controlsVisible) {
                    playerSeriesDetailActivity.hideControls();
                    return;
                } else {
                    playerSeriesDetailActivity.showControls();
                    return;
                }
            case 2:
                int i5 = PlayerSeriesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                playerSeriesDetailActivity.saveProgress(false);
                playerSeriesDetailActivity.releasePlayer();
                playerSeriesDetailActivity.finish();
                return;
            case 3:
                int i6 = PlayerSeriesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                // Ignored once the player is released or the activity is finishing or destroyed.
                if (playerSeriesDetailActivity.isReleased || playerSeriesDetailActivity.isFinishing() || playerSeriesDetailActivity.isDestroyed()) {
                    return;
                }
                MediaPlayer mediaPlayer2 = playerSeriesDetailActivity.mediaPlayer;
                if (mediaPlayer2 != null) {
                    try {
                        // isPlaying is the activity's own flag and is only flipped after pause or
                        // play returns. If either call throws, the flag, button and overlay are
                        // left as they were.
                        if (playerSeriesDetailActivity.isPlaying) {
                            mediaPlayer2.pause();
                            playerSeriesDetailActivity.isPlaying = false;
                        } else {
                            mediaPlayer2.play();
                            playerSeriesDetailActivity.isPlaying = true;
                        }
                        playerSeriesDetailActivity.updatePlayPauseButton();
                        playerSeriesDetailActivity.showControls();
                        return;
                    } catch (Exception unused2) {
                        return;
                    }
                }
                return;
            case 4:
                int i7 = PlayerSeriesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                // The value is in milliseconds, so 10000 skips ten seconds forward; the next case
                // passes -10000 to go back.
                playerSeriesDetailActivity.seekBy(10000L);
                return;
            case 5:
                int i8 = PlayerSeriesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                playerSeriesDetailActivity.seekBy(-10000L);
                return;
            case 6:
                int i9 = PlayerSeriesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                playerSeriesDetailActivity.playNextEpisode(false);
                return;
            case 7:
                int i10 = PlayerSeriesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                // A null favoritesManager raises UninitializedPropertyAccessException naming the
                // field.
                ChannelPreferences channelPreferences = playerSeriesDetailActivity.favoritesManager;
                if (channelPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
                    throw null;
                }
                // The favourite is keyed by seriesCode. The button is then refreshed to the new
                // state and the overlay shown.
                channelPreferences.toggleFavorite(playerSeriesDetailActivity.seriesCode);
                playerSeriesDetailActivity.updateFavoriteButton();
                playerSeriesDetailActivity.showControls();
                return;
            default:
                int i11 = PlayerSeriesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                MediaPlayer mediaPlayer3 = playerSeriesDetailActivity.mediaPlayer;
                if (mediaPlayer3 != null) {
                    MediaPlayer.TrackDescription[] trackDescriptionArr2 = null;
                    try {
                        trackDescriptionArr2 = mediaPlayer3.getAudioTracks();
                    } catch (Exception unused3) {
                    }
                    // Unlike subtitles, there is no Off row here, so a null (failed) or empty
                    // track array ends with a toast and no dialog.
                    if (trackDescriptionArr2 == null || trackDescriptionArr2.length == 0) {
                        Toast.makeText(playerSeriesDetailActivity, "No hay más idiomas", 0).show();
                        return;
                    }
                    // Only labels are kept, and the listener gets the TrackDescription array
                    // itself. Row n therefore matches array element n with no offset.
                    ArrayList arrayList3 = new ArrayList(trackDescriptionArr2.length);
                    int length2 = trackDescriptionArr2.length;
                    int i12 = 0;
                    for (int i13 = 0; i13 < length2; i13++) {
                        MediaPlayer.TrackDescription trackDescription2 = trackDescriptionArr2[i13];
                        i12++;
                        String str2 = trackDescription2.name;
                        if (str2 == null) {
                            // Unnamed or blank audio tracks get a numbered fallback label,
                            // counting from 1.
                            str2 = "Audio " + i12;
                        } else if (StringsKt.isBlank(str2)) {
                            str2 = "Audio " + i12;
                        }
                        arrayList3.add(str2);
                    }
                    ArrayAdapter arrayAdapter2 = new ArrayAdapter(playerSeriesDetailActivity, android.R.layout.simple_list_item_1, arrayList3);
                    ListView listView2 = new ListView(playerSeriesDetailActivity);
                    listView2.setAdapter(arrayAdapter2);
                    listView2.setFocusable(true);
                    listView2.setFocusableInTouchMode(true);
                    listView2.setDivider(new ColorDrawable(0));
                    listView2.setDividerHeight(6);
                    listView2.setSelector(playerSeriesDetailActivity.getDrawable(R.drawable.bg_add_card));
                    listView2.setPadding(12, 12, 12, 12);
                    AlertDialog.Builder dialogBuilder2 = new AlertDialog.Builder(playerSeriesDetailActivity);
                    dialogBuilder2.setTitle("Seleccionar audio");
                    dialogBuilder2.setView(listView2);
                    AlertDialog dialog2 = dialogBuilder2.create();
                    listView2.setOnItemClickListener(new TrackSelectionClickListener(mediaPlayer3, trackDescriptionArr2, playerSeriesDetailActivity, dialog2, 3));
                    dialog2.setOnShowListener(new ListViewShowListener(listView2, 3));
                    dialog2.show();
                    return;
                }
                return;
        }
    }
}
