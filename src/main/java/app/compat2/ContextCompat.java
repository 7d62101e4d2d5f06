package app.compat2;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Hands on to androidx's ContextCompat (the build had its internals inlined here, see
 * ContextCompatInlined).
 */
public abstract class ContextCompat {
    public static final Object legacyLock = new Object();

    public static final Object syncLock = new Object();

    /**
     * Rejects a null permission. Below API 33 POST_NOTIFICATIONS is not a runtime permission, so
     * it maps to whether notifications are enabled: 0 if they are, -1 if not.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * API 23+ goes through the helper. Older versions fall back to Resources.getColor, which takes
     * no theme.
     */
    public static int getColor2(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }

    /**
     * Cached entries are keyed by resources and theme. Only lists inflated here are cached.
     * Framework results are returned each time without caching.
     */
    public static ColorStateList getColorStateList(int id, Context context) {
        return androidx.core.content.ContextCompat.getColorStateList(context, id);
    }

    /**
     * API 23+ delegates to the helper. Older versions map the class to a service name and return
     * null for an unmapped class.
     */
    public static Object getSystemService(Context context, Class serviceClass) {
        return androidx.core.content.ContextCompat.getSystemService(context, serviceClass);
    }
}
