/*
 * Runs splash-screen startup steps chosen by mode. Mode 0 builds update and signature URLs from
 * SecureAppHelper's embedded payload, asks UpdateChecker for an update verified through
 * SignatureVerifier, and posts the result to the UI thread. Mode 1 moves to LoginActivity at most
 * once, and any other mode calls startNextScreen.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;

import app.core.runnables.ActivityTask;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import app.update.NoUpdate;
import app.update.UpdateChecker;
import com.example.iptvapp.vertical.LoginActivity;
import com.example.iptvapp.vertical.SplashLoadingActivity;
import com.example.iptvapp.vertical.utils.SecureAppHelper;
import kotlin.collections.CollectionsKt;
import support.PanelConfigResult;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

import java.util.ArrayList;

public final class SplashStartupTask implements Runnable {
    public final int mode;
    public final SplashLoadingActivity activity;

    public SplashStartupTask(SplashLoadingActivity splashLoadingActivity, int mode) {
        this.mode = mode;
        this.activity = splashLoadingActivity;
    }

    @Override
    public final void run() {
        PanelConfigResult panelConfigResult;
        byte[] byteArray;
        final SplashLoadingActivity splashLoadingActivity = this.activity;
        switch (this.mode) {
            case 0: {
                int code = SplashLoadingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(splashLoadingActivity, "this$0");
                try {
                    // Decode the embedded payload bytes.
                    int[] encodedPayload = SecureAppHelper.encodedPayload;
                    // Exactly 77 entries are read, and each is XORed with 90 and narrowed to a
                    // byte. A shorter array throws inside the try, and the result becomes
                    // NoUpdate.EMPTY.
                    ArrayList arrayList = new ArrayList(77);
                    for (int index = 0; index < 77; index++) {
                        arrayList.add(Byte.valueOf((byte) (encodedPayload[index] ^ 90)));
                    }
                    byteArray = CollectionsKt.toByteArray(arrayList);
                    // Both URLs come from string replacement. The first replaces
                    // "api_app_config.php" with "app_version.php", and the second replaces that
                    // with "app_version.sig.php". Decoded text that contains neither name gives
                    // both URLs the same unchanged text.
                    String updateUrl = StringsKt.replace(new String(byteArray, Charsets.UTF_8), "api_app_config.php", "app_version.php", false);
                    String sigUrl = StringsKt.replace(updateUrl, "app_version.php", "app_version.sig.php", false);
                    Lazy apiClient = UpdateChecker.apiClient;
                    Context applicationContext = splashLoadingActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    panelConfigResult = UpdateChecker.checkForUpdate(applicationContext, updateUrl, sigUrl, SignatureVerifier.INSTANCE);
                } catch (Exception e) {
                    panelConfigResult = NoUpdate.EMPTY;
                }
                splashLoadingActivity.runOnUiThread(new ActivityTask(splashLoadingActivity, 26, panelConfigResult));
                return;
            }
            case 1: {
                int code = SplashLoadingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(splashLoadingActivity, "this$0");
                // The launched flag makes this navigation one-shot, so a second run does nothing.
                // Removing timeoutRunnable stops that pending callback from firing after the
                // splash has started LoginActivity and finished.
                if (!splashLoadingActivity.launched) {
                    splashLoadingActivity.launched = true;
                    splashLoadingActivity.handler.removeCallbacks(splashLoadingActivity.timeoutRunnable);
                    splashLoadingActivity.startActivity(new Intent(splashLoadingActivity, (Class<?>) LoginActivity.class));
                    splashLoadingActivity.finish();
                    return;
                }
                return;
            }
            default: {
                int code = SplashLoadingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(splashLoadingActivity, "this$0");
                splashLoadingActivity.startNextScreen();
                return;
            }
        }
    }
}
