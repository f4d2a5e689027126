/*
 * Kotlin no-argument callback that, whatever its kind, moves the held splash activity on to its
 * next screen.
 */
package app.loading;

import com.example.iptvapp.vertical.SplashLoadingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Completion callback of the vertical splash timeout (DelayedTaskRunnable 5): once
 * SplashChannelsLoader has stored the cached channels, kind 3 leaves the splash through
 * startNextScreen, as the horizontal timeout does through finishSplash.
 */
public final class WeakReferenceHandler extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public WeakReferenceHandler(int kind, Object target) {
        // Arity 0 matches the empty parameter list of invoke.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Case 3 and default share one body, so kind never changes the outcome; a target that
            // is not a SplashLoadingActivity throws ClassCastException.
            case 3:
            default:
                ((SplashLoadingActivity) this.target).startNextScreen();
                return Unit.INSTANCE;
        }
    }
}
