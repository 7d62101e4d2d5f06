/*
 * Supplies the button inside the fragment's error view, read from binding on every call, so
 * calling it before onCreateView sets binding throws.
 */
package by.dorrinix.ab.activity.favorites.search

import android.widget.Button

class ActionButtonProvider(private val fragment: FavoriteSearchesFragment) : () -> Button {

    override fun invoke(): Button {
        return fragment.binding.error.button
    }
}
