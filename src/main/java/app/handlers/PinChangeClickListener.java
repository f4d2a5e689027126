/*
 * Validates and saves a new parental PIN entered in a dialog on the profile screen. A click reads
 * the three text fields, trimmed, and optionally checks the current PIN against the stored one. It
 * then requires the new PIN to be at least four characters and to match its confirmation. On
 * success it stores the PIN through ChannelPreferences, refreshes the profile's PIN status and
 * closes the dialog. Any failed check shows a long toast and returns with the dialog still open.
 */
package app.handlers;

import android.app.AlertDialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.iptvapp.databinding.ActivityProfileVBinding;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.vertical.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PinChangeClickListener implements View.OnClickListener {
    public final EditText currentPinInput;
    public final EditText newPinInput;
    public final EditText confirmPinInput;
    /**
     * When false, the current-PIN text is still read but never checked.
     */
    public final boolean requireCurrentPin;
    public final ProfileActivity activity;
    public final AlertDialog dialog;

    public PinChangeClickListener(AlertDialog alertDialog, EditText currentPinInput, EditText newPinInput, EditText confirmPinInput, ProfileActivity profileActivity, boolean requireCurrentPin) {
        this.currentPinInput = currentPinInput;
        this.newPinInput = newPinInput;
        this.confirmPinInput = confirmPinInput;
        this.requireCurrentPin = requireCurrentPin;
        this.activity = profileActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int noValue = ProfileActivity.NO_VALUE;
        EditText etCurrentPin = this.currentPinInput;
        Intrinsics.checkNotNullParameter(etCurrentPin, "$currentPinInput");
        EditText etNewPin = this.newPinInput;
        Intrinsics.checkNotNullParameter(etNewPin, "$newPinInput");
        EditText etConfirmPin = this.confirmPinInput;
        Intrinsics.checkNotNullParameter(etConfirmPin, "$confirmPinInput");
        ProfileActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Editable text = etCurrentPin.getText();
        String raw = "";
        // A null Editable is treated as empty text; the same empty-string fallback is repeated for
        // the new and confirmation fields.
        if (text == null || (raw = text.toString()) == null) {
            raw = "";
        }
        String currentPin = StringsKt.trim(raw).toString();
        Editable text2 = etNewPin.getText();
        if (text2 == null || (raw = text2.toString()) == null) {
            raw = "";
        }
        String newPin = StringsKt.trim(raw).toString();
        Editable text3 = etConfirmPin.getText();
        String confirmPin = (text3 == null || (raw = text3.toString()) == null) ? "" : StringsKt.trim(raw).toString();
        if (this.requireCurrentPin) {
            ChannelPreferences channelPreferences = this$0.parentalControlManager;
            if (channelPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                throw null;
            }
            // Checked before the new-PIN rules, so a wrong current PIN is reported first even when
            // the new PIN is also invalid.
            if (!channelPreferences.verifyPin(currentPin)) {
                Toast.makeText(this$0, "PIN actual incorrecto", 1).show();
                return;
            }
        }
        // Length is measured after trimming, so "  123 " counts as 3 and is rejected, while any
        // four characters pass this check.
        if (newPin.length() < 4) {
            Toast.makeText(this$0, "El PIN debe tener al menos 4 digitos", 1).show();
            return;
        }
        // Exact, case-sensitive comparison of the two trimmed values.
        if (!newPin.equals(confirmPin)) {
            Toast.makeText(this$0, "Los PIN no coinciden", 1).show();
            return;
        }
        ChannelPreferences channelPreferences2 = this$0.parentalControlManager;
        if (channelPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
            throw null;
        }
        // Saved before the UI updates, so refreshPinStatus runs with the new PIN already stored.
        channelPreferences2.setParentalPin(newPin);
        this$0.refreshPinStatus();
        ActivityProfileVBinding activityProfileVBinding = this$0.binding;
        if (activityProfileVBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityProfileVBinding.tvProfileStatus.setText("PIN parental guardado");
        Toast.makeText(this$0, "PIN parental guardado", 0).show();
        // The dialog is dismissed only here, after a successful save.
        this.dialog.dismiss();
    }
}
