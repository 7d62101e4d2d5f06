/*
 * Gives Moxy a new RangeOptionViewState each time it asks for this presenter's view state.
 */
package by.dorrinix.adverts.fragment.range_option

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AdvertsOptionRangePresenter$$ViewStateProvider`(
) : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = RangeOptionViewState()

}
