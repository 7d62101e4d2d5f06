/*
 * Loads advert stats when the first view attaches and sends the outcome to the view. The view gets
 * showLoading first, then either showMessage with the value as a string or showError. The
 * subscription is disposed on the DESTROY lifecycle event.
 */
package by.dorrinix.ab.activity.premium_promotion

import app.scheduler.SchedulerProvider
import by.dorrinix.ab.moxy.BaseMvpPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import app.mvp.LifecycleEvent
import moxy.InjectViewState
import util.RxUtils
import app.reviews.AdvertStatsRepository

@InjectViewState
class PremiumPromotionPresenter(private val advertsUseCase: SchedulerProvider, private val scheduler: AdvertStatsRepository) :

    BaseMvpPresenter<PremiumPromotionView>() {
    /**
     * Stats from scheduler.loadAdvertStats pass through RxUtils.applySchedulers with
     * advertsUseCase and are observed on the main thread before the view is touched.
     */
    fun loadAdvertsCount() {
        viewState.showLoading()

        (RxUtils.applySchedulers(advertsUseCase, scheduler.loadAdvertStats()) as Observable<Any>)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // For example, a count of 12 becomes "12".
                Result.success(it.toString())
            }
            .onErrorReturn {
                // Any upstream error becomes a failed Result here, so the single subscribe
                // consumer handles both outcomes through fold.
                Result.failure(it)
            }
            .subscribe(

                { result ->
                    result.fold({ viewState.showMessage(it) }, { viewState.showError(it) })
                }
            ).let { disposeOn(it, LifecycleEvent.DESTROY) }

    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // This runs only on first attach, so a view that attaches again does not start another
        // load here.
        loadAdvertsCount()
    }
}
