/*
 * Gives Moxy the activity's presenter fields for injection: a list sized for one entry, holding a
 * single PresenterFieldBinder built from a null argument cast to ReviewStatsPresentersBinder.
 */
package by.dorrinix.ab.activity.review_stats

import by.dorrinix.ab.activity.advert.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

public class `ReviewStatsActivity$$PresentersBinder` : PresenterBinder<ReviewStatsActivity>() {
  public override fun getPresenterFields(): MutableList<PresenterField<in ReviewStatsActivity>> {
    val presenters: MutableList<PresenterField<in ReviewStatsActivity>> =
        ArrayList<PresenterField<in ReviewStatsActivity>>(1)
    presenters.add(PresenterFieldBinder(null as PresenterFieldBinder.ReviewStatsPresentersBinder?))
    return presenters
  }
}
