/*
 * Runs one of four deferred actions, chosen by kind, so one Runnable type can be posted for
 * several activities and config loaders. Kinds 0 and 1 cast context to a specific activity and
 * call its releasePlayer with flag and the payload as a Function0 callback. Kind 2 and any other
 * value fetch panel configuration through the horizontal or the vertical PanelConfigManager,
 * passing payload as that manager's Callback. All fields are set once in a constructor and read
 * only in run.
 */
package app.handlers;

import android.content.Context;

import com.example.iptvapp.horizontal.utils.PanelConfigManager;
import com.example.iptvapp.vertical.DynamicLiveCategoryActivity;
import com.example.iptvapp.vertical.TvChannelsActivity;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 and 1 release a player, 2 uses the horizontal config manager,
     * and every other value uses the vertical one.
     */
    public final int kind;
    public final Context context;
    /**
     * Holds a Function0 for kinds 0 and 1 and a PanelConfigManager.Callback for the other kinds;
     * if it does not match kind, the cast in run throws ClassCastException.
     */
    public final Object payload;
    public final boolean flag;

    public CallbackRunnable(Context context, Object obj, boolean z, int i) {
        this.kind = i;
        this.context = context;
        this.payload = obj;
        this.flag = z;
    }

    @Override
    public final void run() {
        Context context = this.context;
        boolean flag = this.flag;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                int i = DynamicLiveCategoryActivity.DEFAULT_CODE;
                // The context must really be a DynamicLiveCategoryActivity for kind 0, otherwise
                // this cast throws.
                DynamicLiveCategoryActivity categoryActivity = (DynamicLiveCategoryActivity) context;
                Intrinsics.checkNotNullParameter(categoryActivity, "this$0");
                Function0 callback = (Function0) payload;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                categoryActivity.releasePlayer(flag, callback);
                return;
            case 1:
                int i2 = TvChannelsActivity.STATE_IDLE;
                TvChannelsActivity channelsActivity = (TvChannelsActivity) context;
                Intrinsics.checkNotNullParameter(channelsActivity, "this$0");
                Function0 channelsCallback = (Function0) payload;
                Intrinsics.checkNotNullParameter(channelsCallback, "$callback");
                channelsActivity.releasePlayer(flag, channelsCallback);
                return;
            case 2:
                PanelConfigManager.fetchConfig(context, (PanelConfigManager.Callback) payload, flag);
                return;
            default:
                com.example.iptvapp.vertical.utils.PanelConfigManager.fetchConfigAsync(context,
                        (com.example.iptvapp.vertical.utils.PanelConfigManager.Callback) payload, flag);
                return;
        }
    }

    /**
     * Sets the same fields as the first constructor, but takes them in the order activity, flag,
     * callback, kind, so payload is always a Function0 here.
     */
    public CallbackRunnable(AppCompatActivity baseActivity, boolean z, Function0 callback, int i) {
        this.kind = i;
        this.context = baseActivity;
        this.flag = z;
        this.payload = callback;
    }
}
