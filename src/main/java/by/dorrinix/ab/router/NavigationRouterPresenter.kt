/*
 * Holds the repositories and state that the router activity uses to turn parsed links into
 * screens. The activity stores the loaded dictionaries in options before calling showSearchLink or
 * showReviewsLink. Both methods look up makes and regions in that map, then start requests through
 * load. Each result goes to a callback object that is given this presenter. advertFilter holds the
 * search filter built from a link. Every subscription made here is disposed when the lifecycle
 * reaches DESTROY.
 */
package by.dorrinix.ab.router

import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.api.UrlApi
import by.dorrinix.ab.repository.model.AdvertOptionCarDeeplink
import by.dorrinix.ab.repository.model.AdvertsOptionPrice
import by.dorrinix.ab.repository.model.AdvertsOptionRange
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.Manufacturer
import by.dorrinix.ab.repository.model.generation.ModelDetails
import by.dorrinix.ab.storage.OptionsStore
import by.dorrinix.authentication.core.backend.ApiErrorMapper
import advert.AdvertsOptionCar
import advert.AdvertsOptionLocation
import advert.AdvertsOptions
import advert.AdvertsOrder
import advert.equipment.FilterValue
import app.mvp.LifecycleEvent
import app.reviews.DictionaryFunction
import by.dorrinix.ab.activity.review.ReviewResultConsumer
import by.dorrinix.ab.repository.model.AdvertDeeplink
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import util.RxUtils
import java.util.UUID
import java.util.concurrent.CountDownLatch
import app.adverts.data.DictionariesRepository
import app.reviews.ManufacturerModelsLoader
import app.reviews.RegionDetailsLoader
import app.scheduler.SchedulerProvider
import moxy.InjectViewState

