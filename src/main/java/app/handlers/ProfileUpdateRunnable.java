/*
 * Runs the profile screen's background jobs and the UI updates that follow them, chosen by stage.
 * Stage 0 looks for an app update by scanning configured URLs for APK file names, and stage 1
 * measures download speed. Both block on network I/O, so they must run off the main thread; they
 * post a ProfileResultRunnable via runOnUiThread, carrying their result in a shared Ref.ObjectRef.
 * Stages 2 to 4 write progress text only while checkingUpdates is set. Stages 5 to 7 and the
 * default reset a busy flag, re-enable the controls and show a failure message; like stages 2 to
 * 4, they touch views and must run on the UI thread.
 */
package app.handlers;

import android.widget.Toast;

import com.example.iptvapp.databinding.ActivityProfileVBinding;
import com.example.iptvapp.vertical.ProfileActivity;
import com.example.iptvapp.vertical.utils.PanelConfigManager;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;

public final class ProfileUpdateRunnable implements Runnable {
    /**
     * Selects the switch branch; any value not listed reaches the default branch.
     */
    public final int stage;
    public final ProfileActivity activity;

    public ProfileUpdateRunnable(ProfileActivity activity, int stage) {
        this.stage = stage;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.stage) {
            case 0: {
                // Update check: keep the highest APK version found behind the configured URLs
                int i = ProfileActivity.NO_VALUE;
                ProfileActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    // Limits apply per request: 10 s to connect and 15 s between reads; a slow URL
                    // costs only that URL, because its exception is caught and skipped.
                    builder.connectTimeout(10L, timeUnit);
                    builder.readTimeout(15L, timeUnit);
                    OkHttpClient okhttp = new OkHttpClient(builder);
                    // Flag 2 is Pattern.CASE_INSENSITIVE. Group 1 captures dotted digits, e.g.
                    // Aplicacion_V1.10.2.apk gives 1.10.2, and group 0 is the whole file name.
                    Pattern apkPattern = Pattern.compile("Aplicacion_V(\\d+(?:\\.\\d+)*)\\.apk", 2);
                    // Holds the best UpdateCandidate found so far and is handed as-is to
                    // ProfileResultRunnable, where a null element reports no update.
                    Ref.ObjectRef bestCandidate = new Ref.ObjectRef();
                    PanelConfigManager panelManager = PanelConfigManager.INSTANCE;
                    // The panel config is refreshed synchronously first so updateUrls reads the
                    // current list; a failure here lands in the outer catch and posts stage 5.
                    panelManager.refreshBlocking(activity);
                    Iterator<String> iterator = panelManager.updateUrls(activity).iterator();
                    while (iterator.hasNext()) {
                        String line = iterator.next();
                        String raw = StringsKt.trim(line).toString();
                        // Blank entries are skipped without any network call.
                        if (!StringsKt.isBlank(raw)) {
                            Matcher matcher = apkPattern.matcher(raw);
                            // A line counts as a direct APK link only if the name matches
                            // somewhere and the part before any '?' ends in .apk. For example,
                            // .../Aplicacion_V2.1.apk?dl=1 qualifies, while
                            // .../Aplicacion_V2.1.apk/info does not and is fetched as a page
                            // instead.
                            boolean hasApk = matcher.find() && StringsKt.endsWith(StringsKt.substringBefore(raw, '?', raw), ".apk", true);
                            if (hasApk) {
                                // The URL points straight at an APK file
                                String version = matcher.group(1);
                                if (version == null) {
                                    continue;
                                }
                                String fileName = matcher.group(0);
                                if (fileName == null) {
                                    fileName = "Aplicacion_V" + version + ".apk";
                                }
                                // The raw line itself, query string included, becomes the download
                                // URL.
                                UpdateCandidate candidate = new UpdateCandidate(version, fileName, raw);
                                UpdateCandidate existing = (UpdateCandidate) bestCandidate.element;
                                // Only a strictly newer version replaces the best one, so on a tie
                                // the URL listed first wins.
                                if (existing == null || ProfileActivity.compareVersions(version, existing.version) > 0) {
                                    bestCandidate.element = candidate;
                                }
                            } else {
                                // Otherwise fetch the page and scan it for APK file names
                                try {
                                    Request.Builder requestBuilder = new Request.Builder();
                                    requestBuilder.url(raw);
                                    // execute() blocks this thread; responses that are not
                                    // successful are closed without being scanned.
                                    Response response = okhttp.newCall(requestBuilder.build()).execute();
                                    try {
                                        if (response.isSuccessful()) {
                                            ResponseBody body = response.body();
                                            // A missing body is treated as an empty page, which
                                            // yields no matches.
                                            String html = body != null ? body.string() : null;
                                            if (html == null) {
                                                html = "";
                                            }
                                            Matcher htmlMatcher = apkPattern.matcher(html);
                                            // Every match on the page is considered, so a page
                                            // naming several versions contributes its highest one.
                                            while (htmlMatcher.find()) {
                                                String version = htmlMatcher.group(1);
                                                if (version == null) {
                                                    continue;
                                                } else {
                                                    String fileName = htmlMatcher.group(0);
                                                    if (fileName == null) {
                                                        fileName = "Aplicacion_V" + version + ".apk";
                                                    }
                                                    // The file name is joined to the page URL's
                                                    // directory by cutting at the last '/'. For example,
                                                    // page base/dir/list.html with Aplicacion_V3.0.apk
                                                    // gives base/dir/Aplicacion_V3.0.apk.
                                                    UpdateCandidate candidate = new UpdateCandidate(version, fileName, StringsKt.substringBeforeLast(raw, '/', raw) + "/" + fileName);
                                                    UpdateCandidate existing = (UpdateCandidate) bestCandidate.element;
                                                    if (existing == null || ProfileActivity.compareVersions(version, existing.version) > 0) {
                                                        bestCandidate.element = candidate;
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Throwable error) {
                                        // Closes the response with the original error passed
                                        // along, then rethrows it, so the response is released on
                                        // the failing path as well as the normal one.
                                        try {
                                            throw error;
                                        } catch (Throwable rethrown) {
                                            CloseableKt.closeFinally(response, error);
                                            throw rethrown;
                                        }
                                    }
                                    CloseableKt.closeFinally(response, null);
                                } catch (Exception ignored) {
                                    // Any failure for this URL, such as a malformed URL, a network
                                    // error or an unreadable body, moves on to the next URL and
                                    // keeps the candidates found so far.
                                    continue;
                                }
                            }
                        }
                    }
                    // Posted even when nothing was found; the result runnable shows the no-update
                    // text for a null element.
                    activity.runOnUiThread(new ProfileResultRunnable(activity, bestCandidate, 0));
                    return;
                } catch (Exception ignored) {
                    // Reported below as a failed update check
                }
                // Reached only when the outer try fails, for example while refreshing the config
                // or listing the URLs.
                activity.runOnUiThread(new ProfileUpdateRunnable(activity, 5));
                return;
            }
            case 1: {
                // Speed test: download from the first server that answers and measure the throughput
                int i = ProfileActivity.NO_VALUE;
                ProfileActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder.connectTimeout(10L, timeUnit);
                // The read timeout is 25 s here, longer than the update check's, because the body
                // is large.
                builder.readTimeout(25L, timeUnit);
                OkHttpClient client = new OkHttpClient(builder);
                // Servers are tried in order; the second is used only if the first gives no
                // measurement.
                List<String> urls = CollectionsKt.listOf(new String[]{"https://speed.cloudflare.com/__down?bytes=12000000", "https://proof.ovh.net/files/10Mb.dat"});
                Ref.ObjectRef resultRef = new Ref.ObjectRef();
                for (String url : urls) {
                    SpeedTestResult finalResult = null;
                    try {
                        Request.Builder reqBuilder = new Request.Builder();
                        reqBuilder.url(url);
                        // no-cache asks caches along the way not to serve a stored copy, which
                        // would inflate the speed.
                        reqBuilder.header("Cache-Control", "no-cache");
                        Response response = client.newCall(reqBuilder.build()).execute();
                        SpeedTestResult measured = null;
                        try {
                            if (response.isSuccessful()) {
                                ResponseBody body = response.body();
                                if (body != null) {
                                    // Timing starts once execute() has returned, so connection
                                    // setup and the wait for headers are not counted.
                                    long start = System.nanoTime();
                                    // 32 KB reads; each read returns how many bytes actually
                                    // arrived, up to that size.
                                    byte[] buffer = new byte[32768];
                                    InputStream input = body.byteStream();
                                    long downloaded = 0L;

                                    // Read until the stream ends, 8 seconds pass or 12 MB have arrived
                                    try {
                                        while (true) {
                                            int read = input.read(buffer);
                                            if (read == -1) {
                                                break;
                                            }
                                            downloaded += (long) read;
                                            double elapsed = (System.nanoTime() - start) / 1.0E9d;
                                            // Caps the test at 8 seconds or 12,000,000 bytes,
                                            // whichever comes first. The check runs after each
                                            // read, so downloaded can pass 12,000,000 by up to one
                                            // buffer.
                                            if (elapsed >= 8.0d || downloaded >= 12000000) {
                                                break;
                                            }
                                        }
                                    } catch (Throwable streamError) {
                                        try {
                                            throw streamError;
                                        } catch (Throwable streamRethrown) {
                                            // Same close-then-rethrow handling as for the
                                            // response, applied to the body stream.
                                            CloseableKt.closeFinally(input, streamError);
                                            throw streamRethrown;
                                        }
                                    }
                                    CloseableKt.closeFinally(input, null);
                                    // Elapsed time is measured again after the stream is closed,
                                    // so it covers all counted bytes plus the close.
                                    double elapsed2 = (System.nanoTime() - start) / 1.0E9d;
                                    // Zero bytes or zero elapsed time gives no result, so the rate
                                    // is never divided by zero.
                                    if (downloaded > 0 && elapsed2 > 0.0d) {
                                        // Bits per second over a million: 12,000,000 bytes in 4 s
                                        // gives 12e6 × 8 / 4 / 1e6 = 24 Mbps.
                                        measured = new SpeedTestResult(downloaded, (((double) downloaded) * 8.0d) / elapsed2 / 1000000.0d);
                                    }
                                }
                            }
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } catch (Throwable rethrown) {
                                CloseableKt.closeFinally(response, error);
                                throw rethrown;
                            }
                        }
                        CloseableKt.closeFinally(response, null);
                        // Assigned only when the response closed without an error.
                        finalResult = measured;
                    } catch (Exception ignored) {
                    }
                    // The shared ref holds the latest attempt, so if every server fails it ends up
                    // null.
                    resultRef.element = finalResult;
                    if (finalResult != null) {
                        break;
                    }
                }
                // The speed-test result is posted whether it is null or not.
                activity.runOnUiThread(new ProfileResultRunnable(activity, resultRef, 1));
                return;
            }
            case 2: {
                int i = ProfileActivity.NO_VALUE;
                ProfileActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Progress text is written only while checkingUpdates is set, so a post that
                // arrives after the job has ended leaves the status alone.
                if (activity.checkingUpdates) {
                    ActivityProfileVBinding binding = activity.binding;
                    if (binding != null) {
                        binding.tvProfileStatus.setText("Descargando contenido... 25%");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            // Same guard as stage 2, with the next progress text.
            case 3: {
                int i = ProfileActivity.NO_VALUE;
                ProfileActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.checkingUpdates) {
                    ActivityProfileVBinding binding = activity.binding;
                    if (binding != null) {
                        binding.tvProfileStatus.setText("Procesando contenido... 55%");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            // Same guard again, for the last progress text.
            case 4: {
                int i = ProfileActivity.NO_VALUE;
                ProfileActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.checkingUpdates) {
                    ActivityProfileVBinding binding = activity.binding;
                    if (binding != null) {
                        binding.tvProfileStatus.setText("Guardando caché... 80%");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            // Failure result of stage 0. It clears refreshingInterface, the same flag the success
            // path clears, so the controls come back.
            case 5: {
                int i = ProfileActivity.NO_VALUE;
                ProfileActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.refreshingInterface = false;
                    activity.setControlsEnabled(true);
                    ActivityProfileVBinding binding = activity.binding;
                    if (binding != null) {
                        binding.tvProfileStatus.setText("No se pudo consultar la actualización");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            // Stages 6, 7 and the default clear speedTestRunning, not the update flag, before
            // showing their own status text.
            case 6: {
                int i = ProfileActivity.NO_VALUE;
                ProfileActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.speedTestRunning = false;
                    activity.setControlsEnabled(true);
                    ActivityProfileVBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tvProfileStatus.setText("Falló la descarga");
                    return;
                }
                return;
            }
            case 7: {
                ProfileActivity activity = this.activity;
                int i = ProfileActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.speedTestRunning = false;
                    activity.setControlsEnabled(true);
                    ActivityProfileVBinding binding = activity.binding;
                    if (binding != null) {
                        binding.tvProfileStatus.setText("Archivo inválido");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            default: {
                int i = ProfileActivity.NO_VALUE;
                ProfileActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.speedTestRunning = false;
                    activity.setControlsEnabled(true);
                    ActivityProfileVBinding binding = activity.binding;
                    if (binding != null) {
                        binding.tvProfileStatus.setText("Error al actualizar");
                        // Only the default branch adds a long toast on top of the status text.
                        Toast.makeText(activity, "No se pudo descargar la actualización. Verifique su conexión.", 1).show();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
        }
    }
}
