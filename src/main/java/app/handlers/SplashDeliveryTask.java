/*
 * Defers delivery of a channels result as a no-argument Kotlin function. It carries the activity,
 * the response, the forceRefresh flag and the ChannelsWrapper callback until invoked, then passes
 * them to SplashLoadingActivity.handleChannelsResult.
 */
package app.handlers;

import app.coordinator.ChannelsWrapper;
import com.example.iptvapp.vertical.SplashLoadingActivity;
import com.example.iptvapp.vertical.data.ChannelsResponse;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SplashDeliveryTask extends Lambda implements Function0 {
    public final int mode;
    public final SplashLoadingActivity activity;
    public final ChannelsResponse response;
    public final boolean forceRefresh;
    public final ChannelsWrapper callback;

    public SplashDeliveryTask(SplashLoadingActivity splashLoadingActivity, ChannelsResponse channelsResponse, boolean forceRefresh, ChannelsWrapper channelsWrapper, int mode) {
        super(0);
        this.mode = mode;
        this.activity = splashLoadingActivity;
        this.response = channelsResponse;
        this.forceRefresh = forceRefresh;
        this.callback = channelsWrapper;
    }

    @Override
    public final Object invoke() {
        // Both branches make the identical call with the stored values, so the mode does not
        // change behaviour. The response is passed exactly as stored, null included, and the
        // handler deals with it.
        switch (this.mode) {
            case 0:
                SplashLoadingActivity.handleChannelsResult(this.activity, this.response, this.forceRefresh, this.callback);
                return Unit.INSTANCE;
            default:
                SplashLoadingActivity.handleChannelsResult(this.activity, this.response, this.forceRefresh, this.callback);
                return Unit.INSTANCE;
        }
    }
}
