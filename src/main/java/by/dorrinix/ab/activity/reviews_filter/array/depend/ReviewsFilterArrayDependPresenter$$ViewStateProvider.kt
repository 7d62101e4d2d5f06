/*
 * Gives Moxy a new ReviewsFilterArrayDependViewState on each request, which the depend-filter
 * presenter's commands go through.
 */
package by.dorrinix.ab.activity.reviews_filter.array.depend

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ReviewsFilterArrayDependPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ReviewsFilterArrayDependViewState()
}
