/*
 * Car-details step of advert creation: inflates the form, checks that each view it needs exists,
 * wraps them in a FormBinding and implements the view interface its Moxy presenter drives.
 * showFilterState fills spinners, picker buttons, checkboxes and text fields from the loaded
 * dictionaries and a saved AdvertStateCar, while onViewCreated attaches selection and click
 * listeners. Color, manufacturer, model and generation come from picker activities started with
 * request codes 39 to 42. onActivityResult writes each changed pick into the presenter's storage
 * and, for manufacturer or model, restarts a load. onPause reads the fields back into that storage
 * through saveAdvertState.
 */
package by.dorrinix.ab.fragment.car

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import app.timing.InjectedFragment
import app.binding.ErrorBinding
import app.binding.FormBinding
import advert.LabeledOption
import by.dorrinix.advert.R
import by.dorrinix.advert.activity.AdvertCreationCarColorActivity
import by.dorrinix.advert.activity.AdvertCreationCarManufacturerActivity
import by.dorrinix.ab.activity.creation_car_model.AdvertCreationCarModelActivity
import by.dorrinix.ab.activity.generation.GenerationSelectActivity
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.generation.Generation
import by.dorrinix.ab.repository.model.generation.ModelDetails
import by.dorrinix.abtest.util.NumberTextWatcher
import by.dorrinix.abtest.util.SpinnerItemSelectedListener
import by.dorrinix.ab.widget.MaterialInputLayout
import by.dorrinix.ab.widget.MaterialSpinner
import by.dorrinix.ab.widget.MaterialSpinnerButton
import by.dorrinix.core.common.textwatcher.CallbackTextWatcher
import by.dorrinix.core.common.textwatcher.ViewTextWatcher
import by.dorrinix.core.common.widget.TextInputEditTextAutofill
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout
import disposables.DisposableUtils
import errors.ErrorHandler
import io.reactivex.rxjava3.subjects.PublishSubject
import views.ViewFinder
import format.NumberFormatter
import io.reactivex.rxjava3.internal.functions.Functions
import app.util.KeyboardUtils
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import mode.CreateMode
import moxy.presenter.InjectPresenter
import navigation.ActivityRouter
import util.RxUtils
import schedulers.IoSchedulers
import advert.seller.AdvertState
import advert.seller.AdvertStateCar
import java.util.concurrent.TimeUnit
import app.reviews.StreamStep
import by.dorrinix.ui.base.ViewHelpers

class AdvertCreationCarFragment : InjectedFragment(), AdvertCreationCarView {
    lateinit var presenterLazy: ActivityRouter

    /**
     * Injected by Moxy through the generated PresentersBinder; being lateinit, reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: AdvertCreationCarPresenter

    /**
     * Assigned in onCreateView. Every lazy view property below reads from it on first access, so
     * none of them may be touched before onCreateView has run, or the lateinit read throws.
     */
    lateinit var binding: FormBinding

    /**
     * Each lazy property gives a meaningful name to one generic FormBinding slot and caches the
     * widget found there on first access; which widget lands in which slot depends on the
     * positional FormBinding constructor call in onCreateView.
     */
    val body: MaterialSpinner by lazy { binding.firstSpinner }
    val state: MaterialSpinner by lazy { binding.sixthSpinner }
    val odometerUnitSpinner: MaterialSpinner by lazy { binding.fourthSpinner }
    val powerUnitSpinner: MaterialSpinner by lazy { binding.fifthSpinner }
    val engine: MaterialSpinner by lazy { binding.thirdSpinner }
    val transmission: MaterialSpinner by lazy { binding.seventhSpinner }
    val drive: MaterialSpinner by lazy { binding.secondSpinner }
    val modification: TextInputEditTextAutofill by lazy { binding.thirdEdit }
    val year: TextInputEditTextAutofill by lazy { binding.sixthEdit }
    val yearLayout: MaterialInputLayout by lazy { binding.fifthInput }
    val odometerAmount: TextInputEditTextAutofill by lazy { binding.fourthEdit }
    val odometerContainer: LinearLayout by lazy { binding.fifthSection }
    val powerAmount: TextInputEditTextAutofill by lazy { binding.fifthEdit }
    val powerAmountLayout: MaterialInputLayout by lazy { binding.fourthInput }
    val powerContainer: LinearLayout by lazy { binding.sixthSection }
    val torqueAmount: TextInputEditTextAutofill by lazy { binding.secondEdit }
    val torqueAmountLayout: MaterialInputLayout by lazy { binding.secondInput }
    val manufacturer: MaterialSpinnerButton by lazy { binding.thirdButton }
    val model: MaterialSpinnerButton by lazy { binding.fourthButton }
    val generation: MaterialSpinnerButton by lazy { binding.secondButton }
    val generationNotAvailable: ConstraintLayout by lazy { binding.container }
    val generationNotAvailableText: TextView by lazy { binding.header }
    val color: MaterialSpinnerButton by lazy { binding.firstButton }
    val engineCapacity: TextInputEditTextAutofill by lazy { binding.firstEdit }
    val engineCapacityLayout: MaterialInputLayout by lazy { binding.firstInput }
    val odometerAmountLayout: MaterialInputLayout by lazy { binding.thirdInput }
    val acceptText: TextView by lazy { binding.title }
    val gasLayout: LinearLayout by lazy { binding.firstSection }
    val hybridCheckBox: CheckBox by lazy { binding.secondCheckBox }
    val warrantyCheckBox: CheckBox by lazy { binding.fourthCheckBox }
    val manualControlCheckBox: CheckBox by lazy { binding.thirdCheckBox }
    val warrantyLayout: LinearLayout by lazy { binding.fourthSection }
    val gasCheckBox: CheckBox by lazy { binding.firstCheckBox }
    val vinTitle: TextView by lazy { binding.secondHintText }
    val vinInputLayout: OnlinerInputLayout by lazy { binding.fifthLayoutWithError }
    val vinInput: TextInputEditTextAutofill by lazy { binding.seventhEdit }
    val actionButton: Button by lazy { binding.errorState.retryButton }
    val textLink: TextView by lazy { binding.thirdHintText }
    val manualControlLayout: LinearLayout by lazy { binding.thirdSection }
    val hybridLayout: LinearLayout by lazy { binding.secondSection }

