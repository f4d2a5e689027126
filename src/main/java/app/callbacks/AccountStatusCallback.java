/*
 * Handles the channel-list response for the player screen and gates it on the account status. A
 * failed response is either dropped or turned into a scheduled resume, depending on
 * retryOnFailure. A successful response whose status is anything but 1 shows the expired-account
 * message, clears the session and closes the player. Otherwise the expiry and status go to the
 * session store before the channels are applied.
 */
package app.callbacks;

import com.example.iptvapp.databinding.ActivityPlayerHBinding;
import com.example.iptvapp.horizontal.PlayerActivity;
import com.example.iptvapp.horizontal.data.ChannelsResponse;
import com.example.iptvapp.horizontal.data.XtreamRepository;
import com.example.iptvapp.horizontal.utils.SessionStore;

import kotlin.jvm.internal.Intrinsics;

/** Checks the account status before the received channels are applied. */
public final class AccountStatusCallback implements XtreamRepository.ChannelsCallback {
    public final PlayerActivity activity;
    /**
     * When true, a failed response schedules a resume. The flag is also passed on to
     * applyChannels.
     */
    public final boolean retryOnFailure;

    public AccountStatusCallback(PlayerActivity activity, boolean retryOnFailure) {
        this.activity = activity;
        this.retryOnFailure = retryOnFailure;
    }

    @Override
    public final void onResult(ChannelsResponse body) {
        Intrinsics.checkNotNullParameter(body, "body");
        boolean ok = body.getOk();
        boolean retry = this.retryOnFailure;
        PlayerActivity player = activity;
        if (ok) {
            Integer status = body.getStatus();
            // A missing status counts as 1, so a response without one is treated as active; status
            // 0 or 2, for example, takes the expired branch.
            if ((status != null ? status.intValue() : 1) != 1) {
                ActivityPlayerHBinding statusBinding = player.binding;
                if (statusBinding == null) {
                    // binding is a lateinit property: when it is unset, Kotlin throws
                    // UninitializedPropertyAccessException, and the throw null after it is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                statusBinding.tvPlayerStatus.setVisibility(0);
                ActivityPlayerHBinding textBinding = player.binding;
                if (textBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                textBinding.tvPlayerStatus.setText("Su cuenta está vencida");
                SessionStore expiredSession = player.sessionManager;
                if (expiredSession != null) {
                    expiredSession.clearSession();
                    player.finish();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }
            } else {
                SessionStore session = player.sessionManager;
                if (session != null) {
                    session.updateStatus(body.getExpires(), body.getStatus());
                    player.applyChannels(body, retry, false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }
            }
        } else if (retry) {
            int flag = PlayerActivity.INITIAL_FLAG;
            player.scheduleResume();
        }
    }
}
