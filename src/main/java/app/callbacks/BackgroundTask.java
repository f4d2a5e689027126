/*
 * Runs one of three background jobs, chosen by action, and casts receiver, first and second to the
 * types that job expects. Actions 0 and 1 log in by trying each server pair the login screen
 * supplies, in list order, until one accepts the account and password. They then hand the outcome
 * to the UI thread through LoginResultTask, and report per-attempt progress and early failures
 * there as LoginUiRunnable or LoginStatusUpdater kinds. Action 2 stores a fetched channel response
 * on the splash screen and then posts SplashChannelsLoader to the UI thread. Any other action does
 * nothing.
 */
package app.callbacks;

import android.content.Context;

import com.example.iptvapp.horizontal.LoginActivity;
import com.example.iptvapp.horizontal.data.ApiClient;
import com.example.iptvapp.horizontal.data.ApiService;
import com.example.iptvapp.horizontal.data.LoginResponse;
import com.example.iptvapp.horizontal.data.XtreamRepository;
import com.example.iptvapp.vertical.SplashLoadingActivity;
import com.example.iptvapp.vertical.data.ChannelsResponse;

import app.coordinator.ChannelsWrapper;
import app.handlers.LoginStatusUpdater;
import app.handlers.SplashChannelsLoader;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * Holds no mutable state of its own, so running the same instance again repeats the whole job from
 * the start.
 */
public final class BackgroundTask implements Runnable {
    public final int action;
    /**
     * The activity the job acts on: the horizontal LoginActivity for action 0, the vertical
     * LoginActivity for 1, and SplashLoadingActivity for 2. A mismatched type throws
     * ClassCastException when run starts.
     */
    public final Object receiver;
    /**
     * The account string for actions 0 and 1, or the ChannelsResponse to store for action 2.
     */
    public final Object first;
    /**
     * The password string for actions 0 and 1, or the Function0 that action 2 passes on to
     * SplashChannelsLoader.
     */
    public final Object second;

