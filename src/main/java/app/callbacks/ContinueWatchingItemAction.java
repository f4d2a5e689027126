package app.callbacks;

import com.example.iptvapp.horizontal.ContinueWatchingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Acción sobre un ítem de la lista Continue Watching: recuerda su posición con el foco y lo abre.
 */
public final class ContinueWatchingItemAction extends Lambda implements Function1 {
    public final ContinueWatchingActivity activity;
    public final int i;

    /**
     * Arity 1: invoked with a single item.
     */
    public ContinueWatchingItemAction(ContinueWatchingActivity activity, int i) {
        super(1);
        this.i = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a ContinueItem fails the cast. A null fails the check that
        // follows.
        ContinueItem continueItem = (ContinueItem) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(continueItem, "item");
                ContinueWatchingActivity activity = this.activity;
                // The focused position is remembered first, then the same item is opened.
                ContinueWatchingActivity.rememberFocus(activity, continueItem);
                ContinueWatchingActivity.launchDetail(activity, continueItem);

                return Unit.INSTANCE;
            // Behaves the same as case 0 for any i other than 0.
            default:
                Intrinsics.checkNotNullParameter(continueItem, "item");
                ContinueWatchingActivity activity2 = this.activity;
                ContinueWatchingActivity.rememberFocus(activity2, continueItem);
                ContinueWatchingActivity.launchDetail(activity2, continueItem);

                return Unit.INSTANCE;
        }
    }
}
