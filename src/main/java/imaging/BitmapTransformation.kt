package imaging

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

/**
 * A coil [Transformation] written as a plain bitmap-to-bitmap function: the app's image shapes
 * (the chat bubble with its tail) implement [transform] and coil calls it with the loaded bitmap.
 */
interface BitmapTransformation : Transformation {
    fun transform(input: Bitmap): Bitmap

    override suspend fun transform(input: Bitmap, size: Size): Bitmap = transform(input)
}
