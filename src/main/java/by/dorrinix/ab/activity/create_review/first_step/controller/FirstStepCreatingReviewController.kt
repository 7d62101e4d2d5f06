/*
 * Builds the first step of the review form as an Epoxy list: an optional suggested-car card, then
 * manufacturer, model, year, generation and body, then odometer, then engine and drivetrain rows.
 * Each build reads carStateEntity, the errors map and focusView. updateState, setErrors,
 * clearErrors and removeError replace these and then call requestModelBuild. updateField takes a
 * field name and new text, copies the state with the new value and passes it to the listener.
 * Picker and dropdown choices go out through CarStateClickHandler, ReviewDictionaryListener and
 * the listener. updateNextFocus walks focusOrderList and rebuilds so the models receive the next
 * field name as requestViewNameFocus.
 */
package by.dorrinix.ab.activity.create_review.first_step.controller

import advert.AdvertDetails
import by.dorrinix.ab.repository.model.AdvertImage
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.create_review.first_step.FirstStepCreatingReviewFragment
import by.dorrinix.ab.activity.create_review.first_step.ReviewCarStateEntity
import by.dorrinix.ab.epoxy_holders.review.ReviewFieldCheckBoxModel
import app.review.ReviewDictionaryListener
import by.dorrinix.ab.epoxy_holders.review.ReviewDropdownModel
import by.dorrinix.ab.epoxy_holders.review.ReviewFieldClickAndEditModel
import by.dorrinix.ab.epoxy_holders.review.ReviewFieldClickModel
import by.dorrinix.ab.epoxy_holders.review.ReviewFieldEditModel
import by.dorrinix.ab.epoxy_holders.review.ReviewFieldTitleModel
import by.dorrinix.ab.epoxy_holders.review.ReviewGenerationNotAvailableModel
import by.dorrinix.ab.epoxy_holders.review.ReviewSuggestCarModel
import by.dorrinix.ab.epoxy_holders.review.SuggestCar
import com.airbnb.epoxy.EpoxyController
import app.review.ReviewFormListener
import app.review.KeyboardType
import app.review.FocusViewNameHolder
import app.review.InputType
import app.review.ReviewCheckBoxData
import app.review.ReviewFieldController
import app.review.ReviewFieldData
import app.review.ReviewTitleData
import app.ui.layout.SpaceModel
import app.util.DeviceIdHelper
import app.util.KeyboardUtils
import app.util.UuidGenerator
import listeners.CarStateClickHandler

/**
 * Acts as the Epoxy controller and as the ReviewFieldController that the text rows call back into
 * (changeListener = this). isEditing hides the suggested-car card and is passed as editing to the
 * manufacturer and model rows only.
 */