    /**
     * Read from the "advert_mode" fragment argument on each access; the fragment must be created
     * with a CreateMode there, since a missing value makes the cast to the non-null type throw.
     */
    val createMode: CreateMode
        get() = arguments?.getSerializable("advert_mode") as CreateMode

    /**
     * Snapshots the form into the presenter's storage. Spinner choices are turned back into
     * Dictionary objects by position through presenter.lastMap, the same keyed lists
     * showFilterState used to fill the spinners. Color, manufacturer, model and generation are
     * copied from the stored car, because their buttons only display names. When storage holds no
     * car, the car part is written as null and the widgets are not read.
     */
    fun saveAdvertState() {
        val dictionaries = presenter.lastMap
        val car = presenter.storage.value.car
        val advertStateCar = if (car == null) null else {
            // Unit spinners use position 0 for nothing chosen and 1 and 2 for the two units, in
            // the order showFilterState lists them; for example, choosing the mile entry gives
            // position 2 and the stored unit "miles".
            val odometerUnitPosition = odometerUnitSpinner.selectedItemPosition
            val powerUnitPosition = powerUnitSpinner.selectedItemPosition
            // Empty numeric fields become null, as does non-empty text that does not parse, such
            // as "1.6l", or an integer above 2147483647.
            AdvertStateCar(
                selectedDictionary(body, dictionaries?.get("body_type")),
                car.color,
                selectedDictionary(drive, dictionaries?.get("drivetrain")),
                trimmedText(engineCapacity).let { if (TextUtils.isEmpty(it)) null else it.toDoubleOrNull() },
                selectedDictionary(engine, dictionaries?.get("engine_type")),
                hybridCheckBox.isChecked,
                warrantyCheckBox.isChecked,
                manualControlCheckBox.isChecked,
                gasCheckBox.isChecked,
                car.manufacturerDictionary,
                car.manufacturer,
                car.model,
                car.generation,
                trimmedText(modification),
                parseIntegerText(odometerAmount),
                if (odometerUnitPosition == 1) "km" else if (odometerUnitPosition == 2) "miles" else null,
                if (powerUnitPosition == 1) "horse" else if (powerUnitPosition == 2) "kw" else null,
                parseIntegerText(powerAmount),
                parseIntegerText(torqueAmount),
                selectedDictionary(state, dictionaries?.get("state")),
                selectedDictionary(transmission, dictionaries?.get("transmission")),
                parseIntegerText(year),
                trimmedText(vinInput)
            )
        }
        // The state is replaced by a copy holding the rebuilt car rather than changed in place, so
        // readers of storage.value get a new object.
        val storage = presenter.storage
        storage.value = AdvertState.copy(storage.value, null, advertStateCar, null, null, 13)
    }

    /**
     * Shows the picked color's name on its button and clears any error left there by validation.
     */
    override fun changeColor(dictionary: Dictionary) {
        setButtonText(dictionary.name, color)
        color.clearError()
    }

    /**
     * Passes the current color so the picker receives it; the picked result comes back to
     * onActivityResult under request code 39.
     */
    override fun openColors(dictionary: Dictionary?) {
        val context = context
        val intent = Intent(context, AdvertCreationCarColorActivity::class.java)
        intent.putExtra("advert_car_color", dictionary)
        startActivityForResult(intent, 39)
    }

