/*
 * Static helpers shared across screens: styling six bottom-navigation buttons through
 * PanelThemeApplier, choosing a plan-limit icon from free text, XOR-decoding the int tables held
 * here, checking one decoded table against a pinned SHA-256 digest, opening encrypted
 * SharedPreferences, deleting a preferences file, and checking an RSA signature with an embedded
 * public key. verifyConfigDigest depends on decodeXorBytes. openEncryptedPreferences depends on
 * clearPreferences to wipe an unreadable file before creating it again, and it falls back to plain
 * preferences under the same name when encrypted storage can't be set up.
 */
package com.example.iptvapp.vertical.utils;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.security.crypto.MasterKey;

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
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import androidx.security.crypto.EncryptedSharedPreferences;
import kotlin.ResultKt;
import kotlin.Result;

public abstract class SecureAppHelper {
    public static Toast lastToast;
    public static long lastToastTime;
    public static String lastToastMessage = "";

    /**
     * Tables in the form decodeXorBytes reads, one int per byte; verifyConfigDigest decodes only
     * this one, so editing it means updating the pinned digest there.
     */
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
    public static final int[] encodedPayload = new int[] {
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

    /**
     * Hands each view to PanelThemeApplier with the fixed group "bottom_nav" and its own key;
     * continueWatching goes under the key "continue", so panel settings must use that key.
     */
    public static void applyBottomNavTheme(Context context,
                                           TextView home,
                                           TextView tv,
                                           TextView movies,
                                           TextView series,
                                           TextView continueWatching,
                                           TextView profile) {

        // All six checks run before any view is styled, so a single null argument leaves every
        // button untouched.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(home, "home");
        Intrinsics.checkNotNullParameter(tv, "tv");
        Intrinsics.checkNotNullParameter(movies, "movies");
        Intrinsics.checkNotNullParameter(series, "series");
        Intrinsics.checkNotNullParameter(continueWatching, "continueWatching");
        Intrinsics.checkNotNullParameter(profile, "profile");

        Map<String, TextView> actions = MapsKt.mapOf(
                new Pair<>("home", home),
                new Pair<>("tv", tv),
                new Pair<>("movies", movies),
                new Pair<>("series", series),
                new Pair<>("continue", continueWatching),
                new Pair<>("profile", profile)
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

    /**
     * Null, blank, "0", or text containing "ilimit", "unlimit" or "lifetime" in any case selects
     * unlimitedRes, and anything else selects limitedRes; " Ilimitado " trims and lowercases to
     * "ilimitado" and counts as unlimited, while "00" or "5" count as limited.
     */
    public static void setPlanLimitIcon(ImageView imageView, String limit) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");

        String trimmed = limit != null ? StringsKt.trim(limit).toString() : null;
        String cleaned = trimmed == null ? "" : trimmed;

        // Passed straight to setImageResource as drawable resource IDs, so they must stay equal to
        // the app's generated resource values.
        final int unlimitedRes = 2131165403;
        final int limitedRes = 2131165402;

        int iconRes;
        if (StringsKt.isBlank(cleaned)) {
            iconRes = unlimitedRes;
        } else {
            // Locale.ROOT keeps the keyword match independent of the device language.
            String lower = cleaned.toLowerCase(java.util.Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");

            boolean isUnlimited =
                    Intrinsics.areEqual(lower, "0")
                            || StringsKt.contains(lower, "ilimit", false)
                            || StringsKt.contains(lower, "unlimit", false)
                            || StringsKt.contains(lower, "lifetime", false);

            iconRes = isUnlimited ? unlimitedRes : limitedRes;
        }

        imageView.setImageResource(iconRes);
    }

    /** Decodes values that were XOR-ed with 0x5A back into a string. */
    public static String decodeXorBytes(int[] payload) {
        // The byte cast keeps only the low eight bits of each XOR result, and the bytes are read
        // as UTF-8, where invalid sequences become replacement characters instead of failing.
        ArrayList<Byte> bytes = new ArrayList<Byte>(payload.length);
        for (int value : payload) {
            bytes.add((byte)(value ^ 90));
        }
        byte[] buffer = CollectionsKt.toByteArray(bytes);
        return new String(buffer, Charsets.UTF_8);
    }

    /** Decodes the configured value and checks it against a pinned SHA-256 digest. */
    public static String verifyConfigDigest() throws IOException, NoSuchAlgorithmException {
        // Hashes the decoded text, not its raw ints, so the check holds only while the table
        // decodes to exactly the same characters; on success the decoded text, not the digest, is
        // returned.
        String expectedDigest = decodeXorBytes(encodedDigestSource);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] hashBytes = digest.digest(expectedDigest.getBytes(Charsets.UTF_8));
        Intrinsics.checkNotNull(hashBytes);

        // Each byte is rendered by HexByteFormatter.HEX_FORMATTER_ALT and joined with no separator
        // or affixes; limit -1 disables truncation, so the full digest is compared and the
        // formatter's letter case and width must match the pinned string.
        String computedDigest = ArraysKt.joinToString(hashBytes, "", "", "", -1, "...", HexByteFormatter.HEX_FORMATTER_ALT);
        if (!computedDigest.equals("9941bae2eef82efc5620aa26fd11558fadc9a3e3472cab816caf109a285c5b81")) {
            // A mismatch throws an unchecked IllegalStateException rather than returning a marker
            // value.
            throw new IllegalStateException("Configuracion de verificacion invalida".toString());
        }
        return expectedDigest;
    }

    /**
     * Opens encrypted preferences, recreating them when the stored data can't be read,
     * and falls back to plain preferences if encrypted storage is unavailable.
     */
    public static SharedPreferences openEncryptedPreferences(Context context, String prefsName) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            Context appCtx = context.getApplicationContext();

            // The same master key object is reused if the file has to be created again below.
            MasterKey.Builder masterKeyBuilder = new MasterKey.Builder(appCtx);
            masterKeyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
            MasterKey masterKey = masterKeyBuilder.build();

            SharedPreferences prefs = EncryptedSharedPreferences.create(
                    appCtx,
                    prefsName,
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );

            Object readResult;
            // Reading every entry forces decryption of the existing data; a failure is caught here
            // and stored as a Result.Failure marker, so it leads to recovery instead of the outer
            // fallback.
            try {
                readResult = prefs.getAll();
            } catch (Throwable th) {
                readResult = ResultKt.createFailure(th);
            }

            if (readResult instanceof Result.Failure) {
                // Recovery deletes the stored file, so every value saved under this name is lost;
                // the second create is outside the inner try, and if it throws, the outer catch
                // returns plain preferences.
                clearPreferences(appCtx, prefsName);

                prefs = EncryptedSharedPreferences.create(
                        appCtx,
                        prefsName,
                        masterKey,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                );
            }

            return prefs;
        } catch (Exception ignored) {
            // Only Exception is caught, not Error; the fallback is an unencrypted file under the
            // same name, opened with mode 0 (MODE_PRIVATE).
            return context.getApplicationContext().getSharedPreferences(prefsName, 0);
        }
    }

