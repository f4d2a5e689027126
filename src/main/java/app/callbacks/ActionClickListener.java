package app.callbacks;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.iptvapp.horizontal.ContinueWatchingActivity;
import com.example.iptvapp.horizontal.DynamicLiveCategoryActivity;

import kotlin.jvm.internal.Intrinsics;

/** Click handler whose action is chosen by mode: closing screens, clearing a field or toggling password visibility. */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    /**
     * target must match the mode: activities for 0 and 1, the p1 types for 3, 4 and the default. A
     * mismatch throws ClassCastException only at click time.
     */
    public ActionClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object source = target;
        switch (mode) {
            case 0:
                int flag = ContinueWatchingActivity.DEFAULT_FLAG;
                ContinueWatchingActivity continueWatching = (ContinueWatchingActivity) source;
                Intrinsics.checkNotNullParameter(continueWatching, "this$0");
                continueWatching.finish();
                return;
            case 1:
                int liveFlag = DynamicLiveCategoryActivity.DEFAULT_FLAG;
                DynamicLiveCategoryActivity liveCategory = (DynamicLiveCategoryActivity) source;
                Intrinsics.checkNotNullParameter(liveCategory, "this$0");
                liveCategory.finish();
                return;
            case 2:
                ((com.google.android.material.datepicker.l_2) source).I();
                throw null;
            case 3:
                p1.c_2 clearDelegate = (p1.c_2) source;
                EditText editText = clearDelegate.i;
                // With no field, nothing is cleared and q() is not called.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.q();
                    return;
                }
                return;
            case 4:
                ((p1.h_2) source).u();
                return;
            default:
                p1.s_2 passwordDelegate = (p1.s_2) source;
                TextView field = passwordDelegate.f;
                if (field != null) {
                    // The selection end is read before the transformation changes and restored
                    // afterwards, so the cursor stays where it was.
                    int selectionEnd = field.getSelectionEnd();

                    TextView current = passwordDelegate.f;

                    // Hidden text becomes visible and visible text hidden.
                    if (!(current != null
                            && current.getTransformationMethod()
                            instanceof PasswordTransformationMethod)) {
                        field = passwordDelegate.f;
                        PasswordTransformationMethod instance = PasswordTransformationMethod.getInstance();
                        // A field with no transformation, or a different one, becomes masked.
                        field.setTransformationMethod(instance);
                    } else {
                        field = passwordDelegate.f;
                        // Removing the transformation shows the plain text.
                        field.setTransformationMethod(null);
                    }
                    // -1 means there is no selection, so there is nothing to restore.
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    passwordDelegate.q();
                }
                return;
        }
    }
}
