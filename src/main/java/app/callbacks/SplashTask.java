/*
 * Runnable whose kind selects a splash screen step. Kind 0 checks for an app update: it builds the
 * version and signature URLs, asks UpdateChecker, and hands the result to an ActivityTask of kind
 * 12 through runOnUiThread. Kind 1 opens login, guarded by the activity's navigationStarted flag
 * so it acts only once. Any other kind finishes the splash through the activity.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;

import app.core.runnables.ActivityTask;
import support.PanelConfigResult;
import app.update.NoUpdate;
import app.update.UpdateChecker;

import com.example.iptvapp.horizontal.LoginActivity;
import com.example.iptvapp.horizontal.SplashLoadingActivity;
import com.example.iptvapp.horizontal.utils.SecureStorageUtils;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class SplashTask implements Runnable {
    public final int kind;
    public final SplashLoadingActivity activity;



    public SplashTask(SplashLoadingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void run() {
        SplashLoadingActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                PanelConfigResult result;
                try {
                    // Decode the stored config URL and derive the version and signature URLs from it
                    int[] encoded = SecureStorageUtils.ENCODED_URL;
                    // Each of the 73 stored values is XORed with 0x5a to rebuild the URL bytes.
                    // The loop reads exactly 73 entries, so the array must hold at least that
                    // many.
                    ArrayList<Byte> list = new ArrayList<>(73);
                    for (int i = 0; i < 73; i++) {
                        list.add(Byte.valueOf((byte) (encoded[i] ^ 0x5a)));
                    }
                    byte[] bytes = CollectionsKt.toByteArray(list);
                    // Both replacements are literal and case-sensitive; if a file name is absent,
                    // the URL passes through unchanged.
                    String versionUrl = StringsKt.replace(new String(bytes, Charsets.UTF_8), "api_app_config.php", "app_version.php", false);
                    String signatureUrl = StringsKt.replace(versionUrl, "app_version.php", "app_version.sig.php", false);
                    Context applicationContext = activity.getApplicationContext();
                    result = UpdateChecker.checkForUpdate(applicationContext, versionUrl, signatureUrl, SignatureVerifier.INSTANCE);
                } catch (Exception e) {
                    result = NoUpdate.EMPTY;
                }
                // The result reaches the activity through runOnUiThread, so the follow-up runs on
                // the main thread whatever thread ran this task.
                activity.runOnUiThread(new ActivityTask(activity, 12, result));
                break;
            case 1:
                if (!activity.navigationStarted) {
                    activity.navigationStarted = true;
                    // The pending timeout is removed so it cannot fire after navigation has begun.
                    activity.handler.removeCallbacks(activity.timeoutRunnable);
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    activity.finish();
                }
                break;
            default:
                SplashLoadingActivity.finishSplash(activity);
                break;
        }
    }
}
