/*
 * Returns the view with id image_error under the wrapped root, or null.
 */
package by.dorrinix.chat.feature.gallery.adapter

import android.view.View
import by.dorrinix.advert.R

internal class ErrorViewFinder(private val view: View) : Function0<View?> {
    override fun invoke(): View? {
        return view.findViewById(R.id.image_error)
    }
}