    public BackgroundTask(Object receiver, Object first, Object second, int action) {
        this.action = action;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                int i1 = LoginActivity.collator;
                LoginActivity loginActivity = (LoginActivity) this.receiver;
                // checkNotNullParameter throws NullPointerException with the given label when the
                // value is null, so a task built with null arguments fails here before any network
                // work.
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                String str = (String) this.first;
                Intrinsics.checkNotNullParameter(str, "$account");
                String str2 = (String) this.second;
                Intrinsics.checkNotNullParameter(str2, "$password");
                try {
                    List<Pair> listLoadDomains = loginActivity.loadDomains();
                    boolean z = !listLoadDomains.isEmpty();
                    if (z) {
                        Ref.ObjectRef objectRef = new Ref.ObjectRef();
                        Ref.ObjectRef objectRef2 = new Ref.ObjectRef();
                        Ref.ObjectRef objectRef3 = new Ref.ObjectRef();
                        Ref.ObjectRef objectRef4 = new Ref.ObjectRef();
                        // Default error, kept only if no server ever reports back. Each failed
                        // attempt overwrites it, so the message passed on comes from the last
                        // server that failed.
                        objectRef4.element = "No se pudo iniciar sesión. Verifique sus datos e intente nuevamente.";
                        // Try each configured server until one accepts the credentials
                        for (Pair domain : listLoadDomains) {
                            // Posted before every attempt, including servers later skipped for a
                            // blank URL, so the UI is signalled once per server in the list up to
                            // the one that succeeds.
                            loginActivity.runOnUiThread(new LoginUiRunnable(loginActivity, 1));
                            String str3 = (String) domain.getFirst();
                            String str4 = (String) domain.getSecond();
                            String strBuildBaseUrl = LoginActivity.buildBaseUrl(str3, str4);
                            // A blank URL skips the server without touching the error message. If
                            // every URL is blank, the default message above survives.
                            if (!StringsKt.isBlank(strBuildBaseUrl)) {
                                try {
                                    ApiService apiServiceCreate = ApiClient.INSTANCE.create(strBuildBaseUrl);
                                    // The login response is returned directly on this thread,
                                    // which waits for it. Views are touched only through
                                    // runOnUiThread.
                                    LoginResponse loginResponseLoginSync = XtreamRepository.INSTANCE.loginSync(apiServiceCreate, new XtreamRepository.XtreamCredentials(strBuildBaseUrl, str, str2));
                                    if (!loginResponseLoginSync.getOk()) {
                                        objectRef4.element = LoginActivity.toUserMessage(loginResponseLoginSync.getMessage());
                                    } else {
                                        // On success the response and the server pair are kept.
                                        // The pair's first element goes into objectRef3 and its
                                        // second into objectRef2, matching the argument order
                                        // LoginResultTask receives below. The break stops the
                                        // remaining servers from being tried.
                                        objectRef.element = loginResponseLoginSync;
                                        objectRef3.element = str3;
                                        objectRef2.element = str4;
                                        break;
                                    }
                                } catch (Exception ex) {
                                    // Any exception for this server, whether from client creation
                                    // or the login call, only records a connection error, and the
                                    // loop moves on to the next server.
                                    objectRef4.element = "No se pudo conectar con el servidor. Intente nuevamente.";
                                }
                            }
                        }
                        // Posted whether or not a server succeeded. When none did,
                        // objectRef.element is still null and objectRef4 holds the last error.
                        // Example: servers [blank URL, B throws, C answers ok=false] end with a
                        // null response and toUserMessage of C's message.
                        loginActivity.runOnUiThread(new LoginResultTask(loginActivity, objectRef, objectRef3, objectRef2, str, str2, objectRef4, 0));
                    } else {
                        // An empty server list skips all login attempts and posts kind 0 instead.
                        loginActivity.runOnUiThread(new LoginUiRunnable(loginActivity, 0));
                    }
                } catch (Exception e) {
                    // Reached only for failures outside the per-server try, such as loadDomains,
                    // buildBaseUrl or runOnUiThread throwing; kind 2 reports it.
                    loginActivity.runOnUiThread(new LoginUiRunnable(loginActivity, 2));
                }
                break;
            case 1:
                int i2 = com.example.iptvapp.vertical.LoginActivity.collator;
                // Same flow as action 0, for the vertical LoginActivity. It uses
                // loadAllowedDomains, buildServerUrl, cleanMessage and the vertical ApiClient and
                // XtreamRepository, with LoginStatusUpdater kinds 0, 1 and 2 in the same positions
                // as LoginUiRunnable's.
                com.example.iptvapp.vertical.LoginActivity loginActivity3 = (com.example.iptvapp.vertical.LoginActivity) this.receiver;
                Intrinsics.checkNotNullParameter(loginActivity3, "this$0");
                String str5 = (String) this.first;
                Intrinsics.checkNotNullParameter(str5, "$account");
                String str6 = (String) this.second;
                Intrinsics.checkNotNullParameter(str6, "$password");
                try {
                    List<Pair> listLoadAllowedDomains = loginActivity3.loadAllowedDomains();
                    boolean z2 = !listLoadAllowedDomains.isEmpty();
                    if (z2) {
                        Ref.ObjectRef objectRef5 = new Ref.ObjectRef();
                        Ref.ObjectRef objectRef6 = new Ref.ObjectRef();
                        Ref.ObjectRef objectRef7 = new Ref.ObjectRef();
                        Ref.ObjectRef objectRef8 = new Ref.ObjectRef();
                        objectRef8.element = "No se pudo iniciar sesion. Verifique sus datos e intente nuevamente.";
                        // Try each allowed server until one accepts the credentials
                        for (Pair domain2 : listLoadAllowedDomains) {
                            loginActivity3.runOnUiThread(new LoginStatusUpdater(loginActivity3, 1));
                            String str7 = (String) domain2.getFirst();
                            String str8 = (String) domain2.getSecond();
                            String strBuildServerUrl = com.example.iptvapp.vertical.LoginActivity.buildServerUrl(str7, str8);
                            if (!StringsKt.isBlank(strBuildServerUrl)) {
                                try {
                                    ApiService apiServiceCreate2 = com.example.iptvapp.vertical.data.ApiClient.INSTANCE.create(strBuildServerUrl);
                                    com.example.iptvapp.vertical.data.LoginResponse loginResponseLoginSync2 = com.example.iptvapp.vertical.data.XtreamRepository.INSTANCE.loginSync(apiServiceCreate2, new com.example.iptvapp.vertical.data.XtreamRepository.XtreamCredentials(strBuildServerUrl, str5, str6));
                                    if (!loginResponseLoginSync2.getOk()) {
                                        objectRef8.element = com.example.iptvapp.vertical.LoginActivity.cleanMessage(loginResponseLoginSync2.getMessage());
                                    } else {
                                        objectRef5.element = loginResponseLoginSync2;
                                        objectRef7.element = str7;
                                        objectRef6.element = str8;
                                        break;
                                    }
                                } catch (Exception ex) {
                                    objectRef8.element = "No se pudo conectar con el servidor. Intente nuevamente.";
                                }
                            }
                        }
                        // Kind 1 tells LoginResultTask the refs belong to the vertical login
                        // screen.
                        loginActivity3.runOnUiThread(new LoginResultTask(loginActivity3, objectRef5, objectRef7, objectRef6, str5, str6, objectRef8, 1));
                    } else {
                        loginActivity3.runOnUiThread(new LoginStatusUpdater(loginActivity3, 0));
                    }
                } catch (Exception e2) {
                    loginActivity3.runOnUiThread(new LoginStatusUpdater(loginActivity3, 2));
                }
                break;
            case 2:
                int i3 = SplashLoadingActivity.collator;
                SplashLoadingActivity splashLoadingActivity = (SplashLoadingActivity) this.receiver;
                Intrinsics.checkNotNullParameter(splashLoadingActivity, "this$0");
                ChannelsResponse channelsResponse = (ChannelsResponse) this.first;
                Intrinsics.checkNotNullParameter(channelsResponse, "$result");
                Function0 onComplete = (Function0) this.second;
                Intrinsics.checkNotNullParameter(onComplete, "$onComplete");
                // The response is stored on this thread before anything is posted, so
                // SplashChannelsLoader is queued only after the store has completed.
                splashLoadingActivity.storeChannelsResponse(channelsResponse);
                splashLoadingActivity.runOnUiThread(new SplashChannelsLoader(splashLoadingActivity, onComplete, 2));
                break;
            default:
                // Left out: EmojiCompatInitializer's background loader (ChannelsWrapper.n, kind 3)
                // needs EmojiCompat.Config internals that are not public API, and no ChannelsWrapper
                // of the emoji loader kind is created in the app.
                break;
        }
    }
}
