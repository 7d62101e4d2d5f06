/*
 * Gives Moxy a new ReviewsFilterArrayViewState each time the presenter's view state is requested.
 */
package by.dorrinix.ab.activity.reviews_filter.array

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ReviewsFilterArrayPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ReviewsFilterArrayViewState()
    }
}
