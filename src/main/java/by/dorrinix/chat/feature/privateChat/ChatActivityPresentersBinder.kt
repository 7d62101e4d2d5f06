/*
 * Moxy asks this binder for ChatActivity's presenter fields, and it returns exactly one: a
 * PresenterFieldBinder built with a null CarFragmentStubI.
 */
package by.dorrinix.chat.feature.privateChat

import by.dorrinix.ab.fragment.car.CarFragmentStubI
import by.dorrinix.ab.fragment.car.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ChatActivity$$PresentersBinder` : PresenterBinder<ChatActivity>() {

    override fun getPresenterFields(): List<PresenterField<in ChatActivity>> {
        val list = ArrayList<PresenterField<in ChatActivity>>(1)
        list.add(PresenterFieldBinder(null as CarFragmentStubI?))
        return list
    }
}
