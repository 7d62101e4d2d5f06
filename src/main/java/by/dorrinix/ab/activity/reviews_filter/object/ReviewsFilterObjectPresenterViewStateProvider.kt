/*
 * Supplies Moxy with a new ReviewsFilterViewState for this presenter on each call.
 */
package by.dorrinix.ab.activity.reviews_filter.`object`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ReviewsFilterObjectPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ReviewsFilterViewState()
    }
}
