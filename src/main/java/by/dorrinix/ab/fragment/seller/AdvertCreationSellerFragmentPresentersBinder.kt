/*
 * Supplies the presenter fields that Moxy binds into AdvertCreationSellerFragment; the returned
 * list holds a single PresenterFieldBinder built with a null CarFragmentStubD.
 */
package by.dorrinix.ab.fragment.seller

import by.dorrinix.ab.fragment.car.CarFragmentStubD
import by.dorrinix.ab.fragment.car.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AdvertCreationSellerFragment$$PresentersBinder` : PresenterBinder<AdvertCreationSellerFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in AdvertCreationSellerFragment>> {
    val presenters = ArrayList<PresenterField<in AdvertCreationSellerFragment>>(1)
    presenters.add(PresenterFieldBinder(null as CarFragmentStubD?))

    return presenters
  }
}
