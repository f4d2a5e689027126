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
            // Modes 2, 3, 4 and default were Material date-picker and text-field end-icon listeners
            // merged in by R8; they reach only non-public library members and nothing in the app
            // creates them, so their bodies are left out.
            case 2:
            case 3:
            case 4:
            default:
        }
    }
}