    /**
     * Makes two independent attempts, each swallowing its own failure so the second always runs:
     * the platform delete call, then removal of the name's XML file and its .bak copy under
     * dataDir/shared_prefs. File.delete results are ignored, so a missing file is not an error.
     */
    public static void clearPreferences(Context context, String prefsName) {
        Intrinsics.checkNotNullParameter(context, "context");

        Context appCtx = context.getApplicationContext();

        try {
            // deleteSharedPreferences exists only from API 24; on older devices the call throws,
            // the Throwable catch absorbs it, and the direct file deletion below does the work.
            appCtx.deleteSharedPreferences(prefsName);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }

        try {
            ApplicationInfo appInfo = appCtx.getApplicationInfo();
            File sharedPrefsDir = new File(appInfo.dataDir, "shared_prefs");

            new File(sharedPrefsDir, prefsName.concat(".xml")).delete();
            new File(sharedPrefsDir, prefsName.concat(".xml.bak")).delete();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    public static boolean verifySignature(String signatureText, byte[] payloadBytes) {
        // Null arguments throw here, before the try, instead of yielding false.
        Intrinsics.checkNotNullParameter(payloadBytes, "payloadBytes");
        Intrinsics.checkNotNullParameter(signatureText, "signatureText");

        try {
            // Flag 2 is Base64.NO_WRAP; the bytes are an X.509 SubjectPublicKeyInfo encoding, read
            // by the RSA KeyFactory below.
            byte[] decodedKey = Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAwzBtO+L93SJnzjuusg+lY4hkVGNtZQYmhy35FYzWeOtyTBfIDItWArNtuZDOKdz2lkga9wxeT0k1bF7M2WsM1MSvyLTOZWuvJ2xwRhLl7294sn4vxHD2RzOOLkwl0Lya/R2SYnyx8Y6mGCJV2FmkMFxxiWy/L4YuT2sqhfz/KMuJngryuQ5/HbAzZWcCfaRE0DKG7bO97tqNlIEcujauHKpllwpP6cEuH0ckznMHEf0diNS9qFInKY8IDh9aKUni4hofJUVb9TdZhJBY7qQsvuTkJxNwCJyd7+Ef1pgrXKB1yepuIVHdsJPc+VNuGo/Lj/gp9d1gL6TMLsSk1kn92wIDAQAB", 2);

            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));

            // Markers are removed before whitespace: stripping spaces first would turn "BEGIN
            // SIGNATURE" into "BEGINSIGNATURE", leaving the markers in the Base64 input and making
            // decoding fail.
            String cleanSignature = StringsKt.replace(
                    StringsKt.replace(signatureText, "-----BEGIN SIGNATURE-----", "", false),
                    "-----END SIGNATURE-----",
                    "",
                    false
            );

            java.util.regex.Pattern whitespaceRegex = Pattern.compile("\\s");
            Intrinsics.checkNotNullExpressionValue(whitespaceRegex, "compile(...)");

            String cleanedPayload = whitespaceRegex
                    .matcher(cleanSignature)
                    .replaceAll("");
            Intrinsics.checkNotNullExpressionValue(cleanedPayload, "replaceAll(...)");

            // Flag 0 is Base64.DEFAULT, applied to the marker-free, whitespace-free text left
            // after cleaning.
            byte[] signatureData = Base64.decode(cleanedPayload, 0);

            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initVerify(publicKey);
            sig.update(payloadBytes);

            // Returns true only when the signature matches SHA-256 over payloadBytes under the
            // embedded key; bad Base64 or an unusable key raise exceptions that come back as
            // false, the same as a mismatch.
            return sig.verify(signatureData);
        } catch (Exception ignored) {
            return false;
        }
    }
}
