/*
 * Animates a view's scale and either its lift or its opacity when it gains or loses focus, with
 * the effect picked by the variant number given at construction. Variants 0 and 4 scale to 1.02
 * and lift translationZ to 12 over 140 ms. Variants 1 and 5 do the same with a lift of 10, but
 * only for a visible view. Variants 2 and 6 scale to 1.04, and unfocused views fade to 0.88 over
 * 120 ms. Variant 3 and every other value also mark the view selected, scale to 1.06 and fade to
 * 0.82.
 */
package app.callbacks;

import android.view.View;

import com.example.iptvapp.horizontal.LoginActivity;

public final class FocusScaleListener implements View.OnFocusChangeListener {
    /**
     * Fixed at construction and read on every focus change. Any value outside 0 to 6 falls to the
     * default branch.
     */
    public final int variant;

    public FocusScaleListener(int i) {
        this.variant = i;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (variant) {
            case 0:
                int i = LoginActivity.DEFAULT_MODE;
                view.animate().scaleX(z ? 1.02f : 1.0f).scaleY(z ? 1.02f : 1.0f).translationZ(z ? 12.0f : 0.0f).setDuration(140).start();
                return;
            case 1:
                int i2 = LoginActivity.DEFAULT_MODE;
                // An invisible view is left untouched, so it keeps whatever scale and lift it last
                // had.
                if (view.getVisibility() == View.VISIBLE) {
                    view.animate().scaleX(z ? 1.02f : 1.0f).scaleY(z ? 1.02f : 1.0f).translationZ(z ? 10.0f : 0.0f).setDuration(140).start();
                    return;
                }
                return;
            case 2:
                view.animate().scaleX(z ? 1.04f : 1.0f).scaleY(z ? 1.04f : 1.0f).alpha(z ? 1.0f : 0.88f).setDuration(120).start();
                return;
            case 3:
                // The selected state follows focus, so it is set on gain and cleared on loss,
                // before the animation starts.
                view.setSelected(z);
                view.animate().scaleX(z ? 1.06f : 1.0f).scaleY(z ? 1.06f : 1.0f).alpha(z ? 1.0f : 0.82f).setDuration(120).start();
                return;
            case 4:
                int i3 = com.example.iptvapp.vertical.LoginActivity.NO_FLAGS;
                view.animate().scaleX(z ? 1.02f : 1.0f).scaleY(z ? 1.02f : 1.0f).translationZ(z ? 12.0f : 0.0f).setDuration(140).start();
                return;
            case 5:
                int i4 = com.example.iptvapp.vertical.LoginActivity.NO_FLAGS;
                if (view.getVisibility() == View.VISIBLE) {
                    view.animate().scaleX(z ? 1.02f : 1.0f).scaleY(z ? 1.02f : 1.0f).translationZ(z ? 10.0f : 0.0f).setDuration(140).start();
                    return;
                }
                return;
            case 6:
                view.animate().scaleX(z ? 1.04f : 1.0f).scaleY(z ? 1.04f : 1.0f).alpha(z ? 1.0f : 0.88f).setDuration(120).start();
                return;
            default:
                view.setSelected(z);
                view.animate().scaleX(z ? 1.06f : 1.0f).scaleY(z ? 1.06f : 1.0f).alpha(z ? 1.0f : 0.82f).setDuration(120).start();
                return;
        }
    }
}
