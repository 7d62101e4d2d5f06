/*
 * Supplies the fragment's swipe-to-refresh layout by casting fragment.binding.coordinatorChild to
 * SwipeRefreshLayout on every call.
 */
package by.dorrinix.ab.activity.profile.user_reviews

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class BindingSwipeRefreshGetter(private val fragment: UserReviewsFragment) : () -> SwipeRefreshLayout {

    override fun invoke(): SwipeRefreshLayout {
        return fragment.binding.coordinatorChild as SwipeRefreshLayout
    }
}
