/*
 * Supplies Moxy's presenter binding for DirectChatActivity: getPresenterFields returns a
 * one-element list holding a PresenterFieldBinder built from a null argument.
 */
package by.dorrinix.chat.feature.messaging

import by.dorrinix.ab.fragment.car.CarFragmentStubH
import by.dorrinix.ab.fragment.car.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DirectChatActivity$$PresentersBinder` : PresenterBinder<DirectChatActivity>() {

    override fun getPresenterFields(): List<PresenterField<in DirectChatActivity>> {
        val list = ArrayList<PresenterField<in DirectChatActivity>>(1)
        list.add(PresenterFieldBinder(null as CarFragmentStubH?))
        return list
    }
}
