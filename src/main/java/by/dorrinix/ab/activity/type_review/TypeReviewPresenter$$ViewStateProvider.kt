package by.dorrinix.ab.activity.type_review

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Hands Moxy a new ReviewViewState for each TypeReviewPresenter, written out by hand like the
 * generated providers beside it.
 */
class `TypeReviewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ReviewViewState()
}
