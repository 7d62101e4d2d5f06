/*
 * Supplies the fragment's delete-progress overlay, read from binding on each call, so it needs
 * onCreateView to have run first.
 */
package by.dorrinix.ab.activity.favorites.search

import android.widget.FrameLayout

class DeleteProgressLayoutProvider(private val fragment: FavoriteSearchesFragment) : () -> FrameLayout {

    override fun invoke(): FrameLayout {
        return fragment.binding.deleteProgressLayout
    }
}
