/*
 * Wraps a Kotlin no-argument lambda so it can be passed wherever a Runnable is expected. Whatever
 * caseIndex holds, every branch of run does the same two things: it rejects a null callback, then
 * invokes the callback once and returns. The index only picks which branch runs; it does not
 * change what happens.
 */
package app.callbacks;

import com.example.iptvapp.horizontal.MainActivity;
import com.example.iptvapp.vertical.DynamicLiveCategoryActivity;
import com.example.iptvapp.vertical.TvChannelsActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallbackRunnable implements Runnable {
    public final int caseIndex;
    public final Function0 callback;

    /**
     * The lambda must also implement Function0. If it does not, the cast throws ClassCastException
     * here at construction, not later when run is called.
     */
    public CallbackRunnable(Lambda lambda, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = (Function0) lambda;
    }

    @Override
    public final void run() {
        Function0 actionCallback = this.callback;
        switch (this.caseIndex) {
            case 0: {
                int defaultFlags = MainActivity.DEFAULT_FLAGS;
                // Throws NullPointerException before invoke if the callback is null, so a null
                // callback never gets as far as being called. The other branches repeat the same
                // guard.
                Intrinsics.checkNotNullParameter(actionCallback, "$tmp0");
                actionCallback.invoke();
                return;
            }
            case 1: {
                int defaultCode = DynamicLiveCategoryActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(actionCallback, "$tmp0");
                actionCallback.invoke();
                return;
            }
            case 2: {
                int defaultValue = com.example.iptvapp.vertical.MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(actionCallback, "$tmp0");
                actionCallback.invoke();
                return;
            }
            default: {
                int stateIdle = TvChannelsActivity.STATE_IDLE;
                Intrinsics.checkNotNullParameter(actionCallback, "$tmp0");
                actionCallback.invoke();
                return;
            }
        }
    }
}
