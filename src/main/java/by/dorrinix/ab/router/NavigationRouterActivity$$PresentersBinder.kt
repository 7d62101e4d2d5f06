/*
 * Tells Moxy the presenter fields of NavigationRouterActivity: a fresh list holding a single
 * NavigationPresenterField.
 */
package by.dorrinix.ab.router

import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `NavigationRouterActivity$$PresentersBinder` : PresenterBinder<NavigationRouterActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in NavigationRouterActivity>> {
        return mutableListOf<PresenterField<in NavigationRouterActivity>>().apply {
            add(NavigationPresenterField())
        }
    }
}
