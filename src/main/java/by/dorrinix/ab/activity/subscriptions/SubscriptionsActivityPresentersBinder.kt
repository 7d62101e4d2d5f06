/*
 * Supplies Moxy with the presenter fields for SubscriptionsActivity. The list holds one
 * PresenterFieldBinder made from a null SubscriptionsPresentersBinder argument, cast to the
 * activity's PresenterField type under a suppressed unchecked-cast warning.
 */
package by.dorrinix.ab.activity.subscriptions

import by.dorrinix.ab.activity.advert.PresenterFieldBinder

import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SubscriptionsActivity$$PresentersBinder` : PresenterBinder<SubscriptionsActivity>() {

    @Suppress("UNCHECKED_CAST")
    override fun getPresenterFields() : List<PresenterField<in SubscriptionsActivity>> {
        val list = ArrayList<PresenterField<in SubscriptionsActivity>>(1)
        list.add(PresenterFieldBinder(null as PresenterFieldBinder.SubscriptionsPresentersBinder?) as PresenterField<in SubscriptionsActivity>)
        return list
    }
}
