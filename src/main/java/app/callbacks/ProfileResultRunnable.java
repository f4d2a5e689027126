/*
 * Delivers the results of background work back onto an activity, choosing the path by kind. Kind 0
 * finishes an update check on ProfileActivity, and any other kind opens a series' episodes from
 * MainActivity. The three payload fields are untyped, and their meaning depends on kind. For 0
 * they are Ref holders for the best version, APK file name and base URL. Otherwise primary is the
 * episode pair list, secondary an optional status message and tertiary the ChannelItem. Both paths
 * return early if the activity is finishing or destroyed, so a late result never touches a dead
 * UI.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.iptvapp.databinding.ActivityMainVBinding;
import com.example.iptvapp.databinding.ActivityProfileHBinding;
import com.example.iptvapp.horizontal.ProfileActivity;
import com.example.iptvapp.vertical.MainActivity;
import com.example.iptvapp.vertical.PlayerSeriesDetailActivity;
import com.example.iptvapp.vertical.data.ChannelItem;
import com.example.iptvapp.vertical.utils.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class ProfileResultRunnable implements Runnable {
    /**
     * 0 selects the update-check result; any other value selects the series launch.
     */
    public final int kind;
    public final AppCompatActivity host;
    /**
     * A Ref.ObjectRef for kind 0, or a List of episode pairs otherwise. It is cast without checks,
     * so a value that does not match kind fails with ClassCastException.
     */
    public final Object primary;
    public final Serializable secondary;
    public final Object tertiary;

    public ProfileResultRunnable(AppCompatActivity host, Object primary, Serializable secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.host = host;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void run() {
        int which = kind;
        Object tertiary = this.tertiary;
        Object primary = this.primary;
        AppCompatActivity host = this.host;
        Serializable secondary = this.secondary;

        switch (which) {
            case 0: {
                int flag = ProfileActivity.DEFAULT_FLAG;
                ProfileActivity activity = (ProfileActivity) host;
                Ref.ObjectRef<Object> bestVersion = (Ref.ObjectRef<Object>) primary;
                Ref.ObjectRef<Object> bestFile = (Ref.ObjectRef<Object>) secondary;
                Ref.ObjectRef<Object> bestBaseUrl = (Ref.ObjectRef<Object>) tertiary;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(bestVersion, "$bestVersion");
                Intrinsics.checkNotNullParameter(bestFile, "$bestFile");
                Intrinsics.checkNotNullParameter(bestBaseUrl, "$bestBaseUrl");
                // The result is posted after a network scan, so the activity may have closed in
                // the meantime. Bail out before touching any views.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }

                // Clears the refreshing flag and re-enables the cards before any outcome is
                // chosen, so every path below leaves the screen usable.
                activity.refreshingInterface = false;
                activity.setCardsEnabled(true);
                // If any holder is empty, no scanned URL listed a matching APK name. That case is
                // shown the same way as being up to date.
                if (bestVersion.element == null || bestFile.element == null || bestBaseUrl.element == null) {
                    ActivityProfileHBinding binding = activity.binding;

                    if (binding != null) {
                        binding.tvProfileStatus.setText("No hay actualizaciones disponibles");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

                String newVersion = (String) bestVersion.element;
                // Fallback used when the package lookup throws or reports no versionName. The
                // exception is swallowed so the comparison always has a value.
                String currentVersion = "1.0.0";

                try {
                    PackageManager packageManager = activity.getPackageManager();
                    String packageName = activity.getPackageName();
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);

                    if (packageInfo.versionName != null) {
                        currentVersion = packageInfo.versionName;
                    }
                } catch (Exception exception) {
                    ;
                }

                // Only a positive compareVersions result offers the update. Zero or a negative
                // result falls through to the no-updates message below.
                if (ProfileActivity.compareVersions(newVersion, currentVersion) > 0) {
                    ActivityProfileHBinding binding = activity.binding;

                    if (binding != null) {
                        StringBuilder statusText = new StringBuilder("Nueva versión disponible: ");
                        statusText.append((String) bestVersion.element);
                        binding.tvProfileStatus.setText(statusText.toString());
                        String checkedVersion = (String) bestVersion.element;
                        Intrinsics.checkNotNull(checkedVersion);
                        String version = checkedVersion;
                        String baseUrl = (String) bestBaseUrl.element;
                        Intrinsics.checkNotNull(baseUrl);
                        // Drops everything after the last slash, or keeps the whole URL if it has
                        // none. For example, a/b/index.html with Aplicacion_V1.2.apk gives
                        // a/b/Aplicacion_V1.2.apk, and a/b/ gives a/b plus the slash added below.
                        String trimmedBaseUrl = StringsKt.substringBeforeLast(baseUrl, '/', baseUrl);
                        StringBuilder urlBuilder = new StringBuilder();
                        urlBuilder.append(trimmedBaseUrl);
                        urlBuilder.append("/");
                        urlBuilder.append((String) bestFile.element);
                        String downloadUrl = urlBuilder.toString();
                        String checkedFile = (String) bestFile.element;
                        Intrinsics.checkNotNull(checkedFile);
                        String fileName = checkedFile;
                        // The positive button passes the download URL and file name to
                        // PinConfirmListener with code 1. The negative button has no listener, so
                        // it only dismisses the dialog.
                        AlertDialog.Builder dialogBuilder = (new AlertDialog.Builder(activity)).setTitle("Actualización disponible").setMessage("Se encontró la versión " + version + ". ¿Desea actualizar?").setPositiveButton("Sí", new PinConfirmListener(activity, downloadUrl, fileName, 1)).setNegativeButton("No", null);
                        dialogBuilder.show();
                        return;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ActivityProfileHBinding binding = activity.binding;

                if (binding != null) {
                    binding.tvProfileStatus.setText("No hay actualizaciones disponibles");
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                // For non-zero kinds, host must be a MainActivity, primary a List and tertiary a
                // ChannelItem.
                MainActivity activity = (MainActivity) host;
                ChannelItem series = (ChannelItem) tertiary;
                List episodePairs = (List) primary;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(episodePairs, "$episodePairs");
                Intrinsics.checkNotNullParameter(series, "$series");
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }

                // An empty list means there are no episodes. The optional secondary message
                // replaces the default status text, and nothing is launched.
                if (episodePairs.isEmpty()) {
                    ActivityMainVBinding binding = activity.binding;

                    if (binding != null) {
                        TextView statusView = binding.tvMainStatus;
                        String message = (String) secondary;
                        String statusText;

                        if (message == null) {
                            statusText = "Serie sin episodios";
                        } else {
                            statusText = message;
                        }

                        statusView.setText(statusText);
                        Toast.makeText(activity, "La serie no tiene episodios disponibles", 0).show();
                        return;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ArrayList titles = new ArrayList();
                ArrayList urls = new ArrayList();
                Iterator iterator = episodePairs.iterator();

                // Each element is a Pair whose second component is itself a Pair of title and URL;
                // the first component is ignored. The two lists stay index-aligned, so titles[i]
                // goes with urls[i].
                while (iterator.hasNext()) {
                    Pair pair = (Pair) iterator.next();
                    titles.add(((Pair) pair.getSecond()).getFirst());
                    urls.add(((Pair) pair.getSecond()).getSecond());
                }

                Intent intent = new Intent(activity, PlayerSeriesDetailActivity.class);
                intent.putExtra("series_name", series.getName());
                intent.putExtra("series_code", series.getChannel());
                intent.putExtra("series_group", series.getGroup());
                intent.putExtra("series_cover", ImageLoader.getItemImageUrl(activity, series));
                // The list is known to be non-empty here, so null only comes from a null first
                // title. The empty-string fallback keeps the extra a non-null String.
                String firstTitle = (String) CollectionsKt.firstOrNull(titles);
                String episodeTitle;

                if (firstTitle == null) {
                    episodeTitle = "";
                } else {
                    episodeTitle = firstTitle;
                }

                intent.putExtra("episode_title", episodeTitle);
                String firstUrl = (String) CollectionsKt.firstOrNull(urls);

                if (firstUrl == null) {
                    firstUrl = "";
                }

                intent.putExtra("episode_url", firstUrl);
                intent.putStringArrayListExtra("episode_titles", titles);
                intent.putStringArrayListExtra("episode_urls", urls);
                // Playback starts at index 0, which matches the episode_title and episode_url
                // extras taken from the first element.
                intent.putExtra("episode_index", 0);
                activity.launchAfterRelease(intent);
            }
        }
    }
}
