/*
 * Zero-argument Kotlin function that starts a stored intent from a stored activity and returns
 * Unit. Kind picks the activity type the context is cast to: 0 is the horizontal main screen, 1
 * the dynamic live category screen, 2 the vertical main screen, and any other kind the vertical TV
 * channels screen. Every branch makes the same startActivity call, so the cast only enforces that
 * the caller passed the matching activity; a mismatch throws ClassCastException.
 */
package app.callbacks;

import android.content.Intent;

import com.example.iptvapp.horizontal.MainActivity;
import com.example.iptvapp.vertical.DynamicLiveCategoryActivity;
import com.example.iptvapp.vertical.TvChannelsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.appcompat.app.AppCompatActivity;

public final class IntentLauncher extends Lambda implements Function0 {
    public final int kind;
    public final AppCompatActivity context;
    public final Intent intent;

    public IntentLauncher(AppCompatActivity baseActivity, Intent intent, int i) {
        super(0);
        this.kind = i;
        this.context = baseActivity;
        this.intent = intent;
    }


    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MainActivity) this.context).startActivity(this.intent);
                break;
            case 1:
                ((DynamicLiveCategoryActivity) this.context).startActivity(this.intent);
                break;
            case 2:
                ((com.example.iptvapp.vertical.MainActivity) this.context).startActivity(this.intent);
                break;
            default:
                ((TvChannelsActivity) this.context).startActivity(this.intent);
                break;
        }
        return Unit.INSTANCE;
    }
}
