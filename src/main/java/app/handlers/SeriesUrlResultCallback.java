/*
 * Receives the result of resolving a series stream URL for the live player activity. A null or
 * blank URL leaves playback untouched and shows the second argument in the status label, or a
 * default message when that argument is null. A usable URL becomes the activity's channelUrl, is
 * saved as the last channel, and starts playback with the DecoderMode given at construction.
 */
package app.handlers;

import com.example.iptvapp.databinding.ActivityPlayerVBinding;
import com.example.iptvapp.vertical.PlayerActivity;
import com.example.iptvapp.vertical.data.XtreamRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SeriesUrlResultCallback implements XtreamRepository.SeriesUrlCallback {
    public final PlayerActivity activity;
    /**
     * Passed unchanged to startPlayback when a usable URL arrives.
     */
    public final DecoderMode series;

    public SeriesUrlResultCallback(PlayerActivity playerActivity, DecoderMode decoderMode) {
        this.activity = playerActivity;
        this.series = decoderMode;
    }

    @Override
    public final void onResult(String str, String str2) {
        PlayerActivity playerActivity = this.activity;
        DecoderMode decoderMode = this.series;
        // isBlank treats whitespace-only strings such as "  " as missing, so they take the error
        // branch too.
        if (str == null || StringsKt.isBlank(str)) {
            ActivityPlayerVBinding activityPlayerVBinding = playerActivity.binding;
            if (activityPlayerVBinding != null) {
                activityPlayerVBinding.tvPlayerStatus.setVisibility(0);
                ActivityPlayerVBinding activityPlayerVBinding2 = playerActivity.binding;
                if (activityPlayerVBinding2 != null) {
                    if (str2 == null) {
                        str2 = "No se pudo abrir la serie";
                    }
                    activityPlayerVBinding2.tvPlayerStatus.setText(str2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The URL is stored on the activity before saveLastChannel and startPlayback are called.
        playerActivity.channelUrl = str;
        playerActivity.saveLastChannel();
        playerActivity.startPlayback(decoderMode);
    }
}
