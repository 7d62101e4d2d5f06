package extensions

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import app.util.PermissionRequester

/**
 * The camera permission for a fragment: onGranted runs once it is granted, denyMessage explains a
 * refusal.
 */
fun cameraPermissionFor(fragment: Fragment, onGranted: () -> Unit, denyMessage: String): PermissionRequester =
    PermissionRequester(fragment, onGranted, Manifest.permission.CAMERA, denyMessage, null)

/**
 * The permission to read the device's pictures: READ_MEDIA_IMAGES from API 33, the external storage
 * before, as StoragePermissionChecker checks it.
 */
fun mediaPermissionFor(
    context: Context,
    fragment: Fragment,
    onGranted: () -> Unit,
    denyMessage: String,
    onDenied: (() -> Unit)?
): PermissionRequester = PermissionRequester(
    fragment,
    onGranted,
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE,
    denyMessage,
    onDenied
)
