/*
 * On every view attach, the base presenter for the review filter screens sends two analytics
 * events. One is a title event built from the default id, the default label and the limit. The
 * other reports isSearchable. Subclasses must supply the limit and searchability, and the id and
 * label stay null unless they are overridden.
 */
package by.dorrinix.ab.activity.reviews_filter.base

import analytics.AnalyticsTracker
import by.dorrinix.ab.moxy.BaseMvpPresenter
import app.events.ClearOptionsVisibleEvent
import app.events.ReviewFilterTitle
import moxy.MvpView

abstract class BaseReviewFilterPresenter<V : MvpView> : BaseMvpPresenter<V>() {
    override fun attachView(view: V) {
        super.attachView(view)
        // The tracking runs after super.attachView and repeats on each attach, so a view attached
        // twice sends both events twice.
        AnalyticsTracker.track(
            ReviewFilterTitle(
                getDefaultId(),
                getDefaultLabel(),
                getLimit()
            )
        )
        AnalyticsTracker.track(ClearOptionsVisibleEvent(isSearchable()))
    }

    open fun getDefaultId(): Int? {
        return null
    }

    abstract fun isSearchable(): Boolean

    open fun getDefaultLabel(): String? {
        return null
    }

    abstract fun getLimit(): Int
}
