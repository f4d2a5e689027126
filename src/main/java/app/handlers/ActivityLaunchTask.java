/*
 * Starts the stored intent from a host activity and then optionally closes screens, packaged as a
 * no-argument Kotlin function so the launch can run later. The mode picks the type the host is
 * cast to: 0 expects DynamicLiveCategoryActivity and anything else expects TvChannelsActivity, so
 * a host of the wrong type throws ClassCastException.
 */
package app.handlers;

import android.content.Intent;

import com.example.iptvapp.vertical.DynamicLiveCategoryActivity;
import com.example.iptvapp.vertical.TvChannelsActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.appcompat.app.AppCompatActivity;

public final class ActivityLaunchTask extends Lambda implements Function0 {
    public final int mode;
    public final AppCompatActivity host;
    public final Intent intent;
    public final boolean finishAll;
    public final boolean finishSelf;

    public ActivityLaunchTask(AppCompatActivity baseActivity, Intent intent, boolean finishAll, boolean finishSelf, int mode) {
        super(0);
        this.mode = mode;
        this.host = baseActivity;
        this.intent = intent;
        this.finishAll = finishAll;
        this.finishSelf = finishSelf;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same steps and differ only in the cast. The new screen is started
        // before any finish call, so the launch comes from a host that has not yet been finished.
        switch (this.mode) {
            case 0: {
                DynamicLiveCategoryActivity dynamicLiveActivity = (DynamicLiveCategoryActivity) this.host;
                dynamicLiveActivity.startActivity(this.intent);
                // finishAll takes precedence over finishSelf: when both are true, finishAffinity
                // closes the whole task stack and finish is never called.
                if (this.finishAll) {
                    dynamicLiveActivity.finishAffinity();
                } else if (this.finishSelf) {
                    dynamicLiveActivity.finish();
                }
                return Unit.INSTANCE;
            }
            default: {
                TvChannelsActivity tvChannelsActivity = (TvChannelsActivity) this.host;
                tvChannelsActivity.startActivity(this.intent);
                if (this.finishAll) {
                    tvChannelsActivity.finishAffinity();
                } else if (this.finishSelf) {
                    tvChannelsActivity.finish();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
