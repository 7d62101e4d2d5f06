package by.dorrinix.ab.router

import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.api.UrlApi
import by.dorrinix.ab.repository.model.AdvertOptionCarDeeplink
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.Manufacturer
import by.dorrinix.ab.repository.model.generation.ModelDetails
import by.dorrinix.ab.storage.OptionsStore
import by.dorrinix.authentication.core.backend.ApiErrorMapper
import advert.AdvertsOptions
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
    var options: Map<String, Any>? = null
    @JvmField var advertFilter: AdvertsOptions? = null

    fun showNavigationLink(d: Dictionary?, details: ModelDetails?, list: java.util.ArrayList<*>?) {
        viewState.showState(DictionaryModelRoute(d, details, list))
    }

    companion object {

        @JvmStatic
        fun findDictionary(presenter: NavigationRouterPresenter,
                           optionMap: Map<String, Any>,
                           optionCarDeeplink: AdvertOptionCarDeeplink): Dictionary? {
            return (optionMap["manufacturer"] as List<Dictionary>?)?.firstOrNull {
                it.id == optionCarDeeplink.manufacturer.toString()
            }
        }

        @JvmStatic
        fun findModelDetails(presenter: NavigationRouterPresenter,
                             manufacturer: Manufacturer,
                             optionCarDeeplink: AdvertOptionCarDeeplink): ModelDetails? {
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
