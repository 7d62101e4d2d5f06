/*
 * Holds the range filter for one advert option. onFirstViewAttach reads the range for option from
 * the storage filters, shows it, and sets the input rules on the view. saveRange writes a range
 * back into a copy of those filters. option must be set before the view first attaches, or both
 * paths throw UnsupportedOptionException. The fragment stores its two text subscriptions in
 * fromSubscription and tillSubscription, and onDestroy disposes them.
 */
package by.dorrinix.adverts.fragment.range_option

import advert.copy
import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.model.AdvertsOption
import by.dorrinix.ab.repository.model.AdvertsOption.ENGINE_CAPACITY
import by.dorrinix.ab.repository.model.AdvertsOption.ODOMETER_AMOUNT
import by.dorrinix.ab.repository.model.AdvertsOption.YEAR
import by.dorrinix.ab.repository.model.AdvertsOptionRange
import by.dorrinix.ab.storage.OptionsStore
import disposables.DisposableUtils
import app.advert.error.UnsupportedOptionException
import io.reactivex.rxjava3.disposables.Disposable
import moxy.InjectViewState
import app.scheduler.SchedulerProvider

@InjectViewState
class AdvertsOptionRangePresenter(
    val storage: OptionsStore,
    val uiScheduler: SchedulerProvider
) : BaseMvpPresenter<RangeOptionView>() {

    var option: AdvertsOption? = null

    var fromSubscription: Disposable? = null

    var tillSubscription: Disposable? = null

    var initialRange: AdvertsOptionRange? = null

    fun saveRange(range: AdvertsOptionRange?) {
        // Only the current option's field changes in the copy, so a null range clears that field
        // and keeps every other filter.
        storage.setFilters(storage.filters.copy().run {
            when (option) {
                ENGINE_CAPACITY -> copy(engineCapacity = range)
                ODOMETER_AMOUNT -> copy(odometerAmount = range)
                YEAR -> copy(year = range)
                else -> throw UnsupportedOptionException(option)
            }
        }, false)
    }

    override fun onDestroy() {
        fromSubscription?.let { DisposableUtils.dispose(it) }
        tillSubscription?.let { DisposableUtils.dispose(it) }
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initialRange = storage.filters.run {
            when (option) {
                ENGINE_CAPACITY -> engineCapacity
                ODOMETER_AMOUNT -> odometerAmount
                YEAR -> year
                else -> throw UnsupportedOptionException(option)
            }
        }
        // A null stored range leaves the fields untouched.
        initialRange?.let { range -> viewState.showRange(range) }
        // YEAR gets whole numbers of at most 4 characters. ODOMETER_AMOUNT gets whole numbers with
        // no length limit set here. ENGINE_CAPACITY gets decimals of at most 3 characters.
        when (option) {
            ODOMETER_AMOUNT, YEAR -> {
                if (option == YEAR) viewState.changeMaxLength(4)
                viewState.allowNaturalNumbers()
            }
            ENGINE_CAPACITY -> {
                viewState.changeMaxLength(3)
                viewState.allowDecimalNumbers()
            }
            else -> {
                viewState.allowDecimalNumbers()
            }
        }
    }
}
