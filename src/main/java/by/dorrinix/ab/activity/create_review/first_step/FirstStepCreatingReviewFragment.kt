/*
 * Runs the first step of the review editor, where the user enters the car's details. A
 * ViewAnimator shows one of three views: the field list, whose adapter comes from the controller,
 * a progress bar, or an error view. Form callbacks send each edit to the presenter through
 * updateCarState, and the presenter's setCarState calls pass state back into the controller. On
 * accept, the controller's car state is checked into a map of field keys to messages. If there are
 * errors, they go to analytics and to the controller; if not, the host activity's presenter moves
 * on to the next step. The controller exists only after onViewCreated, and navigation only between
 * onStart and onStop, so calls made outside those times are skipped.
 */
package by.dorrinix.ab.activity.create_review.first_step

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import advert.AdvertDetails
import by.dorrinix.ab.activity.create_review.base.NavigationListener as CreateReviewSubscriber
import by.dorrinix.ab.activity.create_review.base.Navigation
import by.dorrinix.advert.R
import by.dorrinix.advert.account.AccountModel
import by.dorrinix.advert.activity.AdvertCreationCarManufacturerActivity
import by.dorrinix.advert.activity.ClickDispatcher
import by.dorrinix.ab.activity.create_review.CreateReviewActivity
import by.dorrinix.ab.activity.create_review.CreateReviewStep
import by.dorrinix.ab.activity.create_review.first_step.controller.FirstStepCreatingReviewController
import by.dorrinix.ab.activity.creation_car_model.AdvertCreationCarModelActivity
import by.dorrinix.ab.activity.generation.GenerationSelectActivity
import by.dorrinix.ab.databinding.FirstStepCreatingReviewFragmentBinding
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.abtest.util.AnalyticsTracker
import by.dorrinix.ui.base.ViewHelpers
import analytics.EventTracker
import org.json.JSONObject
import views.ViewFinder
import app.review.ReviewFormListener
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import mode.CreateMode
import moxy.presenter.InjectPresenter
import logging.Logs
import navigation.ActivityRouter
import app.timing.InjectedFragment
import app.util.ViewAnimatorDisplay
import app.util.KeyboardUtils

