/*
 * Loads cached channels for the splash screen and hands control back on the UI thread. Mode 0
 * reads the cache, keeps the result on the activity only when it is usable, and then posts a mode
 * 1 copy with the same activity and callback through runOnUiThread. Mode 1 and any other mode run
 * onComplete unless the activity is finishing or destroyed.
 */
package app.handlers;

import android.content.Context;

import com.example.iptvapp.horizontal.utils.SessionStore;
import com.example.iptvapp.vertical.SplashLoadingActivity;
import com.example.iptvapp.vertical.data.ChannelsResponse;
import com.example.iptvapp.vertical.utils.ContentCache;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SplashChannelsLoader implements Runnable {
    public final int mode;
    public final SplashLoadingActivity activity;
    public final Function0 onComplete;

    public SplashChannelsLoader(SplashLoadingActivity splashLoadingActivity, Function0 actionCallback, int mode) {
        this.mode = mode;
        this.activity = splashLoadingActivity;
        this.onComplete = actionCallback;
    }

    @Override
    public final void run() {
        final Function0 actionCallback = this.onComplete;
        final SplashLoadingActivity splashLoadingActivity = this.activity;
        switch (this.mode) {
            case 0: {
                int code = SplashLoadingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(splashLoadingActivity, "this$0");
                Intrinsics.checkNotNullParameter(actionCallback, "$onComplete");
                // The application context is passed to the cache read. sessionManager must already
                // be set, or UninitializedPropertyAccessException is thrown.
                ContentCache contentCache = ContentCache.INSTANCE;
                Context applicationContext = splashLoadingActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                SessionStore sessionStore = splashLoadingActivity.sessionManager;
                if (sessionStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }
                ChannelsResponse channelsResponse = ContentCache.loadCache(applicationContext, sessionStore);
                // A cached response is only stored when it exists, reports ok and has at least one
                // channel. A null, failed or empty cache is ignored, and onComplete still runs
                // afterwards in every case.
                if (channelsResponse != null && channelsResponse.getOk() && !channelsResponse.getChannels().isEmpty()) {
                    splashLoadingActivity.storeChannelsResponse(channelsResponse);
                }
                // runOnUiThread makes the callback run on the UI thread even when mode 0 ran on
                // another thread. If this is already the UI thread, the posted task runs
                // immediately.
                splashLoadingActivity.runOnUiThread(new SplashChannelsLoader(splashLoadingActivity, actionCallback, 1));
                return;
            }
            case 1: {
                int code = SplashLoadingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(splashLoadingActivity, "this$0");
                Intrinsics.checkNotNullParameter(actionCallback, "$onComplete");
                // The lifecycle check stops the callback from running on a splash screen that is
                // already closing. In that case the result is dropped without notice.
                if (!splashLoadingActivity.isFinishing() && !splashLoadingActivity.isDestroyed()) {
                    actionCallback.invoke();
                    return;
                }
                return;
            }
            default: {
                int code = SplashLoadingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(splashLoadingActivity, "this$0");
                Intrinsics.checkNotNullParameter(actionCallback, "$onComplete");
                if (!splashLoadingActivity.isFinishing() && !splashLoadingActivity.isDestroyed()) {
                    actionCallback.invoke();
                    return;
                }
                return;
            }
        }
    }
}
