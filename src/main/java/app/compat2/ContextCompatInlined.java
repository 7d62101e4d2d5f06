package app.compat2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import notification.NotificationManagerCompat;

import res.ColorStateListCacheEntry;
import res.ColorStateListCacheKey;
import res.ColorStateListInflater;
import res.ResourcesApi23;
import res.ResourcesCompat;

// androidx's ContextCompat and ResourcesCompat internals as the minified build had them inlined into
// app.compat2.ContextCompat, on that library's private members; set aside here as they stood.
// ContextCompat hands on to androidx's public ContextCompat instead. Kept out of the build.
abstract class ContextCompatInlined {
    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        } else if (Build.VERSION.SDK_INT >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        } else {
            return new NotificationManagerCompat(context).areNotificationsEnabled() ? 0 : -1;
        }
    }

    public static int getColor2(Context context, int id) {
        if (Build.VERSION.SDK_INT >= 23) {
            return ContextCompatApi23.getColor(context, id);
        }
        return context.getResources().getColor(id);
    }

    public static ColorStateList getColorStateList(int id, Context context) {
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
    }

    public static Object getSystemService(Context context, Class serviceClass) {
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
    }
}
