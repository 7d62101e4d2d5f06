/*
 * Moxy asks this binder for ServiceChatActivity's presenter fields, and it returns a list of
 * exactly one PresenterFieldBinder built with a null CarFragmentStubG.
 */
package by.dorrinix.chat.feature.serviceChat

import by.dorrinix.ab.fragment.car.CarFragmentStubG
import by.dorrinix.ab.fragment.car.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ServiceChatActivity$$PresentersBinder` : PresenterBinder<ServiceChatActivity>() {

    override fun getPresenterFields(): List<PresenterField<in ServiceChatActivity>> {
        val list = ArrayList<PresenterField<in ServiceChatActivity>>(1)
        list.add(PresenterFieldBinder(null as CarFragmentStubG?))
        return list
    }
}
