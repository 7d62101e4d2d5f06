/*
 * Moxy presenter binder for RegistrationRouterActivity. It reports exactly one presenter field, a
 * RegistrationPresenterField built with 0, and Moxy uses that list to create and inject the
 * activity's presenter.
 */
package by.dorrinix.advert.activity

import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `RegistrationRouterActivity$$PresentersBinder` :
    PresenterBinder<RegistrationRouterActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in RegistrationRouterActivity>> {
        val presenterFields =
            mutableListOf<PresenterField<in RegistrationRouterActivity>>()

        var presenterField: PresenterField<RegistrationRouterActivity>

        presenterField = RegistrationPresenterField(0)
        presenterFields.add(presenterField)

        return presenterFields
    }
}
