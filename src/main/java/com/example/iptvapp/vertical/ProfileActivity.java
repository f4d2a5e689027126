/*
 * Shows the account profile screen. onCreate inflates the view binding, applies the panel theme
 * and starts a config refresh. If the session has no credentials it sends the user to login;
 * otherwise it fills the account labels and gives each card and nav button a ProfileClickListener
 * with its own integer code. Stored content info loads asynchronously through ContentCache, and
 * each load carries an increasing sequence number. The public process flags decide whether
 * onResume reloads and re-enables controls, and hideProgress and onDestroy drop pending posts on
 * mainHandler. compareVersions is a static numeric comparer for dotted version strings.
 */
package com.example.iptvapp.vertical;

import app.cache.BitmapCache;
import app.handlers.ProfileClickListener;
import app.handlers.ProfileConfigRefreshCallback;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.example.iptvapp.ModeSelectorActivity;
import com.example.iptvapp.databinding.ActivityProfileVBinding;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.horizontal.utils.SessionStore;
import com.example.iptvapp.vertical.utils.ContentCache;
import com.example.iptvapp.vertical.utils.PanelConfigManager;
import com.example.iptvapp.vertical.utils.PanelThemeApplier;
import com.example.iptvapp.vertical.utils.SecureAppHelper;

import java.io.File;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class ProfileActivity extends AppCompatActivity {
    public static final int NO_VALUE = 0;
    public static final int noValue = 0;
    public static final int screenFlags = 0;

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread and may touch views.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ActivityProfileVBinding binding;
    public SessionStore sessionManager;
    public ChannelPreferences parentalControlManager;
    public int loadSequence = 0;
    /**
     * onResume reads these flags to decide whether to reload stored info and re-enable controls;
     * of them, the code here only ever resets speedTestRunning.
     */
    public boolean checkingUpdates = false;
    public boolean refreshingContent = false;
    public boolean refreshingInterface = false;
    public boolean speedTestRunning = false;
    public boolean loggingOut = false;
    /**
     * Deleted in onResume if it still exists, then cleared to null.
     */
    public File pendingUpdateFile = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileVBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must come after the binding is inflated, since the theme is applied to binding views.
        applyScreenTheme();
        // Starts before the credential check, so the config refresh runs even when the user is
        // sent to login.
        PanelConfigManager.INSTANCE.getOrRefresh(this, new ProfileConfigRefreshCallback(this));

        sessionManager = new SessionStore(this, 1);
        parentalControlManager = new ChannelPreferences(this, 3);
        // Without credentials the listeners are never wired and loadStoredInfo never runs.
        if (!sessionManager.hasCredentials()) {
            goToLogin();
            return;
        }

        populateProfileInfo();
        binding.btnBack.setOnClickListener(new ProfileClickListener(this, 0));

        binding.cardCheckUpdates.setOnClickListener(new ProfileClickListener(this, 5));
        binding.cardRefreshContent.setOnClickListener(new ProfileClickListener(this, 6));
        binding.cardRefreshInterface.setOnClickListener(new ProfileClickListener(this, 7));
        binding.cardSpeedTest.setOnClickListener(new ProfileClickListener(this, 8));
        binding.cardParentalPin.setOnClickListener(new ProfileClickListener(this, 9));
        binding.btnSupportContact.setOnClickListener(new ProfileClickListener(this, 10));
        binding.cardLogout.setOnClickListener(new ProfileClickListener(this, 11));

        SecureAppHelper.applyBottomNavTheme(this, binding.navHome, binding.navTv, binding.navMovies, binding.navSeries, binding.navContinue, binding.navProfile);
        binding.navHome.setOnClickListener(new ProfileClickListener(this, 12));
        binding.navTv.setOnClickListener(new ProfileClickListener(this, 13));
        binding.navMovies.setOnClickListener(new ProfileClickListener(this, 1));
        binding.navSeries.setOnClickListener(new ProfileClickListener(this, 2));
        binding.navContinue.setOnClickListener(new ProfileClickListener(this, 3));
        binding.navProfile.setOnClickListener(new ProfileClickListener(this, 4));

        // On a first start this load runs here and again from onResume, the second one getting a
        // higher sequence.
        loadStoredInfo();
    }

    public final void populateProfileInfo() {
        String account = sessionManager.getAccount();
        // A blank account shows "Usuario" rather than an empty label.
        binding.tvUserValue.setText(StringsKt.isBlank(account) ? "Usuario" : account);

        String expireText = StringsKt.trim((CharSequence) sessionManager.getExpires()).toString();
        if (expireText == null || StringsKt.isBlank(expireText)) {
            expireText = "Ilimitado";
        }
        if (StringsKt.isBlank(expireText)) {
            expireText = sessionManager.getExpires();
        }
        binding.tvExpireValue.setText(expireText);
        binding.tvConnectionsValue.setText(sessionManager.getMaxConnectionsLabel());
        // The badge gets the raw expiry value, not the trimmed or "Ilimitado" text shown in the
        // label.
        SecureAppHelper.setPlanLimitIcon(binding.imgProfileAccountBadge, sessionManager.getExpires());

        // Mostrar SIEMPRE la version real instalada en el dispositivo.
        String versionText = "1.0.0";
        try {
            // Falls back to "1.0.0" when the package lookup throws or versionName is null.
            String installedVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionText = installedVersion != null ? installedVersion : "1.0.0";
        } catch (Exception ignored) {
        }
        binding.tvVersionValue.setText(versionText);

        String updateText = ContentCache.getLastUpdateText(this, sessionManager);
        // A blank stored update text is shown as "Sin actualizacion aun".
        binding.tvLastUpdateValue.setText(StringsKt.isBlank(updateText) ? "Sin actualizacion aun" : updateText);
        refreshPinStatus();
    }

    public final void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("edit_mode", true);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to this profile
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public final void loadStoredInfo() {
        if (isFinishing() || isDestroyed()) return;
        // Pre-increment gives every load a number higher than any earlier one; the callback
        // receives it together with this activity.
        int sequence = ++loadSequence;
        binding.tvProfileStatus.setText("Leyendo informacion guardada...");

        ContentCache.INSTANCE.fetchChannelsAsync(this, sessionManager, new BitmapCache(sequence, this));
    }

    /**
     * The support button and the bottom nav buttons are not touched, so they stay usable while a
     * process runs.
     */
    public final void setControlsEnabled(boolean enabled) {
        // Los botones quedan inactivos mientras corre un proceso.
        binding.cardCheckUpdates.setEnabled(enabled);
        binding.cardRefreshContent.setEnabled(enabled);
        binding.cardRefreshInterface.setEnabled(enabled);
        binding.cardSpeedTest.setEnabled(enabled);
        binding.cardParentalPin.setEnabled(enabled);
        binding.cardLogout.setEnabled(enabled);
        binding.btnBack.setEnabled(enabled);

        // Disabled controls are dimmed to 55% opacity as a visual cue.
        float alpha = enabled ? 1.0f : 0.55f;
        binding.cardCheckUpdates.setAlpha(alpha);
        binding.cardRefreshContent.setAlpha(alpha);
        binding.cardRefreshInterface.setAlpha(alpha);
        binding.cardSpeedTest.setAlpha(alpha);
        binding.cardParentalPin.setAlpha(alpha);
        binding.cardLogout.setAlpha(alpha);
        binding.btnBack.setAlpha(alpha);
    }

    /**
     * ChannelsWrapper 18 calls this after a failed content refresh, so no staged percent text
     * queued by ProfileClickListener 6 can replace the error.
     */
    public final void hideProgress() {
        // A null token removes every pending runnable and message on this handler, not only
        // progress updates.
        mainHandler.removeCallbacksAndMessages(null);
    }

    public final void refreshPinStatus() {
        boolean hasPin = parentalControlManager.hasParentalPin();
        binding.tvParentalPinStatus.setText(hasPin ? "Cambiar o gestionar PIN" : "Crear PIN parental");
        binding.tvPinValue.setText(hasPin ? "guardado" : "sin PIN");
    }

    /**
     * Returns -1, 0 or 1. Example: "1.10.2" vs "1.9": part 0 is 1 vs 1, part 1 is 10 vs 9, so it
     * returns 1; "2.0" vs "2" returns 0 because the missing part counts as 0.
     */
    public static int compareVersions(String str, String str2) {
        List<String> list = StringsKt.split(str, new String[]{"."}, false, 0);
        List<String> list2 = StringsKt.split(str2, new String[]{"."}, false, 0);
        int max = Math.max(list.size(), list2.size());
        int i = 0;
        while (true) {
            if (i < max) {
                // Cada parte vale por sus digitos iniciales; si falta o no es numero cuenta como 0.
                String str3 = CollectionsKt.getOrNull(list, i);
                int iIntValue2 = 0;
                if (str3 != null) {
                    for (int j = 0; j < str3.length(); j++) {
                        if (!Character.isDigit(str3.charAt(j))) {
                            // Keeps only the leading digits, so "2-beta" becomes "2" and "v1"
                            // becomes an empty string, which does not parse and stays 0.
                            str3 = str3.substring(0, j);
                            break;
                        }
                    }
                    // An all-digit part too large for an int also yields null here, so it counts
                    // as 0.
                    Integer parsed = StringsKt.toIntOrNull(str3);
                    if (parsed != null) {
                        iIntValue2 = parsed;
                    }
                }
                String str4 = CollectionsKt.getOrNull(list2, i);
                int iIntValue = 0;
                if (str4 != null) {
                    for (int j = 0; j < str4.length(); j++) {
                        if (!Character.isDigit(str4.charAt(j))) {
                            str4 = str4.substring(0, j);
                            break;
                        }
                    }
                    Integer parsed = StringsKt.toIntOrNull(str4);
                    if (parsed != null) {
                        iIntValue = parsed;
                    }
                }
                if (iIntValue2 != iIntValue) {
                    // Stops at the first differing part; later parts are never read.
                    return Integer.compare(iIntValue2, iIntValue);
                }
                i++;
            } else {
                return 0;
            }
        }
    }

    /** @noinspection unused*/
    public final void onCambiarModoClick(View view) {
        // Mode 0 is a private preferences file; removing "selected_mode" lets ModeSelectorActivity
        // ask for the mode again.
        getApplicationContext().getSharedPreferences("soporte100_mode", 0)
                .edit().remove("selected_mode").apply();
        Intent intent = new Intent(this, ModeSelectorActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public final void applyScreenTheme() {
        // Maps the support contact button under the "support_contact" key so the "profile" screen
        // theme can style it.
        PanelThemeApplier.INSTANCE.applyScreen(this, "profile", binding.getRoot(), binding.bgProfile, null, null,
                MapsKt.mapOf(new Pair<>("support_contact", binding.btnSupportContact)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        applyScreenTheme();
        // populateProfileInfo reloads labels from the session, picking up changes made while the
        // screen was away.
        populateProfileInfo();
        refreshPinStatus();

        // Si no hay procesos activos, lee SOLO archivos ya guardados.
        if (!checkingUpdates && !refreshingContent && !refreshingInterface && !speedTestRunning && !loggingOut) {
            loadStoredInfo();
        }

        // Elimina los archivos temporales de actualizacion que hayan quedado.
        try {
            File pending = pendingUpdateFile;
            if (pending != null && pending.exists()) {
                //noinspection ResultOfMethodCallIgnored
                pending.delete();
            }
            File updateDir = new File(getCacheDir(), "updates");
            // listFiles returns null when the directory is missing, which is why the null check
            // guards the loop.
            File[] files = updateDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    try {
                        //noinspection ResultOfMethodCallIgnored
                        f.delete();
                    } catch (Exception ignored) {
                    }
                }
            }
            pendingUpdateFile = null;
            // Any speed test is treated as over once the screen resumes.
            speedTestRunning = false;
            if (!checkingUpdates && !refreshingContent && !refreshingInterface && !loggingOut) {
                // Controls are re-enabled only when no other process flag remains set.
                setControlsEnabled(true);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops queued posts so nothing scheduled earlier runs against this destroyed activity's
        // views.
        mainHandler.removeCallbacksAndMessages(null);
    }
}
