/*
 * Turns raw touches on the player video into volume, brightness and overlay actions, keeping its
 * gesture state in fields of the target activity. On ACTION_DOWN it records the start point,
 * clears the gesture flag and notes which half of vlcVideoLayout was touched. Each ACTION_MOVE
 * that is mostly vertical and travels more than 24 adjusts volume for the left half or brightness
 * for the right half, then moves the stored start Y to the current point. On ACTION_UP, a touch
 * that never became a swipe toggles the overlays. While the activity reports a panel visible,
 * events pass through unconsumed.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.example.iptvapp.databinding.ActivityPlayerHBinding;
import com.example.iptvapp.databinding.ActivityPlayerVBinding;
import com.example.iptvapp.horizontal.PlayerActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Touch handler for the video area. Types 0 and 1 drive swipe gestures and tap-to-toggle overlays
 * for the horizontal and vertical player. Any other type consumes nothing.
 */
public final class PlayerTouchListener implements View.OnTouchListener {

    /**
     * 0 selects the horizontal PlayerActivity and 1 the vertical one; target is cast to match.
     */
    public final int type;
    public final Object target;

    public PlayerTouchListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Types 0 and 1 return this true for every event that passes the panel check, including
        // actions other than down, move and up.
        boolean z = true;
        switch (this.type) {
            case 0:
                PlayerActivity activity = (PlayerActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // While a panel is visible the event is not consumed and no gesture state changes.
                if (activity.isPanelVisible()) {
                    return false;
                }
                switch (motionEvent.getActionMasked()) {
                    // ACTION_DOWN: clearing gestureActive makes each new touch start as a tap
                    // candidate until a move qualifies as a swipe.
                    case 0:
                        activity.gestureStartX = motionEvent.getX();
                        activity.gestureStartY = motionEvent.getY();
                        activity.gestureActive = false;
                        float startX = motionEvent.getX();
                        ActivityPlayerHBinding playerActivityPlayerHBinding = activity.binding;
                        if (playerActivityPlayerHBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            playerActivityPlayerHBinding = null;
                        }
                        // Remember which half of the video the gesture started on
                        activity.pendingSeek = startX < ((float) playerActivityPlayerHBinding.vlcVideoLayout.getWidth()) / 2.0f ? 1 : 2;
                        break;
                    // ACTION_MOVE: y is start Y minus current Y, so it is positive when the finger
                    // moves up and negative when it moves down.
                    case 2:
                        float y = activity.gestureStartY - motionEvent.getY();
                        float abs = Math.abs(motionEvent.getX() - activity.gestureStartX);
                        // A move counts only when vertical travel exceeds 24 and outweighs
                        // horizontal travel: dy 30 with dx 10 qualifies, while dy 30 with dx 40 or
                        // dy 20 alone do not.
                        if (Math.abs(y) > 24.0f && Math.abs(y) > abs) {
                            activity.gestureActive = true;
                            // A side value other than 1 or 2 changes neither level but still marks
                            // the touch as a gesture, which suppresses the tap toggle.
                            int i2 = activity.pendingSeek;
                            if (i2 == 1) {
                                activity.adjustVolume(y);
                            } else if (i2 == 2) {
                                activity.adjustBrightness(y);
                            }
                            // Moving gestureStartY makes the next adjustment use only the distance
                            // since this move. gestureStartX is not moved, so horizontal drift
                            // keeps adding up from the touch-down point.
                            activity.gestureStartY = motionEvent.getY();
                            activity.showOverlay();
                            break;
                        }
                        break;
                    // ACTION_UP: only a touch with no qualifying swipe toggles overlays, and
                    // isPanelVisible is checked again at release.
                    case 1:
                        if (!activity.gestureActive && !activity.isPanelVisible()) {
                            ActivityPlayerHBinding binding = null;
                            ActivityPlayerHBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                binding2 = null;
                            }
                            // The top overlay's visibility (0 is View.VISIBLE) stands for the
                            // whole overlay. If it is shown, the top and bottom overlays and the
                            // status text are set to View.GONE (8); otherwise showOverlay is
                            // called.
                            if (binding2.topOverlay.getVisibility() == 0) {
                                ActivityPlayerHBinding binding3 = activity.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    binding3 = null;
                                }
                                binding3.topOverlay.setVisibility(8);
                                ActivityPlayerHBinding binding4 = activity.binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    binding4 = null;
                                }
                                binding4.bottomOverlay.setVisibility(8);
                                ActivityPlayerHBinding binding5 = activity.binding;
                                if (binding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                } else {
                                    binding = binding5;
                                }
                                binding.tvPlayerStatus.setVisibility(8);
                                // Cancelling hideOverlayRunnable on overlayHandler keeps a hide
                                // that was already scheduled from running after a tap has hidden
                                // the overlay.
                                activity.overlayHandler.removeCallbacks(activity.hideOverlayRunnable);
                                break;
                            } else {
                                activity.showOverlay();
                                break;
                            }
                        }
                        break;
                }
                break;
            case 1:
                com.example.iptvapp.vertical.PlayerActivity verticalActivity = (com.example.iptvapp.vertical.PlayerActivity) this.target;
                Intrinsics.checkNotNullParameter(verticalActivity, "this$0");
                if (verticalActivity.isPanelVisible()) {
                    return false;
                }
                switch (motionEvent.getActionMasked()) {
                    // Vertical player: lastTouchX/Y, fullscreenLocked and pendingSeekPosition hold
                    // the start point, gesture flag and side value that the horizontal branch
                    // keeps in its own fields.
                    case 0:
                        verticalActivity.lastTouchX = motionEvent.getX();
                        verticalActivity.lastTouchY = motionEvent.getY();
                        verticalActivity.fullscreenLocked = false;
                        float startX2 = motionEvent.getX();
                        ActivityPlayerVBinding activityPlayerVBinding = verticalActivity.binding;
                        if (activityPlayerVBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            activityPlayerVBinding = null;
                        }
                        // Remember which half of the video the gesture started on
                        verticalActivity.pendingSeekPosition = startX2 < ((float) activityPlayerVBinding.vlcVideoLayout.getWidth()) / 2.0f ? 1 : 2;
                        break;
                    case 2:
                        float y2 = verticalActivity.lastTouchY - motionEvent.getY();
                        float abs2 = Math.abs(motionEvent.getX() - verticalActivity.lastTouchX);
                        // Same 24 threshold and vertical-dominance test as the horizontal branch;
                        // a qualifying move sets fullscreenLocked.
                        if (Math.abs(y2) > 24.0f && Math.abs(y2) > abs2) {
                            verticalActivity.fullscreenLocked = true;
                            int i4 = verticalActivity.pendingSeekPosition;
                            if (i4 == 1) {
                                verticalActivity.adjustVolume(y2);
                            } else if (i4 == 2) {
                                verticalActivity.adjustBrightness(y2);
                            }
                            // Rebasing only the Y coordinate, as in the horizontal branch, makes
                            // each adjustment incremental.
                            verticalActivity.lastTouchY = motionEvent.getY();
                            verticalActivity.showOverlay();
                            break;
                        }
                        break;
                    case 1:
                        // A touch that set fullscreenLocked during a move skips the overlay toggle
                        // at release.
                        if (!verticalActivity.fullscreenLocked && !verticalActivity.isPanelVisible()) {
                            ActivityPlayerVBinding binding6 = null;
                            ActivityPlayerVBinding binding7 = verticalActivity.binding;
                            if (binding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                binding7 = null;
                            }
                            if (binding7.topOverlay.getVisibility() == 0) {
                                ActivityPlayerVBinding binding8 = verticalActivity.binding;
                                if (binding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    binding8 = null;
                                }
                                binding8.topOverlay.setVisibility(8);
                                ActivityPlayerVBinding binding9 = verticalActivity.binding;
                                if (binding9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    binding9 = null;
                                }
                                binding9.bottomOverlay.setVisibility(8);
                                ActivityPlayerVBinding binding10 = verticalActivity.binding;
                                if (binding10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                } else {
                                    binding6 = binding10;
                                }
                                binding6.tvPlayerStatus.setVisibility(8);
                                // Same cancellation of the pending auto-hide as the horizontal
                                // branch.
                                verticalActivity.overlayHandler.removeCallbacks(verticalActivity.hideOverlayRunnable);
                                break;
                            } else {
                                verticalActivity.showOverlay();
                                break;
                            }
                        }
                        break;
                }
                break;
            // The default type was a Material drop-down end-icon touch listener merged in by R8;
            // it reaches only non-public library members and the app does not create it, so its
            // body is left out.
            default:
                return false;
        }
        return z;
    }
}
