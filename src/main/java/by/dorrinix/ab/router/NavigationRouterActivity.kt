/*
 * Entry screen for an incoming link. onCreate reads the intent's data URI and does one of three
 * things: routes a bare site link straight to the adverts list, resolves any other link through
 * the API, or closes when there is no URI. For an API link, dictionaries are loaded first and kept
 * on the presenter, then the link is parsed. The answer becomes a Route that showState turns into
 * an Intent, or is handed to the presenter, which reaches showState later through the view state.
 * A link with no route, or any failure, opens in WebViewActivity, and every screen started here
 * also finishes this one.
 */
package by.dorrinix.ab.router

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.activity.DebugBaseActivity
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.adverts.AdvertsActivity
import by.dorrinix.ab.activity.advert.AdvertActivity
import by.dorrinix.ab.activity.profile.ProfileActivity
import by.dorrinix.ab.activity.profile.ProfileEntity
import by.dorrinix.ab.activity.profile.ProfileTab
import by.dorrinix.ab.activity.review.ReviewDetailsActivity
import by.dorrinix.ab.activity.review_listing.ReviewListingActivity
import by.dorrinix.ab.repository.model.AdvertOptionCarDeeplink
import by.dorrinix.ab.storage.ReviewOptionsStore
import advert.AdvertsOptionCar
import advert.AdvertsOptions
import debug.DebugMenuInjector
import app.di.AppComponent
import rx.RxErrorTransformer
import by.dorrinix.ab.repository.model.router.UrlInfo
import by.dorrinix.ab.repository.model.router.UrlType
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.p0
import app.mvp.LifecycleEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import mapping.ReviewOptionsMapper
import app.options.ReviewsOptionsNew
import util.RxUtils
import order.OrderOption
import to.RouterContext
import moxy.presenter.InjectPresenter

