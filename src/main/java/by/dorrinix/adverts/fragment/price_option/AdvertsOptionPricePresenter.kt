/*
 * Links the stored price filter to the price form. onFirstViewAttach reads the stored price,
 * formats both bounds, turns the currency into an index and sends them to the view. savePrice
 * writes a price back into the stored filters. The fragment fills price and both subscriptions,
 * and onDestroy disposes the subscriptions.
 */
package by.dorrinix.adverts.fragment.price_option

import advert.copy
import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.model.AdvertsOptionPrice
import by.dorrinix.ab.storage.OptionsStore
import format.NumberFormatter
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import moxy.InjectViewState
import disposables.DisposableUtils
import app.scheduler.SchedulerProvider

@InjectViewState
class AdvertsOptionPricePresenter(
    val storage: OptionsStore,
    val scheduler: SchedulerProvider
) : BaseMvpPresenter<PriceOptionView>() {

    var price: AdvertsOptionPrice? = null

    var fromSubscription: Disposable? = null
    var tillSubscription: Disposable? = null

    fun savePrice(price: AdvertsOptionPrice?) {
        val filters = storage.filters
        // Only the price in the filters changes; every other filter is copied unchanged.
        storage.setFilters(filters.copy(price = price), false)
    }

    override fun onDestroy() {
        // Also disposed in the fragment's onPause; this covers a presenter destroyed without that
        // pause.
        fromSubscription?.let { DisposableUtils.dispose(it) }
        tillSubscription?.let { DisposableUtils.dispose(it) }

        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        var from = ""
        var till = ""
        var currency = 0

        // priceFrom holds the whole stored price, not only its lower bound.
        val priceFrom = storage.filters.price

        if (priceFrom != null) {
            this.price = priceFrom

            // A null formatter result becomes an empty field.
            from = NumberFormatter.formatTrimmed(priceFrom.from).orEmpty()
            till = NumberFormatter.formatTrimmed(priceFrom.till).orEmpty()

            // Matching ignores case, so "eur" gives 1; null or any other currency leaves 0.
            when(priceFrom.currency?.uppercase(Locale.getDefault())) {
                "EUR" -> currency = 1
                "BYN" -> currency = 2
            }
        } else {
            // A default price keeps the spinner listener's copy from producing null when nothing
            // is stored.
            this.price = AdvertsOptionPrice()
        }

        viewState.showPriceOptions(from, till, currency)
    }
}