    override fun changeManufacture(dictionary: Dictionary) {
        setButtonText(dictionary.name, manufacturer)
        manufacturer.clearError()
    }

    /**
     * Request code 40; nothing is started while the fragment has no context, for example when it
     * is detached.
     */
    override fun openManufacturers(dictionary: Dictionary?) {
        val context = context
        if (context != null) {
            val intent = Intent(context, AdvertCreationCarManufacturerActivity::class.java)
            intent.putExtra("advert_car_manufacturer", dictionary)
            startActivityForResult(intent, 40)
        }
    }

    /**
     * Request code 41; the picked model is read from the "advert_car_model" extra in
     * onActivityResult.
     */
    override fun openModels() {
        val context = context
        if (context != null) {
            startActivityForResult(Intent(context, AdvertCreationCarModelActivity::class.java), 41)
        }
    }

    /**
     * Request code 42; unlike the other pickers, the result is read from
     * presenter.generationSelection and not from the intent.
     */
    override fun openGenerations() {
        val context = context
        if (context != null) {
            startActivityForResult(Intent(context, GenerationSelectActivity::class.java), 42)
        }
    }

    /**
     * Text priority: a non-empty message, then the messageRes string, then the general error
     * string. The keyboard is hidden before the message is shown, and both steps are skipped when
     * the fragment has no activity.
     */
    override fun showSnackbarError(messageRes: Int?, message: String?, duration: Int) {
        var text = message
        if (text == null || text.length == 0) {
            text = if (messageRes != null) {
                getString(messageRes)
            } else {
                getString(R.string.message_error_general)
            }
        }
        activity?.let { KeyboardUtils.hideKeyboard(it) }
        activity?.let { ViewHelpers.showMessage(it, text, duration, null) }
    }

    /**
     * Called from the model branch of onActivityResult before the new model's details load, so a
     * year typed for the previous model is dropped.
     */
    override fun clearYear() {
        year.setText("")
    }

