/*
 * Handles a dialog button press by clearing saved login or session data on one of four activities,
 * picked by action. Actions 0 and 2 wipe the stored session on the horizontal or vertical login
 * screen, empty its four input fields, refresh the delete control and show a short toast. Action 1
 * and the default case log out from the horizontal or vertical profile screen. They clear cached
 * content, then the session, delete the session preferences if clearing the session fails, and go
 * to the login screen. The pressed button index is ignored, so every button given this listener
 * triggers the same action.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.widget.Toast;

import com.example.iptvapp.databinding.ActivityLoginHBinding;
import com.example.iptvapp.databinding.ActivityLoginVBinding;
import com.example.iptvapp.horizontal.LoginActivity;
import com.example.iptvapp.horizontal.ProfileActivity;
import com.example.iptvapp.horizontal.utils.ChannelCache;
import com.example.iptvapp.horizontal.utils.SecureStorageUtils;
import com.example.iptvapp.horizontal.utils.SessionStore;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmActionListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Cast to the activity type for the chosen action, so a wrong pairing throws
     * ClassCastException on click.
     */
    public final AppCompatActivity activity;

    public ConfirmActionListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Holds the outcome of clearing the stored session; replaced by a failure wrapper if it throws
        Object clearResult = Unit.INSTANCE;
        AppCompatActivity baseActivityObj = this.activity;
        switch (this.action) {
            case 0:
                int i2 = LoginActivity.collator;
                LoginActivity loginActivity = (LoginActivity) baseActivityObj;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                SessionStore sessionManager = loginActivity.sessionManager;
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it never runs; every such check in this file follows that pattern.
                if (sessionManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }
                // The session is cleared first, so the stored data is gone even if a later binding
                // check throws.
                sessionManager.clearSession();
                ActivityLoginHBinding activityLoginHBinding = loginActivity.binding;
                if (activityLoginHBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The binding is read and checked again before each field is emptied.
                activityLoginHBinding.etServer.setText("");
                ActivityLoginHBinding activityLoginHBinding2 = loginActivity.binding;
                if (activityLoginHBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityLoginHBinding2.etPort.setText("");
                ActivityLoginHBinding activityLoginHBinding3 = loginActivity.binding;
                if (activityLoginHBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityLoginHBinding3.etAccount.setText("");
                ActivityLoginHBinding activityLoginHBinding4 = loginActivity.binding;
                if (activityLoginHBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityLoginHBinding4.etPassword.setText("");
                // Runs after the session is cleared and the fields emptied, so it sees the cleared
                // state.
                loginActivity.updateDeleteSavedVisibility();
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(loginActivity, "Datos eliminados", 0).show();
                break;
            case 1:
                int i3 = ProfileActivity.collator;
                final ProfileActivity profileActivity = (ProfileActivity) baseActivityObj;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Failures while clearing the cache, including an uninitialized sessionManager,
                // are caught and the failure object is dropped. They neither stop the logout nor
                // trigger the preference fallback below.
                try {
                    ChannelCache channelCache = ChannelCache.INSTANCE;
                    SessionStore sessionManager2 = profileActivity.sessionManager;
                    if (sessionManager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                        throw null;
                    }
                    ChannelCache.clearCache(profileActivity, sessionManager2);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                // Only this step's outcome is stored in clearResult. An uninitialized
                // sessionManager throws inside this try, so it also counts as a failure.
                try {
                    SessionStore sessionManager3 = profileActivity.sessionManager;
                    if (sessionManager3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                        throw null;
                    }
                    sessionManager3.clearSessionSync();
                } catch (Throwable th2) {
                    clearResult = ResultKt.createFailure(th2);
                }
                // Fallback when the session store could not clear itself: the iptv_session
                // preference files are deleted directly. Example: clearSessionSync throws,
                // clearResult becomes Result.Failure, and deletePrefsFiles runs. On success
                // clearResult is still Unit and this step is skipped.
                if (clearResult instanceof Result.Failure) {
                    SecureStorageUtils.deletePrefsFiles(profileActivity, "iptv_session");
                }
                // Reached whether or not either clearing step failed.
                profileActivity.goToLogin();
                break;
            case 2:
                int i4 = com.example.iptvapp.vertical.LoginActivity.collator;
                // Same steps as action 0, for the vertical login screen, ending with
                // updateDeleteButtonVisibility.
                com.example.iptvapp.vertical.LoginActivity loginActivity2 = (com.example.iptvapp.vertical.LoginActivity) baseActivityObj;
                Intrinsics.checkNotNullParameter(loginActivity2, "this$0");
                SessionStore sessionManager4 = loginActivity2.sessionManager;
                if (sessionManager4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }
                sessionManager4.clearSession();
                ActivityLoginVBinding activityLoginVBinding = loginActivity2.binding;
                if (activityLoginVBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityLoginVBinding.etServer.setText("");
                ActivityLoginVBinding activityLoginVBinding2 = loginActivity2.binding;
                if (activityLoginVBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityLoginVBinding2.etPort.setText("");
                ActivityLoginVBinding activityLoginVBinding3 = loginActivity2.binding;
                if (activityLoginVBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityLoginVBinding3.etAccount.setText("");
                ActivityLoginVBinding activityLoginVBinding4 = loginActivity2.binding;
                if (activityLoginVBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityLoginVBinding4.etPassword.setText("");
                loginActivity2.updateDeleteButtonVisibility();
                Toast.makeText(loginActivity2, "Datos eliminados", 0).show();
                break;
            default:
                int i5 = com.example.iptvapp.vertical.ProfileActivity.screenFlags;
                // Same logout sequence as action 1, for the vertical profile screen, using
                // ContentCache and SecureAppHelper.clearPreferences on iptv_session. Every action
                // other than 0 to 2 lands here.
                com.example.iptvapp.vertical.ProfileActivity profileActivity2 = (com.example.iptvapp.vertical.ProfileActivity) baseActivityObj;
                Intrinsics.checkNotNullParameter(profileActivity2, "this$0");
                try {
                    com.example.iptvapp.vertical.utils.ContentCache contentCache = com.example.iptvapp.vertical.utils.ContentCache.INSTANCE;
                    SessionStore sessionManager5 = profileActivity2.sessionManager;
                    if (sessionManager5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                        throw null;
                    }
                    com.example.iptvapp.vertical.utils.ContentCache.clearCache(profileActivity2, sessionManager5);
                } catch (Throwable th3) {
                    ResultKt.createFailure(th3);
                }
                try {
                    SessionStore sessionManager6 = profileActivity2.sessionManager;
                    if (sessionManager6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                        throw null;
                    }
                    sessionManager6.clearSessionSync();
                } catch (Throwable th4) {
                    clearResult = ResultKt.createFailure(th4);
                }
                if (clearResult instanceof Result.Failure) {
                    com.example.iptvapp.vertical.utils.SecureAppHelper.clearPreferences(profileActivity2, "iptv_session");
                }
                profileActivity2.goToLogin();
                break;
        }
    }
}
