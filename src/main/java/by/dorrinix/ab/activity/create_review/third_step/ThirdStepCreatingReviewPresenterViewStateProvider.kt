package by.dorrinix.ab.activity.create_review.third_step

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name, so the name must stay as it is.
open class `ThirdStepCreatingReviewPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    /**
     * Every call returns a new, empty view state.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return ThirdStepViewState()
    }
}
