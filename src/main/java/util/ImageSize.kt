package util

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Size

/**
 * The pixel size of the image at this uri, read from its header without decoding the pixels;
 * null when the uri can't be opened or holds no image.
 */
fun Uri.getImageSize(context: Context): Size? {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    try {
        context.contentResolver.openInputStream(this)?.use { BitmapFactory.decodeStream(it, null, options) }
    } catch (e: Exception) {
        return null
    }
    if (options.outWidth <= 0 || options.outHeight <= 0) {
        return null
    }
    return Size(options.outWidth, options.outHeight)
}
