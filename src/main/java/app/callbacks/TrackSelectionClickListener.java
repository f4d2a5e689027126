/*
 * Applies the audio or subtitle track a user picks in a list dialog to a libVLC MediaPlayer, then
 * updates the owning player screen and closes the dialog. The kind chooses both the track type and
 * the activity class. Kinds 0, 3, 5 and 6 treat the payload as a TrackDescription array and switch
 * audio; 1, 2, 4 and every other value treat it as a list of subtitle ids. Kinds 0 and 1 cast the
 * activity to the horizontal movie player, 2 and 3 to the horizontal series player, 4 and 5 to the
 * vertical movie player, and the rest to the vertical series player. The clicked row position
 * indexes the payload directly, so the dialog's rows must be in the same order as the payload
 * entries.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.iptvapp.databinding.ActivityPlayerMovieDetailHBinding;
import com.example.iptvapp.databinding.ActivityPlayerMovieDetailVBinding;
import com.example.iptvapp.databinding.ActivityPlayerSeriesDetailHBinding;
import com.example.iptvapp.databinding.ActivityPlayerSeriesDetailVBinding;
import com.example.iptvapp.horizontal.PlayerMovieDetailActivity;
import com.example.iptvapp.horizontal.PlayerSeriesDetailActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.videolan.libvlc.MediaPlayer;

public final class TrackSelectionClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final AlertDialog dialog;
    public final AppCompatActivity activity;
    /**
     * Either a MediaPlayer.TrackDescription array or a List of Integer subtitle ids, depending on
     * kind. A mismatch fails with ClassCastException before any try block.
     */
    public final Object payload;
    public final MediaPlayer player;

    /**
     * The argument order differs from the field order: player, payload, activity, dialog, then
     * kind.
     */
    public TrackSelectionClickListener(MediaPlayer mediaPlayer, Object obj, AppCompatActivity baseActivity, AlertDialog alertDialog, int i) {
        this.kind = i;
        this.player = mediaPlayer;
        this.payload = obj;
        this.activity = baseActivity;
        this.dialog = alertDialog;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        AppCompatActivity baseActivity = this.activity;
        AlertDialog builderDialog = this.dialog;
        switch (this.kind) {
            case 0:
                // This cast and the activity cast below run before the try, so a payload or
                // activity of the wrong type throws out of the click handler instead of being
                // swallowed.
                MediaPlayer.TrackDescription[] tracks = (MediaPlayer.TrackDescription[]) this.payload;
                MediaPlayer mediaPlayer = this.player;
                int i2 = PlayerMovieDetailActivity.FLAG_NONE;
                // These not-null checks on the captured player, activity and dialog also run
                // before the try, so a null here throws instead of being swallowed.
                Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
                PlayerMovieDetailActivity playerMovieDetailActivity = (PlayerMovieDetailActivity) baseActivity;
                Intrinsics.checkNotNullParameter(playerMovieDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(builderDialog, "$dialog");
                // Every failure inside this block is swallowed without logging, so a bad pick
                // leaves the dialog open and shows no message.
                try {
                    // The player is switched first. If i is out of range for the array, the
                    // exception skips every UI step and the dialog stays open for another pick.
                    mediaPlayer.setAudioTrack(tracks[i].id);
                    ActivityPlayerMovieDetailHBinding activityPlayerMovieDetailHBinding = playerMovieDetailActivity.binding;
                    if (activityPlayerMovieDetailHBinding != null) {
                        // The audio button is marked selected whichever track was chosen, unlike
                        // in the subtitle cases.
                        activityPlayerMovieDetailHBinding.btnAudio.setSelected(true);
                        // Length 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(playerMovieDetailActivity, "Idioma cambiado", 0).show();
                        playerMovieDetailActivity.showControls();
                        builderDialog.dismiss();
                    } else {
                        // The exception thrown for an unset binding is caught below. The track
                        // therefore stays switched, but no toast appears and the dialog remains
                        // open.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (Exception e) {
                }
                return;
            case 1:
                MediaPlayer player = this.player;
                List<Integer> ids = (List) this.payload;
                int i4 = PlayerMovieDetailActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(player, "$player");
                Intrinsics.checkNotNullParameter(ids, "$ids");
                PlayerMovieDetailActivity playerMovieDetailActivity2 = (PlayerMovieDetailActivity) baseActivity;
                Intrinsics.checkNotNullParameter(playerMovieDetailActivity2, "this$0");
                Intrinsics.checkNotNullParameter(builderDialog, "$dialog");
                try {
                    // Subtitle ids are read from the list by position, so row 0 maps to
                    // ids.get(0); the same id then decides the button state.
                    player.setSpuTrack(ids.get(i).intValue());
                    ActivityPlayerMovieDetailHBinding activityPlayerMovieDetailHBinding2 = playerMovieDetailActivity2.binding;
                    if (activityPlayerMovieDetailHBinding2 != null) {
                        // The subtitle button is highlighted only when the chosen id is not -1,
                        // the id libVLC uses to turn subtitles off. For example, with ids [-1, 2,
                        // 3] and row 0 picked, subtitles are disabled and the button is cleared.
                        activityPlayerMovieDetailHBinding2.btnSubs.setSelected(ids.get(i).intValue() != -1);
                        Toast.makeText(playerMovieDetailActivity2, "Subtítulos actualizados", 0).show();
                        playerMovieDetailActivity2.showControls();
                        builderDialog.dismiss();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (Exception e2) {
                }
                return;
            case 2:
                MediaPlayer player2 = this.player;
                List<Integer> ids2 = (List) this.payload;
                int i6 = PlayerSeriesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(player2, "$player");
                Intrinsics.checkNotNullParameter(ids2, "$ids");
                // Same subtitle flow as kind 1, but against the horizontal series player's
                // binding.
                PlayerSeriesDetailActivity playerSeriesDetailActivity = (PlayerSeriesDetailActivity) baseActivity;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(builderDialog, "$dialog");
                try {
                    // A row position past the end of the list throws IndexOutOfBoundsException
                    // inside the try, so nothing else changes.
                    player2.setSpuTrack(ids2.get(i).intValue());
                    ActivityPlayerSeriesDetailHBinding activityPlayerSeriesDetailHBinding = playerSeriesDetailActivity.binding;
                    if (activityPlayerSeriesDetailHBinding != null) {
                        activityPlayerSeriesDetailHBinding.btnSubs.setSelected(ids2.get(i).intValue() != -1);
                        Toast.makeText(playerSeriesDetailActivity, "Subtítulos actualizados", 0).show();
                        playerSeriesDetailActivity.showControls();
                        builderDialog.dismiss();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (Exception e3) {
                }
                return;
            case 3:
                MediaPlayer.TrackDescription[] tracks2 = (MediaPlayer.TrackDescription[]) this.payload;
                MediaPlayer mediaPlayer2 = this.player;
                int i8 = PlayerSeriesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mediaPlayer2, "$player");
                PlayerSeriesDetailActivity playerSeriesDetailActivity2 = (PlayerSeriesDetailActivity) baseActivity;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity2, "this$0");
                Intrinsics.checkNotNullParameter(builderDialog, "$dialog");
                try {
                    // Same audio flow as kind 0, but on the horizontal series player.
                    mediaPlayer2.setAudioTrack(tracks2[i].id);
                    ActivityPlayerSeriesDetailHBinding activityPlayerSeriesDetailHBinding2 = playerSeriesDetailActivity2.binding;
                    if (activityPlayerSeriesDetailHBinding2 != null) {
                        activityPlayerSeriesDetailHBinding2.btnAudio.setSelected(true);
                        Toast.makeText(playerSeriesDetailActivity2, "Idioma cambiado", 0).show();
                        playerSeriesDetailActivity2.showControls();
                        // Dismissal is the last step, so any failure earlier in the block leaves
                        // the dialog on screen.
                        builderDialog.dismiss();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (Exception e4) {
                }
                return;
            case 4:
                MediaPlayer player3 = this.player;
                List<Integer> ids3 = (List) this.payload;
                int i10 = com.example.iptvapp.vertical.PlayerMovieDetailActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(player3, "$player");
                Intrinsics.checkNotNullParameter(ids3, "$ids");
                // An activity of a different class than this kind expects fails at this cast,
                // outside the try.
                com.example.iptvapp.vertical.PlayerMovieDetailActivity playerMovieDetailActivity3 = (com.example.iptvapp.vertical.PlayerMovieDetailActivity) baseActivity;
                Intrinsics.checkNotNullParameter(playerMovieDetailActivity3, "this$0");
                Intrinsics.checkNotNullParameter(builderDialog, "$dialog");
                try {
                    // Kind 4 runs the subtitle flow on the vertical movie player.
                    player3.setSpuTrack(ids3.get(i).intValue());
                    ActivityPlayerMovieDetailVBinding activityPlayerMovieDetailVBinding = playerMovieDetailActivity3.binding;
                    if (activityPlayerMovieDetailVBinding != null) {
                        activityPlayerMovieDetailVBinding.btnSubs.setSelected(ids3.get(i).intValue() != -1);
                        Toast.makeText(playerMovieDetailActivity3, "Subtitulos actualizados", 0).show();
                        playerMovieDetailActivity3.showControls();
                        builderDialog.dismiss();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (Exception e5) {
                }
                return;
            case 5:
                MediaPlayer.TrackDescription[] tracks3 = (MediaPlayer.TrackDescription[]) this.payload;
                MediaPlayer mediaPlayer3 = this.player;
                int i12 = com.example.iptvapp.vertical.PlayerMovieDetailActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mediaPlayer3, "$player");
                com.example.iptvapp.vertical.PlayerMovieDetailActivity playerMovieDetailActivity4 = (com.example.iptvapp.vertical.PlayerMovieDetailActivity) baseActivity;
                Intrinsics.checkNotNullParameter(playerMovieDetailActivity4, "this$0");
                Intrinsics.checkNotNullParameter(builderDialog, "$dialog");
                try {
                    // Kind 5 runs the audio flow on the vertical movie player.
                    mediaPlayer3.setAudioTrack(tracks3[i].id);
                    ActivityPlayerMovieDetailVBinding activityPlayerMovieDetailVBinding2 = playerMovieDetailActivity4.binding;
                    if (activityPlayerMovieDetailVBinding2 != null) {
                        activityPlayerMovieDetailVBinding2.btnAudio.setSelected(true);
                        Toast.makeText(playerMovieDetailActivity4, "Idioma cambiado", 0).show();
                        playerMovieDetailActivity4.showControls();
                        builderDialog.dismiss();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (Exception e6) {
                }
                return;
            case 6:
                MediaPlayer.TrackDescription[] tracks4 = (MediaPlayer.TrackDescription[]) this.payload;
                MediaPlayer mediaPlayer4 = this.player;
                int i14 = com.example.iptvapp.vertical.PlayerSeriesDetailActivity.UNSET;
                Intrinsics.checkNotNullParameter(mediaPlayer4, "$player");
                com.example.iptvapp.vertical.PlayerSeriesDetailActivity playerSeriesDetailActivity3 = (com.example.iptvapp.vertical.PlayerSeriesDetailActivity) baseActivity;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity3, "this$0");
                Intrinsics.checkNotNullParameter(builderDialog, "$dialog");
                try {
                    // Kind 6 runs the audio flow on the vertical series player.
                    mediaPlayer4.setAudioTrack(tracks4[i].id);
                    ActivityPlayerSeriesDetailVBinding activityPlayerSeriesDetailVBinding = playerSeriesDetailActivity3.binding;
                    if (activityPlayerSeriesDetailVBinding != null) {
                        activityPlayerSeriesDetailVBinding.btnAudio.setSelected(true);
                        Toast.makeText(playerSeriesDetailActivity3, "Idioma cambiado", 0).show();
                        playerSeriesDetailActivity3.showControls();
                        builderDialog.dismiss();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (Exception e7) {
                }
                return;
            default:
                MediaPlayer player4 = this.player;
                // Every kind from 7 up, and any negative kind, lands here: the subtitle flow on
                // the vertical series player, with the payload cast to a list of ids.
                List<Integer> ids4 = (List) this.payload;
                int i16 = com.example.iptvapp.vertical.PlayerSeriesDetailActivity.UNSET;
                Intrinsics.checkNotNullParameter(player4, "$player");
                Intrinsics.checkNotNullParameter(ids4, "$ids");
                com.example.iptvapp.vertical.PlayerSeriesDetailActivity playerSeriesDetailActivity4 = (com.example.iptvapp.vertical.PlayerSeriesDetailActivity) baseActivity;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity4, "this$0");
                Intrinsics.checkNotNullParameter(builderDialog, "$dialog");
                try {
                    player4.setSpuTrack(ids4.get(i).intValue());
                    ActivityPlayerSeriesDetailVBinding activityPlayerSeriesDetailVBinding2 = playerSeriesDetailActivity4.binding;
                    if (activityPlayerSeriesDetailVBinding2 != null) {
                        // As in the other subtitle cases, -1 clears the button and any other id
                        // selects it.
                        activityPlayerSeriesDetailVBinding2.btnSubs.setSelected(ids4.get(i).intValue() != -1);
                        Toast.makeText(playerSeriesDetailActivity4, "Subtitulos actualizados", 0).show();
                        playerSeriesDetailActivity4.showControls();
                        builderDialog.dismiss();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (Exception e8) {
                }
                return;
        }
    }
}