class FirstStepCreatingReviewController(
    @JvmField val listener: ReviewFormListener,
    private val context: Context,
    private val isEditing: Boolean,
) : EpoxyController(), ReviewFieldController {

    /**
     * Used only to fill the suggested-car card; a null advert or an empty title leaves the card
     * out.
     */
    private var advert: AdvertDetails? = null
    /**
     * Holds the form's current values and options. When it is null every row is still built, with
     * empty values, and the copy calls in updateField keep it null.
     */
    @JvmField var carStateEntity: ReviewCarStateEntity? = null
    /**
     * Gate for the scroll-to-first-error pass, read by checkAndSetFirstErrorPosition and at the
     * end of buildModels.
     */
    private var isNeedToScrollToError = false
    /**
     * Set while attached to a RecyclerView and cleared on detach; used only for the final smooth
     * scroll in updateNextFocus.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Passed to every text row as requestViewNameFocus; it starts on the manufacturer field with a
     * fresh value from UuidGenerator.
     */
    private var focusView = FocusViewNameHolder(MANUFACTURER, UuidGenerator.generateUuid())
    /**
     * Keyed by the *_ERROR constants, not by field names; the values are the messages shown under
     * the rows.
     */
    private var errors = HashMap<String, String>()
    /**
     * Adapter index of the first row with an error in the current build, or -1 while none has been
     * found.
     */
    private var firstErrorPositions = -1
    /**
     * Field names in the order updateNextFocus moves through them; updateState can replace this
     * default order.
     */
    private val focusOrderList: MutableList<String> = mutableListOf()

    /**
     * The default order follows the rows from top to bottom, with each unit picker right after its
     * value field.
     */
    init {
        focusOrderList.run {
            add(MANUFACTURER)
            add(MODEL)
            add(YEAR)
            add(GENERATION)
            add(BODY)

            add(ODOMETER_VALUE)
            add(ODOMETER_UNIT)

            add(ENGINE_TYPE)

            add(HYBRID)
            add(GAS)

            add(ENGINE_CAPACITY)
            add(ENGINE_POWER_VALUE)
            add(ENGINE_POWER_UNIT)
            add(ENGINE_TORQUE)

            add(TRANSMISSION)
            add(DRIVETRAIN)
        }

    }

    /**
     * Adds rows from top to bottom and tracks each row's adapter index by hand (position,
     * rowPosition, technicalPosition), so that checkAndSetFirstErrorPosition can note where the
     * first error row lands. Example with no suggest card, no generation or wrong-year row, no
     * hybrid or gas and a non-electric engine: title 0, manufacturer 1, model 2, year 3, body 4,
     * odometer 7, engine type 9, capacity 10, power 11, torque 12, transmission 13, drivetrain 14.
     */
    override fun buildModels() {
        val isErrorsNonEmpty = errors.isNotEmpty()
        // position becomes 1 when the suggest card is added, which shifts every later index by
        // one.
        var position = 0
        // The suggest card appears only when creating, not editing, and only if the advert has a
        // non-empty title.
        if (advert?.title?.isNotEmpty() == true && !isEditing) {
            ReviewSuggestCarModel().apply {
                // Stable ids (this string and the numbers 1 to 20 below) let Epoxy match rows
                // between builds, so each must stay unique.
                id("reviewSuggestCar")
                listener = this@FirstStepCreatingReviewController.listener
                // A null or empty photos list gives a null image for the card.
                suggestCar = (
                    SuggestCar(
                        advert?.description,
                        advert?.specification?.year,
                        advert?.specification?.engine?.capacity,
                        advert?.photos?.firstOrNull() as AdvertImage?
                    )
                )
            }.also {
                position++
                add(it)
            }
        }

        ReviewFieldTitleModel().also {
            it.id(1L)
            it.titleModel = ReviewTitleData(context.getString(R.string.header_advert_creation_manufacturer_model), null, false)
            add(it)
        }
        // The manufacturer row sits right after the first title, at position + 1.
        checkAndSetFirstErrorPosition(
            MANUFACTURER_ERROR,
            position + 1
        )
        ReviewFieldClickModel().apply {
            id(2L)
            reviewFieldData = ReviewFieldData(R.string.hint_advert_creation_manufacturer, carStateEntity?.manufacturer?.name, carStateEntity?.manufacturer?.id, MANUFACTURER, listOf(MANUFACTURER_ERROR), 0, null, 352)
            editing = isEditing
            // A click opens the manufacturer picker (AdvertClickDispatcher, mode 3).
            listener = CarStateClickHandler(this@FirstStepCreatingReviewController, 0)
            error = errors[MANUFACTURER_ERROR]
            requestViewNameFocus = focusView
            changeListener = this@FirstStepCreatingReviewController
            add(this)
        }
        checkAndSetFirstErrorPosition(
            MODEL_ERROR,
            position + 2
        )
        ReviewFieldClickModel().apply {
            id(3L)
            reviewFieldData = ReviewFieldData(R.string.hint_advert_creation_model, carStateEntity?.model?.name, carStateEntity?.model?.id, MODEL, listOf(MODEL_ERROR), 0, null, 352)
            editing = isEditing
            listener = CarStateClickHandler(this@FirstStepCreatingReviewController, 1)
            error = errors[MODEL_ERROR]
            requestViewNameFocus = focusView
            changeListener = this@FirstStepCreatingReviewController
            add(this)
        }
        // rowPosition holds the index of the last row added in the first section; the optional
        // rows below move it forward.
        var rowPosition = position + 3
        checkAndSetFirstErrorPosition(
            YEAR_ERROR,
            rowPosition
        )
        ReviewFieldEditModel().apply {
            id(4L)
            // YEAR is the field name that updateField and getCorrectData match for this row.
            reviewFieldData = ReviewFieldData(R.string.hint_advert_creation_year, carStateEntity?.year, null, YEAR, listOf(YEAR_ERROR), 4, listOf(InputType.NUMBER), 260)
            error = errors[YEAR_ERROR]
            requestViewNameFocus = focusView
            changeListener = this@FirstStepCreatingReviewController
            add(this)
        }

        carStateEntity?.let {
            // showGeneration is nullable, and null hides the row just as false does. ++rowPosition
            // makes the generation row the new last row.
            if (it.showGeneration == true) {
                checkAndSetFirstErrorPosition(
                    GENERATION_ERROR,
                    ++rowPosition
                )
                ReviewFieldClickModel().apply {
                    id(5L)
                    reviewFieldData = ReviewFieldData(R.string.hint_advert_creation_generation, carStateEntity?.generation?.name, carStateEntity?.generation?.id, GENERATION, listOf(GENERATION_ERROR), 0, null, 352)
                    listener = CarStateClickHandler(this@FirstStepCreatingReviewController, 2)
                    error = errors[GENERATION_ERROR]
                    requestViewNameFocus = focusView
                    changeListener = this@FirstStepCreatingReviewController
                    add(this)
                }
            }
        }

        carStateEntity?.let {
            // This card has no input, so no error key is checked, but it still takes an index.
            if (it.showWrongGenerationYear == true) {
                rowPosition++
                ReviewGenerationNotAvailableModel().apply {
                    id(6L)
                    wrongYear = carStateEntity?.year
                    modelName = carStateEntity?.model?.name
                    add(this)
                }
            }
        }

        // Body comes right after the last row of the first section.
        checkAndSetFirstErrorPosition(
            BODY_ERROR,
            rowPosition + 1
        )
        ReviewDropdownModel().apply {
            id(7L)
            selectedDictionary = carStateEntity?.selectedBody
            dictionaries = carStateEntity?.availableBody
            error = errors[BODY_ERROR]
            text = R.string.hint_advert_creation_body
            listener = ReviewDictionaryListener(this@FirstStepCreatingReviewController, 3)
        }.also { add(it) }

        // The spacer and the state title take rowPosition + 2 and + 3, so the odometer row below
        // is checked at + 4.
        SpaceModel()
            .apply {
                id(8L)
                width(ViewGroup.LayoutParams.MATCH_PARENT)
                height(DeviceIdHelper.dpToPixels(16f))
                color(R.color.white_three)
            }.also { add(it) }

        ReviewFieldTitleModel().apply {
            id(9L)
            titleModel = ReviewTitleData(context.getString(R.string.header_advert_creation_state), null, false)
            add(this)
        }

        // The value and unit errors share one row, so both point the scroll at the same index.
        checkAndSetFirstErrorPosition(
            ODOMETER_VALUE_ERROR,
            rowPosition + 4
        )
        checkAndSetFirstErrorPosition(
            ODOMETER_UNIT_ERROR,
            rowPosition + 4
        )

        // Relies on availableOdometerUnits listing the km unit first. "km" or no selection picks
        // index 0; any other selected unit picks index 1. For example, with ["km", "mi"] and "mi"
        // selected, the dropdown shows "mi". The stored draft's state, which the step holds until
        // its first load ends (a turn of the device shows it), has no units yet: none is shown.
        val selectedUnitString: String? = if (carStateEntity?.selectedOdometerUnit != null) {
            if (carStateEntity?.selectedOdometerUnit == "km") {
                carStateEntity?.availableOdometerUnits?.getOrNull(0)?.name
            } else {
                carStateEntity?.availableOdometerUnits?.getOrNull(1)?.name
            }
        } else {
            carStateEntity?.availableOdometerUnits?.getOrNull(0)?.name
        }

        // One row holds both the odometer text and its unit dropdown. The dropdown lists the unit
        // names and shows selectedUnitString.
        ReviewFieldClickAndEditModel().apply {
            id(10L)
            inputData = ReviewFieldData(R.string.hint_advert_creation_odometer_amount, carStateEntity?.odometerAmount, null, ODOMETER_VALUE, listOf(ODOMETER_VALUE_ERROR), 8, listOf(InputType.NUMBER), 260)
            clickHintText = R.string.hint_advert_creation_odometer_unit
            selectedDropDownValue = selectedUnitString
            availableDropDownList = carStateEntity?.availableOdometerUnits?.map { it.name }
            errorInput = errors[ODOMETER_VALUE_ERROR]
            errorSelector = errors[ODOMETER_UNIT_ERROR]
            requestViewNameFocus = focusView
            typeWatcher = KeyboardType.NUMBER
            changeListener = this@FirstStepCreatingReviewController
            // A chosen unit goes to the listener; it is not written into carStateEntity here.
            dropdownSelectedListener {
                listener.pickOdometerUnit(it)
            }
            add(this)
        }

        ReviewFieldTitleModel().apply {
            id(11L)
            titleModel = ReviewTitleData(context.getString(R.string.header_advert_creation_technical), null, false)
            add(this)
        }
        // The odometer row is at rowPosition + 4 and the technical title at + 5, so engine type is
        // at + 6. From here technicalPosition tracks the last technical row added.
        var technicalPosition = rowPosition + 6
        checkAndSetFirstErrorPosition(
            ENGINE_TYPE_ERROR,
            technicalPosition
        )
        ReviewDropdownModel().apply {
            id(12L)
            selectedDictionary = carStateEntity?.selectedEngineType
            dictionaries = carStateEntity?.availableEngineTypes
            text = R.string.hint_advert_creation_engine_fuel
            error = errors[ENGINE_TYPE_ERROR]
            listener = ReviewDictionaryListener(this@FirstStepCreatingReviewController, 0)
            add(this)
        }

        carStateEntity?.let {
            // The checkboxes have no error key, but incrementing technicalPosition keeps the later
            // indices right.
            if (it.showHybrid == true) {
                add(ReviewFieldCheckBoxModel().apply {
                    id(13L)
                    data =
                        ReviewCheckBoxData(
                            context.getString(R.string.label_advert_hybrid),
                            carStateEntity?.hybrid ?: false
                        )
                    listener = ReviewDictionaryListener(this@FirstStepCreatingReviewController, 0)
                })
                technicalPosition++
            }
        }

        carStateEntity?.let {
            if (it.showGas == true) {
                add(ReviewFieldCheckBoxModel().apply {
                    id(14L)
                    data =
                        ReviewCheckBoxData(
                            context.getString(R.string.label_advert_gas),
                            carStateEntity?.gas ?: false
                        )
                    listener = ReviewDictionaryListener(this@FirstStepCreatingReviewController, 1)
                })
                technicalPosition++
            }
        }

        // The row is hidden only when the selected engine type id is "electric". With no state or
        // no selection, null does not equal "electric", so the row stays.
        if (carStateEntity?.selectedEngineType?.id != "electric") {
            checkAndSetFirstErrorPosition(
                ENGINE_CAPACITY_ERROR,
                ++technicalPosition
            )

            ReviewFieldEditModel().apply {
                id(15L)
                reviewFieldData = ReviewFieldData(R.string.hint_advert_creation_engine_capacity, carStateEntity?.engineCapacity, null, ENGINE_CAPACITY, listOf(ENGINE_CAPACITY_ERROR), 0, listOf(InputType.DECIMAL), 292)
                error = errors[ENGINE_CAPACITY_ERROR]
                requestViewNameFocus = focusView
                typeWatcher = KeyboardType.DECIMAL
                changeListener = this@FirstStepCreatingReviewController
                add(this)
            }
        }

        // Same rule as for the odometer unit: "horse" or no selection picks index 0 and any other
        // unit picks index 1. This assumes the list holds the horse unit first.
        val selectedPowerUnitString: String? = if (carStateEntity?.selectedPowerUnit != null) {
            if (carStateEntity?.selectedPowerUnit == "horse") {
                carStateEntity?.availablePowerUnits?.getOrNull(0)?.name
            } else {
                carStateEntity?.availablePowerUnits?.getOrNull(1)?.name
            }
        } else {
            carStateEntity?.availablePowerUnits?.getOrNull(0)?.name
        }

        // Value and unit share the power row, one past the last technical row above it.
        checkAndSetFirstErrorPosition(
            ENGINE_POWER_VALUE_ERROR,
            technicalPosition + 1
        )
        checkAndSetFirstErrorPosition(
            ENGINE_POWER_UNIT_ERROR,
            technicalPosition + 1
        )
        ReviewFieldClickAndEditModel().apply {
            id(16L)
            inputData = ReviewFieldData(R.string.hint_advert_creation_power_amount, carStateEntity?.powerAmount, null, ENGINE_POWER_VALUE, listOf(ENGINE_POWER_VALUE_ERROR), 4, listOf(InputType.NUMBER), 260)
            clickHintText = R.string.hint_advert_creation_odometer_unit
            selectedDropDownValue = selectedPowerUnitString
            availableDropDownList = carStateEntity?.availablePowerUnits?.map { it.name }
            errorInput = errors[ENGINE_POWER_VALUE_ERROR]
            errorSelector = errors[ENGINE_POWER_UNIT_ERROR]
            requestViewNameFocus = focusView
            typeWatcher = KeyboardType.NUMBER
            changeListener = this@FirstStepCreatingReviewController
            dropdownSelectedListener {
                listener.pickPowerUnit(it)
            }
            add(this)
        }

        checkAndSetFirstErrorPosition(
            ENGINE_TORQUE_ERROR,
            technicalPosition + 2
        )
        ReviewFieldEditModel().apply {
            id(17L)
            reviewFieldData = ReviewFieldData(R.string.hint_advert_creation_torque_amount, carStateEntity?.torqueAmount, null, ENGINE_TORQUE, listOf(ENGINE_TORQUE_ERROR), 4, listOf(InputType.NUMBER), 260)
            error = errors[ENGINE_TORQUE_ERROR]
            requestViewNameFocus = focusView
            typeWatcher = KeyboardType.NUMBER
            changeListener = this@FirstStepCreatingReviewController
            add(this)
        }

        checkAndSetFirstErrorPosition(
            TRANSMISSION_ERROR,
            technicalPosition + 3
        )
        ReviewDropdownModel().apply {
            id(18L)
            selectedDictionary = carStateEntity?.selectedTransmission
            dictionaries = carStateEntity?.availableTransmissions
            error = errors[TRANSMISSION_ERROR]
            text = R.string.hint_advert_creation_transmission
            listener = ReviewDictionaryListener(this@FirstStepCreatingReviewController, 1)
            add(this)
        }

        // After this step technicalPosition is the drivetrain row's index.
        technicalPosition += 4
        checkAndSetFirstErrorPosition(
            DRIVETRAIN_ERROR,
            technicalPosition
        )
        ReviewDropdownModel().apply {
            id(19L)
            selectedDictionary = carStateEntity?.selectedDrive
            dictionaries = carStateEntity?.availableDrive
            error = errors[DRIVETRAIN_ERROR]
            text = R.string.hint_advert_creation_drive
            listener = ReviewDictionaryListener(this@FirstStepCreatingReviewController, 2)
            add(this)
        }

        SpaceModel()
            .apply {
                id(20L)
                width(ViewGroup.LayoutParams.MATCH_PARENT)
                height(DeviceIdHelper.dpToPixels(16f))
                color(R.color.white_three)
            }.also { add(it) }

        // Scrolls only when a scroll was asked for, errors exist and a row index was found. Both
        // markers are then reset so later builds do not scroll again. The scroll goes through the
        // fragment's recycler, so listener must be that fragment or the cast throws.
        if (isNeedToScrollToError && isErrorsNonEmpty && firstErrorPositions > -1) {
            ((listener as FirstStepCreatingReviewFragment).recycler).layoutManager?.scrollToPosition(
                firstErrorPositions
            )
            firstErrorPositions = -1
            isNeedToScrollToError = false
        }
    }

    /**
     * Records an index only for the first matching key while the gate is on. Because the calls run
     * in row order, the earliest error row wins even if later keys also have errors.
     */
    private fun checkAndSetFirstErrorPosition(errorKey: String, position: Int) {
        if (isNeedToScrollToError && firstErrorPositions == -1 && errors.containsKey(errorKey)) {
            firstErrorPositions = position
        }
    }

    /**
     * Finds lastFocusView in focusOrderList and moves focus to the name after it; a name not in
     * the list does nothing. With an empty list it hides the keyboard through the fragment's
     * activity, and nothing else happens.
     */
    override fun updateNextFocus(lastFocusView: String) {
        if (focusOrderList.isEmpty()) {
            (listener as FirstStepCreatingReviewFragment).activity?.let {
                KeyboardUtils.hideKeyboard(it)
            }
        }
        var index: Int = -1
        for ((positionLocal, nameView) in focusOrderList.withIndex()) {
            if (nameView == lastFocusView) {
                index = positionLocal
                break
            }
        }
        if (index > -1 && index + 1 < focusOrderList.size) {
            // First one build with a blank name and the old randomInt, then one with the next name
            // and a new value from UuidGenerator, so the next field name reaches the models
            // through a fresh holder.
            focusView = FocusViewNameHolder("", focusView.randomInt)
            requestModelBuild()
            focusView = FocusViewNameHolder(
                focusOrderList[index + 1],
                UuidGenerator.generateUuid()
            )
            requestModelBuild()
        } else if (index > -1 && index + 1 == focusOrderList.size) {
            listener.lastViewFinish()
            recyclerView?.smoothScrollToPosition(1000)
        }
    }

    /**
     * Keeps a reference only while attached, so updateNextFocus does not scroll a detached list.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Applies one text edit to a copy of carStateEntity. It always reports the result to the
     * listener, even for a name with no branch or when the state is null. It does not rebuild the
     * models itself.
     */
    override fun updateField(newValue: String, valueType: String) {
        when (valueType) {
            // Empty torque and power text is stored as null, while capacity and odometer keep an
            // empty string.
            ENGINE_TORQUE -> {
                carStateEntity = carStateEntity?.copy(
                    torqueAmount = if (newValue.isEmpty()) null else newValue
                )
            }

            ENGINE_CAPACITY -> {
                carStateEntity = carStateEntity?.copy(engineCapacity = newValue)
            }

            YEAR -> {
                // a new year resets the chosen generation
                carStateEntity = carStateEntity?.copy(year = newValue, generation = null)
                listener.onYearChanged(newValue)
            }

            ENGINE_POWER_VALUE -> {
                carStateEntity = carStateEntity?.copy(
                    powerAmount = if (newValue.isEmpty()) null else newValue
                )
            }

            ODOMETER_VALUE -> {
                carStateEntity = carStateEntity?.copy(odometerAmount = newValue)
            }

            else -> {}
        }
        listener.onStateChanged(carStateEntity)
    }

    /**
     * Passes valueType unchanged as the key into errors.
     */
    override fun removeErrorInField(valueType: String) {
        removeError(valueType)
    }

    /**
     * Returns the stored text for the five text fields; any other name gives null.
     */
    override fun getCorrectData(valueType: String): String? {
        return when (valueType) {
            ENGINE_POWER_VALUE -> carStateEntity?.powerAmount
            ODOMETER_VALUE -> carStateEntity?.odometerAmount
            YEAR -> carStateEntity?.year
            ENGINE_TORQUE -> carStateEntity?.torqueAmount
            ENGINE_CAPACITY -> carStateEntity?.engineCapacity
            else -> null
        }
    }

    fun getFocusView() = focusView

    fun getCarState() = carStateEntity

    /**
     * Replaces the advert, the state and the focus order together, then rebuilds. The elements of
     * the order list are copied, so later changes to the caller's list do not reach
     * updateNextFocus.
     */
    fun updateState(
        advert: AdvertDetails?,
        carStateEntity: ReviewCarStateEntity?,
        focusOrderList: List<String>
    ) {
        this.advert = advert
        this.carStateEntity = carStateEntity
        this.focusOrderList.clear()
        this.focusOrderList.addAll(focusOrderList.toMutableList())
        requestModelBuild()
    }

    /**
     * Does not rebuild; the new holder reaches the models on the next build.
     */
    fun setFocusView(focusView: FocusViewNameHolder) {
        this.focusView = focusView
    }

    /**
     * Rebuilds only when the key was present, so repeated calls for a field with no error cause no
     * builds.
     */
    private fun removeError(typeField: String) {
        if (errors.isNotEmpty() && errors.containsKey(typeField)) {
            errors.remove(typeField)
            requestModelBuild()
        }
    }

    /**
     * Drops every message at once and rebuilds.
     */
    fun clearErrors() {
        errors.clear()
        requestModelBuild()
    }

    /**
     * Replaces the whole map rather than merging into it, then rebuilds with the new messages.
     */
    fun setErrors(errors: Map<String, String>) {
        this.errors.clear()
        this.errors.putAll(errors)
        requestModelBuild()
    }

    /**
     * Field names (YEAR, ENGINE_TORQUE and so on) go into ReviewFieldData, focusOrderList,
     * updateField and getCorrectData. The *_ERROR keys index the errors map. BODY and BODY_ERROR
     * are the same string.
     */
    companion object {
        const val MANUFACTURER_ERROR = "manufacturer_id"

        const val MODEL_ERROR = "model_id"

        const val ODOMETER_VALUE_ERROR = "specs.odometer.value"

        const val ODOMETER_UNIT_ERROR = "specs.odometer.unit"

        const val TRANSMISSION = "transmission"
        const val TRANSMISSION_ERROR = "specs.transmission"

        const val ODOMETER_UNIT = "odometer.unit"
        const val ODOMETER_VALUE = "odometer.value"

        const val YEAR = "year"
        const val YEAR_ERROR = "specs.year"

        const val GENERATION = "generation"
        const val GENERATION_ERROR = "generation_id"

        const val BODY = "body"
        const val BODY_ERROR = "body"

        const val DRIVETRAIN = "drivetrain"
        const val DRIVETRAIN_ERROR = "specs.drivetrain"

        const val ENGINE_TYPE = "engine.type"
        const val ENGINE_TYPE_ERROR = "specs.engine.type"

        const val ENGINE_CAPACITY = "engine.capacity"
        const val ENGINE_CAPACITY_ERROR = "specs.engine.capacity"

        const val ENGINE_POWER_VALUE = "engine.power.value"
        const val ENGINE_POWER_VALUE_ERROR = "specs.engine.power.value"

        const val ENGINE_POWER_UNIT = "engine.power.unit"
        const val ENGINE_POWER_UNIT_ERROR = "specs.engine.power.unit"

        const val ENGINE_TORQUE = "engine.torque"
        const val ENGINE_TORQUE_ERROR = "specs.engine.torque"

        const val MANUFACTURER = "manufacturer"
        const val MODEL = "model"

        const val HYBRID = "hybrid"
        const val GAS = "gas"

    }

}
