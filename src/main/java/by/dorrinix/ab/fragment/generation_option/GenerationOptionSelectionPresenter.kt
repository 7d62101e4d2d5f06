/*
 * Loads the generations for the car option being edited and hands them to the view.
 * loadGenerations runs on the first view attach. It pairs the model details with advert counts,
 * either cached or loaded for the current filters, and keeps only generations that have a count
 * entry. Results reach onGenerationsLoaded on the main thread. The selection state, generation
 * list, counters and selected option are public, so the fragment reads and updates them on each
 * toggle.
 */
package by.dorrinix.ab.fragment.generation_option

import advert.copy
import by.dorrinix.ab.activity.generation.GenerationSelection
import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.model.AdvertsOptionsCounters
import by.dorrinix.ab.repository.model.generation.Generation
import by.dorrinix.ab.repository.model.generation.ModelDetails
import by.dorrinix.ab.storage.OptionsStore
import advert.AdvertsOptionCar
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions
import app.mvp.LifecycleEvent
import moxy.InjectViewState
import util.RxUtils
import app.reviews.AdvertsSource
import app.reviews.ManufacturerModelsLoader
import app.scheduler.SchedulerProvider
import java.util.UUID

@InjectViewState
class GenerationOptionSelectionPresenter(
    val selectionState: GenerationSelection,
    val storage: OptionsStore,
    val repository: ManufacturerModelsLoader,
    val advertsRepository: AdvertsSource,
    val scheduler: SchedulerProvider,
) : BaseMvpPresenter<GenerationOptionView>() {

    /**
     * Appended to by onGenerationsLoaded and passed to the view on every refresh.
     */
    val generations = mutableListOf<Generation>()

    /**
     * Once a load sets it, later loads reuse it instead of requesting counts again.
     */
    var counters: AdvertsOptionsCounters? = null

    var selectedOption: AdvertsOptionCar? = null

    fun loadGenerations() {
        viewState.showEmptyState()
        // Taken from the shared selection state's listener. A null value gives empty manufacturer
        // and model ids below.
        selectedOption = selectionState.listener
        val models = repository.getModelDetails(
            selectedOption?.manufacturer?.id.orEmpty(),
            selectedOption?.models?.id.orEmpty()
        )
        val advertsCounts = counters
            .let { counters ->
                if (counters == null) {
                    // Counts are requested with the stored filters, but with a single car entry
                    // for this manufacturer and model and no generations chosen.
                    advertsRepository.loadAdverts(
                        storage.filters.copy(
                            cars = listOf(
                                AdvertsOptionCar(
                                    UUID.randomUUID().toString(),
                                    selectedOption?.manufacturer,
                                    selectedOption?.models,
                                    emptyList<Any>()
                                )
                            )
                        )
                    )
                } else {
                    Observable.just(counters)
                }
            }
        // Emits only once both sources have emitted, pairing their items in order.
        val countedGenerations = Observable.zip(models, advertsCounts) { details: Any, counts: Any ->
            details as ModelDetails to counts as AdvertsOptionsCounters
        }
            .map { (details, counts) ->
                // Kept for the counts the rows show.
                counters = counts
                val generationCounts = counts.car?.generation.orEmpty()
                // Example: generations with ids 1, 2 and 3 and counts keyed "1" and "3" keep
                // generations 1 and 3. Ids are compared as strings.
                details.generations.orEmpty().filter { it.id.toString() in generationCounts.keys }
            }
        // An empty result is dropped. startWith makes an empty list arrive first, so the view
        // switches to content before the data arrives.
        val loadedGenerations: Observable<List<Generation>> =
            countedGenerations.filter { generations: List<Generation> -> generations.isNotEmpty() }
                .startWith(Observable.fromCallable { emptyList<Generation>() })
        // Errors are shown on the view
        val observer = LambdaObserver<Any>({ generations: Any? -> onGenerationsLoaded(generations as List<Generation>?) }, { error: Any? -> viewState.showError(error as Throwable) }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // After the schedulers from RxUtils, results move to the main thread because both
        // callbacks touch the view.
        RxUtils.applySchedulers(scheduler, loadedGenerations)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(observer)
        // Ties the subscription to the presenter's destroy event.
        disposeOn(observer, LifecycleEvent.DESTROY)
    }

    private fun onGenerationsLoaded(generations: List<Generation>?) {
        // Adds to the existing list rather than replacing it.
        this.generations.addAll(generations.orEmpty())
        viewState.showGenerations(
            this.generations,
            selectionState.selectedItems,
            counters?.car?.generation ?: emptyMap()
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadGenerations()
    }
}
