/*
 * Routes clicks on the horizontal profile screen to one of six behaviours, picked by action: close
 * the screen, four long-running jobs, or a logout prompt. Each long-running job first checks and
 * sets its own busy flag on the activity, disables the cards and shows a status line. It then
 * starts the work on a new thread, through delayed handler posts plus a channel request, or
 * through PanelConfigManager's async refresh. The logout prompt opens only when no busy flag is
 * set, and its positive button hands over to ConfirmActionListener action 1.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.example.iptvapp.databinding.ActivityProfileHBinding;
import com.example.iptvapp.horizontal.ProfileActivity;
import com.example.iptvapp.horizontal.utils.ChannelCache;
import com.example.iptvapp.horizontal.utils.PanelConfigManager;
import com.example.iptvapp.horizontal.utils.SessionStore;

import app.coordinator.ChannelsWrapper;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileActivity activity;

    public ProfileClickListener(ProfileActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ProfileActivity profileActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = ProfileActivity.collator;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Action 0 just closes the profile screen.
                profileActivity.finish();
                break;
            case 1:
                int i2 = ProfileActivity.collator;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Proceeds only when both refreshingInterface and updatePending are false, so
                // repeated taps do not start a second worker thread.
                if (!profileActivity.refreshingInterface && !profileActivity.updatePending) {
                    // The flag is set and the cards disabled before the thread starts, so a tap
                    // arriving meanwhile already sees the busy state.
                    profileActivity.refreshingInterface = true;
                    profileActivity.setCardsEnabled(false);
                    ActivityProfileHBinding activityProfileHBinding = profileActivity.binding;
                    if (activityProfileHBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityProfileHBinding.tvProfileStatus.setText("Consultando actualización...");
                    // The work runs on a plain new Thread rather than the activity's handler;
                    // ProfileUpdateRunnable kind 5 carries it out.
                    new Thread(new ProfileUpdateRunnable(profileActivity, 5)).start();
                }
                break;
            case 2:
                int i3 = ProfileActivity.collator;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // A tap while checkingUpdates is set does nothing.
                if (!profileActivity.checkingUpdates) {
                    profileActivity.checkingUpdates = true;
                    profileActivity.setCardsEnabled(false);
                    ActivityProfileHBinding activityProfileHBinding2 = profileActivity.binding;
                    if (activityProfileHBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityProfileHBinding2.tvProfileStatus.setText("Actualizando contenido... 0%");
                    // Three progress steps are posted at fixed offsets from this click, 700, 1800
                    // and 3200 ms, so kinds 7, 8 and 0 fire in that order however long the channel
                    // request takes.
                    profileActivity.handler.postDelayed(new ProfileUpdateRunnable(profileActivity, 7), 700L);
                    profileActivity.handler.postDelayed(new ProfileUpdateRunnable(profileActivity, 8), 1800L);
                    profileActivity.handler.postDelayed(new ProfileUpdateRunnable(profileActivity, 0), 3200L);
                    ChannelCache channelCache = ChannelCache.INSTANCE;
                    SessionStore sessionManager = profileActivity.sessionManager;
                    if (sessionManager != null) {
                        // The channel request starts right after the timers are queued, and
                        // ChannelsWrapper kind 7 is handed to it as the callback.
                        channelCache.requestChannels(profileActivity, sessionManager, new ChannelsWrapper(7, profileActivity));
                    } else {
                        // This check comes after the posts, so if sessionManager is uninitialized
                        // the three delayed runnables are already queued when the exception is
                        // thrown.
                        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                        throw null;
                    }
                }
                break;
            case 3:
                int i4 = ProfileActivity.collator;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Guarded by refreshingContent alone; the logout guard below checks this same
                // flag.
                if (!profileActivity.refreshingContent) {
                    profileActivity.refreshingContent = true;
                    profileActivity.setCardsEnabled(false);
                    ActivityProfileHBinding activityProfileHBinding3 = profileActivity.binding;
                    if (activityProfileHBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityProfileHBinding3.tvProfileStatus.setText("Actualizando interfaz...");
                    // ProfileUpdateCallback and the flag false are handed to the async refresh,
                    // which runs without a thread started here.
                    PanelConfigManager.INSTANCE.refreshAsync(profileActivity, new ProfileUpdateCallback(profileActivity), false);
                }
                break;
            case 4:
                int i5 = ProfileActivity.collator;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Only one speed test at a time: further taps are ignored while speedTestRunning
                // is true.
                if (!profileActivity.speedTestRunning) {
                    profileActivity.speedTestRunning = true;
                    profileActivity.setCardsEnabled(false);
                    ActivityProfileHBinding activityProfileHBinding4 = profileActivity.binding;
                    if (activityProfileHBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityProfileHBinding4.tvProfileStatus.setText("Midiendo velocidad de internet...");
                    // ProfileUpdateRunnable kind 6 runs on its own new Thread, as with the update
                    // check.
                    new Thread(new ProfileUpdateRunnable(profileActivity, 6)).start();
                }
                break;
            default:
                int i6 = ProfileActivity.collator;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Logout is offered only while all five busy flags are false, so it cannot begin
                // during an update, refresh or speed test. Otherwise the tap does nothing.
                if (!profileActivity.checkingUpdates && !profileActivity.refreshingContent && !profileActivity.refreshingInterface && !profileActivity.updatePending && !profileActivity.speedTestRunning) {
                    // The positive button runs ConfirmActionListener action 1, the horizontal
                    // profile logout. The negative button has no listener, so it only dismisses
                    // the dialog.
                    new AlertDialog.Builder(profileActivity).setTitle("Cerrar sesión").setMessage("¿Deseas cerrar la sesión actual?").setPositiveButton("Sí", new ConfirmActionListener(profileActivity, 1)).setNegativeButton("No", null).show();
                    break;
                }
                break;
        }
    }
}
