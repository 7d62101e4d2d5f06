/*
 * Static Android helpers. They derive a stable per-device identifier from the secure Android ID,
 * convert dp to pixels with the system display density, and check the API level.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import kotlin.text.Charsets;

import logging.Logs;

import kotlin.math.MathKt;

public abstract class DeviceIdHelper {
    public static final int stable = 0;

    public static String getDeviceId(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The same Android ID always gives the same result, since both hashing steps are
        // deterministic.
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(androidId, "getString(...)");
        byte[] digest = digestBytes(androidId);
        // nameUUIDFromBytes hashes the digest again with MD5 and marks the result as a version 3
        // UUID, giving a 36-character string.
        String value = UUID.nameUUIDFromBytes(digest).toString();
        Intrinsics.checkNotNullExpressionValue(value, "toString(...)");
        return value;
    }

    public static byte[] digestBytes(String text) {
        MessageDigest messageDigest;
        // Prefer SHA-1, fall back to MD5, and finally to the raw bytes.
        try {
            messageDigest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            Logs.logger.logException(e);
            try {
                messageDigest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e2) {
                Logs.logger.logException(e2);
                messageDigest = null;
            }
        }
        byte[] digestBytes;
        // With no digest available, the UTF-8 bytes of the text are returned unhashed. Their
        // length then follows the text instead of being 20 bytes (SHA-1) or 16 bytes (MD5).
        if (messageDigest != null) {
            Charset charset = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
            byte[] textBytes = text.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(textBytes, "getBytes(...)");
            digestBytes = messageDigest.digest(textBytes);
            Intrinsics.checkNotNull(digestBytes);
        } else {
            digestBytes = text.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(digestBytes, "getBytes(...)");
        }
        return digestBytes;
    }

    public static int dpToPixels(float dp) {
        // Rounds to the nearest int; for example, 1.5 dp at density 2.0 gives 3 px. System
        // resources are used, so any per-context display configuration is ignored.
        return MathKt.roundToInt(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean isApi26OrAbove() {
        // O is API level 26.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
