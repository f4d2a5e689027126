/*
 * Runs ProfileActivity jobs chosen by an action code, mixing main-thread status updates with
 * blocking network work. Code 5 fetches every configured update URL and scans each page for APK
 * names. It then posts a ProfileResultRunnable, or this class with code 1 if anything throws. Code
 * 6 times a download and posts an ActivityTask with the speed result. Both use blocking HTTP and
 * report back through runOnUiThread. Codes 0, 7 and the default write progress text only while
 * checkingUpdates is true. Codes 1 to 4 report failures, clear refreshingInterface or
 * updatePending, and re-enable the cards.
 */
package app.callbacks;

import android.widget.Toast;

import com.example.iptvapp.databinding.ActivityProfileHBinding;
import com.example.iptvapp.horizontal.ProfileActivity;
import com.example.iptvapp.horizontal.utils.PanelConfigManager;

import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.core.runnables.ActivityTask;

public final class ProfileUpdateRunnable implements Runnable {
    /**
     * Chooses a branch in run; every value above 7 takes the default branch.
     */
    public final int action;
    public final ProfileActivity activity;

    public ProfileUpdateRunnable(ProfileActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int which = action;
        ProfileActivity activity = this.activity;

        switch (which) {
            case 0: {
                int flag = ProfileActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Progress text is written only while checkingUpdates is true, so a progress post
                // that arrives after the flag is cleared changes nothing.
                if (activity.checkingUpdates) {
                    ActivityProfileHBinding binding = activity.binding;

                    if (binding != null) {
                        binding.tvProfileStatus.setText("Guardando caché... 80%");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            case 1: {
                int flag = ProfileActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // Posted by code 5 when the update scan throws. It resets the same flag and cards
                // as the success path in ProfileResultRunnable, so the screen becomes usable
                // again.
                activity.refreshingInterface = false;
                activity.setCardsEnabled(true);

                ActivityProfileHBinding binding = activity.binding;

                if (binding != null) {
                    binding.tvProfileStatus.setText("No se pudo consultar la actualización");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            case 2: {
                int flag = ProfileActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // Codes 2, 3 and 4 share this reset of updatePending and the cards. They differ
                // only in the status text, and 4 also shows a long toast.
                activity.updatePending = false;
                activity.setCardsEnabled(true);

                ActivityProfileHBinding binding = activity.binding;

                if (binding != null) {
                    binding.tvProfileStatus.setText("Falló la descarga");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            case 3: {
                int flag = ProfileActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.updatePending = false;
                activity.setCardsEnabled(true);

                ActivityProfileHBinding binding = activity.binding;

                if (binding != null) {
                    binding.tvProfileStatus.setText("Archivo inválido");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            case 4: {
                int flag = ProfileActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.updatePending = false;
                activity.setCardsEnabled(true);

                ActivityProfileHBinding binding = activity.binding;

                if (binding != null) {
                    binding.tvProfileStatus.setText("Error al actualizar");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                Toast.makeText(activity, "No se pudo descargar la actualización. Verifique su conexión.", 1).show();
                return;
            }
            case 5: {
                int flag = ProfileActivity.DEFAULT_FLAG;
                ProfileActivity activity1 = this.activity;
                Intrinsics.checkNotNullParameter(activity1, "this$0");

                // An exception from any URL, such as a network failure, aborts the whole scan and
                // posts code 1. A non-successful response only skips that URL.
                try {
                    OkHttpClient client = new OkHttpClient();
                    // Captures the dotted version in names such as Aplicacion_V1.10.2.apk. The
                    // dotted groups are optional, so Aplicacion_V3.apk matches too.
                    Pattern pattern = Pattern.compile("Aplicacion_V(\\d+(?:\\.\\d+)*)\\.apk");
                    // The Ref holders carry the winner to the result runnable. All three are
                    // always set together, so they stay consistent with each other.
                    Ref.ObjectRef<Object> bestVersion = new Ref.ObjectRef<>();
                    Ref.ObjectRef<Object> bestFile = new Ref.ObjectRef<>();
                    Ref.ObjectRef<Object> bestBaseUrl = new Ref.ObjectRef<>();
                    PanelConfigManager configManager = PanelConfigManager.INSTANCE;

                    for (String baseUrl : configManager.updateUrls(activity1)) {
                        Request.Builder requestBuilder = new Request.Builder();
                        requestBuilder.url(baseUrl);
                        Response response = client.newCall(requestBuilder.build()).execute();

                        if (!response.isSuccessful()) {
                            continue;
                        }

                        ResponseBody body = response.body();
                        String bodyText;
                        String safeText;

                        if (body != null) {
                            bodyText = body.string();
                        } else {
                            bodyText = null;
                        }

                        // A missing body becomes empty text, which simply yields no matches.
                        if (bodyText == null) {
                            safeText = "";
                        } else {
                            safeText = bodyText;
                        }

                        String html = safeText;
                        Matcher matcher = pattern.matcher(html);

                        while (matcher.find()) {
                            String version = matcher.group(1);
                            if (version == null) {
                                continue;
                            }

                            // Rebuilds the file name from the captured version, which gives the
                            // same text as the full match.
                            String fileName = "Aplicacion_V" + version + ".apk";
                            Object currentBest = bestVersion.element;

                            // Keeps the highest version across all URLs. Only a strictly positive
                            // comparison replaces the current best, so on a tie the first URL and
                            // file seen are kept.
                            if (currentBest == null || ProfileActivity.compareVersions(version, (String) currentBest) > 0) {
                                bestVersion.element = version;
                                bestFile.element = fileName;
                                bestBaseUrl.element = baseUrl;
                            }
                        }
                    }

                    ProfileResultRunnable resultTask = new ProfileResultRunnable(activity1, bestVersion, bestFile, bestBaseUrl, 0);
                    activity1.runOnUiThread(resultTask);
                } catch (Exception exception) {
                    ProfileUpdateRunnable failureTask = new ProfileUpdateRunnable(activity1, 1);
                    activity1.runOnUiThread(failureTask);
                }
                return;
            }
            case 6: {
                int flag = ProfileActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // 10 s to connect and 25 s per read. The 8 s cap in the read loop limits total
                // reading time separately.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                builder.connectTimeout(10L, unit);
                builder.readTimeout(25L, unit);
                OkHttpClient client = new OkHttpClient(builder);
                // The URLs are tried in order. The loop stops at the first one that yields a
                // measurement and moves to the next on failure.
                List speedUrls = CollectionsKt.listOf(new String[]{"https://speed.cloudflare.com/__down?bytes=12000000", "https://proof.ovh.net/files/10Mb.dat"});
                Ref.ObjectRef<Object> bestSpeed = new Ref.ObjectRef<>();

                for (String url : (List<String>) speedUrls) {
                    SpeedTestResult result = null;

                    try {
                        Request.Builder requestBuilder = new Request.Builder();
                        requestBuilder.url(url);
                        requestBuilder.header("Cache-Control", "no-cache");
                        Response response = client.newCall(requestBuilder.build()).execute();
                        Throwable responseError = null;

                        try {
                            if (response.isSuccessful()) {
                                ResponseBody body = response.body();

                                if (body != null) {
                                    // Timing starts once the response is in hand, so connection
                                    // setup is left out of the rate.
                                    long startTime = System.nanoTime();
                                    byte[] buffer = new byte[32768];
                                    InputStream stream = body.byteStream();
                                    long totalBytes = 0L;
                                    Throwable streamError = null;

                                    try {
                                        // Read until the stream ends, 8 seconds pass or 12 MB have arrived
                                        do {
                                            int read = stream.read(buffer);
                                            if (read == -1) {
                                                break;
                                            }
                                            totalBytes += (long) read;
                                        } while ((System.nanoTime() - startTime) / 1E09 < 8.0 && totalBytes < 12000000L);
                                    } catch (Throwable t) {
                                        streamError = t;
                                        throw t;
                                    } finally {
                                        // closeFinally closes the stream, and if reading threw, it
                                        // attaches any close failure to that original throwable.
                                        CloseableKt.closeFinally(stream, streamError);
                                    }

                                    // Elapsed time is measured after the loop. For example,
                                    // 12,000,000 bytes in 4 s gives 12e6 × 8 / 4 / 1e6 = 24
                                    // Mbit/s.
                                    double seconds = (System.nanoTime() - startTime) / 1E09;

                                    // Zero bytes or zero elapsed time leave result null, so the
                                    // next URL is tried.
                                    if (totalBytes > 0L && seconds > 0.0) {
                                        // Megabits per second
                                        result = new SpeedTestResult(totalBytes, totalBytes * 8.0 / seconds / 1E06);
                                    }
                                }
                            }
                        } catch (Throwable t) {
                            responseError = t;
                            throw t;
                        } finally {
                            CloseableKt.closeFinally(response, responseError);
                        }
                    } catch (Exception exception) {
                        // Any Exception while requesting or reading this URL becomes a null result
                        // instead of ending the whole test.
                        result = null;
                    }

                    // Overwritten on each attempt, so after the loop it holds the first successful
                    // measurement, or null if every URL failed.
                    bestSpeed.element = result;
                    if (result != null) {
                        break;
                    }
                }

                // Posts the holder to the main thread as ActivityTask action 9. The holder
                // contains a SpeedTestResult or null.
                ActivityTask task = new ActivityTask(activity, 9, bestSpeed);
                activity.runOnUiThread(task);
                return;
            }
            case 7: {
                int flag = ProfileActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.checkingUpdates) {
                    ActivityProfileHBinding binding = activity.binding;

                    if (binding != null) {
                        binding.tvProfileStatus.setText("Descargando contenido... 25%");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            // Any action not matched above, such as 8, writes the 55% step. Together with 7 (25%)
            // and 0 (80%) it forms the progress sequence.
            default: {
                int flag = ProfileActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.checkingUpdates) {
                    ActivityProfileHBinding binding = activity.binding;

                    if (binding != null) {
                        binding.tvProfileStatus.setText("Procesando contenido... 55%");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
    }
}
