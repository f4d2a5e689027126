/*
 * Applies the outcome of a background job to the profile screen on the UI thread. The mode chooses
 * which job it is. Mode 0 takes an UpdateCandidate from the shared Ref.ObjectRef filled by the
 * update check, then either reports that there is no update or offers the newer version in a
 * confirmation dialog. Any other mode takes a SpeedTestResult and shows the measured speed. Both
 * paths first do nothing if the activity is finishing or destroyed. Otherwise they clear a busy
 * flag and re-enable the controls before writing the status text.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import com.example.iptvapp.databinding.ActivityProfileVBinding;
import com.example.iptvapp.vertical.ProfileActivity;

import app.callbacks.PinConfirmListener;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ProfileResultRunnable implements Runnable {
    public final ProfileActivity activity;
    /**
     * Filled by the background worker before this runnable is posted; a null element means the job
     * produced no result.
     */
    public final Ref.ObjectRef resultHolder;
    /**
     * 0 selects the update-check result; every other value is treated as a speed-test result.
     */
    public final int mode;

    public ProfileResultRunnable(ProfileActivity activity, Ref.ObjectRef resultHolder, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.resultHolder = resultHolder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Result of the update check
                int i = ProfileActivity.NO_VALUE;
                ProfileActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Ref.ObjectRef resultHolder = this.resultHolder;
                Intrinsics.checkNotNullParameter(resultHolder, "$bestCandidate");
                // A dead activity is left untouched: no views are changed, no dialog is opened and
                // its flags stay as they were.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // The flag is cleared and the controls re-enabled before any outcome is
                    // chosen, so the user can retry whether or not an update was found.
                    activity.refreshingInterface = false;
                    activity.setControlsEnabled(true);
                    UpdateCandidate bestCandidate = (UpdateCandidate) resultHolder.element;
                    // Null means no configured URL yielded an APK file name.
                    if (bestCandidate == null) {
                        ActivityProfileVBinding binding = activity.binding;
                        if (binding != null) {
                            binding.tvProfileStatus.setText("No hay actualizaciones disponibles");
                            return;
                        } else {
                            // binding must be set by the activity before this runs; otherwise an
                            // UninitializedPropertyAccessException is raised and the following
                            // throw is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // Used when the package info or its versionName can't be read, so the
                    // comparison always has a value; any exception from the package manager is
                    // swallowed.
                    String currentVersion = "1.0.0";
                    try {
                        String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                        currentVersion = versionName != null ? versionName : "1.0.0";
                    } catch (Exception ignored) {}
                    String targetVersion = bestCandidate.version;
                    // Only a strictly positive comparison counts as newer; equal versions fall
                    // through to the no-update message.
                    if (ProfileActivity.compareVersions(targetVersion, currentVersion) > 0) {
                        ActivityProfileVBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.tvProfileStatus.setText("Nueva versión disponible: " + targetVersion);
                        // Yes passes the candidate's download URL and file name to
                        // PinConfirmListener; No only closes the dialog.
                        new AlertDialog.Builder(activity).setTitle("Actualización disponible").setMessage("Se encontró la versión " + targetVersion + ". ¿Desea actualizar?").setPositiveButton("Sí", new PinConfirmListener(activity, bestCandidate.apkUrl, bestCandidate.fileName, 6)).setNegativeButton("No", null).show();
                        return;
                    }
                    ActivityProfileVBinding binding = activity.binding;
                    if (binding != null) {
                        binding.tvProfileStatus.setText("No hay actualizaciones disponibles");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            default: {
                // Result of the speed test
                int i = ProfileActivity.NO_VALUE;
                ProfileActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Ref.ObjectRef result = this.resultHolder;
                Intrinsics.checkNotNullParameter(result, "$result");
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // This path resets loggingOut, not the refreshingInterface flag cleared on the
                    // update path.
                    activity.loggingOut = false;
                    activity.setControlsEnabled(true);
                    SpeedTestResult speedTestResult = (SpeedTestResult) result.element;
                    // Null when every test server failed or delivered no bytes.
                    if (speedTestResult == null) {
                        ActivityProfileVBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.tvProfileStatus.setText("No se pudo medir la velocidad. Verifique su conexión.");
                        Toast.makeText(activity, "No se pudo medir la velocidad. Verifique su conexión.", 1).show();
                        return;
                    } else {
                        Locale locale = Locale.US;
                        // Locale.US keeps the decimal separator a dot, and %.1f rounds, e.g. 24.04
                        // becomes "24.0".
                        String formattedMbps = String.format(locale, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(speedTestResult.mbps)}, 1));
                        Object objResultHolder = result.element;
                        Intrinsics.checkNotNull(objResultHolder);
                        // The second read of result.element is the object already checked non-null
                        // above. Bytes become mebibytes here: 12,000,000 / 1024 / 1024 ≈ 11.44,
                        // shown as "11.4".
                        String formattedMb = String.format(locale, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(((SpeedTestResult) objResultHolder).downloadedBytes / 1024.0 / 1024.0)}, 1));
                        ActivityProfileVBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.tvProfileStatus.setText("Internet: " + formattedMbps + " Mbps | Prueba: " + formattedMb + " MB");
                        Toast.makeText(activity, "Velocidad aproximada: " + formattedMbps + " Mbps", 0).show();
                        return;
                    }
                }
                return;
            }
        }
    }
}
