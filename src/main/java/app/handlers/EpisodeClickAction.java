/*
 * Turns a one-argument Kotlin function call into a playEpisode call on the held
 * SeriesDetailActivity.
 */
package app.handlers;

import app.adapters.EpisodeUi;

import com.example.iptvapp.vertical.SeriesDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Episode click callback of the vertical series detail screen's EpisodeAdapter: the clicked
 * episode is recorded and played through playEpisode (twin of collections.FocusPostRunnable).
 */
public final class EpisodeClickAction extends Lambda implements Function1 {
    public final SeriesDetailActivity activity;

    public EpisodeClickAction(SeriesDetailActivity activity) {
        // Arity 1 matches the single episode argument of invoke.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        EpisodeUi episode = (EpisodeUi) p0;
        // A null episode fails here, before playEpisode is reached; an argument of another type
        // already fails at the cast above.
        Intrinsics.checkNotNullParameter(episode, "episode");
        this.activity.playEpisode(episode);
        // Function1 must return an object, so Unit stands for no result.
        return Unit.INSTANCE;
    }
}
