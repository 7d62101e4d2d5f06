/*
 * Routes clicks from many screens and list items through one View.OnClickListener. The constructor
 * fixes a target object and an integer kind, and onClick switches on that kind, casts the target
 * to the type the branch expects and calls into it, its listener or its presenter. Most branches
 * forward the click or reload a screen's data. The review branches rebuild the review presenter's
 * car state, the registration branch validates the form before starting a request, and the photo
 * picker branch hands the selection back to its caller. Each branch casts without checking, so the
 * kind and the target's type must be created as a matching pair.
 */
package by.dorrinix.ab.epoxy_holders.advert

import android.app.Activity
import android.content.Intent
import android.util.Patterns
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.viewModelScope

import by.dorrinix.advert.R
import by.dorrinix.ab.activity.create_review.first_step.FirstStepCreatingReviewFragment
import by.dorrinix.ab.activity.generation.GenerationMode
import by.dorrinix.ab.activity.profile.user_adverts.UserAdvertsFragment
import by.dorrinix.ab.activity.review.ReviewDetailsActivity
import by.dorrinix.ab.epoxy_holders.review.ReviewFieldClickListener
import by.dorrinix.ab.epoxy_holders.review.comments.ReviewNoCommentsListener
import by.dorrinix.ab.epoxy_holders.review.comments.ReviewProceedToCommentsListener
import by.dorrinix.ab.epoxy_holders.review.review_rating.details.ReviewRatingDetailsModel
import by.dorrinix.ab.epoxy_holders.user_advert_action.UserAdvertUpHolder
import by.dorrinix.ab.fragment.AdvertCreationCarColorFragment
import by.dorrinix.ab.fragment.car_location.AdvertOptionCarLocationFragment
import by.dorrinix.ab.fragment.creation_manufacturer_car.AdvertCreationCarManufacturerFragment
import by.dorrinix.ab.fragment.equipment_filter.AdvertsOptionsEquipmentFragment
import by.dorrinix.ab.fragment.generation_option.GenerationOptionSelectionFragment
import by.dorrinix.adverts.fragment.option_car.AdvertsOptionCarModelsFragment
import by.dorrinix.ab.fragment.option_manufacturer_car.AdvertsOptionCarManufacturerFragment
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.authentication.feature.captcha.CaptchaActivity
import by.dorrinix.authentication.feature.captcha.emitCaptchaEntityCoroutine
import by.dorrinix.authentication.feature.password_new.PasswordNewActivity
import by.dorrinix.authentication.feature.password_recovery.PasswordRecoveryActivity
import by.dorrinix.authentication.feature.registration.RegistrationActivityBase
import by.dorrinix.authentication.feature.registration.RegistrationRequest
import by.dorrinix.authentication.feature.registration.RegistrationViewModel
import by.dorrinix.chat.feature.photos_picker.PhotosPickerActivity
import by.dorrinix.chat.feature.serviceChat.ServiceChatActivity
import by.dorrinix.chat.ui.view.ChatObjectItem
import by.dorrinix.chat.ui.view.MessageEditModeView
import by.dorrinix.chat.ui.view.RecyclerScrollButton
import by.dorrinix.core.common.widget.OnlinerPasswordView
import by.dorrinix.core.common.widget.TextInputEditTextAutofill
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout

import analytics.AnalyticsTracker as ChatEventBus
import chat.ChatPrivateModel
import chat.ErrorOrProgressModel
import app.util.KeyboardUtils
import app.util.PermissionRequester
import adverts.OptionValuesFragment
import databinding.ExplanationBinding
import app.binding.ViewStateBinding
import events.OpenUrlEvent
import app.review.ReviewFormListener
import listeners.CarStateClickHandler

import java.io.Serializable

import kotlinx.coroutines.launch
import by.dorrinix.ui.base.ViewHelpers

/**
 * Shared click listener for several views; [kind] selects the action performed on [target].
 */
