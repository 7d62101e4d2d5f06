/*
 * Shows a price range form with a currency spinner. onCreateView inflates the layout, checks the
 * three required views and keeps them in a ScrollableBinding, and onViewCreated takes them out and
 * wires the spinner. showPriceOptions fills the fields and starts one debounced text-change
 * pipeline per field, storing each observer on the presenter. onPause disposes both pipelines and
 * saves presenter.price, while a spinner selection saves at once.
 */
package by.dorrinix.adverts.fragment.price_option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ScrollView
import by.dorrinix.advert.R
import by.dorrinix.ab.contract.TitledItem
import by.dorrinix.abtest.util.SpinnerItemSelectedListener
import by.dorrinix.ab.widget.MaterialSpinner
import by.dorrinix.core.common.widget.TextInputEditTextAutofill
import by.dorrinix.ui.base.ViewHelpers
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import java.util.concurrent.TimeUnit
import moxy.presenter.InjectPresenter
import navigation.ActivityRouter
import disposables.DisposableUtils
import io.reactivex.rxjava3.internal.functions.Functions
import schedulers.IoSchedulers
import app.scheduler.SchedulerProvider
import app.timing.InjectedFragment
import app.binding.ScrollableBinding
import views.ViewFinder

class AdvertsOptionPriceFragment : InjectedFragment(), PriceOptionView, TitledItem {

    @InjectPresenter
    lateinit var presenter: AdvertsOptionPricePresenter

    lateinit var priceFrom: TextInputEditTextAutofill
    lateinit var priceTill: TextInputEditTextAutofill
    lateinit var priceCurrency: MaterialSpinner
    lateinit var binding: ScrollableBinding
    lateinit var presenterLazy: ActivityRouter

    override fun showPriceOptions(from: String, till: String, currency: Int) {
        priceFrom.setText(from)
        priceTill.setText(till)

        // The spinner position is the presenter's currency index plus one, so index 0 selects
        // position 1.
        val currencySymbols = resources.getStringArray(R.array.labels_currency).toList()
        priceCurrency.setContents(currencySymbols)
        priceCurrency.setSelection(currency + 1)

        // Each edit passes through the handler with field index 0, and the 700 ms debounce lets
        // through only the value present once typing pauses.
        val fromChanges = ViewHelpers.textChanges(priceFrom)
            .map(PriceOptionInputHandler(presenter, 0))
            .debounce(AUTO_SAVE_DELAY_MS, TimeUnit.MILLISECONDS)
            .subscribeOn(SchedulerProvider.ioScheduler())
            .observeOn(IoSchedulers.scheduler())
            .map(PriceOptionResultMapper.ZERO)
        // Errors are turned into a value from the mapper instead of ending the stream, and the
        // factory value is emitted before any text change.
        val fromSource = ObservableOnErrorReturn(fromChanges, PriceOptionResultMapper.ONE)
            .startWith(ObservableFromCallable(PriceOptionFactory.ZERO))
        // The handler also receives every emitted value as onNext.
        val fromObserver = LambdaObserver(PriceOptionInputHandler(presenter, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        fromSource.subscribe(fromObserver)
        // Kept on the presenter so onPause and the presenter's onDestroy can dispose it; a later
        // call replaces this reference.
        presenter.fromSubscription = fromObserver

        // Same pipeline as the lower bound, using field index 1.
        val tillChanges = ViewHelpers.textChanges(priceTill)
            .map(PriceOptionInputHandler(presenter, 1))
            .debounce(AUTO_SAVE_DELAY_MS, TimeUnit.MILLISECONDS)
            .subscribeOn(SchedulerProvider.ioScheduler())
            .observeOn(IoSchedulers.scheduler())
            .map(PriceOptionResultMapper.TWO)
        val tillSource = ObservableOnErrorReturn(tillChanges, PriceOptionResultMapper.THREE)
            .startWith(ObservableFromCallable(PriceOptionFactory.ONE))
        val tillObserver = LambdaObserver(PriceOptionInputHandler(presenter, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        tillSource.subscribe(tillObserver)
        presenter.tillSubscription = tillObserver
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // No parent is passed, so layout params from a container are not applied to the root.
        val view = inflater.inflate(R.layout.fragment_option_price, null, false)

        // Updated before each lookup so the exception names the first required view that is
        // missing.
        var missingId = R.id.edit_price_from
        val editPriceFrom: TextInputEditTextAutofill? = ViewFinder.find(view, R.id.edit_price_from)
        if (editPriceFrom != null) {
            missingId = R.id.edit_price_till
            val editPriceTill: TextInputEditTextAutofill? = ViewFinder.find(view, R.id.edit_price_till)
            if (editPriceTill != null) {
                missingId = R.id.spinner_price_currency
                val spinnerPriceCurrency: MaterialSpinner? = ViewFinder.find(view, R.id.spinner_price_currency)
                if (spinnerPriceCurrency != null) {
                    // The layout root must be a ScrollView; any other root type throws
                    // ClassCastException.
                    val scrollView = view as ScrollView
                    binding = ScrollableBinding(
                        scrollView,
                        editPriceFrom,
                        editPriceTill,
                        spinnerPriceCurrency,
                        0
                    )
                    return scrollView
                }
            }
        }

        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        activity?.let { ViewHelpers.hideKeyboard(it) }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // Disposed pipelines restart only when showPriceOptions runs again.
        presenter.fromSubscription?.let { DisposableUtils.dispose(it) }
        presenter.tillSubscription?.let { DisposableUtils.dispose(it) }

        presenter.savePrice(presenter.price)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The casts rely on the order in which onCreateView passed the views to ScrollableBinding.
        priceFrom = binding.header as TextInputEditTextAutofill
        priceTill = binding.payload as TextInputEditTextAutofill
        priceCurrency = binding.footer as MaterialSpinner

        priceCurrency.setOnItemSelectedListener(SpinnerItemSelectedListener { _: AdapterView<*>, _: View, i: Int, _: Long ->
            val index = if (i < 0) 0 else i

            val currentPrice = presenter.price

            // When no price is held, the result is null, and null is stored and saved.
            val updatedPrice = currentPrice?.copy(
                currency = when(index) {
                    1 -> "EUR"
                    2 -> "BYN"
                    else -> "USD"
                }
            )

            presenter.price = updatedPrice
            // Saved at once, unlike the text fields, which are saved on pause.
            presenter.savePrice(updatedPrice)
        })
    }

    override fun getTitle() = getString(R.string.label_adverts_option_price)

    private companion object {
        // Debounce window for price text input.
        const val AUTO_SAVE_DELAY_MS = 700L
    }
}
