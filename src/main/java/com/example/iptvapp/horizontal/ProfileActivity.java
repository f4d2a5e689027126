/*
 * Shows the signed-in account's stored details on a TV profile screen and hosts cards that start
 * long-running tasks done by other handlers. onCreate themes the screen and requests the panel
 * configuration. It sends the user to login when no credentials are stored; otherwise it fills the
 * labels and gives each card a ProfileClickListener. The busy flags are shared with those
 * handlers: setCardsEnabled greys the cards out, and onResume turns them back on only when no flag
 * is set. onResume also deletes update downloads that have finished.
 */
package com.example.iptvapp.horizontal;

import app.callbacks.ProfileClickListener;
import app.callbacks.ProfileRefreshCallback;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.example.iptvapp.ModeSelectorActivity;
import com.example.iptvapp.databinding.ActivityProfileHBinding;
import com.example.iptvapp.horizontal.utils.ChannelCache;
import com.example.iptvapp.horizontal.utils.PanelConfigManager;
import com.example.iptvapp.horizontal.utils.PanelThemeApplier;
import com.example.iptvapp.horizontal.utils.SessionStore;

import java.io.File;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/**
 * TV profile screen: account, expiry, connections, version and last content update, plus the
 * cards for refreshing content and interface, checking for an app update, the speed test, logout
 * and changing the mode. The work itself is done by the app.callbacks Profile* handlers,
 * ChannelsWrapper 7 and ActivityTask 9-11.
 *
 * Busy flags as the handlers use them: refreshingInterface = update check (ProfileClickListener 1),
 * checkingUpdates = content refresh (2; ChannelsWrapper 7 calls it isUpdating), refreshingContent =
 * interface refresh (3), speedTestRunning = speed test (4), updatePending = APK download
 * (PinConfirmListener 1 sets it as setPending).
 */
