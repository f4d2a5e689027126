/*
 * Handles taps on the mode selection screen. Kinds 0 and 1 pick the vertical or horizontal layout
 * through applyMode, and any other kind confirms the choice. Confirming stores selectedMode in
 * shared preferences, opens the splash screen of the matching layout and closes the selector.
 * Confirming does nothing while selectedMode is null.
 */
package app.update;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import com.example.iptvapp.ModeSelectorActivity;
import com.example.iptvapp.horizontal.SplashLoadingActivity;

public final class ModeClickListener implements View.OnClickListener {
    public final int kind;
    public final ModeSelectorActivity activity;

    public ModeClickListener(ModeSelectorActivity modeSelectorActivity, int kind) {
        this.kind = kind;
        this.activity = modeSelectorActivity;
    }

    @Override
    public final void onClick(View view) {
        ModeSelectorActivity modeSelectorActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int i2 = ModeSelectorActivity.DEFAULT_MODE_VALUE;
                // Throws if the listener was built with a null activity.
                Intrinsics.checkNotNullParameter(modeSelectorActivity, "this$0");
                modeSelectorActivity.applyMode("vertical");
                break;
            }
            case 1: {
                int i2 = ModeSelectorActivity.DEFAULT_MODE_VALUE;
                Intrinsics.checkNotNullParameter(modeSelectorActivity, "this$0");
                modeSelectorActivity.applyMode("horizontal");
                break;
            }
            default: {
                int i3 = ModeSelectorActivity.DEFAULT_MODE_VALUE;
                Intrinsics.checkNotNullParameter(modeSelectorActivity, "this$0");
                String str = modeSelectorActivity.selectedMode;
                // With a null selectedMode the confirm tap neither saves nor navigates.
                if (str != null) {
                    modeSelectorActivity.getApplicationContext()
                            .getSharedPreferences("soporte100_mode", 0).edit()
                            .putString("selected_mode", str).apply();
                    Intent intent = new Intent(modeSelectorActivity,
                            Intrinsics.areEqual(str, "horizontal")
                            ? SplashLoadingActivity.class
                            : com.example.iptvapp.vertical.SplashLoadingActivity.class);
                    intent.addFlags(268468224);
                    modeSelectorActivity.startActivity(intent);
                    modeSelectorActivity.finish();
                    break;
                }
                break;
            }
        }
    }
}
