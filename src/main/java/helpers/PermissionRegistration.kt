package helpers

import android.os.Build
import androidx.activity.ComponentActivity
import app.util.PermissionRequester

// The chat's photo and camera permission requests, registered while the screen is created (as
// activity result launchers must be); onGranted runs once the permission is held.

fun registerPhotosPermission(activity: ComponentActivity, onGranted: () -> Unit, rationale: String): PermissionRequester {
    // From API 33 images are read under READ_MEDIA_IMAGES, as StoragePermissionChecker checks.
    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        "android.permission.READ_MEDIA_IMAGES"
    } else {
        "android.permission.READ_EXTERNAL_STORAGE"
    }
    return PermissionRequester(activity, onGranted, permission, rationale, null)
}

fun registerCameraPermission(activity: ComponentActivity, onGranted: () -> Unit, rationale: String): PermissionRequester {
    return PermissionRequester(activity, onGranted, "android.permission.CAMERA", rationale, null)
}