public final class ProfileActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int collator = 0;
    public static final int notPending = 0;

    /**
     * Everything this screen posts goes here, so hideProgress and onDestroy can clear it in one
     * call.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    // ChannelsWrapper 7 clears this one when the content arrives; it is the same handler the
    // staged progress texts of ProfileClickListener 2 are posted on, so they stop with it.
    public final Handler timeoutHandler = handler;
    public ActivityProfileHBinding binding;
    /**
     * Created in onCreate before any other use; every later method assumes it is set.
     */
    public SessionStore sessionManager;
    public boolean checkingUpdates = false;
    public boolean isUpdating = false;
    public boolean refreshingContent = false;
    public boolean refreshingInterface = false;
    public boolean speedTestRunning = false;
    public boolean updatePending = false;
    public boolean setPending = false;
    /**
     * Set by the download handling once a file exists. onResume deletes it and clears the
     * reference.
     */
    public File pendingUpdateFile = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileHBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Themed before the credential check, so the screen has its colours even when it redirects
        // at once.
        applyPanelTheme();
        PanelConfigManager.INSTANCE.getOrRefresh(this, new ProfileRefreshCallback(this));

        sessionManager = new SessionStore(this, 0);
        // Without credentials, nothing is wired and the screen hands over to login.
        if (!sessionManager.hasCredentials()) {
            goToLogin();
            return;
        }

        showStoredInfo();
        binding.btnBack.setOnClickListener(new ProfileClickListener(this, 0));
        binding.cardCheckUpdates.setOnClickListener(new ProfileClickListener(this, 1));
        binding.cardRefreshContent.setOnClickListener(new ProfileClickListener(this, 2));
        binding.cardRefreshInterface.setOnClickListener(new ProfileClickListener(this, 3));
        binding.cardSpeedTest.setOnClickListener(new ProfileClickListener(this, 4));
        // Any action other than 0-4 is the logout confirmation.
        binding.cardLogout.setOnClickListener(new ProfileClickListener(this, 5));
        // Handled here instead of by ProfileClickListener.
        binding.btnCambiarModo.setOnClickListener(this::onCambiarModoClick);
    }

    /** Shows user, expiry, installed version and last content update as stored on the device. */
    public final void showStoredInfo() {
        String account = sessionManager.getAccount();
        // A blank account shows the fixed label instead of an empty field.
        binding.tvUserValue.setText(StringsKt.isBlank(account) ? "Usuario" : account);

        String expireText = StringsKt.trim((CharSequence) sessionManager.getExpires()).toString();
        binding.tvExpireValue.setText(StringsKt.isBlank(expireText) ? "Ilimitado" : expireText);

        // The fallback covers both a failing package lookup and a null versionName.
        String versionText = "1.0.0";
        try {
            String installedVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionText = installedVersion != null ? installedVersion : "1.0.0";
        } catch (Exception ignored) {
        }
        binding.tvVersionValue.setText(versionText);

        String updateText = ChannelCache.getLastUpdateText(this, sessionManager);
        // A blank text from ChannelCache shows the placeholder.
        binding.tvLastUpdateValue.setText(StringsKt.isBlank(updateText) ? "Sin actualizacion aun" : updateText);
    }

    /** Account state, shown on the status line while no process runs. */
    public final void showAccountStatus() {
        // Also used by onResume to restore the status line once no task is running.
        binding.tvProfileStatus.setText(sessionManager.isExpired() ? "Cuenta vencida" : "Cuenta activa");
    }

    public final void setCardsEnabled(boolean enabled) {
        // PinConfirmListener 1 marks the starting download as setPending; the other handlers test
        // and clear it as updatePending.
        if (setPending) {
            // For example, setPending true with updatePending false leaves updatePending true and
            // setPending false.
            updatePending = true;
            setPending = false;
        }
        binding.cardCheckUpdates.setEnabled(enabled);
        binding.cardRefreshContent.setEnabled(enabled);
        binding.cardRefreshInterface.setEnabled(enabled);
        binding.cardSpeedTest.setEnabled(enabled);
        binding.cardLogout.setEnabled(enabled);
        binding.btnBack.setEnabled(enabled);

        // Disabled cards stay on screen but dimmed to 55% opacity.
        float alpha = enabled ? 1.0f : 0.55f;
        binding.cardCheckUpdates.setAlpha(alpha);
        binding.cardRefreshContent.setAlpha(alpha);
        binding.cardRefreshInterface.setAlpha(alpha);
        binding.cardSpeedTest.setAlpha(alpha);
        binding.cardLogout.setAlpha(alpha);
        binding.btnBack.setAlpha(alpha);
    }

    /** ChannelsWrapper 7: the content refresh has ended (isUpdating cleared), cards back on. */
    public final void setUpdateEnabled(boolean enabled) {
        // For example, setUpdateEnabled(true) clears checkingUpdates and re-enables every card.
        checkingUpdates = !enabled;
        setCardsEnabled(enabled);
    }

    /** Stops the staged percent texts of a content refresh. */
    public final void hideProgress() {
        // This is also timeoutHandler, so every pending post on the screen is dropped, not only
        // the progress texts.
        handler.removeCallbacksAndMessages(null);
        checkingUpdates = false;
    }

    public final void applyPanelTheme() {
        PanelThemeApplier.INSTANCE.applyScreen(this, "profile", binding.getRoot(), binding.bgProfile, null, null,
                MapsKt.emptyMap());
    }

    public final void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // edit_mode is passed to LoginActivity.
        intent.putExtra("edit_mode", true);
        // The task is cleared, so back from login cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /** ChannelsWrapper 7 calls this when the account turned out to be expired. */
    public final void openLogin() {
        // Kept as a separate entry point so ChannelsWrapper 7 calls it by this name.
        goToLogin();
    }

    public static int compareVersions(String str, String str2) {
        // Delegates to the vertical profile screen so both orientations compare versions the same
        // way.
        return com.example.iptvapp.vertical.ProfileActivity.compareVersions(str, str2);
    }

    public final void onCambiarModoClick(View view) {
        // Without selected_mode the selector does not jump straight to a mode.
        getApplicationContext().getSharedPreferences("soporte100_mode", 0)
                .edit().remove("selected_mode").apply();
        Intent intent = new Intent(this, ModeSelectorActivity.class);
        // The task is cleared, so this activity goes away without calling finish.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        applyPanelTheme();
        // Refreshed on return, for example after a content update changed the last update text.
        showStoredInfo();

        // pendingUpdateFile is set only once the download has finished, so a download still
        // running (updatePending without a file) keeps its file.
        if (!updatePending || pendingUpdateFile != null) {
            try {
                File pending = pendingUpdateFile;
                if (pending != null && pending.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    pending.delete();
                }
                // listFiles returns null when the updates folder does not exist, which skips the
                // loop.
                File[] files = new File(getCacheDir(), "updates").listFiles();
                if (files != null) {
                    for (File f : files) {
                        try {
                            //noinspection ResultOfMethodCallIgnored
                            f.delete();
                        } catch (Exception ignored) {
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            pendingUpdateFile = null;
            // After cleanup, no update counts as pending.
            updatePending = false;
        }

        // Cards and status are restored only when no task holds the screen busy.
        if (!checkingUpdates && !refreshingContent && !refreshingInterface && !speedTestRunning && !updatePending) {
            setCardsEnabled(true);
            showAccountStatus();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops posted work, such as the staged progress texts, from running after the screen is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }
}
