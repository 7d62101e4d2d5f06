/*
 * Supplies the fragment's recycler view by casting fragment.binding.root to ScrollRecyclerView on
 * every call.
 */
package by.dorrinix.ab.activity.profile.user_reviews

import by.dorrinix.ab.widget.ScrollRecyclerView

class BindingRecyclerViewGetter(private val fragment: UserReviewsFragment) : () -> ScrollRecyclerView {

    override fun invoke(): ScrollRecyclerView {
        return fragment.binding.root as ScrollRecyclerView
    }
}
