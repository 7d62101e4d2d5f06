/*
 * On each call, returns the activity binding's recycler view, a ScrollRecyclerView.
 */
package by.dorrinix.ab.activity.review

import by.dorrinix.ab.widget.ScrollRecyclerView

class ReviewRecyclerViewGetter(private val activity: ReviewDetailsActivity) : () -> ScrollRecyclerView {

    override fun invoke(): ScrollRecyclerView {
        return activity.binding.recyclerView
    }
}
