/*
 * Gathers static helpers for protected storage and data checks. XOR-masked int arrays are turned
 * back into UTF-8 strings, and one of them is released only after its SHA-256 hex digest matches a
 * fixed value. Preferences are opened through EncryptedSharedPreferences, and getEncryptedPrefs
 * calls deletePrefsFiles to reset a file whose stored data can no longer be read. An RSA signature
 * over a payload is checked against an embedded public key. No state is shared between calls; each
 * call builds its own keys, digests and verifiers.
 */
package com.example.iptvapp.horizontal.utils;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.regex.Pattern;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class SecureStorageUtils {
    /**
     * ENCODED_URL and encodedPrefsSeedLegacy hold identical values, and every array here is
     * only readable after decodeXorString.
     */
    public static final int[] encodedVerifySeed = new int[]{50, 46, 46, 42, 41, 96, 117, 117, 46, 40, 59, 52, 41, 55, 51, 41, 51, 53, 52, 63, 41, 116, 41, 63, 40, 44, 63, 40, 45, 51, 52, 116, 45, 51, 52, 117, 10, 59, 52, 63, 54, 63, 41, 119, 13, 21, 8, 17, 117, 10, 59, 52, 63, 54, 57, 117, 62, 53, 55, 51, 52, 51, 53, 41, 51, 42, 116, 42, 50, 42};
    /**
     * Of the five masked arrays, encodedVerifySeed is the only one read within this class.
     */
    public static final int[] encodedVerifySeedAlt = new int[]{50, 46, 46, 42, 41, 96, 117, 117, 46, 40, 59, 52, 41, 55, 51, 41, 51, 53, 52, 63, 41, 116, 41, 63, 40, 44, 63, 40, 45, 51, 52, 116, 45, 51, 52, 117, 10, 59, 52, 63, 54, 63, 41, 119, 13, 21, 8, 17, 117, 47, 42, 54, 53, 59, 62, 41, 46, 44, 55, 59, 41, 23, 53, 44, 51, 54, 117};
    public static final int[] ENCODED_URL = new int[]{50, 46, 46, 42, 96, 117, 117, 46, 40, 59, 52, 41, 55, 51, 41, 51, 53, 52, 63, 41, 116, 41, 63, 40, 44, 63, 40, 45, 51, 52, 116, 45, 51, 52, 117, 10, 59, 52, 63, 54, 63, 41, 119, 13, 21, 8, 17, 117, 10, 59, 52, 63, 54, 57, 117, 59, 42, 51, 5, 59, 42, 42, 5, 57, 53, 52, 60, 51, 61, 116, 42, 50, 42};
    public static final int[] encodedPrefsSeedAlt = new int[]{50, 46, 46, 42, 41, 96, 117, 117, 46, 40, 59, 52, 41, 55, 51, 41, 51, 53, 52, 63, 41, 116, 41, 63, 40, 44, 63, 40, 45, 51, 52, 116, 45, 51, 52, 117, 10, 59, 52, 63, 54, 63, 41, 119, 13, 21, 8, 17, 117, 10, 59, 52, 63, 54, 57, 117, 59, 42, 51, 5, 59, 42, 42, 5, 57, 53, 52, 60, 51, 61, 116, 42, 50, 42};
    public static final int[] encodedPrefsSeedLegacy = new int[]{50, 46, 46, 42, 96, 117, 117, 46, 40, 59, 52, 41, 55, 51, 41, 51, 53, 52, 63, 41, 116, 41, 63, 40, 44, 63, 40, 45, 51, 52, 116, 45, 51, 52, 117, 10, 59, 52, 63, 54, 63, 41, 119, 13, 21, 8, 17, 117, 10, 59, 52, 63, 54, 57, 117, 59, 42, 51, 5, 59, 42, 42, 5, 57, 53, 52, 60, 51, 61, 116, 42, 50, 42};

    // Each value is XOR-ed with 0x5A to restore the original byte
    public static String decodeXorString(int[] encoded) {
        // Each int is XOR-ed and narrowed to a byte, which keeps only its low 8 bits; for example
        // 1 ^ 90 = 91. An empty array yields an empty string.
        ArrayList out = new ArrayList(encoded.length);
        for (int v : encoded) {
            out.add((byte) (v ^ 90));
        }
        return new String(CollectionsKt.toByteArray(out), Charsets.UTF_8);
    }

    // The decoded value is only returned when its SHA-256 digest matches the expected one
    public static String loadVerifiedSeed() throws IOException, NoSuchAlgorithmException {
        String seed = decodeXorString(encodedVerifySeed);
        // The digest bytes are joined with no separator, prefix or postfix and no length limit
        // (-1), using HEX_BYTE_ALT for each byte. The match is case-sensitive against a lowercase
        // constant.
        if (ArraysKt.joinToString(MessageDigest.getInstance("SHA-256").digest(seed.getBytes(Charsets.UTF_8)), "", "", "", -1, "...", HexByteFormatter.HEX_BYTE_ALT).equals("cfb7b0eae3162dcb4978cdac1b821ddc513a945c69d9631bb93485eb50e15366")) {
            return seed;
        }
        // A mismatch throws instead of returning a fallback, so callers must expect
        // IllegalStateException.
        throw new IllegalStateException("Configuracion de verificacion invalida".toString());
    }

    public static SharedPreferences getEncryptedPrefs(Context context, String fileName) {
        SharedPreferences allPrefs;
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            Context appContext = context.getApplicationContext();
            // The master key uses AES256-GCM; the file then uses AES256-SIV for keys and
            // AES256-GCM for values.
            MasterKey.Builder builder = new MasterKey.Builder(appContext);
            builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
            MasterKey masterKey = builder.build();
            allPrefs = EncryptedSharedPreferences.create(appContext, fileName, masterKey, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            Object all;
            // getAll is run once as a probe. Any Throwable is wrapped in a Result.Failure so that
            // unreadable contents can be told apart from a working file.
            try {
                all = allPrefs.getAll();
            } catch (Throwable th) {
                all = ResultKt.createFailure(th);
            }
            // Stored data that can no longer be read is wiped and the preferences are recreated
            if (!!(all instanceof Result.Failure)) {
                deletePrefsFiles(appContext, fileName);
                // The file is re-created with the same master key after deletion, so the caller
                // gets an empty but usable encrypted store.
                allPrefs = EncryptedSharedPreferences.create(appContext, fileName, masterKey, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            }
        } catch (Exception e) {
            // If key creation or either create call throws, the method falls back to plain
            // private-mode (0) preferences under the same name. The result is therefore never null
            // but may be unencrypted.
            allPrefs = context.getApplicationContext().getSharedPreferences(fileName, 0);
            Intrinsics.checkNotNull(allPrefs);
        }
        return allPrefs;
    }

    public static void deletePrefsFiles(Context context, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context appContext = context.getApplicationContext();
        try {
            // Each deletion step is tried on its own, and its failure is wrapped and discarded, so
            // the second step still runs.
            appContext.deleteSharedPreferences(fileName);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        try {
            // The XML file and its .bak copy are also removed directly under dataDir/shared_prefs,
            // in case deleteSharedPreferences threw or left them in place.
            File file = new File(appContext.getApplicationInfo().dataDir, "shared_prefs");
            new File(file, fileName + ".xml").delete();
            new File(file, fileName + ".xml.bak").delete();
        } catch (Throwable th2) {
            ResultKt.createFailure(th2);
        }
    }

    public static boolean verifySignature(String signatureText, byte[] payloadBytes) {
        Intrinsics.checkNotNullParameter(payloadBytes, "payloadBytes");
        Intrinsics.checkNotNullParameter(signatureText, "signatureText");
        // Every failure (bad key, bad Base64 or a verify error) lands in the empty catch and
        // leaves this false. It is true only for a SHA256withRSA signature over exactly
        // payloadBytes.
        boolean valid = false;
        try {
            byte[] decodedKey = Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA5SOECJERvK5ekrcRvMwz9f2xIjiAvm1d+FWdYuPxkujbkIuO3pHPhMKabL549Cz6ib5GaXOVzWzEKYTy59+SquUqFvzCKaBJxygRAVH9Q221IyPRqekP0WiPlOswbIOoZbri0eLkpk/wbLKNUbulcskd+ChFRMA6Fk3d1bv6zsgHyw8M5oA9oevvF5UvEfC9I5/caOmdbp4EDNQULzJxWW7xjEkqSz6w4wpyMkZIVoChOKDFTDo3W+XXysmrsYeX0GcNPMqE2BKh+mf24rJAFIkrc31sR1/CXigV+lbkkIp95ty9Q2D/qVqSd8SsKEXxDbrMc+kee/DTMMOU53LNlwIDAQAB", 2);
            KeyFactory factory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = factory.generatePublic(new X509EncodedKeySpec(decodedKey));
            // The armour lines and then all whitespace are stripped, so a signature wrapped across
            // lines decodes as one Base64 block.
            String strippedBegin = StringsKt.replace(signatureText, "-----BEGIN SIGNATURE-----", "", false);
            String strReplace = StringsKt.replace(strippedBegin, "-----END SIGNATURE-----", "", false);

            Pattern pattern = Pattern.compile("\\s");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");

            String compact = pattern.matcher(strReplace).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(compact, "replaceAll(...)");
            byte[] signatureBytes = Base64.decode(compact, 0);
            Signature signatureInstance = Signature.getInstance("SHA256withRSA");
            signatureInstance.initVerify(publicKey);
            signatureInstance.update(payloadBytes);
            valid = signatureInstance.verify(signatureBytes);
        } catch (Exception e) {
        }
        return  valid;
    }
}
