/*
 * Shows a from/till pair of number fields for one advert option and passes their edits to
 * AdvertsOptionRangePresenter, which calls back through the RangeOptionView methods. onCreateView
 * binds the layout into binding. onViewCreated then takes the two EditTexts from that binding and
 * starts one debounced text stream per field, storing each subscription on the presenter. onPause
 * disposes both streams and writes presenter.initialRange back to storage. The ADVERT_OPTION_TYPE
 * argument picks the title and, for YEAR, the hint of the from field.
 */
package by.dorrinix.adverts.fragment.range_option

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import app.timing.InjectedFragment
import app.scheduler.SchedulerProvider
import advert.mapping.NetworkResultCallable
import app.binding.CloseLogoBinding
import app.binding.ToolbarBinding
import by.dorrinix.advert.R
import by.dorrinix.ab.contract.TitledItem
import by.dorrinix.ab.repository.model.AdvertsOption
import by.dorrinix.ab.repository.model.AdvertsOption.ENGINE_CAPACITY
import by.dorrinix.ab.repository.model.AdvertsOption.ODOMETER_AMOUNT
import by.dorrinix.ab.repository.model.AdvertsOption.YEAR
import by.dorrinix.ab.repository.model.AdvertsOptionRange
import by.dorrinix.ui.base.ViewHelpers
import disposables.DisposableUtils
import format.NumberFormatter
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import java.util.concurrent.TimeUnit
import moxy.presenter.InjectPresenter
import navigation.ActivityRouter
import schedulers.IoSchedulers
import views.ViewFinder

class AdvertsOptionRangeFragment : InjectedFragment(), RangeOptionView, TitledItem {

    @InjectPresenter
    lateinit var presenter: AdvertsOptionRangePresenter

    lateinit var binding: ToolbarBinding

    lateinit var rangeFrom: EditText

    lateinit var rangeTill: EditText

    lateinit var presenterLazy: ActivityRouter

    override fun showRange(range: AdvertsOptionRange) {
        rangeFrom.setText(NumberFormatter.formatTrimmed(range.from))
        rangeTill.setText(NumberFormatter.formatTrimmed(range.till))
    }

    override fun allowNaturalNumbers() {
        rangeFrom.inputType = InputType.TYPE_CLASS_NUMBER
        rangeTill.inputType = InputType.TYPE_CLASS_NUMBER
    }

    override fun allowDecimalNumbers() {
        rangeFrom.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        rangeTill.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    /**
     * Assigning a new one-element array drops any filters the fields already had, so only the last
     * limit set stays; the presenter passes 4 for YEAR and 3 for ENGINE_CAPACITY.
     */
    override fun changeMaxLength(maxLength: Int) {
        rangeFrom.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        rangeTill.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    /**
     * Returns null when there are no arguments or the option is none of the three handled. The two
     * measured options fill the mask with their label and unit, while YEAR uses its label alone.
     */
    override fun getTitle(): String? =
        when (arguments?.getParcelable<AdvertsOption>(ADVERT_OPTION_TYPE)) {
            ENGINE_CAPACITY -> getResources().getString(
                R.string.mask_adverts_option_measurement,
                getString(R.string.label_adverts_option_engine_capacity),
                getString(R.string.label_adverts_option_measurement_engine_capacity)
            )
            ODOMETER_AMOUNT -> getResources().getString(
                R.string.mask_adverts_option_measurement,
                getString(R.string.label_adverts_option_odometer_amount),
                getString(R.string.label_adverts_option_measurement_odometer_amount)
            )
            YEAR -> getString(R.string.label_adverts_option_year)
            else -> null
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the layout's root must itself be a ScrollView for the cast
        // below to succeed.
        val view = inflater.inflate(R.layout.fragment_option_range, null, false)
        // Binds the layout by hand, reporting the first missing view
        val range = ViewFinder.find<View>(view, R.id.range)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.range))
            )
        // missingId always holds the ID looked up last, so the exception after the nested checks
        // names whichever EditText was not found.
        var missingId = R.id.edit_range_from
        val editRangeFrom = ViewFinder.find(range, R.id.edit_range_from) as EditText?
        if (editRangeFrom != null) {
            missingId = R.id.edit_range_till
            val editRangeTill = ViewFinder.find(range, R.id.edit_range_till) as EditText?
            if (editRangeTill != null) {
                // The close and logo slots of this binding hold the from and till EditTexts, which
                // onViewCreated reads back.
                val content = CloseLogoBinding(range as LinearLayout, editRangeFrom, editRangeTill, 1)
                val root = view as ScrollView
                binding = ToolbarBinding(0, root, content)
                return root
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(range.resources.getResourceName(missingId))
        )
    }

