/*
 * Returns the fragment binding's coordinatorChild cast to SwipeRefreshLayout. It throws if the
 * binding is null or the cast does not hold.
 */
package by.dorrinix.ab.activity.profile.user_adverts

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class UserAdvertsSwipeRefreshGetter(
    private val fragment: UserAdvertsFragment
) : () -> SwipeRefreshLayout {
    override fun invoke(): SwipeRefreshLayout = fragment.binding!!.coordinatorChild as SwipeRefreshLayout
}
