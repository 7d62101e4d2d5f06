/*
 * Keeps the option list that the car option screen shows. On each attachView, the list is rebuilt
 * from the stored car filters. When fewer than five options are stored, one blank option is
 * appended before the list is passed to the view's setUpContent.
 */
package by.dorrinix.adverts.fragment.option_car

import by.dorrinix.ab.moxy.BaseMvpPresenter
import advert.AdvertsOptionCar
import moxy.InjectViewState
import by.dorrinix.ab.storage.OptionsStore
import by.dorrinix.ab.activity.generation.GenerationSelection

@InjectViewState
class AdvertsOptionCarPresenter(
    val storage: OptionsStore,
    val generationSelection: GenerationSelection
) : BaseMvpPresenter<OptionCarView>() {
    val options: MutableList<AdvertsOptionCar> = mutableListOf()

    override fun attachView(view: OptionCarView?) {
        super.attachView(view)
        val options = options
        // The list is cleared first, so repeated attaches do not pile up options or extra empty
        // slots.
        options.clear()
        val storageOptions = storage.filters.cars
        if (storageOptions != null) {
            options.addAll(storageOptions)
        }
        // An empty slot for one more option, up to five in total
        if (options.size < 5) {
            options.add(AdvertsOptionCar(null, null, null, null, 15))
        }
        viewState.setUpContent(options)
    }
}
