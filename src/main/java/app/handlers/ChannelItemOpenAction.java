/*
 * Handles a tap on a ChannelItem in MainActivity by either opening the movie player detail screen
 * or loading a series' episodes; the kind given at construction picks the branch. The movie branch
 * copies the item's fields into an Intent and passes it to MainActivity.launchAfterRelease. The
 * series branch resolves an id, shows a status text, and calls
 * XtreamRepository.loadSeriesEpisodes. It passes a SeriesLoadCallback that carries the same
 * activity and item onward. Both branches read state owned by the activity: its binding and its
 * sessionManager.
 */
package app.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.example.iptvapp.databinding.ActivityMainVBinding;
import com.example.iptvapp.vertical.MainActivity;
import com.example.iptvapp.vertical.PlayerMovieDetailActivity;
import com.example.iptvapp.vertical.data.ApiClient;
import com.example.iptvapp.horizontal.data.ApiService;
import com.example.iptvapp.vertical.data.ChannelItem;
import com.example.iptvapp.vertical.data.XtreamRepository;
import com.example.iptvapp.vertical.utils.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Accion sobre un ChannelItem de MainActivity (pelicula o serie).
 *
 * kind == 0 -> abre la pantalla de detalle de pelicula
 * otro valor -> resuelve el seriesId y carga los episodios
 */
public final class ChannelItemOpenAction extends Lambda implements Function1 {
    /**
     * Activity whose context, binding and sessionManager the branches use; the same instance is
     * passed on to SeriesLoadCallback.
     */
    public final MainActivity activity;
    /**
     * Selects the branch in invoke: 0 for movies, any other value for series.
     */
    public final int kind;

    public ChannelItemOpenAction(MainActivity activity, int kind) {
        // Arity 1 matches the single ChannelItem argument that invoke receives.
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * kind 0 opens the movie detail screen, and any other value takes the series path. Both
     * branches return Unit.INSTANCE, whether or not anything opened.
     */
    @Override
    public Object invoke(Object obj) {
        Unit at = Unit.INSTANCE;
        MainActivity activity = this.activity;
        // The argument is cast without a type check, so anything but a ChannelItem fails here with
        // ClassCastException before either branch runs.
        ChannelItem channelItem = (ChannelItem) obj;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(channelItem, "movie");
                int i = MainActivity.DEFAULT_VALUE;
                activity.getClass();
                // When the URL is blank, nothing is launched and the user only
                // sees a short toast.
                if (StringsKt.isBlank(channelItem.getUrl())) {
                    Toast.makeText(activity, "No hay pelicula disponible", 0).show();
                } else {
                    // The cover is resolved through ImageLoader from the item, while the backdrop
                    // further down is passed exactly as stored on the item.
                    String iUrl = ImageLoader.getItemImageUrl(activity, channelItem);
                    Intent intent = new Intent(activity, PlayerMovieDetailActivity.class);
                    // These extra keys are the same ones MovieDetailClickListener sends to
                    // PlayerMovieDetailActivity, so both entry points must stay in step with what
                    // that screen reads.
                    intent.putExtra("channel_name",     channelItem.getName());
                    intent.putExtra("channel_url",      channelItem.getUrl());
                    intent.putExtra("channel_code",     channelItem.getChannel());
                    intent.putExtra("channel_group",    channelItem.getGroup());
                    intent.putExtra("movie_cover",      iUrl);
                    intent.putExtra("movie_backdrop",   channelItem.getBackdrop());
                    // Starting goes through MainActivity.launchAfterRelease instead of a plain
                    // startActivity, unlike the play button in MovieDetailClickListener.
                    activity.launchAfterRelease(intent);
                }
                return at;

            default: // serie
                Intrinsics.checkNotNullParameter(channelItem, "series");
                int i2 = MainActivity.DEFAULT_VALUE;
                activity.getClass();
                // seriesId wins when it has text; otherwise the channel code is used with a
                // leading "S-" removed, e.g. blank seriesId and channel "S-1234" give "1234", and
                // a channel without the prefix is used unchanged.
                String strG0 = channelItem.getSeriesId();
                if (StringsKt.isBlank(strG0)) {
                    strG0 = StringsKt.removePrefix(channelItem.getChannel(), "S-");
                }
                // Reached only when both sources are blank, e.g. an empty seriesId and a channel
                // that is exactly "S-".
                if (StringsKt.isBlank(strG0)) {
                    Toast.makeText(activity, "No se pudo abrir la serie", 0).show();
                } else {
                    ActivityMainVBinding activityMainVBinding = activity.binding;
                    // An unset binding raises UninitializedPropertyAccessException rather than a
                    // NullPointerException.
                    if (activityMainVBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The status text is set before the load starts so it shows while episodes are
                    // fetched; nothing in this class clears it.
                    activityMainVBinding.tvMainStatus.setText("Abriendo serie...");
                    // A new ApiService is built from the stored server URL on every series open,
                    // and the same URL also goes into the credentials.
                    ApiService apiService = ApiClient.INSTANCE.create(activity.sessionManager.getServerUrl());
                    XtreamRepository.XtreamCredentials xtreamCredentials = new XtreamRepository.XtreamCredentials(
                            activity.sessionManager.getServerUrl(),
                            activity.sessionManager.getAccount(),
                            activity.sessionManager.getPassword());
                    // The result arrives in SeriesLoadCallback, which keeps the original item and
                    // hands it, with the episodes, to the UI thread.
                    XtreamRepository.INSTANCE.loadSeriesEpisodes(apiService, xtreamCredentials, strG0, new SeriesLoadCallback(activity, channelItem));
                }
                return at;
        }
    }
}
