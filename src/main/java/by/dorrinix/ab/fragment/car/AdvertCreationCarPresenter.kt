/*
 * Drives the car section of advert creation. On first view attach it loads dictionaries, combined
 * with model details when possible, and passes results to CarPresenterResultConsumer on the main
 * thread. The shared storage entry holds the advert state. changeYear writes the year into that
 * state, filters the model's generations by it, stores the chosen generation through
 * storeGeneration and then updates the view.
 */
package by.dorrinix.ab.fragment.car

import advert.seller.AdvertState
import advert.seller.AdvertStateCar
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.activity.generation.GenerationSelection
import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.model.generation.Generation
import by.dorrinix.ab.storage.StorageEntry
import app.reviews.ManufacturerModelsLoader
import app.reviews.MappingFunctions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import moxy.InjectViewState
import app.mvp.LifecycleEvent
import cache.ResourceProvider
import util.RxUtils
import app.scheduler.SchedulerProvider

@InjectViewState
class AdvertCreationCarPresenter(val loader: ManufacturerModelsLoader, val storage: StorageEntry, val generationSelection: GenerationSelection, val schedulerProvider: SchedulerProvider, val resourceProvider: ResourceProvider) : BaseMvpPresenter<AdvertCreationCarView>() {

    var pendingDisposable: Disposable? = null
    /**
     * Gates the combined load in loadInitialData. It starts false, so only dictionaries load
     * unless it is set before the first attach.
     */
    var shouldLoadManufacturer = false
    var secondDisposable: Disposable? = null
    var lastMap: Map<String, List<Dictionary>>? = null
    /**
     * Set when a year matches exactly one generation. changeYear keeps it when several generations
     * match and it is among them.
     */
    var selectedGeneration: Generation? = null

    /**
     * Returns the generations whose advertsOptionRange contains year, inclusive at both ends. A
     * missing from counts as 0 and a missing till is open-ended. Years below 1890, or a model
     * without generations, give an empty list. Example: 2005 matches from 2000 till 2010 and from
     * 2003 with no till, but not from 2006.
     */
    fun generationsForYear(
        year: Int
    ): ArrayList<Generation> {
        val generations = storage.value.car?.model?.generations

        val result = arrayListOf<Generation>()
        if (year < 1890 || generations == null) {
            return result
        }
        generations.forEach {
            val from = it.advertsOptionRange?.from?.toInt() ?: 0
            val till = it.advertsOptionRange?.till?.toInt()

            if (year >= from && (till == null || year <= till)) {
                result.add(it)
            }
        }

        return result
    }

    override fun onDestroy() {
        super.onDestroy()

        // Only these two fields are disposed here. Subscriptions registered through disposeOn end
        // at the DESTROY event instead.
        pendingDisposable?.dispose()
        secondDisposable?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadInitialData()
    }

