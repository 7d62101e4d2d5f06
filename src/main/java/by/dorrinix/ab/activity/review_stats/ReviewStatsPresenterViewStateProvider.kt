/*
 * Hands Moxy a new ReviewStatsViewState each time the presenter's view state is requested.
 */
package by.dorrinix.ab.activity.review_stats

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

public class `ReviewStatsPresenter$$ViewStateProvider` : ViewStateProvider() {
  public override fun getViewState(): MvpViewState<out MvpView> = ReviewStatsViewState()
}