    override fun onDestroy() {
        activity?.let { ViewHelpers.hideKeyboard(it) }
        super.onDestroy()
    }

    // Stops listening to the inputs and stores the current range
    override fun onPause() {
        super.onPause()
        presenter.fromSubscription?.let { DisposableUtils.dispose(it) }
        presenter.tillSubscription?.let { DisposableUtils.dispose(it) }
        // saveRange throws UnsupportedOptionException unless presenter.option is ENGINE_CAPACITY,
        // ODOMETER_AMOUNT or YEAR.
        presenter.saveRange(presenter.initialRange)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needs binding, so it must run after onCreateView has set it.
        rangeFrom = (binding.toolbarContent as CloseLogoBinding).close as EditText

        rangeTill = (binding.toolbarContent as CloseLogoBinding).logo as EditText

        if (arguments?.getParcelable<AdvertsOption>(ADVERT_OPTION_TYPE) == YEAR) {
            rangeFrom.setHint(R.string.hint_adverts_options_range_from_year)
        }

        presenter.run {
            // Each edit is mapped by RangeOptionInputHandler with index 0. Debounce lets a value
            // through only after 700 ms with no newer edit, so typing 1, 2, 3 within that time
            // yields just the value mapped from "123". RangeOptionResultMapper.ZERO then maps it.
            // An error is turned by ONE into one last value that ends the stream, and the
            // callable's result is emitted before any edit.
            val fromSource = ObservableOnErrorReturn(
                ViewHelpers.textChanges(rangeFrom)
                    .map(RangeOptionInputHandler(this, 0))
                    .debounce(DIGITS_CHANGE_WAIT_INTERVAL, TimeUnit.MILLISECONDS)
                    .subscribeOn(SchedulerProvider.ioScheduler())
                    .observeOn(IoSchedulers.scheduler())
                    .map(RangeOptionResultMapper.ZERO),
                RangeOptionResultMapper.ONE
            ).startWith(ObservableFromCallable(NetworkResultCallable.instance6))
            // The handler with index 0 also takes each result; errors reach
            // Functions.ON_ERROR_MISSING only if they get past onErrorReturn.
            val fromObserver = LambdaObserver(RangeOptionInputHandler(this, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            fromSource.subscribe(fromObserver)
            // Kept on the presenter so onPause and the presenter's onDestroy can dispose it.
            fromSubscription = fromObserver

            // Same pipeline for the till field, with index 1, mappers TWO and THREE, and instance7
            // as the first value.
            val tillSource = ObservableOnErrorReturn(
                ViewHelpers.textChanges(rangeTill)
                    .map(RangeOptionInputHandler(this, 1))
                    .debounce(DIGITS_CHANGE_WAIT_INTERVAL, TimeUnit.MILLISECONDS)
                    .subscribeOn(SchedulerProvider.ioScheduler())
                    .observeOn(IoSchedulers.scheduler())
                    .map(RangeOptionResultMapper.TWO),
                RangeOptionResultMapper.THREE
            ).startWith(ObservableFromCallable(NetworkResultCallable.instance7))
            val tillObserver = LambdaObserver(RangeOptionInputHandler(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            tillSource.subscribe(tillObserver)
            tillSubscription = tillObserver
        }
    }

    companion object {
        const val ADVERT_OPTION_TYPE = "ADVERT_OPTION_TYPE"
        const val DIGITS_CHANGE_WAIT_INTERVAL = 700L
    }
}
