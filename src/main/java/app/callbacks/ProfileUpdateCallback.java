/*
 * Completes a profile-screen refresh of the panel configuration. It unlocks the screen and reports
 * success or failure in both the status label and a toast. On success it applies the new panel
 * theme first.
 */
package app.callbacks;

import android.widget.Toast;

import com.example.iptvapp.databinding.ActivityProfileHBinding;
import com.example.iptvapp.horizontal.ProfileActivity;
import com.example.iptvapp.horizontal.utils.PanelAppConfigResponse;
import com.example.iptvapp.horizontal.utils.PanelConfigManager;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileUpdateCallback implements PanelConfigManager.Callback {
    public final ProfileActivity activity;

    @Override
    public final void onResult(PanelAppConfigResponse panelAppConfigResponse) {
        ProfileActivity profileActivity = this.activity;
        // Results that arrive after the screen has started closing are dropped, so no view or
        // toast is touched on a dead activity.
        if (profileActivity.isFinishing() || profileActivity.isDestroyed()) {
            return;
        }
        // The refresh flag is cleared and the cards are re-enabled before the result is checked,
        // so both outcomes unlock the screen.
        profileActivity.refreshingContent = false;
        profileActivity.setCardsEnabled(true);
        // A null response and one whose ok flag is false are treated the same way: as a failure
        // with a long toast.
        if (panelAppConfigResponse == null || !panelAppConfigResponse.getOk()) {
            ActivityProfileHBinding activityProfileHBinding = profileActivity.binding;
            if (activityProfileHBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityProfileHBinding.tvProfileStatus.setText("No se pudo actualizar la interfaz. Verifique su conexión e intente nuevamente.");
            Toast.makeText(profileActivity, "No se pudo actualizar la interfaz. Verifique su conexión e intente nuevamente.", 1).show();
        } else {
            // The theme is applied before the status text, so the success message appears on the
            // refreshed styling.
            profileActivity.applyPanelTheme();
            ActivityProfileHBinding activityProfileHBinding2 = profileActivity.binding;
            if (activityProfileHBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityProfileHBinding2.tvProfileStatus.setText("Interfaz actualizada desde el panel");
            Toast.makeText(profileActivity, "Interfaz actualizada", 0).show();
        }
    }

    public ProfileUpdateCallback(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }
}
