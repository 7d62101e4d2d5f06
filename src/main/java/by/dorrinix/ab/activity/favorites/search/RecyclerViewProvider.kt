/*
 * Supplies the saved-searches RecyclerView, read from binding on each call, so onCreateView must
 * have run.
 */
package by.dorrinix.ab.activity.favorites.search

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewProvider(private val fragment: FavoriteSearchesFragment) : () -> RecyclerView {

    override fun invoke(): RecyclerView {
        return fragment.binding.userFilterRecycler
    }
}
