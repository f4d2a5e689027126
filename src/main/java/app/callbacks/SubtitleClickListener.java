/*
 * Applies a subtitle choice from a dialog to a libVLC MediaPlayer and reports it on the horizontal
 * player (type 0) or the vertical one (any other type). ids and labels are parallel lists read at
 * the clicked position: ids[which] goes to setSpuTrack and labels[which] to the status text, and
 * an id of -1 means subtitles off. Exceptions while applying the choice become a failure message.
 * After that, the overlay is shown and the dialog dismissed, provided the activity's binding is
 * initialized.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.example.iptvapp.databinding.ActivityPlayerHBinding;
import com.example.iptvapp.databinding.ActivityPlayerVBinding;
import com.example.iptvapp.horizontal.PlayerActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.MediaPlayer;
import androidx.appcompat.app.AppCompatActivity;

public final class SubtitleClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 targets the horizontal PlayerActivity; any other value targets the vertical one.
     */
    public final int type;
    public final MediaPlayer player;
    /**
     * Track ids for setSpuTrack, where -1 means off; index i must match dialog item i and
     * labels[i].
     */
    public final List ids;
    /**
     * Kept as AppCompatActivity and cast to the concrete player activity according to type in
     * onClick.
     */
    public final AppCompatActivity activity;
    public final List labels;

    /**
     * Stores the lists as given without copying, so changes made to them later are seen at click
     * time.
     */
    public SubtitleClickListener(MediaPlayer mediaPlayer, ArrayList arrayList, AppCompatActivity hostActivity, ArrayList arrayList2, int type) {
        this.type = type;
        this.player = mediaPlayer;
        this.ids = arrayList;
        this.activity = hostActivity;
        this.labels = arrayList2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                MediaPlayer player = this.player;
                Intrinsics.checkNotNullParameter(player, "$player");
                List ids = this.ids;
                Intrinsics.checkNotNullParameter(ids, "$ids");
                PlayerActivity playerActivity = (PlayerActivity) this.activity;
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                List labels = this.labels;
                Intrinsics.checkNotNullParameter(labels, "$labels");
                try {
                    // An index beyond ids throws before the player is changed. An index that is
                    // valid for ids but beyond labels throws only after the track and button state
                    // are set, and the catch then replaces the status text with the failure
                    // message.
                    player.setSpuTrack(((Number) ids.get(which)).intValue());
                    ActivityPlayerHBinding binding = playerActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The subtitle button shows as selected for any real track and unselected for
                    // -1.
                    binding.btnSubtitles.setSelected(((Number) ids.get(which)).intValue() != -1);
                    ActivityPlayerHBinding binding1 = playerActivity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.tvPlayerStatus.setVisibility(0);
                    ActivityPlayerHBinding binding2 = playerActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // With ids [-1, 3] and labels [Off, English], which 1 selects track 3 and
                    // shows the label prefix followed by English, while which 0 shows the off text
                    // whatever its label says.
                    binding2.tvPlayerStatus.setText(((Number) ids.get(which)).intValue() != -1 ? "Subtitulos: " + labels.get(which) : "Subtitulos: Off");
                } catch (Exception e) {
                    ActivityPlayerHBinding errorBinding = playerActivity.binding;
                    if (errorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    errorBinding.tvPlayerStatus.setVisibility(0);
                    ActivityPlayerHBinding errorBinding1 = playerActivity.binding;
                    if (errorBinding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    errorBinding1.tvPlayerStatus.setText("No se pudo cambiar subtitulos");
                }
                // Reached after both success and a handled failure, so the status text is always
                // set before the overlay is shown.
                playerActivity.showOverlay();
                dialog.dismiss();
                break;
            default:
                // Vertical counterpart of type 0, with the same -1 convention, failure handling
                // and ordering, but using the vertical activity's binding.
                MediaPlayer player2 = this.player;
                Intrinsics.checkNotNullParameter(player2, "$player");
                List ids2 = this.ids;
                Intrinsics.checkNotNullParameter(ids2, "$ids");
                com.example.iptvapp.vertical.PlayerActivity verticalActivity = (com.example.iptvapp.vertical.PlayerActivity) this.activity;
                Intrinsics.checkNotNullParameter(verticalActivity, "this$0");
                List labels2 = this.labels;
                Intrinsics.checkNotNullParameter(labels2, "$labels");
                try {
                    player2.setSpuTrack(((Number) ids2.get(which)).intValue());
                    ActivityPlayerVBinding binding = verticalActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.btnSubtitles.setSelected(((Number) ids2.get(which)).intValue() != -1);
                    ActivityPlayerVBinding binding1 = verticalActivity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding1.tvPlayerStatus.setVisibility(0);
                    ActivityPlayerVBinding binding2 = verticalActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The status text follows the same rule as the horizontal branch: the label
                    // for a real id, the off text for -1.
                    binding2.tvPlayerStatus.setText(((Number) ids2.get(which)).intValue() != -1 ? "Subtitulos: " + labels2.get(which) : "Subtitulos: Off");
                } catch (Exception e2) {
                    ActivityPlayerVBinding errorBinding = verticalActivity.binding;
                    if (errorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    errorBinding.tvPlayerStatus.setVisibility(0);
                    ActivityPlayerVBinding errorBinding1 = verticalActivity.binding;
                    if (errorBinding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    errorBinding1.tvPlayerStatus.setText("No se pudo cambiar subtitulos");
                }
                // As in type 0, the overlay and the dismiss follow both success and a handled
                // failure.
                verticalActivity.showOverlay();
                dialog.dismiss();
                break;
        }
    }
}
