/*
 * Handles the account result that arrives with a channels response for the live player screen. An
 * ok response with a non-null status other than 1 ends the session: the status label shows an
 * expiry message, the stored session is cleared and the activity finishes. Any other ok response,
 * including one with a null status, stores the account figures in the session store and passes the
 * response to the activity. A failed response starts a playback retry only when retryOnError was
 * set at construction.
 */
package app.handlers;

import com.example.iptvapp.databinding.ActivityPlayerVBinding;
import com.example.iptvapp.horizontal.utils.SessionStore;
import com.example.iptvapp.vertical.PlayerActivity;
import com.example.iptvapp.vertical.data.ChannelsResponse;
import com.example.iptvapp.vertical.data.XtreamRepository;
import kotlin.jvm.internal.Intrinsics;

public final class AccountStatusCallback implements XtreamRepository.ChannelsCallback {
    public final PlayerActivity activity;
    /**
     * Forwarded to applyChannelsResponse on success, and on a failed response decides whether
     * retryAfterPlaybackError runs; with false a failure is ignored.
     */
    public final boolean retryOnError;

    public AccountStatusCallback(PlayerActivity playerActivity, boolean retryOnError) {
        this.activity = playerActivity;
        this.retryOnError = retryOnError;
    }

    @Override
    public final void onResult(ChannelsResponse channelsResponse) {
        Intrinsics.checkNotNullParameter(channelsResponse, "body");
        PlayerActivity playerActivity = this.activity;
        boolean retryOnError = this.retryOnError;
        if (channelsResponse.getOk()) {
            Integer status = channelsResponse.getStatus();
            if (status != null) {
                // Only a known status other than 1 counts as expired. For example, status 0 takes
                // this branch, while status 1 or null falls through to the account update below.
                if (status.intValue() != 1) {
                    ActivityPlayerVBinding activityPlayerVBinding = playerActivity.binding;
                    if (activityPlayerVBinding != null) {
                        activityPlayerVBinding.tvPlayerStatus.setVisibility(0);
                        ActivityPlayerVBinding activityPlayerVBinding2 = playerActivity.binding;
                        if (activityPlayerVBinding2 != null) {
                            activityPlayerVBinding2.tvPlayerStatus.setText("Su cuenta esta vencida");
                            SessionStore sessionStore = playerActivity.sessionManager;
                            if (sessionStore != null) {
                                sessionStore.clearSession();
                                // The session is cleared before finish is called, so the account
                                // data is already gone when the screen closes.
                                playerActivity.finish();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            SessionStore sessionStore2 = playerActivity.sessionManager;
            if (sessionStore2 != null) {
                sessionStore2.updateAccount(channelsResponse.getStatus(), channelsResponse.getExpires(), channelsResponse.getActiveConnections(), channelsResponse.getMaxConnections());
                // Account fields are stored before the response is applied. The third argument is
                // false on every call from this callback.
                playerActivity.applyChannelsResponse(channelsResponse, retryOnError, false);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        } else if (retryOnError) {
            playerActivity.retryAfterPlaybackError();
        }
    }
}
