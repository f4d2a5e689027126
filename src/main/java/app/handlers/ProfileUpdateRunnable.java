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

public final class ProfileUpdateRunnable implements Runnable {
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
                U1.h_2.e(activity, "this$0");
                try {
                    l2.A_2 builder = new l2.A_2();
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    builder.a(10L, timeUnit);
                    builder.b(15L, timeUnit);
                    l2.B_2 okhttp = new l2.B_2(builder);
                    Pattern apkPattern = Pattern.compile("Aplicacion_V(\\d+(?:\\.\\d+)*)\\.apk", 2);
                    U1.n_2 bestCandidate = new U1.n_2();
                    PanelConfigManager panelManager = PanelConfigManager.INSTANCE;
                    panelManager.refreshBlocking(activity);
                    Iterator<String> iterator = panelManager.updateUrls(activity).iterator();
                    while (iterator.hasNext()) {
                        String line = iterator.next();
                        String raw = c2.f_2.R0(line).toString();
                        if (!c2.f_2.z0(raw)) {
                            Matcher matcher = apkPattern.matcher(raw);
                            boolean hasApk = matcher.find() && c2.n_2.i0(c2.f_2.O0(raw, '?'), ".apk", true);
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
                                UpdateCandidate candidate = new UpdateCandidate(version, fileName, raw);
                                UpdateCandidate existing = (UpdateCandidate) bestCandidate.a;
                                if (existing == null || ProfileActivity.compareVersions(version, existing.version) > 0) {
                                    bestCandidate.a = candidate;
                                }
                            } else {
                                // Otherwise fetch the page and scan it for APK file names
                                try {
                                    l2.E_2 requestBuilder = new l2.E_2();
                                    requestBuilder.f(raw);
                                    l2.L_2 response = okhttp.a(requestBuilder.a()).e();
                                    try {
                                        if (response.g()) {
                                            l2.P_2 body = response.g;
                                            String html = body != null ? body.string() : null;
                                            if (html == null) {
                                                html = "";
                                            }
                                            Matcher htmlMatcher = apkPattern.matcher(html);
                                            while (htmlMatcher.find()) {
                                                String version = htmlMatcher.group(1);
                                                if (version == null) {
                                                    continue;
                                                } else {
                                                    String fileName = htmlMatcher.group(0);
                                                    if (fileName == null) {
                                                        fileName = "Aplicacion_V" + version + ".apk";
                                                    }
                                                    UpdateCandidate candidate = new UpdateCandidate(version, fileName, c2.f_2.T0(raw, '/') + "/" + fileName);
                                                    UpdateCandidate existing = (UpdateCandidate) bestCandidate.a;
                                                    if (existing == null || ProfileActivity.compareVersions(version, existing.version) > 0) {
                                                        bestCandidate.a = candidate;
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Throwable error) {
                                        try {
                                            throw error;
                                        } catch (Throwable rethrown) {
                                            t2.l_2.j(response, error);
                                            throw rethrown;
                                        }
                                    }
                                    t2.l_2.j(response, null);
                                } catch (Exception ignored) {
                                    continue;
                                }
                            }
                        }
                    }
                    activity.runOnUiThread(new ProfileResultRunnable(activity, bestCandidate, 0));
                    return;
                } catch (Exception ignored) {
                    // Reported below as a failed update check
                }
                activity.runOnUiThread(new ProfileUpdateRunnable(activity, 5));
                return;
            }
            case 1: {
                // Speed test: download from the first server that answers and measure the throughput
                int i = ProfileActivity.NO_VALUE;
                ProfileActivity activity = this.activity;
                U1.h_2.e(activity, "this$0");
                l2.A_2 builder = new l2.A_2();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder.a(10L, timeUnit);
                builder.b(25L, timeUnit);
                l2.B_2 client = new l2.B_2(builder);
                List<String> urls = I1.j_2.T0(new String[]{"https://speed.cloudflare.com/__down?bytes=12000000", "https://proof.ovh.net/files/10Mb.dat"});
                U1.n_2 resultRef = new U1.n_2();
                for (String url : urls) {
                    SpeedTestResult finalResult = null;
                    try {
                        l2.E_2 reqBuilder = new l2.E_2();
                        reqBuilder.f(url);
                        reqBuilder.c("Cache-Control", "no-cache");
                        l2.L_2 response = client.a(reqBuilder.a()).e();
                        SpeedTestResult measured = null;
                        try {
                            if (response.g()) {
                                l2.P_2 body = response.g;
                                if (body != null) {
                                    long start = System.nanoTime();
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
                                            if (elapsed >= 8.0d || downloaded >= 12000000) {
                                                break;
                                            }
                                        }
                                    } catch (Throwable streamError) {
                                        try {
                                            throw streamError;
                                        } catch (Throwable streamRethrown) {
                                            t2.l_2.j(input, streamError);
                                            throw streamRethrown;
                                        }
                                    }
                                    t2.l_2.j(input, null);
                                    double elapsed2 = (System.nanoTime() - start) / 1.0E9d;
                                    if (downloaded > 0 && elapsed2 > 0.0d) {
                                        measured = new SpeedTestResult(downloaded, (((double) downloaded) * 8.0d) / elapsed2 / 1000000.0d);
                                    }
                                }
                            }
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } catch (Throwable rethrown) {
                                t2.l_2.j(response, error);
                                throw rethrown;
                            }
                        }
                        t2.l_2.j(response, null);
                        finalResult = measured;
                    } catch (Exception ignored) {
                    }
                    resultRef.a = finalResult;
                    if (finalResult != null) {
                        break;
                    }
                }
                activity.runOnUiThread(new ProfileResultRunnable(activity, resultRef, 1));
                return;
            }
            case 2: {
                int i = ProfileActivity.NO_VALUE;
                ProfileActivity activity = this.activity;
                U1.h_2.e(activity, "this$0");
                if (activity.checkingUpdates) {
                    ActivityProfileVBinding binding = activity.binding;
                    if (binding != null) {
                        binding.tvProfileStatus.setText("Descargando contenido... 25%");
                        return;
                    } else {
                        U1.h_2.h("binding");
                        throw null;
                    }
                }
                return;
            }
            case 3: {
                int i = ProfileActivity.NO_VALUE;
                ProfileActivity activity = this.activity;
                U1.h_2.e(activity, "this$0");
                if (activity.checkingUpdates) {
                    ActivityProfileVBinding binding = activity.binding;
                    if (binding != null) {
                        binding.tvProfileStatus.setText("Procesando contenido... 55%");
                        return;
                    } else {
                        U1.h_2.h("binding");
                        throw null;
                    }
                }
                return;
            }
            case 4: {
                int i = ProfileActivity.NO_VALUE;
                ProfileActivity activity = this.activity;
                U1.h_2.e(activity, "this$0");
                if (activity.checkingUpdates) {
                    ActivityProfileVBinding binding = activity.binding;
                    if (binding != null) {
                        binding.tvProfileStatus.setText("Guardando caché... 80%");
                        return;
                    } else {
                        U1.h_2.h("binding");
                        throw null;
                    }
                }
                return;
            }
            case 5: {
                int i = ProfileActivity.NO_VALUE;
                ProfileActivity activity = this.activity;
                U1.h_2.e(activity, "this$0");
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.refreshingInterface = false;
                    activity.setControlsEnabled(true);
                    ActivityProfileVBinding binding = activity.binding;
                    if (binding != null) {
                        binding.tvProfileStatus.setText("No se pudo consultar la actualización");
                        return;
                    } else {
                        U1.h_2.h("binding");
                        throw null;
                    }
                }
                return;
            }
            case 6: {
                int i = ProfileActivity.NO_VALUE;
                ProfileActivity activity = this.activity;
                U1.h_2.e(activity, "this$0");
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.speedTestRunning = false;
                    activity.setControlsEnabled(true);
                    ActivityProfileVBinding binding = activity.binding;
                    if (binding == null) {
                        U1.h_2.h("binding");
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
                U1.h_2.e(activity, "this$0");
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.speedTestRunning = false;
                    activity.setControlsEnabled(true);
                    ActivityProfileVBinding binding = activity.binding;
                    if (binding != null) {
                        binding.tvProfileStatus.setText("Archivo inválido");
                        return;
                    } else {
                        U1.h_2.h("binding");
                        throw null;
                    }
                }
                return;
            }
            default: {
                int i = ProfileActivity.NO_VALUE;
                ProfileActivity activity = this.activity;
                U1.h_2.e(activity, "this$0");
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.speedTestRunning = false;
                    activity.setControlsEnabled(true);
                    ActivityProfileVBinding binding = activity.binding;
                    if (binding != null) {
                        binding.tvProfileStatus.setText("Error al actualizar");
                        Toast.makeText(activity, "No se pudo descargar la actualización. Verifique su conexión.", 1).show();
                        return;
                    } else {
                        U1.h_2.h("binding");
                        throw null;
                    }
                }
                return;
            }
        }
    }
}