class AdvertClickDispatcher(val target: Any?, val kind: Int): View.OnClickListener {
    /**
     * Runs the single branch chosen by kind on each click and returns nothing; the clicked view
     * itself is used only by kind 27.
     */
    override fun onClick(view: View) {
        // The when has no else branch, so a kind without a branch, such as 0, 23 or 30, makes the
        // click do nothing.
        when (kind) {
            /* Left out: nothing in the app creates this kind, and the holder it casts to does not exist in this form.
            0 -> (target as AdvertActionListener?)?.onAction()
            1 -> {
                (target as AdvertImageHolder).also { holder ->
                    holder.image?.let { data ->
                        holder.onImageClick(data, null)
                    }
                }
            }
            */
            2 -> {
                (target as AdvertSubscriptionSuccessModel).also { holder ->
                    holder.listener?.onAdvertIdClick(holder.advert?.id)
                }
            }
            // The target is a review field listener that must also be a CarStateClickHandler whose
            // controller's listener is the first review step fragment. A null target skips the
            // branch, but any other type makes a cast throw.
            3 -> {
                (target as ReviewFieldClickListener?)?.let { listener ->
                    val handler = listener as CarStateClickHandler
                    // The controller is read once here and used by all three sub-branches to reach
                    // the fragment's presenter.
                    val controller = handler.controller
                    // The handler's own kind picks the field that was tapped: 0 opens the
                    // manufacturer list, 1 the model list, and any other value the generation
                    // list.
                    when (handler.kind) {
                        0 -> {
                            val presenter = (controller.listener as FirstStepCreatingReviewFragment).presenter
                            // The current manufacturer dictionary is passed along and is null when
                            // the presenter has no review state yet.
                            presenter.viewState.openManufacturers(presenter.reviewState?.manufacturerDictionary)
                        }
                        1 -> {
                            val presenter = (controller.listener as FirstStepCreatingReviewFragment).presenter
                            // The model list opens only once a manufacturer is set. Manufacturer
                            // and model are written into markRepository before openModels, so the
                            // models screen finds them there.
                            presenter.reviewState?.manufacturer?.let { manufacturer ->
                                val selection = presenter.markRepository
                                selection.manufacturer = manufacturer
                                selection.model = presenter.reviewState?.model
                                presenter.viewState.openModels()
                            }
                        }
                        else -> {
                            // The generation picker opens only when a model is chosen, and nothing
                            // happens otherwise.
                            if ((controller.listener as FirstStepCreatingReviewFragment).presenter.reviewState?.model != null) {
                                val presenter = (controller.listener as FirstStepCreatingReviewFragment).presenter
                                // The year stays 0 when the review state or its year is null, as
                                // well as on a parse failure.
                                var year = 0
                                try {
                                    presenter.reviewState?.year?.let { year = it.toInt() }
                                } catch (e: Exception) {
                                    // a malformed year leaves it at 0
                                }
                                // A year of "2015" parses to 2015 and asks the presenter for that
                                // year's generations. A null or unparsable year gives 0, which
                                // falls back to every generation of the model, or to an empty list
                                // when there is none.
                                val generations = if (year > 0) {
                                    presenter.getGenerationsForYear(year)
                                } else {
                                    presenter.reviewState?.model?.generations ?: emptyList()
                                }
                                // The generation repository is reset and refilled on every open.
                                // It is set to single selection, the pending items are replaced
                                // with the computed list, and the review's current generation is
                                // toggled last, once those items are in place.
                                val selection = presenter.generationRepository
                                selection.clear()
                                selection.mode = GenerationMode.SINGLE
                                selection.pendingItems.clear()
                                selection.pendingItems.addAll(generations)
                                selection.toggleSelection(presenter.reviewState?.generation)
                                presenter.viewState.openGenerations()
                            }
                        }
                    }
                }
            }
            // The target must be the first review step fragment. The branch copies the loaded
            // review data into the car form state and redraws the form.
            4 -> {
                (target as ReviewFormListener?)?.let { listener ->
                    val fr = listener as FirstStepCreatingReviewFragment
                    // p.mode holds the loaded review whose specification is copied from.
                    // p.reviewState holds the current form state, whose available lists are used
                    // to resolve ids.
                    val p = fr.presenter
                    val reviewState = p.mode
                    val carState = p.reviewState
                    val state = reviewState?.specification?.state
                    // A state of "used" with an odometer amount of 120000 gives "120000". A state
                    // of "new" gives null. A null state also counts as not new, so its odometer
                    // amount, if any, is used.
                    val mileage = if (state != "new") {
                        reviewState?.specification?.odometer?.let { it.amount.toString() }
                    } else {
                        null
                    }
                    // When the form state is null, the result is null, reviewState becomes null,
                    // and the later setCarState call is skipped.
                    p.reviewState = carState?.let { current ->
                        val bodyType = current.availableBody.firstOrNull { it.id == reviewState?.specification?.body }
                        val driveType = current.availableDrive.firstOrNull { it.id == reviewState?.specification?.drive }
                        val engineType = current.availableEngineTypes.firstOrNull { it.id == reviewState?.specification?.engine?.type }
                        // The capacity field is hidden only for an engine type equal to "electric"
                        // in any case. For example, "Electric" hides it, while "petrol" or a null
                        // type shows it.
                        val isCapacityEnabled = !"electric".equals(reviewState?.specification?.engine?.type, ignoreCase = true)
                        val capacity = reviewState?.specification?.engine?.capacity?.toString()
                        val currentEngineType = current.selectedEngineType
                        // The gas and hybrid flags are based on the form's previously selected
                        // engine type, not on the engineType resolved above. Hybrid is hidden for
                        // electric and diesel engines, gas only for electric ones.
                        val isGasEquipmentEnabled = !"electric".equals(currentEngineType?.id, ignoreCase = true)
                        val isHybridEnabled = !"electric".equals(currentEngineType?.id, ignoreCase = true) &&
                            !"diesel".equals(currentEngineType?.id, ignoreCase = true)
                        val hasGasEquipment = reviewState?.specification?.engine?.gas
                        val isHybrid = reviewState?.specification?.engine?.hybrid
                        // The manufacturer dictionary entry is built from the loaded review's
                        // manufacturer id and name.
                        val manufacturerItem = Dictionary(
                            reviewState?.manufacturer?.id ?: "",
                            reviewState?.manufacturer?.name
                        )
                        // The generation row is shown and clickable only when the loaded review
                        // has a generation.
                        val hasGeneration = reviewState?.generation != null
                        // Missing units fall back to "km" for mileage and "horse" for power.
                        val mileageUnit = reviewState?.specification?.odometer?.unit ?: "km"
                        val power = reviewState?.specification?.engine?.power?.value?.toString()
                        val powerUnit = reviewState?.specification?.engine?.power?.unit ?: "horse"
                        val torque = reviewState?.specification?.engine?.torque?.toString()
                        val transmission = current.availableTransmissions.firstOrNull { it.id == reviewState?.specification?.transmission }
                        // The year becomes a string and is null when the review has no
                        // specification.
                        val year = reviewState?.specification?.let { it.year.toString() }
                        // copy keeps every form field that is not listed here, such as the
                        // available option lists.
                        current.copy(
                            selectedBody = bodyType,
                            selectedDrive = driveType,
                            showEngineCapacity = isCapacityEnabled,
                            engineCapacity = capacity,
                            selectedEngineType = engineType,
                            showGas = isGasEquipmentEnabled,
                            gas = hasGasEquipment,
                            showHybrid = isHybridEnabled,
                            hybrid = isHybrid,
                            manufacturerDictionary = manufacturerItem,
                            manufacturer = reviewState?.manufacturer,
                            model = reviewState?.model,
                            isModelClickable = true,
                            generation = reviewState?.generation,
                            showGeneration = hasGeneration,
                            isGenerationClickable = reviewState?.generation != null,
                            showWrongGenerationYear = false,
                            odometerAmount = mileage,
                            selectedOdometerUnit = mileageUnit,
                            selectedPowerUnit = powerUnit,
                            powerAmount = power,
                            torqueAmount = torque,
                            selectedTransmission = transmission,
                            year = year,
                        )
                    }
                    /* Left out: the presenter holds no fields builder in this version; setCarState below redraws the fields.
                    p.fieldsBuilder.build(p.fields, true, p.createMode)
                    */
                    p.applyReviewState(p.reviewState)
                    // The loaded review is cleared only after its data has been applied above.
                    // setCarState therefore receives null as its first argument, followed by the
                    // rebuilt state.
                    p.mode = null
                    p.reviewState?.let { updated ->
                        p.viewState.setCarState(p.mode, updated)
                    }
                    // The fragment's controller may be null, in which case old field errors stay
                    // until the next redraw.
                    fr.controller?.clearErrors()
                }
            }
            // The target must be the review details activity. Its presenter decides between login,
            // phone confirmation and the comments screen before comments are opened.
            5 -> {
                (target as ReviewNoCommentsListener?)?.let { view ->
                    (view as ReviewDetailsActivity).also { activity ->
                        activity.presenter.also { p ->
                            val auth = p.accountSession
                            // Users who are not logged in are sent to authorization first.
                            // An unconfirmed phone is checked only for logged-in users.
                            if (auth.isLoggedIn()) {
                                // Only an explicit false sends the user to confirmation. A null
                                // current user, or a null isSmsValidated, falls through to
                                // openComments.
                                if (auth.currentUser()?.isSmsValidated == false) {
                                    // The current user is read again here, and its username,
                                    // possibly null, is passed to the confirmation screen.
                                    p.viewState.validateUser(auth.currentUser()?.username)
                                } else {
                                    // A null current user passes the phone check; the comments
                                    // screen holds the input.
                                    p.viewState.openComments()
                                }
                            } else {
                                // For a guest, nothing else happens on this tap; the login screen
                                // is shown instead.
                                p.viewState.showLogin()
                            }
                        }
                    }
                }
            }
            // Unlike kind 5, this path opens comments on the activity directly, with no login or
            // phone check.
            6 -> {
                (target as ReviewProceedToCommentsListener?)?.let { view ->
                    (view as ReviewDetailsActivity).also { activity ->
                         activity.openComments()
                    }
                }
            }
            // The holder's listener must be the review details activity. A null listener makes the
            // click do nothing.
            7 -> {
                (target as ReviewRatingDetailsModel).also { holder ->
                    holder.listener?.let { data ->
                        (data as ReviewDetailsActivity).showRatingDetails()
                    }
                }
            }
            // An advert is resubmitted only when the holder has both an advert and an upState
            // listener and the fragment is not in myAdsMode. Otherwise the click does nothing.
            8 -> {
                (target as UserAdvertUpHolder).also { holder ->
                    holder.advert?.let { advert ->
                        holder.upState?.let { listener ->
                            (listener as UserAdvertsFragment).also { fr ->
                                if (!fr.myAdsMode) {
                                    // The advert's id is the only value the presenter receives for
                                    // the resubmission.
                                    fr.presenter.resubmitAdvert(advert.id)
                                }
                            }
                        }
                    }
                }
            }
            // Kinds 9 to 16 each reload the data of one option or creation screen, either on the
            // fragment itself or through its presenter. The target must be exactly that screen,
            // since the cast throws otherwise.
            9 -> {
                (target as AdvertCreationCarColorFragment).also { fr ->
                    fr.loadColorOptions()
                }
            }
            10 -> {
                (target as OptionValuesFragment).also { holder ->
                    holder.loadOptions()
                }
            }
            11 -> {
                (target as AdvertOptionCarLocationFragment).also { fr ->
                    fr.presenter.loadLocations()
                }
            }
            12 -> {
                (target as AdvertCreationCarManufacturerFragment).also { fr ->
                    fr.presenter.loadManufacturers()
                }
            }
            13 -> {
                (target as AdvertsOptionsEquipmentFragment).also { fr ->
                    fr.presenter.loadEquipments()
                }
            }

            14 -> {
                (target as GenerationOptionSelectionFragment).also { fr ->
                    fr.presenter.loadGenerations()
                }
            }
            15 -> {
                (target as AdvertsOptionCarModelsFragment).also { fr ->
                    fr.presenter.loadOptions()
                }
            }
            16 -> {
                (target as AdvertsOptionCarManufacturerFragment).also { fr ->
                    fr.presenter.loadCounters()
                }
            }
            // The captcha request runs in the view model's viewModelScope, so it is cancelled if
            // that view model is cleared before it finishes.
            17 -> {
                (target as CaptchaActivity).also { activity ->
                    activity.viewModel.let { vm -> vm.viewModelScope.launch { vm.emitCaptchaEntityCoroutine() } }
                }
            }
            /* Left out: nothing creates kinds 18 and 19; the password screens submit through their own click listeners.
            18 -> {
                (target as PasswordNewActivity).also { activity ->
                    if (ViewHelpers.isBlank((activity.binding.newPassword as OnlinerPasswordView).editText)) {
                        (activity.binding.newPassword as OnlinerPasswordView).setError(R.string.error_registration_input_password)
                    } else if ((activity.binding.newPassword as OnlinerPasswordView).password.length < 8) {
                        (activity.binding.newPassword as OnlinerPasswordView).setError(
                            activity.getString(
                                R.string.error_registration_length_password,
                                8,
                                64
                            )
                        )
                    } else if ((activity.binding.newPassword as OnlinerPasswordView).password !=
                        ViewHelpers.textOf(activity.binding.newPasswordRepeat as TextInputEditTextAutofill)
                    ) {
                        (activity.binding.newPasswordRepeatContainer as OnlinerInputLayout).setError(R.string.error_registration_repeat_password)
                    } else {
                        // The keyboard is hidden only when every check has passed. "path" and
                        // "key" are read from the launching intent and are null if it lacks them.
                        KeyboardUtils.hideKeyboard(activity)
                        activity.viewModel.setNewPassword(
                            activity.intent.extras?.getString("path"),
                            activity.intent.extras?.getString("key"),
                            (activity.binding.newPassword as OnlinerPasswordView).password,
                            ViewHelpers.textOf(activity.binding.newPasswordRepeat as TextInputEditTextAutofill)
                        )
                    }
                }
            }
            19 -> {
                (target as PasswordRecoveryActivity).also { activity ->
                    ViewHelpers.hide((activity.binding.explanation as ExplanationBinding).explanation as TextView)
                    // An empty field shows the error on its layout. Nothing is sent to the view
                    // model.
                    if (ViewHelpers.isBlank(activity.binding.email as TextInputEditTextAutofill)) {
                        (activity.binding.emailLayout as OnlinerInputLayout).setError(R.string.error_password_recovery_empty)
                    } else {
                        KeyboardUtils.hideKeyboard(activity)
                        activity.viewModel.passwordRecovery(
                            ViewHelpers.textOf(activity.binding.email as TextInputEditTextAutofill)
                        )
                    }
                }
            }
            */
            20 -> {
                (target as RegistrationActivityBase).also { activity ->
                    val email = ViewHelpers.trimmedTextOf(activity.binding.titleView as TextInputEditTextAutofill)
                    // The checks run in order, and only the first failing one shows an error. The
                    // email is trimmed first, so surrounding spaces neither count as input nor
                    // fail the pattern. A password "abc12345" of length 8 passes the length check,
                    // while "abc123" of length 6 shows the message formatted with 8 and 64. When
                    // every check passes, RegistrationRequest is started in the view model's
                    // viewModelScope with the trimmed email, the password and the repeated
                    // password.
                    if (email.isEmpty()) {
                        (activity.binding.frameView as OnlinerInputLayout).setError(R.string.error_registration_input_email)
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        (activity.binding.frameView as OnlinerInputLayout).setError(R.string.error_registration_wrong_email)
                    } else if (ViewHelpers.isBlank((activity.binding.stateHolder as OnlinerPasswordView).editText)) {
                        (activity.binding.stateHolder as OnlinerPasswordView).setError(R.string.error_registration_input_password)
                    } else if ((activity.binding.stateHolder as OnlinerPasswordView).password.length < 8) {
                        (activity.binding.stateHolder as OnlinerPasswordView).setError(
                            activity.getString(
                                R.string.error_registration_length_password,
                                8,
                                64
                            )
                        )
                    } else if ((activity.binding.stateHolder as OnlinerPasswordView).password !=
                        ViewHelpers.textOf(activity.binding.progressView as TextInputEditTextAutofill)
                    ) {
                        (activity.binding.listView as OnlinerInputLayout).setError(R.string.error_registration_repeat_password)
                    } else if (!((activity.binding.listHolder as ViewStateBinding).pager as CheckBox).isChecked) {
                        // An unchecked agreement box has no input layout to carry an error, so a
                        // colored message is shown on the activity instead.
                        ViewHelpers.showColoredMessage(
                            activity,
                            activity.getString(R.string.error_registration_user_agreement),
                            R.color.re_500
                        )
                    } else {
                        (activity.viewModelLazy.value as RegistrationViewModel).let { vm -> vm.viewModelScope.launch { RegistrationRequest(vm,
                            email,
                            (activity.binding.stateHolder as OnlinerPasswordView).password,
                            ViewHelpers.textOf(activity.binding.progressView as TextInputEditTextAutofill)
                        ) } }
                    }
                }
            }
            // With no photos selected, the tap is ignored and the picker stays open.
            21 -> {
                (target as PhotosPickerActivity).also { activity ->
                    if (activity.controller.getSelectedPhotos().isNotEmpty()) {
                        // The result intent carries only the selected photos.
                        val result = Intent()
                        // The selected photos are stored under the "photos" extra. The cast to
                        // Serializable throws if the returned collection is not serializable.
                        result.putExtra("photos", activity.controller.getSelectedPhotos() as Serializable)
                        activity.setResult(Activity.RESULT_OK, result)
                        // setResult is called before finish, so the launching screen receives
                        // RESULT_OK together with the photos.
                        activity.finish()
                    }
                }
            }
            // The click is handed to the service chat presenter, which decides what the action
            // does.
            22 -> {
                (target as ServiceChatActivity).also { activity ->
                    activity.presenter.onActionClick()
                }
            }
            /* Left out: nothing in the app creates this kind, and the holder it casts to does not exist in this form.
            23 -> {
                (target as ChatHolder).also { holder ->
                    holder.listener?.onChatClick(holder.currentChat())
                }
            }
            */
            24 -> {
                (target as ChatPrivateModel).also { holder ->
                    holder.itemClickListener?.onChatLoaded(holder.model)
                }
            }
            // The footer listener is optional, and a null listener makes the click do nothing.
            25 -> {
                (target as ErrorOrProgressModel).also { holder ->
                    holder.onFooterClickListener?.onFooterClick()
                }
            }
            // An OpenUrlEvent is tracked only when the item has a chat object and a non-null url.
            26 -> {
                (target as ChatObjectItem).also { item ->
                    if (item.chatObject != null) {
                        // The url goes to the analytics tracker imported as ChatEventBus as an
                        // OpenUrlEvent; nothing is opened directly here.
                        item.url?.let { ChatEventBus.track(OpenUrlEvent(it)) }
                    }
                }
            }
            // The edit mode view's listener receives the same clicked view that this dispatcher
            // was given.
            27 -> {
                (target as MessageEditModeView).also { editView ->
                    editView.listener?.onClick(view)
                }
            }
            // The button's count decides what a tap does, and both cases scroll the list to the
            // top.
            28 -> {
                (target as RecyclerScrollButton).also { button ->
                    if (button.getCount() != 0) {
                        // A count of 5 is reset to 0 on the first tap. A later tap, with the count
                        // now 0, collapses the button instead.
                        button.setCount(0)
                    } else {
                        button.collapse()
                    }
                    // Scrolling is skipped when the button has no RecyclerView attached.
                    button.recyclerView?.smoothScrollToPosition(0)
                }
            }
            // The permission snackbar's action asks for the permission again.
            29 -> {
                (target as PermissionRequester).also { requester ->
                    requester.launcher.launch(requester.permission)
                }
            }
            /* Left out: nothing in the app creates this kind, and the holder it casts to does not exist in this form.
            else -> {
                (target as ItemClickHandler).also { holder ->
                    holder.listener.onItemClick(holder.item)
                }
            }
            */
        }
    }

}
