/*
 * Looks up the PhotoView with id image under the wrapped root on each call, or null.
 */
package by.dorrinix.chat.feature.gallery.adapter

import android.view.View
import by.dorrinix.advert.R
import com.github.chrisbanes.photoview.PhotoView

internal class PhotoViewFinder(private val view: View) : Function0<PhotoView?> {
    override fun invoke(): PhotoView? {
        return view.findViewById(R.id.image)
    }
}