class NavigationRouterActivity :
    DebugBaseActivity(),
    NavigationRouterView {

    /**
     * Must be assigned before onCreate, which passes it into the RouterContext; reading it
     * unassigned throws.
     */
    lateinit var reviewsOptionsStorage: ReviewOptionsStore

    /**
     * Null until onCreate sets it; showState does nothing while it is null.
     */
    var routerContext: RouterContext? = null

    @InjectPresenter
    lateinit var presenter: NavigationRouterPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation_router)

        debugMenuInjector = (p0.L(this).component() as AppComponent).debugMenuInjectorProvider.get() as DebugMenuInjector
        routerContext = RouterContext(this, reviewsOptionsStorage)

        val intentData = intent?.data
        if (intentData != null) {
            // The match is case-sensitive, and any path or query after the host sends the link
            // down the API path instead; for example a link ending in "ab.dorrinix.by/" matches,
            // but one ending in "/cars" does not.
            if (intentData.toString().endsWith("ab.dorrinix.by", false) ||
                intentData.toString().endsWith("ab.dorrinix.by/", false)) {
                presenter.viewState.showState(ReloadRoute.INSTANCE)
            } else {
                // Other links are resolved through the API before routing, once the dictionaries
                // a car link is matched against are at hand.
                val url = intentData.toString()
                // Options are stored before the link is parsed, so the presenter's lookups for
                // search and reviews links find the dictionaries.
                val linkInfo = RxErrorTransformer.transformObservable(
                    presenter.dictionaryRepository.getDictionaries()
                        .flatMap { dictionaries ->
                            @Suppress("UNCHECKED_CAST")
                            presenter.options = dictionaries as Map<String, Any>
                            presenter.urlApi.parseAdvertLink(url)
                        },
                    presenter.authBackend
                )
                // Results come back on the main thread because the handlers below touch the view
                // state.
                val links = RxUtils.applySchedulers(presenter.schedulerProvider, linkInfo)
                    .observeOn(AndroidSchedulers.mainThread())
                val observer = LambdaObserver<Any>({ info ->
                    val link = info as UrlInfo
                    val car = link.data?.cars?.firstOrNull()
                    // Each link type maps to a route; the search and reviews-filter types may
                    // instead hand off to the presenter and return early, which skips the showUri
                    // fallback below.
                    val route: Route? = when (link.type) {
                        UrlType.ADVERT -> PageNumberRoute(link.data?.id)
                        UrlType.REVIEW -> ScrollToPositionRoute(link.data?.id)
                        // user_id is read as a number and truncated, e.g. "42" gives 42 and "4.7"
                        // gives 4; a missing or non-numeric id gives no route, so the link opens
                        // in the web view.
                        UrlType.REVIEWS -> link.data?.otherVariables?.get("user_id")?.toString()?.toDoubleOrNull()?.let { TimestampRoute(it.toLong()) }
                        UrlType.SEARCH -> if (link.data == null) ReloadRoute.INSTANCE else return@LambdaObserver presenter.showSearchLink(link.data)
                        UrlType.FILTERS -> BackRoute.INSTANCE
                        // A car that is not an AdvertOptionCarDeeplink, or no car at all, gives no
                        // route.
                        UrlType.REVIEWS_FILTER -> if (car is AdvertOptionCarDeeplink) return@LambdaObserver presenter.showReviewsLink(car) else null
                    }
                    // A link the site can't place opens in the web view.
                    if (route != null) presenter.viewState.showState(route) else presenter.viewState.showUri(intentData)
                }, { presenter.viewState.showUri(intentData) }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                links.subscribe(observer)
                // The subscription is disposed when the presenter reaches DESTROY.
                presenter.disposeOn(observer, LifecycleEvent.DESTROY)
            }
        } else {
            // Without a URI there is nothing to route.
            finish()
        }
    }

    /**
     * Builds the Intent for a route and starts it; a route with no Intent (an unknown type, or a
     * null id or position) leaves this screen open.
     */
    override fun showState(route: Route) {
        val routerContext: RouterContext = routerContext ?: return
        val intent = when(route) {
            is PageNumberRoute -> route.pageNumber?.let {
                Intent(routerContext.context, AdvertActivity::class.java)
                    .apply { putExtra("advert_id", it.toString()) }
            }
            is ClosePopupRoute -> Intent(routerContext.context, AdvertsActivity::class.java)
                .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP  }
            is ReloadRoute -> Intent(routerContext.context, AdvertsActivity::class.java)
                .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP  }
            is BackRoute -> p0.v(routerContext.context, true)
            is ScrollToPositionRoute -> route.position?.let {
                Intent(routerContext.context, ReviewDetailsActivity::class.java)
                    .apply { putExtra("REVIEW_ID", it) }
            }
            is TimestampRoute -> Intent(routerContext.context, ProfileActivity::class.java)
                .apply {
                    // The route's value, taken from the link's user_id, is the profile's first
                    // field; the other fields are blank or zero.
                    this.putExtra("PROFILE", ProfileEntity(route.timestamp, "", "", 0))
                    this.putExtra("PROFILE_TAB", ProfileTab.REVIEWS)
                }
            is DictionaryModelRoute -> {
                val dictionary = route.dictionary
                if (dictionary != null) {
                    val optionCars = AdvertsOptionCar(
                        null, dictionary,
                        route.modelDetails,
                        route.models ?: emptyList<Any>())
                    // A filter holding only that one car; every other option is null or false.
                    val advertOptions = AdvertsOptions(listOf(optionCars), null, null, null, null, null, null, null, null, null, null,
                        false, false, false, false, false, null, null, null, null, null, null, null)
                    routerContext.optionsStorage.setOptions(ReviewOptionsMapper.toReviewOptions(advertOptions))
                } else {
                    routerContext.optionsStorage.setOptions(ReviewsOptionsNew(OrderOption(null), HashMap()))
                }
                Intent(routerContext.context, ReviewListingActivity::class.java)
            }
            else -> null
        }
        // Assigning flags replaces the flags set above, so every routed screen starts as a new
        // task with earlier screens cleared.
        intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent?.let {
            startActivity(it)
            finish()
        }
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * Opens the link in WebViewActivity and closes this screen.
     */
    override fun showUri(uri: Uri?) {
        val intent = Intent(this, WebViewActivity::class.java).apply {
            putExtra(WebViewActivity.EXTRA_WEB_VIEW_LINK, uri.toString())
        }
        startActivity(intent)
        finish()
    }
}
