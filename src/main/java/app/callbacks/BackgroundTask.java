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
import app.handlers.CompletionCallback;
import app.handlers.LoginStatusUpdater;
import app.handlers.SplashChannelsLoader;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * One Runnable for four jobs chosen by action. For 0 and 1: receiver is the login activity, first
 * is the account, second is the password. For 2: the splash activity, the channels response and
 * the completion. For any other value: the ChannelsWrapper, the loader callback and the executor.
 */
public final class BackgroundTask implements Runnable {
    public final int action;
    public final Object receiver;
    public final Object first;
    public final Object second;

    public BackgroundTask(Object receiver, Object first, Object second, int action) {
        this.action = action;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Results of every branch except the last are handed back through runOnUiThread, so this
        // is meant to run off the main thread.
        switch (this.action) {
            case 0:
                int i1 = LoginActivity.collator;
                LoginActivity loginActivity = (LoginActivity) this.receiver;
                U1.h_2.e(loginActivity, "this$0");
                String str = (String) this.first;
                U1.h_2.e(str, "$account");
                String str2 = (String) this.second;
                U1.h_2.e(str2, "$password");
                try {
                    List<H1.f_2> listLoadDomains = loginActivity.loadDomains();
                    boolean z = !listLoadDomains.isEmpty();
                    if (z) {
                        U1.n_2 objectRef = new U1.n_2();
                        U1.n_2 objectRef2 = new U1.n_2();
                        U1.n_2 objectRef3 = new U1.n_2();
                        U1.n_2 objectRef4 = new U1.n_2();
                        // This default message survives only if every domain is skipped by the URL
                        // check. Each tried domain overwrites it, so the user sees the last
                        // attempted domain's error.
                        objectRef4.a = "No se pudo iniciar sesión. Verifique sus datos e intente nuevamente.";
                        // Try each configured server until one accepts the credentials
                        for (H1.f_2 domain : listLoadDomains) {
                            // This status update is posted once per listed domain, including
                            // domains the check below then skips.
                            loginActivity.runOnUiThread(new LoginUiRunnable(loginActivity, 1));
                            String str3 = (String) domain.a;
                            String str4 = (String) domain.b;
                            String strBuildBaseUrl = LoginActivity.buildBaseUrl(str3, str4);
                            // A domain whose URL fails this check is skipped, and the message is
                            // left unchanged.
                            if (!c2.f_2.z0(strBuildBaseUrl)) {
                                try {
                                    ApiService apiServiceCreate = ApiClient.INSTANCE.create(strBuildBaseUrl);
                                    LoginResponse loginResponseLoginSync = XtreamRepository.INSTANCE.loginSync(apiServiceCreate, new XtreamRepository.XtreamCredentials(strBuildBaseUrl, str, str2));
                                    if (!loginResponseLoginSync.getOk()) {
                                        objectRef4.a = LoginActivity.toUserMessage(loginResponseLoginSync.getMessage());
                                    } else {
                                        objectRef.a = loginResponseLoginSync;
                                        objectRef3.a = str3;
                                        objectRef2.a = str4;
                                        // The loop stops at the first success. With domains A, B,
                                        // C where A is rejected and B accepts, C is never
                                        // contacted and B's values are stored.
                                        break;
                                    }
                                } catch (Exception ex) {
                                    // Only Exception is caught, so one unreachable domain moves on
                                    // to the next instead of ending the loop.
                                    objectRef4.a = "No se pudo conectar con el servidor. Intente nuevamente.";
                                }
                            }
                        }
                        // The result task is posted whether or not any domain succeeded. Note the
                        // argument order: objectRef3 (the domain's first part) comes before
                        // objectRef2 (its second part).
                        loginActivity.runOnUiThread(new LoginResultTask(loginActivity, objectRef, objectRef3, objectRef2, str, str2, objectRef4, 0));
                    } else {
                        // An empty domain list posts UI state 0 and makes no network call.
                        loginActivity.runOnUiThread(new LoginUiRunnable(loginActivity, 0));
                    }
                } catch (Exception e) {
                    // State 2 covers exceptions outside the per-domain try, such as one thrown by
                    // loadDomains.
                    loginActivity.runOnUiThread(new LoginUiRunnable(loginActivity, 2));
                }
                break;
            case 1:
                int i2 = com.example.iptvapp.vertical.LoginActivity.collator;
                com.example.iptvapp.vertical.LoginActivity loginActivity3 = (com.example.iptvapp.vertical.LoginActivity) this.receiver;
                U1.h_2.e(loginActivity3, "this$0");
                String str5 = (String) this.first;
                U1.h_2.e(str5, "$account");
                String str6 = (String) this.second;
                U1.h_2.e(str6, "$password");
                try {
                    List<H1.f_2> listLoadAllowedDomains = loginActivity3.loadAllowedDomains();
                    boolean z2 = !listLoadAllowedDomains.isEmpty();
                    if (z2) {
                        U1.n_2 objectRef5 = new U1.n_2();
                        U1.n_2 objectRef6 = new U1.n_2();
                        U1.n_2 objectRef7 = new U1.n_2();
                        U1.n_2 objectRef8 = new U1.n_2();
                        objectRef8.a = "No se pudo iniciar sesion. Verifique sus datos e intente nuevamente.";
                        // Try each allowed server until one accepts the credentials
                        for (H1.f_2 domain2 : listLoadAllowedDomains) {
                            loginActivity3.runOnUiThread(new LoginStatusUpdater(loginActivity3, 1));
                            String str7 = (String) domain2.a;
                            String str8 = (String) domain2.b;
                            String strBuildServerUrl = com.example.iptvapp.vertical.LoginActivity.buildServerUrl(str7, str8);
                            if (!c2.f_2.z0(strBuildServerUrl)) {
                                try {
                                    com.example.iptvapp.vertical.data.ApiService apiServiceCreate2 = com.example.iptvapp.vertical.data.ApiClient.INSTANCE.create(strBuildServerUrl);
                                    com.example.iptvapp.vertical.data.LoginResponse loginResponseLoginSync2 = com.example.iptvapp.vertical.data.XtreamRepository.INSTANCE.loginSync(apiServiceCreate2, new com.example.iptvapp.vertical.data.XtreamRepository.XtreamCredentials(strBuildServerUrl, str5, str6));
                                    if (!loginResponseLoginSync2.getOk()) {
                                        objectRef8.a = com.example.iptvapp.vertical.LoginActivity.translateLoginError(loginResponseLoginSync2.getMessage());
                                    } else {
                                        objectRef5.a = loginResponseLoginSync2;
                                        objectRef7.a = str7;
                                        objectRef6.a = str8;
                                        break;
                                    }
                                } catch (Exception ex) {
                                    objectRef8.a = "No se pudo conectar con el servidor. Intente nuevamente.";
                                }
                            }
                        }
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
                U1.h_2.e(splashLoadingActivity, "this$0");
                ChannelsResponse channelsResponse = (ChannelsResponse) this.first;
                U1.h_2.e(channelsResponse, "$result");
                T1.a_2 onComplete = (T1.a_2) this.second;
                U1.h_2.e(onComplete, "$onComplete");
                // Storing finishes on this thread before the completion is posted to the UI
                // thread.
                splashLoadingActivity.storeChannelsResponse(channelsResponse);
                splashLoadingActivity.runOnUiThread(new SplashChannelsLoader(splashLoadingActivity, (CompletionCallback) onComplete, 2));
                break;
            default:
                ChannelsWrapper channelsWrapper = (ChannelsWrapper) this.receiver;
                t2.l_2 loaderCallback = (t2.l_2) this.first;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.second;
                channelsWrapper.getClass();
                try {
                    Context context = (Context) channelsWrapper.target;
                    Y.g_2 config = t2.d_2.k(context);
                    // A missing config throws, and the throw is reported to the callback below.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    Y.j_2 loader = (Y.j_2) config.b;
                    Y.s_2 fontLoader = (Y.s_2) loader;
                    // The executor field is written while holding fontLoader.d.
                    synchronized (fontLoader.d) {
                        fontLoader.f = threadPoolExecutor;
                    }
                    loader.n(new Y.m_2(loaderCallback, threadPoolExecutor));
                } catch (Throwable th) {
                    loaderCallback.M(th);
                    threadPoolExecutor.shutdown();
                }
                break;
        }
    }
}
