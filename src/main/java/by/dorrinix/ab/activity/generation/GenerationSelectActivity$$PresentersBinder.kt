/*
 * Gives Moxy the presenter fields of GenerationSelectActivity as a one-item list, a
 * PresenterFieldBinder built with a null GenerationSelectPresentersBinder.
 */
package by.dorrinix.ab.activity.generation

import by.dorrinix.ab.activity.advert.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `GenerationSelectActivity$$PresentersBinder` : PresenterBinder<GenerationSelectActivity>() {
    override fun getPresenterFields() = arrayListOf<PresenterField<in GenerationSelectActivity>>(
            PresenterFieldBinder(null as PresenterFieldBinder.GenerationSelectPresentersBinder?)
    )
}
