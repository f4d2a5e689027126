package com.example.iptvapp.vertical.utils;

import I1.u_2;
import U1.h_2;
import Y.q_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class SecureAppHelper {
    public static Toast currentToast;
    public static long lastToastTime;
    public static String lastMessage = "";

    public static final int[] encodedDigestSource = new int[] {
            50, 46, 46, 42, 41, 96, 117, 117, 46, 40, 59, 52, 41, 55, 51, 41, 51, 53, 52, 63, 41, 116, 41, 63, 40, 44, 63, 40, 45, 51,
            52, 116, 45, 51, 52, 117, 10, 59, 52, 63, 54, 63, 41, 119, 13, 21, 8, 17, 117, 10, 59, 52, 63, 54, 55, 53, 44, 51, 54, 117,
            62, 53, 55, 51, 52, 51, 53, 41, 51, 42, 116, 42, 50, 42
    };
    public static final int[] encodedLimitKeywords = new int[] {
            50, 46, 46, 42, 41, 96, 117, 117, 46, 40, 59, 52, 41, 55, 51, 41, 51, 53, 52, 63, 41, 116, 41, 63, 40, 44, 63, 40, 45, 51,
            52, 116, 45, 51, 52, 117, 10, 59, 52, 63, 54, 63, 41, 119, 13, 21, 8, 17, 117, 47, 42, 54, 53, 59, 62, 41, 46, 44, 55, 59,
            41, 23, 53, 44, 51, 54, 117
    };
    public static final int[] encodedPayloadC = new int[] {
            50, 46, 46, 42, 96, 117, 117, 46, 40, 59, 52, 41, 55, 51, 41, 51, 53, 52, 63, 41, 116, 41, 63, 40, 44, 63, 40, 45, 51, 52,
            116, 45, 51, 52, 117, 10, 59, 52, 63, 54, 63, 41, 119, 13, 21, 8, 17, 117, 10, 59, 52, 63, 54, 55, 53, 44, 51, 54, 117, 59,
            42, 51, 5, 59, 42, 42, 5, 57, 53, 52, 60, 51, 61, 116, 42, 50, 42
    };
    public static final int[] encodedPayloadD = new int[] {
            50, 46, 46, 42, 41, 96, 117, 117, 46, 40, 59, 52, 41, 55, 51, 41, 51, 53, 52, 63, 41, 116, 41, 63, 40, 44, 63, 40, 45, 51,
            52, 116, 45, 51, 52, 117, 10, 59, 52, 63, 54, 63, 41, 119, 13, 21, 8, 17, 117, 10, 59, 52, 63, 54, 55, 53, 44, 51, 54, 117,
            59, 42, 51, 5, 59, 42, 42, 5, 57, 53, 52, 60, 51, 61, 116, 42, 50, 42
    };
    public static final int[] encodedPayloadE = new int[] {
            50, 46, 46, 42, 96, 117, 117, 46, 40, 59, 52, 41, 55, 51, 41, 51, 53, 52, 63, 41, 116, 41, 63, 40, 44, 63, 40, 45, 51, 52,
            116, 45, 51, 52, 117, 10, 59, 52, 63, 54, 63, 41, 119, 13, 21, 8, 17, 117, 10, 59, 52, 63, 54, 55, 53, 44, 51, 54, 117, 59,
            42, 51, 5, 59, 42, 42, 5, 57, 53, 52, 60, 51, 61, 116, 42, 50, 42
    };

    public static void applyBottomNavTheme(Context context,
                                           TextView home,
                                           TextView tv,
                                           TextView movies,
                                           TextView series,
                                           TextView continueWatching,
                                           TextView profile) {

        h_2.e(context, "context");
        h_2.e(home, "home");
        h_2.e(tv, "tv");
        h_2.e(movies, "movies");
        h_2.e(series, "series");
        h_2.e(continueWatching, "continueWatching");
        h_2.e(profile, "profile");

        Map<String, TextView> actions = u_2.T(
                new H1.f_2("home", home),
                new H1.f_2("tv", tv),
                new H1.f_2("movies", movies),
                new H1.f_2("series", series),
                new H1.f_2("continue", continueWatching),
                new H1.f_2("profile", profile)
        );

        for (Map.Entry<String, TextView> entry : actions.entrySet()) {
            String key = entry.getKey();
            TextView view = entry.getValue();

            PanelThemeApplier.INSTANCE.applyButtonFromPanel(
                    context,
                    "bottom_nav",
                    key,
                    view
            );
        }
    }

    public static void setPlanLimitIcon(ImageView imageView, String limit) {
        h_2.e(imageView, "imageView");

        String trimmed = limit != null ? c2.f_2.R0(limit).toString() : null;
        String cleaned = trimmed == null ? "" : trimmed;

        final int unlimitedRes = 2131165403;
        final int limitedRes = 2131165402;

        int iconRes;
        if (c2.f_2.z0(cleaned)) {
            iconRes = unlimitedRes;
        } else {
            String lower = cleaned.toLowerCase(java.util.Locale.ROOT);
            h_2.d(lower, "toLowerCase(...)");

            boolean isUnlimited =
                    h_2.a(lower, "0")
                            || c2.f_2.p0(lower, "ilimit", false)
                            || c2.f_2.p0(lower, "unlimit", false)
                            || c2.f_2.p0(lower, "lifetime", false);

            iconRes = isUnlimited ? unlimitedRes : limitedRes;
        }

        imageView.setImageResource(iconRes);
    }

    /** Decodes values that were XOR-ed with 0x5A back into a string. */
    public static String decodeXorBytes(int[] payload) {
        ArrayList<Byte> bytes = new ArrayList<Byte>(payload.length);
        for (int value : payload) {
            bytes.add((byte)(value ^ 90));
        }
        byte[] buffer = I1.i.l1(bytes);
        return new String(buffer, c2.a_2.a);
    }

    /** Decodes the configured value and checks it against a pinned SHA-256 digest. */
    public static String verifyConfigDigest() throws IOException, NoSuchAlgorithmException {
        String expectedDigest = decodeXorBytes(encodedDigestSource);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] hashBytes = digest.digest(expectedDigest.getBytes(c2.a_2.a));
        h_2.b(hashBytes);

        String computedDigest = I1.h_2.o0(hashBytes, HexByteFormatter.HEX_FORMATTER_ALT);
        if (!computedDigest.equals("9941bae2eef82efc5620aa26fd11558fadc9a3e3472cab816caf109a285c5b81")) {
            throw new IllegalStateException("Configuracion de verificacion invalida".toString());
        }
        return expectedDigest;
    }

    /**
     * Opens encrypted preferences, recreating them when the stored data can't be read,
     * and falls back to plain preferences if encrypted storage is unavailable.
     */
    public static SharedPreferences openEncryptedPreferences(Context context, String prefsName) {
        h_2.e(context, "context");
        try {
            Context appCtx = context.getApplicationContext();

            A1.a_2 masterKeyBuilder = new A1.a_2(appCtx);
            masterKeyBuilder.H(p0.h_2.AES256_GCM);
            q_2 masterKey = masterKeyBuilder.l();

            p0.f_2 prefs = p0.f_2.a(
                    appCtx,
                    prefsName,
                    masterKey,
                    p0.d_2.AES256_SIV,
                    p0.e.AES256_GCM
            );

            Object readResult;
            try {
                readResult = prefs.getAll();
            } catch (Throwable th) {
                readResult = android.support.v4.media.session.a_2.r(th);
            }

            if (readResult instanceof H1.g_2) {
                clearPreferences(appCtx, prefsName);

                prefs = p0.f_2.a(
                        appCtx,
                        prefsName,
                        masterKey,
                        p0.d_2.AES256_SIV,
                        p0.e.AES256_GCM
                );
            }

            return prefs;
        } catch (Exception ignored) {
            return context.getApplicationContext().getSharedPreferences(prefsName, 0);
        }
    }

    public static void clearPreferences(Context context, String prefsName) {
        h_2.e(context, "context");

        Context appCtx = context.getApplicationContext();

        try {
            K.i.p(appCtx, prefsName);
        } catch (Throwable th) {
            android.support.v4.media.session.a_2.r(th);
        }

        try {
            ApplicationInfo appInfo = appCtx.getApplicationInfo();
            File sharedPrefsDir = new File(appInfo.dataDir, "shared_prefs");

            new File(sharedPrefsDir, prefsName.concat(".xml")).delete();
            new File(sharedPrefsDir, prefsName.concat(".xml.bak")).delete();
        } catch (Throwable th) {
            android.support.v4.media.session.a_2.r(th);
        }
    }

    public static boolean verifySignature(String signatureText, byte[] payloadBytes) {
        h_2.e(payloadBytes, "payloadBytes");
        h_2.e(signatureText, "signatureText");

        try {
            byte[] decodedKey = Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAwzBtO+L93SJnzjuusg+lY4hkVGNtZQYmhy35FYzWeOtyTBfIDItWArNtuZDOKdz2lkga9wxeT0k1bF7M2WsM1MSvyLTOZWuvJ2xwRhLl7294sn4vxHD2RzOOLkwl0Lya/R2SYnyx8Y6mGCJV2FmkMFxxiWy/L4YuT2sqhfz/KMuJngryuQ5/HbAzZWcCfaRE0DKG7bO97tqNlIEcujauHKpllwpP6cEuH0ckznMHEf0diNS9qFInKY8IDh9aKUni4hofJUVb9TdZhJBY7qQsvuTkJxNwCJyd7+Ef1pgrXKB1yepuIVHdsJPc+VNuGo/Lj/gp9d1gL6TMLsSk1kn92wIDAQAB", 2);

            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));

            String cleanSignature = c2.n_2.m0(
                    c2.n_2.m0(signatureText, "-----BEGIN SIGNATURE-----", "", false),
                    "-----END SIGNATURE-----",
                    "",
                    false
            );

            java.util.regex.Pattern whitespaceRegex = Pattern.compile("\\s");
            h_2.d(whitespaceRegex, "compile(...)");

            String cleanedPayload = whitespaceRegex
                    .matcher(cleanSignature)
                    .replaceAll("");
            h_2.d(cleanedPayload, "replaceAll(...)");

            byte[] signatureData = Base64.decode(cleanedPayload, 0);

            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initVerify(publicKey);
            sig.update(payloadBytes);

            return sig.verify(signatureData);
        } catch (Exception ignored) {
            return false;
        }
    }
}
