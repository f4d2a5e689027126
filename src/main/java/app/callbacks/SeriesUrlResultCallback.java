/*
 * Receives the result of resolving a series stream URL for the player. A usable URL replaces
 * channelUrl, is saved as the last channel and is played with pendingEpisode. A null or blank URL
 * leaves the player showing an error in its status line.
 */
package app.callbacks;

import com.example.iptvapp.databinding.ActivityPlayerHBinding;
import com.example.iptvapp.horizontal.PlayerActivity;
import com.example.iptvapp.horizontal.data.XtreamRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Plays the resolved series URL or shows the error message. */
public final class SeriesUrlResultCallback implements XtreamRepository.SeriesUrlCallback {
    public final PlayerActivity activity;
    public final DecodeMode pendingEpisode;

    public SeriesUrlResultCallback(PlayerActivity activity, DecodeMode pendingEpisode) {
        this.activity = activity;
        this.pendingEpisode = pendingEpisode;
    }

    @Override
    public final void onResult(String url, String error) {
        PlayerActivity activity = this.activity;
        DecodeMode episode = pendingEpisode;
        // A blank URL, such as one made only of whitespace, is handled like null.
        if (url != null && !StringsKt.isBlank(url)) {
            // channelUrl is assigned before saveLastChannel and playUrl are called.
            activity.channelUrl = url;
            activity.saveLastChannel();
            activity.playUrl(episode);
        } else {
            ActivityPlayerHBinding statusBinding = activity.binding;
            if (statusBinding != null) {
                statusBinding.tvPlayerStatus.setVisibility(0);
                ActivityPlayerHBinding textBinding = activity.binding;
                if (textBinding != null) {
                    String message;
                    // Only a null error uses the fallback text; an empty error string is shown as
                    // it is.
                    if (error == null) {
                        message = "No se pudo abrir la serie";
                    } else {
                        message = error;
                    }
                    textBinding.tvPlayerStatus.setText(message);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
