/*
 * Finishes a panel config refresh started from the profile screen. It unlocks the screen's
 * controls, then either shows a failure message or applies the updated theme with a success
 * message.
 */
package app.handlers;

import android.widget.Toast;

import com.example.iptvapp.databinding.ActivityProfileVBinding;
import com.example.iptvapp.vertical.ProfileActivity;
import com.example.iptvapp.vertical.utils.PanelAppConfigResponse;
import com.example.iptvapp.vertical.utils.PanelConfigManager;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileConfigUpdateCallback implements PanelConfigManager.Callback {
    public final ProfileActivity activity;

    public ProfileConfigUpdateCallback(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onResult(PanelAppConfigResponse panelAppConfigResponse) {
        ProfileActivity this$0 = this.activity;
        // A result that arrives after the activity is finishing or destroyed is dropped before any
        // view is touched.
        if (this$0.isFinishing() || this$0.isDestroyed()) {
            return;
        }
        // The busy flag and controls are reset before the outcome is checked, so both failure and
        // success leave the screen usable again.
        this$0.refreshingContent = false;
        this$0.setControlsEnabled(true);
        // A null response counts as a failure, just like one whose ok flag is false; the same text
        // goes to the status line and to a long toast.
        if (panelAppConfigResponse == null || !panelAppConfigResponse.getOk()) {
            ActivityProfileVBinding activityProfileVBinding = this$0.binding;
            if (activityProfileVBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityProfileVBinding.tvProfileStatus.setText("No se pudo actualizar la interfaz. Verifique su conexi\u00f3n e intente nuevamente.");
            Toast.makeText(this$0, "No se pudo actualizar la interfaz. Verifique su conexi\u00f3n e intente nuevamente.", 1).show();
            return;
        }
        this$0.applyScreenTheme();
        ActivityProfileVBinding activityProfileVBinding2 = this$0.binding;
        if (activityProfileVBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityProfileVBinding2.tvProfileStatus.setText("Interfaz actualizada desde el panel");
        Toast.makeText(this$0, "Interfaz actualizada", 0).show();
    }
}