    /**
     * Moves the animator to the content child, then restores the widgets from advertStateCar. With
     * a null state, picker buttons get no placeholder, spinners get no saved selection and text
     * fields are left untouched. It also attaches the year, number and VIN watchers and the VIN
     * input filters, which onViewCreated does not do.
     */
    override fun showFilterState(dictionaries: Map<String, List<Dictionary>>, advertStateCar: AdvertStateCar?) {
        ViewFinder.animatorSwitcher(R.id.animator, this).showChild(R.id.content)
        acceptText.setText(R.string.button_continue)
        setButtonText(advertStateCar?.manufacturerDictionary?.name, manufacturer)
        setButtonText(advertStateCar?.model?.name, model)
        setButtonText(advertStateCar?.generation?.name, generation)
        setButtonText(advertStateCar?.color?.name, color)
        model.isEnabled = advertStateCar?.manufacturerDictionary != null
        // Each dictionary spinner is filled from its key in dictionaries and preselects the saved
        // value only if that value is found in the list; a missing key gives an empty spinner.
        bindSpinner(body, dictionaries["body_type"], advertStateCar?.body)
        bindSpinner(state, dictionaries["state"], advertStateCar?.state)
        bindSpinner(engine, dictionaries["engine_type"], advertStateCar?.engineType)
        bindSpinner(transmission, dictionaries["transmission"], advertStateCar?.transmission)
        bindSpinner(drive, dictionaries["drivetrain"], advertStateCar?.drive)
        // Selection is the list index plus one, matching saveAdvertState: "km" selects 1, the
        // kilometer entry; "miles" selects 2; null or any other unit selects 0, nothing chosen.
        odometerUnitSpinner.setContents(listOf(getString(R.string.label_odometer_unit_kilometer), getString(R.string.label_odometer_unit_mile)))
        odometerUnitSpinner.setSelection(
            when (advertStateCar?.odometerUnit) {
                "km" -> 1
                "miles" -> 2
                else -> 0
            }
        )
        // Same scheme as the odometer: "horse" gives 1, "kw" gives 2 and anything else gives 0.
        powerUnitSpinner.setContents(listOf(getString(R.string.label_power_unit_hp), getString(R.string.label_power_unit_kw)))
        powerUnitSpinner.setSelection(
            when (advertStateCar?.powerUnit) {
                "horse" -> 1
                "kw" -> 2
                else -> 0
            }
        )
        // Edit mode locks manufacturer and model, overriding the enabled state derived from the
        // saved manufacturer.
        when (createMode) {
            CreateMode.ADVERT_MODIFICATION -> {
                manufacturer.isEnabled = false
                model.isEnabled = false
            }
            else -> {
                manufacturer.isEnabled = true
                model.isEnabled = advertStateCar?.manufacturerDictionary != null
            }
        }
        // Checkboxes are set from nullable flags, where null counts as unchecked. Numeric fields
        // are written only when a saved value exists; otherwise their current text stays.
        if (advertStateCar != null) {
            warrantyCheckBox.isChecked = advertStateCar.warranty == true
            manualControlCheckBox.isChecked = advertStateCar.manualControl == true
            hybridCheckBox.isChecked = advertStateCar.hybrid == true
            gasCheckBox.isChecked = advertStateCar.gas == true
            // A null modification empties the field, since TextView treats null text as empty.
            modification.setText(advertStateCar.modification)
            val yearValue = advertStateCar.year
            if (yearValue != null) {
                year.setText(yearValue.toString())
            }
            val odometerValue = advertStateCar.odometerAmount
            // An odometer value of zero or below is not written, so the field stays as it was. On
            // a fresh view it stays empty, and saveAdvertState later stores null instead of 0.
            if (odometerValue != null && odometerValue > 0) {
                odometerAmount.setText(odometerValue.toString())
            }
            val powerValue = advertStateCar.powerAmount
            if (powerValue != null) {
                powerAmount.setText(powerValue.toString())
            }
            val torqueValue = advertStateCar.torqueAmount
            if (torqueValue != null) {
                torqueAmount.setText(torqueValue.toString())
            }
            val capacityValue = advertStateCar.engineCapacity
            if (capacityValue != null) {
                engineCapacity.setText(NumberFormatter.formatTrimmed(capacityValue))
            }
            val vinValue = advertStateCar.vin
            if (vinValue != null) {
                vinInput.setText(vinValue)
            }
        }
        // The year watcher feeds a subject whose items are debounced by 750 ms and then handed to
        // StreamStep on the IoSchedulers scheduler, with errors going to ErrorLogConsumer.
        // Keystrokes less than 750 ms apart therefore yield one item, the last one the watcher
        // sent. The cast assumes the watcher's subject value is a PublishSubject.
        val yearEdit = year
        // year input changes are debounced before reaching the handler
        val yearWatcher = CarTextWatcher(this)
        (yearWatcher.subject.value as PublishSubject<CharSequence>).debounce(750L, TimeUnit.MILLISECONDS).observeOn(IoSchedulers.scheduler())
            .subscribe(
                io.reactivex.rxjava3.internal.observers.LambdaObserver(
                    StreamStep(this, 11),
                    ErrorLogConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer()
                )
            )
        yearEdit.addTextChangedListener(yearWatcher)
        odometerAmount.addTextChangedListener(NumberTextWatcher())
        powerAmount.addTextChangedListener(NumberTextWatcher())
        torqueAmount.addTextChangedListener(NumberTextWatcher())
        vinInput.addTextChangedListener(ViewTextWatcher(vinInputLayout))
        // Input is uppercased and capped at 17 characters. Assigning the array replaces any
        // filters the field already had, and a longer paste keeps only its first 17 characters.
        vinInput.filters = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(17))
        // The plain VIN header is used only when a state is chosen and its id is not "new"; no
        // state, or the "new" state, gives the header for new cars.
        val isNew = "new".equals(advertStateCar?.state?.id)
        val hasState = advertStateCar?.state?.id != null
        if (!isNew && hasState) {
            vinTitle.setText(R.string.header_advert_creation_vin)
        } else {
            vinTitle.setText(R.string.header_advert_creation_vin_new)
        }
    }

    /**
     * Switches the animator to the error child and leaves reporting to ErrorHandler. It needs an
     * attached activity, since requireActivity throws otherwise.
     */
    override fun showError(error: Throwable) {
        ViewFinder.animatorSwitcher(R.id.animator, this).showChild(R.id.container_error)
        ErrorHandler.handle(requireActivity(), error)
    }

    /**
     * Shows the progress child of the animator, hiding the form until showFilterState or showError
     * switches it again.
     */
    override fun resetState() {
        ViewFinder.animatorSwitcher(R.id.animator, this).showChild(R.id.progress)
    }

    /**
     * With available true, the button is shown, enabled unless disabled, and labelled with the
     * generation name; a null generation leaves it without a placeholder. With available false,
     * the button is hidden. In both branches the not-available notice is hidden; only
     * showGenerationNotAvailable shows it.
     */
    override fun changeGeneration(generation: Generation?, disabled: Boolean, available: Boolean) {
        this.generation.clearError()
        if (available) {
            ViewHelpers.hide(generationNotAvailable)
            ViewHelpers.show(this.generation)
            this.generation.isEnabled = !disabled
            setButtonText(generation?.name, this.generation)
        } else {
            ViewHelpers.hide(generationNotAvailable)
            ViewHelpers.hide(this.generation)
            this.generation.clearError()
        }
    }

    /**
     * The model button is enabled unless disabled is true, and a null modelDetails removes its
     * placeholder.
     */
    override fun changeModel(modelDetails: ModelDetails?, disabled: Boolean) {
        model.isEnabled = !disabled
        setButtonText(modelDetails?.name, model)
        model.clearError()
    }

    /**
     * Shows the notice and hides the generation button. The detailed text is set only when both
     * year and modelName are non-empty; otherwise the notice keeps whatever text it had.
     */
    override fun showGenerationNotAvailable(year: String, modelName: String) {
        ViewHelpers.show(generationNotAvailable)
        if (year.length > 0 && modelName.length > 0) {
            val textView = generationNotAvailableText
            textView.text = requireContext().getString(R.string.advert_generation_not_available_details, year, modelName)
        }
        ViewHelpers.hide(generation)
    }

    /**
     * Handles the four picker results and ignores cancelled ones. Each branch compares the picked
     * id with the id stored in the presenter and does nothing when they match, so picking the same
     * item again neither resets storage nor reloads. Launching a picker pauses the fragment, so
     * onPause has already saved the form before these branches read storage.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            // Errors that reach the observers below go to RxJava's missing-error consumer, which
            // reports them through RxJavaPlugins and does not handle them here.
            val errorConsumer = Functions.ON_ERROR_MISSING
            if (requestCode == 40) {
                val dictionary = intent?.getParcelableExtra<Dictionary>("advert_car_manufacturer")
                val presenter = presenter
                val storage = presenter.storage
                val advertState = storage.value
                // A missing extra gives a null dictionary. When a manufacturer is stored, that
                // still counts as a change: the stored car is updated and no load starts.
                if (dictionary?.id != advertState.car?.manufacturerDictionary?.id) {
                    // The new manufacturer goes into the stored car through AdvertStateCar.copy;
                    // when no car is stored yet, the car stays null.
                    val car = advertState.car?.let {
                        AdvertStateCar.copy(it, null, dictionary, null, null, null, null, 6285799)
                    }
                    storage.value = AdvertState.copy(advertState, null, car, null, null, 13)
                    if (dictionary != null) {
                        // Disposing the earlier load first stops a slower response for a
                        // previously picked manufacturer from reaching the presenter after this
                        // one.
                        presenter.pendingDisposable?.let { DisposableUtils.dispose(it) }
                        // The load first emits the startWith item from FACTORY_3, then the mapped
                        // models. onErrorReturn turns an error into the MANUFACTURER_ERROR value,
                        // so the stream completes normally, and each emission reaches
                        // CarPresenterResultConsumer with code 3.
                        val mapped = presenter.loader.getManufacturerModels(dictionary.id)
                            .map(NetworkResultMapper.MANUFACTURER_RESPONSE)
                        val filtered = io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn(
                            mapped,
                            NetworkResultMapper.MANUFACTURER_ERROR
                        )
                        val withFallback = filtered.startWith(
                            io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable(ResponseFactory.FACTORY_3)
                        )
                        val scheduled = RxUtils.applySchedulers(presenter.schedulerProvider, withFallback).observeOn(IoSchedulers.scheduler())
                        val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver(
                            CarPresenterResultConsumer(presenter, 3),
                            errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer()
                        )
                        scheduled.subscribe(observer)
                        // Kept so that the next manufacturer pick can dispose it at the top of
                        // this branch.
                        presenter.pendingDisposable = observer
                        // The button is refreshed only for an actual pick; a cleared manufacturer
                        // leaves the button's old label in place.
                        presenter.viewState.changeManufacture(dictionary)
                    }
                }
            }
            // Color needs no load: a changed pick is stored and, when it is not null, shown on the
            // button.
            if (requestCode == 39) {
                val dictionary = intent?.getParcelableExtra<Dictionary>("advert_car_color")
                val presenter = presenter
                val storage = presenter.storage
                val advertState = storage.value
                if (dictionary?.id != advertState.car?.color?.id) {
                    // When no car is stored, the color is not kept, because the copy runs only on
                    // an existing car.
                    val car = advertState.car?.let { AdvertStateCar.copy(it, dictionary, null, null, null, null, null, 8388605) }
                    storage.value = AdvertState.copy(advertState, null, car, null, null, 13)
                    if (dictionary != null) {
                        presenter.viewState.changeColor(dictionary)
                    }
                }
            }
            if (requestCode == 41) {
                // The manufacturer id is read from the car as it was before storage is replaced.
                // The details load starts only when both that id and the picked model exist.
                val modelDetails = intent?.getParcelableExtra<ModelDetails>("advert_car_model")
                val presenter = presenter
                val storage = presenter.storage
                val advertState = storage.value
                val currentCar = advertState.car
                val manufacturerId = currentCar?.manufacturer?.id
                if (modelDetails?.id != currentCar?.model?.id) {
                    val car = advertState.car?.let { AdvertStateCar.copy(it, null, null, null, modelDetails, null, null, 6285311) }
                    storage.value = AdvertState.copy(advertState, null, car, null, null, 13)
                    if (modelDetails != null && manufacturerId != null) {
                        // The year is cleared before loading, so it must be entered again for the
                        // new model.
                        presenter.viewState.clearYear()
                        // As with manufacturers, the previous model-details load is disposed so
                        // that only the latest pick's result arrives; this load is kept in
                        // secondDisposable.
                        presenter.secondDisposable?.let { DisposableUtils.dispose(it) }
                        // Same shape as the manufacturer load: FACTORY_2's item first, then the
                        // mapped details, with errors replaced by MODEL_DETAILS_ERROR; emissions
                        // go to CarPresenterResultConsumer with code 2.
                        val mapped = presenter.loader.getModelDetails(manufacturerId, modelDetails.id)
                            .map(NetworkResultMapper.MODEL_DETAILS_RESPONSE)
                        val filtered = io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn(
                            mapped,
                            NetworkResultMapper.MODEL_DETAILS_ERROR
                        )
                        val withFallback = filtered.startWith(
                            io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable(ResponseFactory.FACTORY_2)
                        )
                        val scheduled = RxUtils.applySchedulers(presenter.schedulerProvider, withFallback).observeOn(IoSchedulers.scheduler())
                        val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver(
                            CarPresenterResultConsumer(presenter, 2),
                            errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer()
                        )
                        scheduled.subscribe(observer)
                        presenter.secondDisposable = observer
                        // Passing false leaves the model button enabled.
                        presenter.viewState.changeModel(modelDetails, false)
                    }
                }
            }
            if (requestCode == 42) {
                val presenter = presenter
                // Only the first selected generation is used; an empty selection gives null.
                val generations = presenter.generationSelection.selectedItems
                val generation: Generation? = if (!generations.isEmpty()) generations[0] else null
                // selectedGeneration is updated even when the picked id matches the stored one.
                presenter.selectedGeneration = generation
                val advertState = presenter.storage.value
                if (generation?.id != advertState.car?.generation?.id) {
                    // Storing is left to the presenter. The button is refreshed only for a
                    // non-null pick, which is shown as available and enabled.
                    presenter.storeGeneration(generation, advertState)
                    if (generation != null) {
                        presenter.viewState.changeGeneration(generation, false, true)
                    }
                }
            }
        }
    }

    /**
     * Inflates without a parent, so the root is not attached and its layout_ attributes are not
     * resolved against the container. The root must be a ViewAnimator, or the cast throws
     * ClassCastException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_advert_creation_car, null, false)
        val animator = view as ViewAnimator

        // every view of the layout is required; the first missing one is reported by its resource name
        fun <T : View> requireChild(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Some lookups keep no result; they only make inflation fail early, naming the missing
        // view, when the layout lacks it.
        requireChild<View>(R.id.bottom_title_border)
        val buttonAccept = requireChild<TextView>(R.id.button_accept)
        val buttonColor = requireChild<MaterialSpinnerButton>(R.id.button_color)
        val buttonGas = requireChild<LinearLayout>(R.id.button_gas)
        val buttonGeneration = requireChild<MaterialSpinnerButton>(R.id.button_generation)
        val buttonHybrid = requireChild<LinearLayout>(R.id.button_hybrid)
        val buttonManualControl = requireChild<LinearLayout>(R.id.button_manual_control)
        val buttonManufacturer = requireChild<MaterialSpinnerButton>(R.id.button_manufacturer)
        val buttonModel = requireChild<MaterialSpinnerButton>(R.id.button_model)
        val buttonWarranty = requireChild<LinearLayout>(R.id.button_warranty)
        val checkboxGas = requireChild<CheckBox>(R.id.checkbox_gas)
        val checkboxHybrid = requireChild<CheckBox>(R.id.checkbox_hybrid)
        val checkboxManualControl = requireChild<CheckBox>(R.id.checkbox_manual_control)
        val checkboxWarranty = requireChild<CheckBox>(R.id.checkbox_warranty)
        val containerEngineCapacity = requireChild<MaterialInputLayout>(R.id.container_engine_capacity)
        val containerEngineTorque = requireChild<MaterialInputLayout>(R.id.container_engine_torque)
        val containerOdometer = requireChild<LinearLayout>(R.id.container_odometer)
        val containerOdometerAmount = requireChild<MaterialInputLayout>(R.id.container_odometer_amount)
        val containerPower = requireChild<LinearLayout>(R.id.container_power)
        val containerPowerAmount = requireChild<MaterialInputLayout>(R.id.container_power_amount)
        val containerYear = requireChild<MaterialInputLayout>(R.id.container_year)
        requireChild<LinearLayout>(R.id.content)
        val editEngineCapacity = requireChild<TextInputEditTextAutofill>(R.id.edit_engine_capacity)
        val editEngineTorque = requireChild<TextInputEditTextAutofill>(R.id.edit_engine_torque)
        val editModification = requireChild<TextInputEditTextAutofill>(R.id.edit_modification)
        val editOdometerAmount = requireChild<TextInputEditTextAutofill>(R.id.edit_odometer_amount)
        val editPowerAmount = requireChild<TextInputEditTextAutofill>(R.id.edit_power_amount)
        val editYear = requireChild<TextInputEditTextAutofill>(R.id.edit_year)
        val error = ErrorBinding.bind(requireChild<View>(R.id.error))
        requireChild<ImageView>(R.id.generation_error_image)
        val generationNotAvailableLayout = requireChild<ConstraintLayout>(R.id.generation_not_available)
        val generationNotAvailableTextView = requireChild<TextView>(R.id.generation_not_available_text)
        val labelVin = requireChild<TextView>(R.id.label_vin)
        requireChild<MaterialProgressBar>(R.id.progress)
        val spinnerBody = requireChild<MaterialSpinner>(R.id.spinner_body)
        val spinnerDrive = requireChild<MaterialSpinner>(R.id.spinner_drive)
        val spinnerEngine = requireChild<MaterialSpinner>(R.id.spinner_engine)
        val spinnerOdometerUnit = requireChild<MaterialSpinner>(R.id.spinner_odometer_unit)
        val spinnerPowerUnit = requireChild<MaterialSpinner>(R.id.spinner_power_unit)
        val spinnerState = requireChild<MaterialSpinner>(R.id.spinner_state)
        val spinnerTransmission = requireChild<MaterialSpinner>(R.id.spinner_transmission)
        requireChild<View>(R.id.top_title_border)
        val vinInputView = requireChild<TextInputEditTextAutofill>(R.id.vin_input)
        val vinInputLayoutView = requireChild<OnlinerInputLayout>(R.id.vin_input_layout)
        requireChild<TextView>(R.id.vin_message_first_line)
        requireChild<TextView>(R.id.vin_message_second_line)
        val vinSection = requireChild<ConstraintLayout>(R.id.vin_section)
        val vinSectionTitle = requireChild<TextView>(R.id.vin_section_title)
        requireChild<TextView>(R.id.vin_title)
        val vinWhereCanFind = requireChild<TextView>(R.id.vin_where_can_find)

        // Arguments are positional. Two views of the same type passed in swapped order still
        // compile, but the lazy properties above would then bind to the wrong widgets.
        binding = FormBinding(
            animator,
            buttonAccept,
            buttonColor,
            buttonGas,
            buttonGeneration,
            buttonHybrid,
            buttonManualControl,
            buttonManufacturer,
            buttonModel,
            buttonWarranty,
            checkboxGas,
            checkboxHybrid,
            checkboxManualControl,
            checkboxWarranty,
            containerEngineCapacity,
            containerEngineTorque,
            containerOdometer,
            containerOdometerAmount,
            containerPower,
            containerPowerAmount,
            containerYear,
            editEngineCapacity,
            editEngineTorque,
            editModification,
            editOdometerAmount,
            editPowerAmount,
            editYear,
            error,
            generationNotAvailableLayout,
            generationNotAvailableTextView,
            labelVin,
            spinnerBody,
            spinnerDrive,
            spinnerEngine,
            spinnerOdometerUnit,
            spinnerPowerUnit,
            spinnerState,
            spinnerTransmission,
            vinInputView,
            vinInputLayoutView,
            vinSection,
            vinSectionTitle,
            vinWhereCanFind
        )
        // This ViewAnimator root is what the animatorSwitcher calls switch between the progress,
        // content and container_error children.
        return animator
    }

    /**
     * Saves on every pause, including the pause caused by opening a picker activity, so form edits
     * reach storage before onActivityResult compares against it.
     */
    override fun onPause() {
        super.onPause()
        saveAdvertState()
    }

    /**
     * Listeners are attached here once per created view. The click targets share
     * AdvertCreationCarClickListener, told apart by the integer passed along with the fragment.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        body.setOnItemSelectedListener(SpinnerItemSelectedListener(BodySelectedListener(this)))
        state.setOnItemSelectedListener(SpinnerItemSelectedListener(StateSpinnerListener(this)))
        odometerUnitSpinner.setOnItemSelectedListener(SpinnerItemSelectedListener(ItemSelectedRefresher(this)))
        engine.setOnItemSelectedListener(SpinnerItemSelectedListener(EngineTypeVisibilityListener(this)))
        transmission.setOnItemSelectedListener(SpinnerItemSelectedListener(SpinnerResetListener(this)))
        drive.setOnItemSelectedListener(SpinnerItemSelectedListener(SpinnerClearListener(this)))
        odometerAmount.addTextChangedListener(CallbackTextWatcher(null, OdometerAmountTextListener(this), 3))
        engineCapacity.addTextChangedListener(CallbackTextWatcher(null, EngineCapacityChangedCallback(this), 3))
        actionButton.setOnClickListener(AdvertCreationCarClickListener(this, 0))
        textLink.setOnClickListener(AdvertCreationCarClickListener(this, 2))
        acceptText.setOnClickListener(AdvertCreationCarClickListener(this, 3))
        manufacturer.setOnClickListener(AdvertCreationCarClickListener(this, 4))
        model.setOnClickListener(AdvertCreationCarClickListener(this, 5))
        generation.setOnClickListener(AdvertCreationCarClickListener(this, 6))
        color.setOnClickListener(AdvertCreationCarClickListener(this, 7))
        gasLayout.setOnClickListener(AdvertCreationCarClickListener(this, 8))
        warrantyLayout.setOnClickListener(AdvertCreationCarClickListener(this, 9))
        manualControlLayout.setOnClickListener(AdvertCreationCarClickListener(this, 10))
        hybridLayout.setOnClickListener(AdvertCreationCarClickListener(this, 1))
    }

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Spinner names follow the list order, with null names shown as empty strings, and a null
         * list leaves the spinner empty. The saved value is matched with contains and indexOf, so
         * Dictionary equality decides the match. The selection is its index plus one: a match at
         * index 2 selects position 3. Without a match, setSelection is not called.
         */
        fun bindSpinner(materialSpinner: MaterialSpinner, list: List<Dictionary>?, dictionary: Dictionary?) {
            val names = ArrayList<String>()
            if (list != null) {
                list.forEach { element: Dictionary ->
                    names.add(element.name.orEmpty())
                }
            }
            materialSpinner.setContents(names)
            if (list != null && list.contains(dictionary)) {
                materialSpinner.setSelection(list.indexOf(dictionary) + 1)
            }
        }

        /**
         * Trims first, so " 42 " gives 42. "1 500" gives null because of the inner space, and
         * "3000000000" gives null because it exceeds Int.
         */
        fun parseIntegerText(autofill: TextInputEditTextAutofill): Int? {
            val text = trimmedText(autofill)
            // Blank text, or text that is not a decimal int, gives null.
            return if (TextUtils.isEmpty(text)) null else text.toIntOrNull()
        }

        /**
         * Indexes the list directly with the chosen position, unlike bindSpinner's plus-one
         * selection. A negative position or a null list gives null. A position beyond the end of
         * the list throws IndexOutOfBoundsException, so the list must be the one the spinner was
         * filled from.
         */
        fun selectedDictionary(spinner: MaterialSpinner, list: List<Dictionary>?): Dictionary? {
            val chosenPosition = spinner.getChosenPosition()
            return if (chosenPosition >= 0 && list != null) list[chosenPosition] else null
        }

        /**
         * Non-empty text is shown on the button as its placeholder; null or empty text hides the
         * placeholder.
         */
        fun setButtonText(text: String?, button: MaterialSpinnerButton) {
            if (text != null && text.length != 0) {
                button.showPlaceholder(text)
            } else {
                button.hidePlaceholder()
            }
        }

        // strips characters up to and including the space from both ends
        fun trimmedText(autofill: TextInputEditTextAutofill): String {
            // Walks forward from the start past characters up to ' ', then backward from the end.
            // For "\t 12 \n", start stops at index 2 and end at index 3, returning "12".
            // Blank-only or empty text ends with start one past end and returns an empty string.
            val text = autofill.text.toString()
            var end = text.length - 1
            var startFound = false
            var start = 0
            while (start <= end) {
                val index = if (startFound) end else start
                val isBlank = text[index] <= ' '
                if (startFound) {
                    if (!isBlank) {
                        break
                    }
                    end--
                } else if (isBlank) {
                    start++
                } else {
                    startFound = true
                }
            }
            return text.subSequence(start, end + 1).toString()
        }

        /**
         * Flags the button and forces a redraw when no option is chosen, clears the flag
         * otherwise, and returns whether an option is present.
         */
        fun validateButton(button: MaterialSpinnerButton, labeledOption: LabeledOption?): Boolean {
            if (labeledOption == null) {
                button.hasError = true
                button.invalidate()
            } else {
                button.clearError()
            }
            return labeledOption != null
        }

        /**
         * Same check for a spinner's Dictionary: null sets the error and redraws, non-null clears
         * it, and the result is true only for non-null.
         */
        fun validateSpinner(materialSpinner: MaterialSpinner, dictionary: Dictionary?): Boolean {
            if (dictionary == null) {
                materialSpinner.hasError = true
                materialSpinner.invalidate()
            } else {
                materialSpinner.clearError()
            }
            return dictionary != null
        }
    }
}
