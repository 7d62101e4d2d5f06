/*
 * Loads a manufacturer's models together with per-model advert counts, sorts the models by those
 * counts and shows them, filtered by a search box. On the first view attach, loadOptions zips the
 * models request with either the cached counters or a fresh adverts load. It then stores the
 * counters and hands the sorted list to showModels. attach wires an EditText so that each text
 * change updates query and redraws through the same showModels. The load subscription lives until
 * the presenter is destroyed.
 */
package by.dorrinix.ab.presenter

import advert.copy
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import advert.AdvertsOptionCar
import app.reviews.AdvertsSource
import app.reviews.ManufacturerModelsLoader
import by.dorrinix.ab.contract.ModelDetailsView
import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.model.AdvertsOptionsCounters
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.Manufacturer
import by.dorrinix.ab.repository.model.generation.ModelDetails
import by.dorrinix.ab.storage.OptionsStore
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import java.util.UUID
import moxy.InjectViewState
import app.mvp.LifecycleEvent
import io.reactivex.rxjava3.core.Observable as RxObservable
import schedulers.IoSchedulers
import util.RxUtils
import app.scheduler.SchedulerProvider

@InjectViewState
class AdvertsOptionCarModelPresenter(
        val repository: AdvertsSource,
        val optionsApi: ManufacturerModelsLoader,
        val storage: OptionsStore,
        val schedulers: SchedulerProvider
) : BaseMvpPresenter<ModelDetailsView>() {

    /**
     * Supplies the id whose models are requested and goes into the counters filter. Set it before
     * the first view attach, because loadOptions runs then.
     */
    var dictionary: Dictionary? = null
    var draft: AdvertsOptionCar? = null
    var modelDetails: ModelDetails? = null

    /**
     * Per-model advert counts. Once loaded they are kept and reused by later loadOptions calls, so
     * set this to null to request them again.
     */
    var counters: AdvertsOptionsCounters? = null
    /**
     * Cleared and refilled with every loaded model on each successful load.
     */
    val selectedOptions = arrayListOf<Any>()
    /**
     * The last loaded models, already sorted by count. showModels filters a copy of this list and
     * never changes it.
     */
    var models: List<ModelDetails> = emptyList()
    var query: String = ""

    fun loadOptions() {
        viewState.showProgress()

        // With no dictionary the request still runs, using an empty string id.
        // The manufacturer comes with its models.
        val modelsRequest = optionsApi.getManufacturerModels(dictionary?.id ?: "").map<List<ModelDetails>> { (it as Manufacturer).models.orEmpty() }
        // Copied to a local so that the null check and the just() branch see the same value.
        val loadedCounters = counters
        // Without known counters they are requested for the current filters narrowed to this manufacturer
        val countersRequest = if (loadedCounters == null) {
            // The filters are copied with their cars replaced by one entry for this dictionary
            // under a random id, so the remaining filters still narrow the counts.
            repository.loadAdverts(storage.filters.copy(cars = listOf(AdvertsOptionCar(UUID.randomUUID().toString(), dictionary, null, emptyList<Any>()))))
        } else RxObservable.just(loadedCounters)

        // Models are sorted by count, highest first, and a model missing from the map counts as 0.
        // The sort is stable, so ties keep the server order. Example: counts {a: 5, b: 12} over
        // models a, b, c give b, a, c. Counters are stored here, before the observer runs.
        @Suppress("UNCHECKED_CAST")
        val sortedModels = RxObservable.zip(modelsRequest as RxObservable<List<ModelDetails>>, countersRequest as RxObservable<AdvertsOptionsCounters>) { models, modelCounters -> models to modelCounters }
                .map { (models, modelCounters) -> counters = modelCounters; models.sortedByDescending { modelCounters.car?.model?.get(it.id) ?: 0 } }
        // Errors from either request become a failure value, so they reach the observer as items
        // and are handled by fold.
        val results = sortedModels.map { models: List<ModelDetails> -> Result.success(models) }
                .onErrorReturn { error: Throwable -> Result.failure<List<ModelDetails>>(error) }

        @Suppress("UNCHECKED_CAST")
        val observer = LambdaObserver<Any>({ result: Any ->
            (result as Result<List<ModelDetails>>).fold({ models = it; selectedOptions.clear(); selectedOptions.addAll(it); showModels() }, { viewState.showError(it) })
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        RxUtils.applySchedulers(schedulers, results)
                .observeOn(IoSchedulers.scheduler())
                .subscribe(observer)
        // Tracked for DESTROY, so a view detach alone does not cancel the load.
        disposeOn(observer, LifecycleEvent.DESTROY)
    }

    /**
     * The model search box: the list shows the loaded models whose name holds the typed text, in
     * any case.
     */
    fun attach(search: EditText) {
        // A null text gives an empty query, which shows all models. Surrounding whitespace is
        // trimmed before matching.
        search.doAfterTextChanged { text ->
            query = text?.toString()?.trim() ?: ""
            showModels()
        }
    }

    fun showModels() {
        // A model with a null name never matches a non-empty query. Example: the query "cor" keeps
        // a model named "Corolla".
        val shown = if (query.isEmpty()) models else models.filter { it.name?.contains(query, ignoreCase = true) == true }
        // Without counters an empty map is passed. modelDetails is passed along unchanged.
        viewState.showState(shown, counters?.car?.model ?: emptyMap(), modelDetails)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // onFirstViewAttach runs only on the presenter's first attach, so later attaches do not
        // reload.
        loadOptions()
    }
}
