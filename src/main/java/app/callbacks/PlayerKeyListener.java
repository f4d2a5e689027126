/*
 * Key listener used by both player screens: action 0 casts the held activity to the horizontal
 * PlayerActivity, and every other value casts it to the vertical one, so a mismatched pair throws
 * ClassCastException. On key release (action 1) of DPAD_CENTER (23), ENTER (66) or NUMPAD_ENTER
 * (160), it opens the panel and returns true.
 */
package app.callbacks;

import android.view.KeyEvent;
import android.view.View;

import com.example.iptvapp.horizontal.PlayerActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;

public final class PlayerKeyListener implements View.OnKeyListener {
    public final AppCompatActivity activity;
    public final int action;

    public PlayerKeyListener(AppCompatActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        boolean z = false;
        switch (this.action) {
            case 0:
                int i2 = PlayerActivity.INITIAL_FLAG;
                PlayerActivity playerActivity = (PlayerActivity) this.activity;
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                // Only the release is handled. The press and all other keys return false, so the
                // view still processes them normally.
                if (keyEvent.getAction() == 1 && (i == 23 || i == 66 || i == 160)) {
                    playerActivity.showPanel();
                    return true;
                }
                return false;
            default:
                int i3 = com.example.iptvapp.vertical.PlayerActivity.NO_FLAGS;
                com.example.iptvapp.vertical.PlayerActivity playerActivity2 = (com.example.iptvapp.vertical.PlayerActivity) this.activity;
                Intrinsics.checkNotNullParameter(playerActivity2, "this$0");
                if (keyEvent.getAction() == 1 && (i == 23 || i == 66 || i == 160)) {
                    z = true;
                }
                if (z) {
                    playerActivity2.showPanel();
                }
                // z is true only when showPanel ran, so the event is consumed only in that case.
                return z;
        }
    }
}
