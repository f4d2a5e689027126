/*
 * Handles clicks on the profile screen, using one listener class for fourteen branches chosen by
 * an action code fixed at construction. Some branches open other screens, each with the same
 * intent flags. The work branches set a busy flag on the activity, disable its controls, write a
 * status line and start background work through ProfileUpdateRunnable, ContentCache.loadChannels
 * or PanelConfigManager.refreshAsync. Cases 9 and 11 check the five busy flags and do nothing
 * while any is set. Case 10 opens a support link from the cached panel config, or shows a
 * throttled toast.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.callbacks.ConfirmActionListener;
import app.coordinator.ChannelsWrapper;

import com.example.iptvapp.databinding.ActivityProfileVBinding;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.horizontal.utils.SessionStore;
import com.example.iptvapp.vertical.ContinueWatchingActivity;
import com.example.iptvapp.vertical.MainActivity;
import com.example.iptvapp.vertical.MoviesActivity;
import com.example.iptvapp.vertical.ProfileActivity;
import com.example.iptvapp.vertical.SeriesActivity;
import com.example.iptvapp.vertical.TvChannelsActivity;
import com.example.iptvapp.vertical.utils.ContentCache;
import com.example.iptvapp.vertical.utils.PanelAppConfigResponse;
import com.example.iptvapp.vertical.utils.PanelButton;
import com.example.iptvapp.vertical.utils.PanelConfigManager;
import com.example.iptvapp.vertical.utils.PanelScreen;
import com.example.iptvapp.vertical.utils.SecureAppHelper;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProfileClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Codes 0 to 12 each have their own branch, and any other value
     * opens TvChannelsActivity.
     */
    public final int action;
    public final ProfileActivity activity;

    public ProfileClickListener(ProfileActivity profileActivity, int action) {
        this.action = action;
        this.activity = profileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileActivity profileActivity = this.activity;
        switch (this.action) {
            case 0: {
                int noValue = ProfileActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                profileActivity.finish();
                return;
            }
            case 1: {
                int noValue = ProfileActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                Intent intent = new Intent(profileActivity, (Class<?>) MoviesActivity.class);
                // The navigation branches, cases 1, 2, 3, 12 and the default, all use this same
                // flag value.
                intent.addFlags(603979776);
                profileActivity.startActivity(intent);
                return;
            }
            case 2: {
                int noValue = ProfileActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                Intent intent = new Intent(profileActivity, (Class<?>) SeriesActivity.class);
                intent.addFlags(603979776);
                profileActivity.startActivity(intent);
                return;
            }
            case 3: {
                int noValue = ProfileActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                Intent intent = new Intent(profileActivity, (Class<?>) ContinueWatchingActivity.class);
                intent.addFlags(603979776);
                profileActivity.startActivity(intent);
                return;
            }
            case 4: {
                int noValue = ProfileActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                ActivityProfileVBinding binding = profileActivity.binding;
                if (binding != null) {
                    // Moves focus to the parental PIN card. This throws an uninitialized-property
                    // error if the binding has not been set.
                    binding.cardParentalPin.requestFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 5: {
                int noValue = ProfileActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Returns early when refreshingInterface is already set or a speed test is
                // running. Setting the flag before anything else makes repeated clicks return
                // here. The flag is not cleared in this listener.
                if (profileActivity.refreshingInterface || profileActivity.speedTestRunning) {
                    return;
                }
                profileActivity.refreshingInterface = true;
                profileActivity.setControlsEnabled(false);
                ActivityProfileVBinding binding = profileActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.tvProfileStatus.setText("Consultando actualización...");
                // The work runs on a new plain thread using ProfileUpdateRunnable mode 0, so
                // onClick returns at once.
                new Thread(new ProfileUpdateRunnable(profileActivity, 0)).start();
                return;
            }
            case 6: {
                int noValue = ProfileActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Guards only on checkingUpdates, which the next line sets, so a second click
                // during the run does nothing.
                if (profileActivity.checkingUpdates) {
                    return;
                }
                profileActivity.checkingUpdates = true;
                profileActivity.setControlsEnabled(false);
                ActivityProfileVBinding binding = profileActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.tvProfileStatus.setText("Actualizando contenido... 0%");
                Handler handler = profileActivity.mainHandler;
                // Queues three runnables on the main handler at 700, 1800 and 3200 ms after the
                // click. Their timing does not depend on when loadChannels finishes.
                handler.postDelayed(new ProfileUpdateRunnable(profileActivity, 2), 700L);
                handler.postDelayed(new ProfileUpdateRunnable(profileActivity, 3), 1800L);
                handler.postDelayed(new ProfileUpdateRunnable(profileActivity, 4), 3200L);
                ContentCache contentCache = ContentCache.INSTANCE;
                SessionStore sessionStore = profileActivity.sessionManager;
                if (sessionStore != null) {
                    // Starts loading channels with a ChannelsWrapper callback. If sessionManager
                    // was never set, this throws after the three delayed runnables have already
                    // been queued.
                    contentCache.loadChannels(profileActivity, sessionStore, new ChannelsWrapper(18, profileActivity));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }
            }
            case 7: {
                int noValue = ProfileActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Returns early when refreshingContent is set. The flag is set before the call
                // below and is not cleared in this listener.
                if (profileActivity.refreshingContent) {
                    return;
                }
                profileActivity.refreshingContent = true;
                profileActivity.setControlsEnabled(false);
                ActivityProfileVBinding binding = profileActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.tvProfileStatus.setText("Actualizando interfaz...");
                // Starts an asynchronous config refresh. ProfileConfigUpdateCallback receives the
                // result for this activity.
                PanelConfigManager.INSTANCE.refreshAsync(profileActivity, new ProfileConfigUpdateCallback(profileActivity), false);
                return;
            }
            case 8: {
                int noValue = ProfileActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Uses loggingOut as its busy flag, then starts ProfileUpdateRunnable mode 1 on a
                // new thread.
                if (profileActivity.loggingOut) {
                    return;
                }
                profileActivity.loggingOut = true;
                profileActivity.setControlsEnabled(false);
                ActivityProfileVBinding binding = profileActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.tvProfileStatus.setText("Midiendo velocidad de internet...");
                new Thread(new ProfileUpdateRunnable(profileActivity, 1)).start();
                return;
            }
            case 9: {
                int noValue = ProfileActivity.NO_VALUE;
                // Refuses to open the PIN dialog while any of the five busy flags is set. This
                // branch does not run the null check the other branches use.
                if (profileActivity.checkingUpdates || profileActivity.refreshingContent || profileActivity.refreshingInterface || profileActivity.speedTestRunning || profileActivity.loggingOut) {
                    return;
                }
                ChannelPreferences channelPreferences = profileActivity.parentalControlManager;
                if (channelPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                    throw null;
                }
                // Whether a PIN already exists decides three things: whether the current-PIN field
                // is added to the layout, its visibility, and the dialog title.
                boolean hasParentalPin = channelPreferences.hasParentalPin();
                LinearLayout layout = new LinearLayout(profileActivity);
                layout.setOrientation(1);
                // Converts dp to pixels using the screen density and truncates the result. For
                // example, a density of 2.0 gives padding of 36, 16, 36 and 0 pixels.
                layout.setPadding((int) (18 * profileActivity.getResources().getDisplayMetrics().density), (int) (8 * profileActivity.getResources().getDisplayMetrics().density), (int) (18 * profileActivity.getResources().getDisplayMetrics().density), 0);
                EditText currentPinText = new EditText(profileActivity);
                currentPinText.setHint("PIN actual");
                currentPinText.setInputType(18);
                currentPinText.setMaxLines(1);
                currentPinText.setVisibility(hasParentalPin ? 0 : 8);
                EditText newPinText = new EditText(profileActivity);
                newPinText.setHint("Nuevo PIN de 4 digitos");
                newPinText.setInputType(18);
                newPinText.setMaxLines(1);
                EditText confirmPinText = new EditText(profileActivity);
                confirmPinText.setHint("Confirmar PIN");
                confirmPinText.setInputType(18);
                confirmPinText.setMaxLines(1);
                if (hasParentalPin) {
                    layout.addView(currentPinText);
                }
                layout.addView(newPinText);
                layout.addView(confirmPinText);
                // "Guardar" is created with no listener here. PinChangeDialogListener, attached
                // below, gets the dialog, all three fields and the PIN-exists flag when the dialog
                // shows.
                AlertDialog dialog = new AlertDialog.Builder(profileActivity).setTitle(hasParentalPin ? "Cambiar PIN parental" : "Crear PIN parental").setMessage("Este PIN se usara para desbloquear contenido protegido.").setView(layout).setPositiveButton("Guardar", null).setNegativeButton("Cancelar", null).create();
                dialog.setOnShowListener(new PinChangeDialogListener(dialog, currentPinText, newPinText, confirmPinText, profileActivity, hasParentalPin));
                dialog.show();
                return;
            }
            case 10: {
                int noValue = ProfileActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Walks the cached config through screens, then "profile", then buttons, then
                // "support_contact", then targetValue. A missing level anywhere, including no
                // cache, ends with an empty string.
                PanelAppConfigResponse cached = PanelConfigManager.INSTANCE.getCached(profileActivity);
                Map<String, PanelScreen> screens = cached != null ? cached.getScreens() : null;
                PanelScreen panelScreen = screens != null ? screens.get("profile") : null;
                Map<String, PanelButton> buttons = panelScreen != null ? panelScreen.getButtons() : null;
                PanelButton panelButton = buttons != null ? buttons.get("support_contact") : null;
                String targetValue = panelButton != null ? panelButton.getTargetValue() : null;
                if (targetValue == null) {
                    targetValue = "";
                }
                String target = StringsKt.trim(targetValue).toString();
                String message;
                if (StringsKt.isBlank(target)) {
                    message = "Contacta a tu Superior";
                } else {
                    if (!StringsKt.startsWith(target, "http://", true) && !StringsKt.startsWith(target, "https://", true)) {
                        target = "https://".concat(target);
                    }
                    try {
                        // Opens the link with a VIEW intent. If no app can handle it, the branch
                        // falls through to show a toast with an error message.
                        profileActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(target)));
                        return;
                    } catch (ActivityNotFoundException ignored) {
                        message = "No se pudo abrir la pagina";
                    }
                }
                // Both the fallback text and the error text pass through the same trim and blank
                // check before the toast logic runs.
                message = StringsKt.trim(message).toString();
                if (StringsKt.isBlank(message)) {
                    return;
                }
                // elapsedRealtime counts up steadily from boot, so changing the wall clock does
                // not affect the 1800 ms throttle window.
                long now = SystemClock.elapsedRealtime();
                // The same message is not shown again within 1.8 seconds
                if (Intrinsics.areEqual(message, SecureAppHelper.lastToastMessage) && now - SecureAppHelper.lastToastTime < 1800L) {
                    return;
                }
                // The toast, its message and its time live in static SecureAppHelper fields.
                // Cancelling the previous toast means only one from this path is on screen at a
                // time.
                Toast previousToast = SecureAppHelper.lastToast;
                if (previousToast != null) {
                    previousToast.cancel();
                }
                Toast toast = Toast.makeText(profileActivity.getApplicationContext(), message, 1);
                toast.show();
                // Records this toast so the next call can cancel it or drop a repeat. For example,
                // a repeat at 1000 ms is dropped, and one at 2000 ms is shown.
                SecureAppHelper.lastToast = toast;
                SecureAppHelper.lastToastMessage = message;
                SecureAppHelper.lastToastTime = now;
                return;
            }
            case 11: {
                int noValue = ProfileActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Uses the same busy-flag guard as case 9. Tapping "Sí" hands off to
                // ConfirmActionListener mode 3, and "No" only closes the dialog.
                if (profileActivity.checkingUpdates || profileActivity.refreshingContent || profileActivity.refreshingInterface || profileActivity.speedTestRunning || profileActivity.loggingOut) {
                    return;
                }
                new AlertDialog.Builder(profileActivity).setTitle("Cerrar sesión").setMessage("¿Deseas cerrar la sesión actual?").setPositiveButton("Sí", new ConfirmActionListener(profileActivity, 3)).setNegativeButton("No", null).show();
                return;
            }
            case 12: {
                int noValue = ProfileActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Case 12 opens MainActivity. The default branch below opens TvChannelsActivity
                // with the same flags.
                Intent intent = new Intent(profileActivity, (Class<?>) MainActivity.class);
                intent.addFlags(603979776);
                profileActivity.startActivity(intent);
                return;
            }
            default: {
                int noValue = ProfileActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                Intent intent = new Intent(profileActivity, (Class<?>) TvChannelsActivity.class);
                intent.addFlags(603979776);
                profileActivity.startActivity(intent);
                return;
            }
        }
    }
}
