/*
 * Kotlin one-argument callback that casts its argument to EpisodeUi and passes it to playEpisode
 * on the held SeriesDetailActivity.
 */
package collections;

import app.episodes.ui.EpisodeUi;

import com.example.iptvapp.horizontal.SeriesDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Episode click callback of the horizontal series detail screen (kind 2, target the
 * SeriesDetailActivity): the clicked episode is recorded and played through playEpisode.
 */
public final class FocusPostRunnable extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public FocusPostRunnable(int kind, Object target) {
        // Arity 1 matches the episode argument.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            // Kind 2 and default share one body, so kind never changes the behaviour.
            case 2:
            default:
                EpisodeUi episode = (EpisodeUi) p0;
                // A null argument stops here, before playEpisode runs; an argument of another type
                // fails at the cast above.
                Intrinsics.checkNotNullParameter(episode, "episode");
                ((SeriesDetailActivity) this.target).playEpisode(episode);
                return Unit.INSTANCE;
        }
    }
}
