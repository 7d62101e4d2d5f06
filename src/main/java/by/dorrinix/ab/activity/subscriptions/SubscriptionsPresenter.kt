/*
 * Loads advert stats when the first view attaches, and loads the subscription features when
 * loadFeatures is called. Each stream's values and errors are wrapped into results for a
 * ResultConsumer. Both subscriptions run on the scheduler from SchedulerProvider, deliver on the
 * Android main thread and are disposed on the DESTROY lifecycle event. onDestroy also clears the
 * shared settings in SettingsHolder.
 */
package by.dorrinix.ab.activity.subscriptions

import app.filter.SettingsHolder
import app.mvp.LifecycleEvent
import app.reviews.AdvertStatsRepository
import app.reviews.SubscriptionFeaturesLoader
import app.reviews.SubscriptionFeaturesModel
import app.reviews.SubscriptionsContext
import util.RxUtils
import app.scheduler.SchedulerProvider

import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.chat.feature.messaging.ResultMappers
import by.dorrinix.core.network.Empty

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import moxy.InjectViewState

@InjectViewState
class SubscriptionsPresenter(
    @JvmField val subscriptionRepository : SubscriptionFeaturesModel,
    val featuresSource : SubscriptionsContext,
    @JvmField val profileProvider : SchedulerProvider,
    @JvmField val cacheHolder : SettingsHolder,
    val purchaseSource : AdvertStatsRepository
) : BaseMvpPresenter<SubscriptionsView>() {

    override fun onDestroy() {
        super.onDestroy()

        cacheHolder.settings = null
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showContent()
        // onErrorReturn turns a failure into a LOAD_ERROR item so the stream ends normally.
        // startWith emits an Empty first, so the consumer sees a placeholder before any result.
        val stats = purchaseSource.loadAdvertStats()
            .map(ResultMappers.LOAD_SUCCESS)
            .onErrorReturn(ResultMappers.LOAD_ERROR)
            .startWith(Observable.just(Empty()))
        val disposable = RxUtils.applySchedulers(profileProvider, stats)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultConsumer(this, 1))
        disposeOn(disposable, LifecycleEvent.DESTROY)
    }

    fun loadFeatures() {
        val repository = subscriptionRepository
        // The user flow is flat-mapped into a features request by one loader, and the reply is
        // mapped by a second loader.
        val features = repository.accountModel
            .createUserFlow()
            .flatMap(SubscriptionFeaturesLoader(repository, 0))
            .map(SubscriptionFeaturesLoader(repository, 1))
        // Unlike in the stats chain, the result mapping, error fallback and Empty start come after
        // observeOn here, so they run on the main thread.
        val disposable = RxUtils.applySchedulers(profileProvider, features)
            .observeOn(AndroidSchedulers.mainThread())
            .map(ResultMappers.LOAD_SUCCESS)
            .onErrorReturn(ResultMappers.LOAD_ERROR)
            .startWith(Observable.just(Empty()))
            .subscribe(ResultConsumer(this, 0))
        disposeOn(disposable, LifecycleEvent.DESTROY)
    }
}
