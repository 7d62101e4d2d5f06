package app.compat;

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
        /* Left out: androidx ContextCompat and ResourcesCompat internals as the minified build inlined them here; the methods hand on to androidx below.
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        } else if (Build.VERSION.SDK_INT >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        } else {
            return new NotificationManagerCompat(context).areNotificationsEnabled() ? 0 : -1;
        }
        */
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
        /* Left out, as above.
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ColorStateListCacheKey cacheKey = new ColorStateListCacheKey(resources, theme);
        Object lock = ResourcesCompat.colorStateCacheLock;
        ColorStateList inflated = null;
        ColorStateList colorStateList = null;
        synchronized (lock) {
            SparseArray entries = (SparseArray) ResourcesCompat.colorStateCaches.get(cacheKey);
            if (entries != null && entries.size() > 0) {
                ColorStateListCacheEntry entry = (ColorStateListCacheEntry) entries.get(id);
                if (entry != null) {
                    // The entry is stale if the configuration changed or the theme differs. A null
                    // theme only matches a stored hash of 0. A stale entry is removed so it gets
                    // inflated again.
                    if (!entry.configuration.equals(resources.getConfiguration()) || ((theme == null && entry.themeHash != 0) || (theme != null && entry.themeHash != theme.hashCode()))) {
                        entries.remove(id);
                    } else {
                        colorStateList = entry.value;
                    }
                }
            }
        }
        if (colorStateList == null) {
            // One TypedValue is reused per thread to avoid allocating one on every lookup.
            ThreadLocal threadLocal = ResourcesCompat.typedValueCache;
            TypedValue typedValue = (TypedValue) threadLocal.get();
            if (typedValue == null) {
                typedValue = new TypedValue();
                threadLocal.set(typedValue);
            }
            resources.getValue(id, typedValue, true);
            int type = typedValue.type;
            // Plain color values are left to the framework; only XML resources are inflated here
            if (type < 28 || type > 31) {
                XmlResourceParser xml = resources.getXml(id);
                try {
                    inflated = ColorStateListInflater.createFromXml(resources, xml, theme);
                } catch (Exception e) {
                    // A failed inflate is only logged, and the framework lookup below supplies the
                    // list instead.
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                }
            }
            if (inflated != null) {
                ResourcesCompat.addColorStateListToCache(cacheKey, id, inflated, theme);
                colorStateList = inflated;
            } else if (Build.VERSION.SDK_INT >= 23) {
                colorStateList = ResourcesApi23.getColorStateList(resources, id, theme);
            } else {
                colorStateList = resources.getColorStateList(id);
            }
        }
        return colorStateList;
        */
        return androidx.core.content.ContextCompat.getColorStateList(context, id);
    }

    /**
     * API 23+ delegates to the helper. Older versions map the class to a service name and return
     * null for an unmapped class.
     */
    public static Object getSystemService(Context context, Class serviceClass) {
        /* Left out, as above.
        String serviceName;
        if (Build.VERSION.SDK_INT >= 23) {
            return ContextCompatApi23.getSystemService(context, serviceClass);
        }
        if (Build.VERSION.SDK_INT >= 23) {
            serviceName = ContextCompatApi23.getSystemServiceName(context, serviceClass);
        } else {
            serviceName = (String) LegacyServiceNames.serviceNames.get(serviceClass);
        }
        if (serviceName != null) {
            return context.getSystemService(serviceName);
        }
        return null;
        */
        return androidx.core.content.ContextCompat.getSystemService(context, serviceClass);
    }
}