@InjectViewState
class NavigationRouterPresenter(
    val urlApi: UrlApi,
    val authBackend: ApiErrorMapper,
    @JvmField val optionsStorage: OptionsStore,
    val dictionaryRepository: DictionariesRepository,
    val manufacturerRepository: RegionDetailsLoader,
    val modelRepository: ManufacturerModelsLoader,
    val schedulerProvider: SchedulerProvider
) : BaseMvpPresenter<NavigationRouterView>() {
    /**
     * Dictionaries by kind, e.g. "manufacturer" and "country"; readers treat null as an empty map.
     */
    var options: Map<String, Any>? = null
    /**
     * Replaced on each search link; callbacks given this presenter can reach it.
     */
    @JvmField var advertFilter: AdvertsOptions? = null

    /**
     * The activity handles this route by saving review options and opening the review listing.
     */
    fun showNavigationLink(d: Dictionary?, details: ModelDetails?, list: java.util.ArrayList<*>?) {
        viewState.showState(DictionaryModelRoute(d, details, list))
    }

    /**
     * A search link: the filter takes the link's options and its makes; a car with a model, the region and the city
     * come from the site, each counting the latch down, and once all are in the filter is saved and the list opens.
     */
    @Suppress("UNCHECKED_CAST")
    fun showSearchLink(link: AdvertDeeplink) {
        // Cars of any other type are dropped.
        val cars = link.cars.orEmpty().filterIsInstance<AdvertOptionCarDeeplink>()
        val location = link.location
        val order = link.order?.name?.lowercase()
        // Cars without a model go straight into the filter, each with a fresh random id and its
        // make looked up in options. The order text is split at its last underscore, so
        // "price_asc" gives "price" and "asc"; text with no underscore gives the whole text for
        // both parts. A price without currency defaults to USD.
        advertFilter = AdvertsOptions(cars.filter { it.model == null }.map { AdvertsOptionCar(UUID.randomUUID().toString(), findDictionary(this, options.orEmpty(), it), null, emptyList<Any>()) },
            link.bodies.orEmpty() as List<String>, link.color.orEmpty() as List<String>, link.drives.orEmpty() as List<String>, link.engineType.orEmpty() as List<String>, link.gas, link.hybrid,
            link.sellerType.orEmpty() as List<String>, link.states.orEmpty() as List<String>, link.transmission.orEmpty() as List<String>,
            AdvertsOptionLocation(findDictionaryById(location?.country.toString(), options?.get("country") as List<Dictionary>?), null, null),
            link.customsClearance == true, link.warranty == true, link.manualControl == true, link.isNdsInclude == true, link.exchange == true,
            AdvertsOrder(order?.substringBeforeLast('_'), order?.substringAfterLast('_')), link.price?.run { copy(currency = currency ?: "USD") } ?: AdvertsOptionPrice(), link.engineCapacity ?: AdvertsOptionRange(),
            link.odometer ?: AdvertsOptionRange(), link.year ?: AdvertsOptionRange(),
            link.equipments as Map<String, FilterValue>?, link.otherVariables as Map<String, Any>?)
        // One count per car with a model plus one each for region and city; e.g. two such cars and
        // both place ids give 4, and a link with none gives 0.
        val latch = CountDownLatch(cars.count { it.model != null } + listOfNotNull(location?.region, location?.city).size)
        // Ids are passed as text, and a car without generations gets an empty list.
        for (car in cars.filter { it.model != null }) load(modelRepository.getModelDetails(car.manufacturer.toString(), car.model.toString()),
            ResponseMapper.modelDetailsMapper, ResponseMapper.modelDetailsErrorMapper, ReviewResultConsumer(latch, this, car.manufacturer, car.generations ?: emptyList<Int>(), 1))
        // The region is picked out of the country's details by its id; the city comes from a
        // request keyed by country, region and city.
        if (location?.region != null) load(manufacturerRepository.geoModel.advertsApi.getCountryDetails(location.country.toString()).map(DictionaryFunction(location.region.toString(), 1)),
            ResponseMapper.dictionaryMapper, ResponseMapper.dictionaryErrorMapper, DictionaryResultCallback(latch, this, 1))
        if (location?.city != null) load(manufacturerRepository.loadRegionDetails(location.country.toString(), location.region.toString(), location.city.toString()),
            ResponseMapper.dictionaryAltMapper, ResponseMapper.dictionaryAltErrorMapper, DictionaryResultCallback(latch, this, 0))
        // Runs on the io scheduler, off the main thread, and is disposed on DESTROY like the
        // loads.
        disposeOn(Observable.fromCallable(MessagingServiceCallable(latch, this, 0)).subscribeOn(Schedulers.io()).subscribe(), LifecycleEvent.DESTROY)
    }

    /** A reviews search link: its make, with the make's model and, when the link names them, the model's generations. */
    fun showReviewsLink(car: AdvertOptionCarDeeplink) {
        // Takes the options as they are at call time.
        val dictionaries = Observable.just(options.orEmpty())
        val manufacturer = modelRepository.getManufacturerModels(car.manufacturer.toString())
        // Three cases: with no model only the dictionaries load (mode 0); with a model but no
        // generations they are zipped with the make's models (mode 1); with both, the model
        // details are zipped in too (mode 2).
        when {
            car.model == null -> load(dictionaries, ResponseMapper.mapMapper, ResponseMapper.mapErrorMapper, ModelResultCallback(this, car, 0))
            car.generations == null -> load(Observable.zip(dictionaries, manufacturer, ResultTupleFactory.MANUFACTURER_ONLY),
                ResponseMapper.reviewsMapper, ResponseMapper.reviewsErrorMapper, ModelResultCallback(this, car, 1))
            else -> load(Observable.zip(dictionaries, manufacturer, modelRepository.getModelDetails(car.manufacturer.toString(), car.model.toString()), ResultTupleFactory.WITH_MODEL),
                ResponseMapper.reviewMarksMapper, ResponseMapper.reviewMarksErrorMapper, ModelResultCallback(this, car, 2))
        }
    }

    /** Loads off the main thread and hands the result, or its failure, to [consumer] on the main thread. */
    private fun load(source: Observable<*>, mapper: ResponseMapper, errorMapper: ResponseMapper, consumer: Consumer<Any>) =
        disposeOn(RxUtils.applySchedulers(schedulerProvider, source.map(mapper).onErrorReturn(errorMapper))
            .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer), LifecycleEvent.DESTROY)

    companion object {

        @JvmStatic
        fun findDictionary(presenter: NavigationRouterPresenter,
                           optionMap: Map<String, Any>,
                           optionCarDeeplink: AdvertOptionCarDeeplink): Dictionary? {
            // Null when there is no "manufacturer" entry or no make whose id equals the link's id
            // as text.
            return (optionMap["manufacturer"] as List<Dictionary>?)?.firstOrNull {
                it.id == optionCarDeeplink.manufacturer.toString()
            }
        }

        @JvmStatic
        fun findModelDetails(presenter: NavigationRouterPresenter,
                             manufacturer: Manufacturer,
                             optionCarDeeplink: AdvertOptionCarDeeplink): ModelDetails? {
            // Null when the make has no models or none matches the link's model id as text.
            return manufacturer.models?.find {
                it.id == optionCarDeeplink.model.toString()
            }
        }

        @JvmStatic
        fun findDictionaryById(searchId: String, list: List<Dictionary>?): Dictionary? {
            list?.forEach { if (it.id == searchId) return it }
            return null
        }
    }

}
