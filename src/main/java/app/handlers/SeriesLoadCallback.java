/*
 * Receives the result of XtreamRepository.loadSeriesEpisodes and moves it onto the UI thread in a
 * ProfileResultRunnable, together with the series item that was opened.
 */
package app.handlers;

import com.example.iptvapp.vertical.MainActivity;
import com.example.iptvapp.vertical.data.ChannelItem;
import com.example.iptvapp.vertical.data.XtreamRepository;

import java.util.List;

import app.callbacks.ProfileResultRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class SeriesLoadCallback extends Lambda implements Function3 {
    public final MainActivity activity;
    /**
     * The item from ChannelItemOpenAction is kept so the result can be tied back to the series the
     * user tapped.
     */
    public final ChannelItem eventItem;   // Referencia al item original

    public SeriesLoadCallback(MainActivity activity, ChannelItem eventItem) {
        super(3);
        this.activity = activity;
        this.eventItem = eventItem;
    }

    @Override
    public Object invoke(Object info, Object episodes, Object text) {
        // info = SeriesInfoUi, episodes = lista de episodios
        XtreamRepository.SeriesInfoUi s  = (XtreamRepository.SeriesInfoUi) info;
        List                     es      = (List) episodes;
        String                   sn      = (String) text;
        // The work is handed to runOnUiThread so view updates happen on the main thread whichever
        // thread invokes this callback.
        this.activity.runOnUiThread(new ProfileResultRunnable(this.activity, es, sn, this.eventItem, 1));
        return Unit.INSTANCE;
    }
}