    /**
     * The combined path needs the flag set, the dictionary and model ids known and the
     * manufacturer still unset. Otherwise only dictionaries are fetched.
     */
    fun loadInitialData() {
        if (shouldLoadManufacturer &&
            storage.value.car?.manufacturerDictionary?.id != null &&
            storage.value.car?.model?.id != null &&
            storage.value.car?.manufacturer == null
        ) {
            val dictionaries = loader.dictionariesRepository
            // zip emits only when both sources have emitted. onErrorReturn turns a failure into a
            // mapped value, and startWith emits a factory value before the network result.
            val manufacturerModels = Observable.zip(
                dictionaries.getDictionaries(),
                loader.getModelDetails(storage.value.car?.manufacturerDictionary?.id!!, storage.value.car?.model?.id!!),
                MappingFunctions.COUNTRY_FUNCTION
            )
                .map(NetworkResultMapper.REVIEWS_WITH_STATS_RESPONSE)
                .onErrorReturn(NetworkResultMapper.REVIEWS_WITH_STATS_ERROR)
                .startWith(Observable.fromCallable(ResponseFactory.FACTORY_1))
            // The second argument selects which result handler of the consumer runs
            val observer = RxUtils.applySchedulers(schedulerProvider, manufacturerModels)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CarPresenterResultConsumer(this, 1))
            disposeOn(observer, LifecycleEvent.DESTROY)
        } else {
            loadDictionaries()
        }
    }

    fun loadDictionaries() {
        val dictionaries = loader.dictionariesRepository.getDictionaries()
            .map(NetworkResultMapper.MAP_RESPONSE)
            .onErrorReturn(NetworkResultMapper.MAP_ERROR)
            .startWith(Observable.fromCallable(ResponseFactory.FACTORY_0))
        val observer = RxUtils.applySchedulers(schedulerProvider, dictionaries)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CarPresenterResultConsumer(this, 0))
        disposeOn(observer, LifecycleEvent.DESTROY)
    }

    fun storeGeneration(generation: Generation?, state: AdvertState) {
        storage.value = AdvertState.copy(state, null,
            state.car?.let { AdvertStateCar.copy(it, null, null, null, null, generation, null, 8384511) }, null, null, 13
        )
    }

    fun changeYear(newYear: String) {
        // A number is stored as the car's year before filtering. For empty input, the failed parse
        // clears the year. Any other unparsable text gives no generations.
        val generationsForYear = try {
            val year = newYear.toInt()
            storage.value = AdvertState.copy(storage.value, null, storage.value.car?.let { AdvertStateCar.copy(it, null, null, null, null, null, year, 6291455) }, null, null, 13)
            generationsForYear(year)
        } catch (e: Throwable) {
            if (newYear.isEmpty()) {
                storage.value = AdvertState.copy(storage.value, null, storage.value.car?.let { AdvertStateCar.copy(it, null, null, null, null, null, null, 6291455) }, null, null, 13)
                storage.value.car?.model?.generations ?: emptyList()
            } else {
                emptyList()
            }
        }

        // Read after the year update, so storeGeneration copies a state that already holds the new
        // year rather than the old one.
        val state = storage.value

        when {
            newYear.isEmpty() -> {
                storeGeneration(null, state)
                viewState.changeGeneration(null, true, false)
            }
            // The model reports a generation count but none matches the year, for example 1995
            // when every range starts at 2000, so the not-available message is shown.
            storage.value.car?.model?.manufacturerGenerationsCounters?.count ?: 0 > 0 && generationsForYear.isEmpty() -> {
                storeGeneration(null, state)
                viewState.showGenerationNotAvailable(newYear, storage.value.car?.model?.name ?: "")
            }
            generationsForYear.size > 1 -> {
                // Keeps the previously chosen generation only if it is still offered for this year
                val selected = if (generationsForYear.indexOfFirst { it.id == selectedGeneration?.id } >= 0) selectedGeneration else null

                storeGeneration(selected, state)
                viewState.changeGeneration(selected, false, true)
            }
            generationsForYear.size == 1 -> {
                selectedGeneration = generationsForYear[0]

                storeGeneration(selectedGeneration, state)
                viewState.changeGeneration(generationsForYear[0], false, true)
            }
            else -> {
                storeGeneration(null, state)
                viewState.changeGeneration(null, true, false)
            }
        }
    }

    companion object {
        /**
         * Shows the dictionaries with the stored car, then settles the generation. A car with a
         * year and model generations but no generation reruns changeYear on that year. A car that
         * already has a generation is shown again.
         */
        @JvmStatic
        fun handleMapResult(
            presenter: AdvertCreationCarPresenter,
            map: Map<String, List<Dictionary>>?
        ) {
            val car = presenter.storage.value.car

            presenter.run {
                viewState.showFilterState(map, car)
                if (car != null && car.model?.generations?.isNotEmpty() == true && car.generation == null && car.year != null) {
                    changeYear(car.year.toString())
                } else if (car?.generation != null) {
                    viewState.changeGeneration(car.generation, false, true)
                }
            }
        }
    }
}
