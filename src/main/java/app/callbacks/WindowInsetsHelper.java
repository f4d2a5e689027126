/*
 * Static wrappers that pass their arguments straight to Android window-inset, inset-animation and
 * system-bar calls, so callers can reach those platform calls from one place.
 */
package app.callbacks;

public abstract class WindowInsetsHelper {
    public static void disableDecorFitting(android.view.Window window) {
        // With false, the window lays out behind the system bars, and the app must apply the
        // insets itself.
        window.setDecorFitsSystemWindows(false);
    }

    public static void noOp() {
    }

    public static void putInsets(android.view.WindowInsets.Builder builder, int i, android.graphics.Insets insets) {
        builder.setInsets(i, insets);
    }

    public static android.view.WindowInsetsAnimation.Bounds newBounds(android.graphics.Insets insets, android.graphics.Insets insets2) {
        return new android.view.WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static android.view.WindowInsetsAnimation newAnimation(int i, android.view.animation.Interpolator interpolator, long j) {
        return new android.view.WindowInsetsAnimation(i, interpolator, j);
    }

    public static void setLightStatusBars(android.view.WindowInsetsController windowInsetsController) {
        // 8 is APPEARANCE_LIGHT_STATUS_BARS, passed as both value and mask, so only the
        // light-status-bar bit is set and other appearance bits keep their state.
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }

    public static void setSwipeSystemBarsBehavior(android.view.WindowInsetsController windowInsetsController) {
        // 2 is BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE: hidden system bars reappear for a short time
        // when the user swipes from the edge.
        windowInsetsController.setSystemBarsBehavior(2);
    }
}
