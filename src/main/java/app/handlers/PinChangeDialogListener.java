/*
 * Hooks up the PIN-change dialog's positive button after the dialog appears. The listener keeps
 * the dialog, the three PIN fields, the owning ProfileActivity and the pinRequired flag. When the
 * dialog is shown, it hands all of them to a PinChangeClickListener that then handles that button.
 * It must be registered before show(), because the dialog's buttons can only be fetched once it is
 * shown.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.example.iptvapp.vertical.ProfileActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PinChangeDialogListener implements DialogInterface.OnShowListener {
    public final EditText currentPinInput;
    public final AlertDialog dialog;
    public final ProfileActivity activity;
    public final EditText newPinInput;
    public final EditText confirmPinInput;
    /**
     * Passed through unchanged to the click listener; this class never reads it.
     */
    public final boolean pinRequired;

    public PinChangeDialogListener(AlertDialog dialog, EditText currentPinInput, EditText newPinInput, EditText confirmPinInput, ProfileActivity activity, boolean pinRequired) {
        this.dialog = dialog;
        this.currentPinInput = currentPinInput;
        this.newPinInput = newPinInput;
        this.confirmPinInput = confirmPinInput;
        this.pinRequired = pinRequired;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = ProfileActivity.NO_VALUE;
        // These checks throw if any captured field is null, so a bad construction fails here,
        // before the click listener is built.
        Intrinsics.checkNotNullParameter(this.currentPinInput, "$currentPinInput");
        Intrinsics.checkNotNullParameter(this.newPinInput, "$newPinInput");
        Intrinsics.checkNotNullParameter(this.confirmPinInput, "$confirmPinInput");
        ProfileActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // -1 is DialogInterface.BUTTON_POSITIVE.
        final AlertDialog alertDialog = this.dialog;
        EditText confirmInput = this.confirmPinInput;
        // Replace the positive button handler so the dialog stays open until the input is valid
        alertDialog.getButton(-1).setOnClickListener(new PinChangeClickListener(alertDialog, this.currentPinInput, this.newPinInput, confirmInput, activity, this.pinRequired));
    }
}
