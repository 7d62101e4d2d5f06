/*
 * Reports whether the app may read images from shared storage, checking whichever permission
 * applies to the running API level.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.compat.ContextCompat;

public final class StoragePermissionChecker {
    public final Context context;

    public StoragePermissionChecker(Context context) {
        this.context = context;
    }

    public final boolean hasMediaPermission() {
        boolean preMarshmallow = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        // API 33 and above checks READ_MEDIA_IMAGES; older levels check READ_EXTERNAL_STORAGE.
        boolean hasPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? ContextCompat.checkSelfPermission(this.context, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED : ContextCompat.checkSelfPermission(this.context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;

        // Below API 23 permissions are granted at install time, so the result there is always
        // true.
        return preMarshmallow || hasPermission;
    }
}
