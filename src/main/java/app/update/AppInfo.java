/*
 * Reads the installed package's info through PackageManager and derives from it the version code
 * and a fixed set of identifying request headers. Both public methods do a fresh lookup on every
 * call, and a NameNotFoundException from that lookup passes straight to the caller.
 */
package app.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.pm.PackageInfoCompat;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Facts about the installed app: the version code the update check compares against, and the
 * headers that identify the app on its own requests (update config, domain lists).
 */
public final class AppInfo {
    /**
     * Holds only static methods, so it is never instantiated.
     */
    private AppInfo() {
    }

    /**
     * Package name, version name and version code, plus a User-Agent built from them, e.g.
     * "com.example.iptvapp/1.0 (Android 14)".
     */
    public static Map<String, String> requestHeaders(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo info = packageInfo(context);
        String packageName = context.getPackageName();
        // A null versionName becomes "", so no header carries "null"; the User-Agent then reads,
        // for example, "com.example.iptvapp/ (Android 14)".
        String versionName = info.versionName != null ? info.versionName : "";
        // Insertion order is kept, so the headers are iterated in the order they are added below.
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("User-Agent", packageName + "/" + versionName + " (Android " + Build.VERSION.RELEASE + ")");
        headers.put("X-App-Package", packageName);
        headers.put("X-App-Version", versionName);
        // On Android 9 and later the long code also carries versionCodeMajor in its upper 32 bits,
        // so it can exceed the int range.
        headers.put("X-App-Version-Code", String.valueOf(PackageInfoCompat.getLongVersionCode(info)));
        return headers;
    }

    /** The installed versionCode (the long form on Android 9 and later). */
    public static long versionCode(Context context) throws PackageManager.NameNotFoundException {
        return PackageInfoCompat.getLongVersionCode(packageInfo(context));
    }

    private static PackageInfo packageInfo(Context context) throws PackageManager.NameNotFoundException {
        // Flags 0 ask for no optional package data; versionName and the version code are filled
        // regardless.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }
}