class FirstStepCreatingReviewFragment : InjectedFragment(), CreateReviewFirstStepView, ReviewFormListener,
    CreateReviewSubscriber {
    /**
     * Shows one child at a time: recycler, progress or errorContainer. onAcceptClick checks which
     * one is showing.
     */
    lateinit var animator: ViewAnimator
    lateinit var recycler: RecyclerView
    lateinit var errorContainer: NestedScrollView
    lateinit var progress: MaterialProgressBar
    /**
     * Null until onViewCreated runs with a context. Every use goes through a safe call, so earlier
     * calls do nothing. The controller holds the adapter and the current car state.
     */
    @JvmField var controller: FirstStepCreatingReviewController? = null
    /**
     * Set in onStart only when the host implements Navigation, and cleared in onStop. Several
     * methods cast it to CreateReviewActivity.
     */
    var navigation: Navigation? = null
    /**
     * Computed on first read, which happens in onViewCreated or onAcceptClick.
     */
    @JvmField
    val reviewMode = lazy(CreateModeProvider(this))

    /**
     * The three launchers are registered as field initializers, which run while the fragment is
     * being constructed. The Activity Result API requires registration before the fragment is
     * created.
     */
    val manufacturerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))

    val modelLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))

    val generationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 2))

    @InjectPresenter
    lateinit var presenter: FirstStepCreatingReviewPresenter

    lateinit var dependency: ActivityRouter

    lateinit var accountModel: AccountModel

    override fun login() {
        accountModel.addAccount(requireActivity(), UserUpdateHandler(this), ErrorBackPressHandler(this))
    }

    override fun moveNextStep() {
        onAcceptClick()
    }

    override fun openModels() {
        // If the fragment is not attached, context is null and no activity is launched; the same
        // holds for the other two open methods.
        context?.let {
            modelLauncher.launch(
                Intent(
                    it,
                    AdvertCreationCarModelActivity::class.java
                )
            )
        }
    }

    override fun openGenerations() {
        context?.let {
            generationLauncher.launch(
                Intent(
                    it,
                    GenerationSelectActivity::class.java
                )
            )
        }
    }

    override fun openManufacturers(dictionary: Dictionary?) {
        context?.let {
            manufacturerLauncher.launch(Intent(it, AdvertCreationCarManufacturerActivity::class.java).apply {
                // Passes the current manufacturer to the picker under the
                // "advert_car_manufacturer" extra; it may be null.
                putExtra("advert_car_manufacturer", dictionary)
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is not kept; only the four views that later methods need are stored.
        val binding = FirstStepCreatingReviewFragmentBinding.inflate(inflater, container, false)
        recycler = binding.firstStepList
        progress = binding.progress
        errorContainer = binding.error.error
        animator = binding.animator
        binding.error.retryButton.setOnClickListener(ClickDispatcher(this, 6))
        return binding.root
    }

    override fun onAcceptClick() {
        val display = ViewAnimatorDisplay.from(animator)
        // Clicks are ignored while the progress view is showing, that is, after resetState and
        // before a state arrives.
        if (display.viewAnimator.displayedChild == display.viewAnimator.indexOfChild(progress)) return

        val state = controller?.getCarState()

        // Keys are field paths and values are messages. A later check on the same key replaces the
        // earlier message, so each field gets one message.
        val errors = HashMap<String, String>()

        if (null == state?.manufacturer) {
            errors["manufacturer_id"] = resources.getString(R.string.car_manufacturer_error)
        }

        if (null == state?.model) {
            errors["model_id"] = resources.getString(R.string.car_model_error)
        }

        // A null or empty year gives the missing-year message, as does a year that is not a
        // number. Below 1890 gives the wrong-year message. For example, "1889" is wrong, "abc" is
        // missing, and "2005" passes; there is no upper bound.
        if (state?.year.isNullOrEmpty()) {
            errors["specs.year"] = resources.getString(R.string.car_year_error)
        } else {
            try {
                if (state == null || state.year == null ||  state.year!!.toInt() < 1890) {
                    errors["specs.year"] = resources.getString(R.string.car_wrong_year_error)
                }
            } catch (e: NumberFormatException) {
                errors["specs.year"] = resources.getString(R.string.car_year_error)
            }

        }

        // Generation is required only when the state says to show it.
        if (state?.showGeneration == true && state.generation == null) {
            errors["generation_id"] = resources.getString(R.string.car_generation_error)
        }

        if (null == state?.selectedBody) {
            errors["body"] = resources.getString(R.string.car_body_error)
        }

        // The odometer must parse as an Int from 1 to 10,000,000. "0" gives the value error, while
        // "12.5" or a number too large for Int throws and gives the missing message.
        if (state?.odometerAmount.isNullOrEmpty()) {
            errors["specs.odometer.value"] = resources.getString(R.string.car_odometer_error)
        } else {
            try {
                val state2 = state?.odometerAmount!!.toInt()
                if (state2 <= 0 || state2 > 10000000) {
                    errors["specs.odometer.value"] = resources.getString(R.string.car_odometer_value_error)
                }
            } catch (e: NumberFormatException) {
                errors["specs.odometer.value"] = resources.getString(R.string.car_odometer_error)
            }
        }

        if (null == state?.selectedEngineType) {
            errors["specs.engine.type"] = resources.getString(R.string.car_engine_type_error)
        }

        // Capacity is skipped only when the engine type id is "electric". If no engine type is
        // picked, the check still runs, because null is not "electric".
        if (state?.selectedEngineType?.id != "electric") {
            if (state?.engineCapacity.isNullOrEmpty()) {
                errors["specs.engine.capacity"] =
                    resources.getString(R.string.car_engine_capacity_error)
            } else {
                try {
                    val state3 = state?.engineCapacity?.toFloat()
                    // Capacity is checked as a Float from 0.1 to 10.0. "1.6" passes, "0.05" and
                    // "12" fail, and text that does not parse gives the missing message.
                    if (state3!! < 0.1f || state3 > 10.0f) {
                        errors["specs.engine.capacity"] =
                            resources.getString(R.string.car_engine_capacity_value_error)
                    }
                } catch (e: NumberFormatException) {
                    errors["specs.engine.capacity"] =
                        resources.getString(R.string.car_engine_capacity_error)
                }
            }
        }
        // Power is optional and is checked only when non-empty: it must be an integer from 1 to
        // 2000.
        if ((state?.powerAmount?.length?:0) > 0) {
            try {
                val power = state?.powerAmount!!.toInt()
                if (power < 1 || power > 2000) {
                    errors["specs.engine.power.value"] = resources.getString(R.string.message_error_advert_creation_car_engine_power)
                }
            } catch (e: NumberFormatException) {
                errors["specs.engine.power.value"] = resources.getString(R.string.message_error_advert_creation_car_engine_power)
            }
        }
        // Torque uses the same optional rule and range as power, under its own key.
        if ((state?.torqueAmount?.length?:0) > 0) {
            try {
                val power = state?.torqueAmount!!.toInt()
                if (power < 1 || power > 2000) {
                    errors["specs.engine.torque"] = resources.getString(R.string.message_error_advert_creation_car_engine_torque)
                }
            } catch (e: NumberFormatException) {
                errors["specs.engine.torque"] = resources.getString(R.string.message_error_advert_creation_car_engine_torque)
            }
        }
        if (null == state?.selectedTransmission) {
            errors["specs.transmission"] = resources.getString(R.string.car_transmission_error)
        }

        if (null == state?.selectedDrive) {
            errors["specs.drivetrain"] = resources.getString(R.string.car_drivetrain_error)
        }

        // The errors are logged as JSON for step 1 with the mode's parameters, then handed to the
        // controller to show on the fields.
        if (errors.isNotEmpty()) {
            val json = JSONObject(errors as Map<*, *>)
            EventTracker.tracker().logStepError("create_review", 1, json, ViewFinder.toParams(reviewMode.value))
            controller?.setErrors(errors)
        } else {
            // Even on success, the step is logged through logStepError, with null errors. A
            // missing tracker instance throws.
            val tracker = AnalyticsTracker.instance ?: throw RuntimeException("Firebase Analytics wa not set up")
            tracker.logStepError("create_review", 1, null, ViewFinder.toParams(reviewMode.value))
            activity?.let { KeyboardUtils.hideKeyboard(it) }
            navigation?.let { navigation ->
                val reviewPresenter = (navigation as CreateReviewActivity).presenter
                // CAR_DETAILS goes to PHOTOS and PHOTOS goes to REVIEW. From any other step
                // nothing happens.
                when (reviewPresenter.currentStep) {
                    CreateReviewStep.CAR_DETAILS -> CreateReviewStep.PHOTOS
                    CreateReviewStep.PHOTOS -> CreateReviewStep.REVIEW
                    else -> null
                }?.let {
                    reviewPresenter.navigateToStep(it, true, true)
                }
            }

        }
    }

    /**
     * Shows the activity's close layout, switches to the list and pushes the state to the
     * controller with an empty error list.
     */
    override fun setCarStateWithFlag(advert: AdvertDetails?, state: ReviewCarStateEntity?, isValidField: Boolean) {
        navigation?.let {
            ViewHelpers.show((it as CreateReviewActivity).binding.closeLayout)
        }
        ViewAnimatorDisplay.from(animator).showView(recycler)
        controller?.updateState(advert, state, emptyList())
    }

    /**
     * Same as setCarStateWithFlag, except the close layout is left as it is.
     */
    override fun setCarState(advert: AdvertDetails?, carStateEntity: ReviewCarStateEntity) {
        ViewAnimatorDisplay.from(animator).showView(recycler)
        controller?.updateState(advert, carStateEntity, emptyList())
    }

    override fun resetState() {
        // Showing progress also blocks onAcceptClick until a state arrives.
        ViewAnimatorDisplay.from(animator).showView(progress)
    }

    override fun showError(error: Throwable) {
        // Hides the close layout so that only the error view and its retry button are left, then
        // logs the error.
        navigation?.let {
            ViewHelpers.hide((it as CreateReviewActivity).binding.closeLayout)
        }
        ViewAnimatorDisplay.from(animator).showView(errorContainer)
        Logs.logger.log(error)
    }

    override fun onStart() {
        super.onStart()
        if (context is Navigation) {
            navigation = context as Navigation
            // Subscribing here and unsubscribing in onStop means navigation events reach the
            // fragment only while it is started.
            navigation?.subscribe(this)
        }
    }

    override fun onStop() {
        super.onStop()
        navigation?.let {
            // Unsubscribes before the reference is dropped, so the activity stops calling into a
            // stopped fragment.
            it.unsubscribe(this)
        }
        navigation = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        context?.let {
            // The controller must exist before recycler.setup, because setup reads its adapter.
            // Its flag is true only in REVIEW_MODIFICATION mode.
            controller = FirstStepCreatingReviewController(this, it, reviewMode.value == CreateMode.REVIEW_MODIFICATION)
        }
        recycler.setup()
    }

    private fun RecyclerView.setup() {
        layoutManager = LinearLayoutManager(context)
        adapter = controller?.adapter
    }


    override fun showSnackbarError(errorRes: Int?, errorMessage: String?, duration: Int) {
        // A non-empty errorMessage is used first, then errorRes, then the general message. For
        // example, an empty errorMessage with a null errorRes gives the general message.
        val error = if (errorMessage?.isEmpty() == false) errorMessage else if (errorRes != null) getString(errorRes) else getString(
            R.string.message_error_general)
        activity?.let { KeyboardUtils.hideKeyboard(it) }
        activity?.let {
            ViewHelpers.showMessage(it, error, duration, null)
        }
    }

    override fun onStateChanged(carState: ReviewCarStateEntity?) {
        // Edits go straight to the presenter; the controller is not updated here.
        updateCarState(carState)
    }

    override fun onYearChanged(year: String) {
        presenter.onYearChanged(year)
    }

    /** The last field of the form is done: the keyboard goes away. */
    override fun lastViewFinish() {
        activity?.let { KeyboardUtils.hideKeyboard(it) }
    }

    /** The dropdown shows the units' names; the state keeps the picked unit's id. */
    override fun pickOdometerUnit(unit: String) {
        val state = controller?.getCarState() ?: return
        // If no unit has a matching name, the name itself is stored. With no controller, nothing
        // changes.
        updateCarState(state.copy(selectedOdometerUnit = state.availableOdometerUnits.find { it.name == unit }?.id ?: unit))
    }

    override fun pickPowerUnit(unit: String) {
        val state = controller?.getCarState() ?: return
        // Same lookup as the odometer unit: the name is mapped to its id, or kept as it is if
        // nothing matches.
        updateCarState(state.copy(selectedPowerUnit = state.availablePowerUnits.find { it.name == unit }?.id ?: unit))
    }

    fun updateCarState(carState: ReviewCarStateEntity?) {
        // Every form edit reaches the presenter through this one method.
        presenter.applyReviewState(carState)
    }

    companion object {
        /** The step's number in the create_review analytics events. */
        const val STEP_NUMBER = 1

        /** The step for the editor's mode, under the "MODE" argument that CreateModeProvider reads. */
        fun newInstance(mode: CreateMode) = FirstStepCreatingReviewFragment().apply {
            arguments = Bundle().apply { putSerializable("MODE", mode) }
        }
    }

}
