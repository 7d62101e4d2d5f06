/*
 * Each call searches the wrapped root for the ProgressBar with id progress, returning null if
 * absent.
 */
package by.dorrinix.chat.feature.gallery.adapter

import android.view.View
import android.widget.ProgressBar
import by.dorrinix.advert.R

internal class ProgressBarFinder(private val view: View) : Function0<ProgressBar?> {
    override fun invoke(): ProgressBar? {
        return view.findViewById(R.id.progress)
    }
}
