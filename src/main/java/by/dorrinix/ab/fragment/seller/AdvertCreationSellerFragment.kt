/*
 * Shows and edits the seller part of an advert form: location, seller type and names, phones with
 * call hours, price with currency, and option checkboxes. Edits flow one way: every text or
 * spinner change rebuilds the whole seller state from the views through saveAdvertState, while
 * showSeller and applyLocationState fill the views back from the presenter's state. Locations are
 * picked in a separate activity, and the result is written into the presenter's storage directly
 * in onActivityResult. validateForm checks the presenter state rather than the views, marks each
 * failing view, and on success asks the presenter to create or save depending on the mode. The
 * presenter answers through the view callbacks for progress, errors and finishing.
 */
package by.dorrinix.ab.fragment.seller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.timing.InjectedFragment
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.location_site.CarLocationActivity
import mode.CreateMode
import app.progress.StripedProgressDrawable as ProgressDrawable
import by.dorrinix.ab.repository.model.AdvertsOptionLocationArea
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.abtest.util.SpinnerItemSelectedListener
import by.dorrinix.abtest.util.ViewFinder
import by.dorrinix.ab.widget.MaterialInputLayout
import by.dorrinix.ab.widget.MaterialSpinnerButton
import by.dorrinix.core.common.textwatcher.CallbackTextWatcher
import by.dorrinix.core.common.widget.TextInputEditTextAutofill
import by.dorrinix.ui.base.ViewHelpers
import com.google.android.material.snackbar.Snackbar
import app.binding.DetailFormBinding
import format.DateFormatter
import moxy.presenter.InjectPresenter
import navigation.ActivityRouter
import advert.seller.AdvertSellerState
import advert.seller.AdvertState
import analytics.EventTracker
import views.ViewFinder as CommonUtils
import customtabs.AppComponent
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class AdvertCreationSellerFragment : InjectedFragment(), AdvertCreationSellerView {

  /**
   * Injected through the generated PresentersBinder; it owns the storage and current seller state
   * that every read and write here goes through.
   */
  @InjectPresenter
  lateinit var presenter: AdvertCreationSellerPresenter
  @JvmField
  var presenterFactory: ActivityRouter? = null
  lateinit var binding: DetailFormBinding
  /**
   * Configured in onCreate, then released and nulled in onDestroy; every use goes through ?. so
   * later calls do nothing.
   */
  var helper: AppComponent? = AppComponent(this)

  /**
   * Each accessor reads from binding, which is lateinit and set in onCreateView, so touching any
   * of them earlier throws.
   */
  val country get() = binding.secondButton
  val region get() = binding.thirdButton
  val city get() = binding.firstButton
  val seller get() = binding.secondSpinner
  val sellerName get() = binding.ninthEdit
  val sellerNameContainer get() = binding.ninthInput
  val sellerTitle get() = binding.tenthEdit
  val sellerTitleContainer get() = binding.tenthInput
  val sellerContact get() = binding.seventhEdit
  val sellerContactContainer get() = binding.seventhInput
  val sellerLegalNumber get() = binding.eighthEdit
  val sellerLegalNumberContainer get() = binding.eighthInput
  val phone1 get() = binding.firstEdit
  val phone1Container get() = binding.firstInput
  val phone2 get() = binding.secondEdit
  val phone2Container get() = binding.secondInput
  val phone3 get() = binding.thirdEdit
  val phone3Container get() = binding.thirdInput
  val phone4 get() = binding.fourthEdit
  val phone4Container get() = binding.fourthInput
  val phone5 get() = binding.fifthEdit
  val phone5Container get() = binding.fifthInput
  val phonePeriodFrom get() = binding.fourthButton
  val phonePeriodTill get() = binding.fifthButton
  val priceAmount get() = binding.sixthEdit
  val priceAmountContainer get() = binding.sixthInput
  val priceCurrency get() = binding.firstSpinner
  val exchangeCheckBox get() = binding.thirdCheckBox
  val includeVatCheckBox get() = binding.fourthCheckBox
  val clearanceCheckBox get() = binding.secondCheckBox
  val chatCheckBox get() = binding.firstCheckBox
  val progressDynamic get() = binding.footerDivider
  val submitButton get() = binding.titleView
  val chatContainer get() = binding.firstSection
  val clearanceContainer get() = binding.secondSection
  val exchangeContainer get() = binding.thirdSection
  val includeVatContainer get() = binding.fourthSection
  val contentOverlayView get() = binding.divider

  /**
   * Read from the arguments on every access; the argument must be present, since a missing value
   * makes the cast fail.
   */
  val createMode: CreateMode
    get() = arguments?.getSerializable("advert_mode") as CreateMode

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The helper gets the seller validation callback as primary and no secondary before any view
    // exists.
    helper?.let {
      it.primary = SellerValidationCallback(this)
      it.secondary = null
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DetailFormBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Indexes 0 to 9 tell the shared listener which control was tapped, so each control needs its
    // own index.
    country.setOnClickListener(SellerClickListener(this, 0))
    region.setOnClickListener(SellerClickListener(this, 1))
    city.setOnClickListener(SellerClickListener(this, 2))
    phonePeriodFrom.setOnClickListener(SellerClickListener(this, 3))
    phonePeriodTill.setOnClickListener(SellerClickListener(this, 4))
    exchangeContainer.setOnClickListener(SellerClickListener(this, 5))
    clearanceContainer.setOnClickListener(SellerClickListener(this, 6))
    includeVatContainer.setOnClickListener(SellerClickListener(this, 7))
    chatContainer.setOnClickListener(SellerClickListener(this, 8))
    submitButton.setOnClickListener(SellerClickListener(this, 9))
    // Spinner changes only save the form; the spinners' error marks are cleared in validateForm,
    // not here.
    seller.onItemSelectedListener = SpinnerItemSelectedListener({ _, _, _, _ -> saveAdvertState() })
    priceCurrency.onItemSelectedListener = SpinnerItemSelectedListener({ _, _, _, _ -> saveAdvertState() })
    // Each text field clears its own error once non-empty and then writes the whole form back, so
    // the presenter state follows every keystroke.
    addTextWatcher(sellerName) { text ->
      hideErrorIfFilled(sellerNameContainer, text)
      saveAdvertState()
    }
    addTextWatcher(sellerContact) { text ->
      hideErrorIfFilled(sellerContactContainer, text)
      saveAdvertState()
    }
    addTextWatcher(sellerTitle) { text ->
      hideErrorIfFilled(sellerTitleContainer, text)
      saveAdvertState()
    }
    addTextWatcher(sellerLegalNumber) { text ->
      hideErrorIfFilled(sellerLegalNumberContainer, text)
      saveAdvertState()
    }
    addTextWatcher(priceAmount) { text ->
      hideErrorIfFilled(priceAmountContainer, text)
      saveAdvertState()
    }
    // Only the first phone is required, so only its error is cleared; every phone change re-runs
    // updateVisiblePhones so a filled field reveals the next one.
    addTextWatcher(phone1) { charSequence ->
      hideErrorIfFilled(phone1Container, charSequence)
      updateVisiblePhones()
      saveAdvertState()
    }
    addTextWatcher(phone2) { _ ->
      updateVisiblePhones()
      saveAdvertState()
    }
    addTextWatcher(phone3) { _ ->
      updateVisiblePhones()
      saveAdvertState()
    }
    addTextWatcher(phone4) { _ ->
      updateVisiblePhones()
      saveAdvertState()
    }
    addTextWatcher(phone5) { _ ->
      updateVisiblePhones()
      saveAdvertState()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // 400 is the request code sent by openLocationPicker; cancelled or other results leave the
    // state untouched.
    if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
      val id = data?.getParcelableExtra<Dictionary>("chose_id")
      val locationArea = data?.getParcelableExtra<AdvertsOptionLocationArea>("advert_location_area")
      val storage = presenter.storage
      var advertState = storage.value
      // A new country resets region and city, a new region resets city
      when (locationArea?.ordinal) {
        // The ordinal picks the level the returned id fills: 0 country, 1 region, 2 city. With no
        // seller state the seller part stays null, and a null or other area leaves the state as it
        // was.
        0 -> advertState = AdvertState.copy(advertState, null, null, null, advertState.seller?.let {
            AdvertSellerState.copy(it, id, null, null, 0x1FFF8) }, 7)
        1 -> advertState = AdvertState.copy(advertState, null, null, null, advertState.seller?.let {
            AdvertSellerState.copy(it, null, id, null, 0x1FFF9) }, 7)
        2 -> advertState = AdvertState.copy(advertState, null, null, null, advertState.seller?.let {
            AdvertSellerState.copy(it, null, null, id, 0x1FFFB) }, 7)
      }
      // Storage must be written before applyLocationState, since that method reads the seller back
      // through the presenter.
      storage.value = advertState
      applyLocationState()
      val button = when (locationArea?.ordinal) {
        0 -> country
        1 -> region
        2 -> city
        else -> null
      }
      // Marks the button as failed when the picker returned no id; with no known area the button
      // is null and nothing is checked.
      validateSpinnerButton(id, button)
    }
  }

  /**
   * Collects the non-empty phone fields in field order, skipping gaps, untrimmed; e.g. phone1
   * empty and phone2 "555" give ["555"].
   */
  val phoneNumbers: ArrayList<String>
    get() {
      val transactionIds = ArrayList<String>()
      if (phone1.text.toString().isNotEmpty()) {
        transactionIds.add(phone1.text.toString())
      }
      if (phone2.text.toString().isNotEmpty()) {
        transactionIds.add(phone2.text.toString())
      }
      if (phone3.text.toString().isNotEmpty()) {
        transactionIds.add(phone3.text.toString())
      }
      if (phone4.text.toString().isNotEmpty()) {
        transactionIds.add(phone4.text.toString())
      }
      if (phone5.text.toString().isNotEmpty()) {
        transactionIds.add(phone5.text.toString())
      }
      return transactionIds
    }

  /**
   * Each location level shows its name, or hides the placeholder when unset; region is enabled
   * only once a country exists and city only once a region does. Call-hour buttons are updated
   * only when a value exists, so an unset hour keeps whatever label it had.
   */
  fun applyLocationState() {
    val sellerState = presenter.currentSeller()
    (if (sellerState != null) sellerState.locationCountry else null).apply {
      if (this == null)
        country.hidePlaceholder()
      else
        country.showPlaceholder(name)
    }
    (if (sellerState != null) sellerState.locationRegion else null).apply {
      if (this == null)
        region.hidePlaceholder()
      else
        region.showPlaceholder(name)
    }
    (if (sellerState != null) sellerState.locationCity else null).apply {
      if (this == null)
        city.hidePlaceholder()
      else
        city.showPlaceholder(name)
    }
    region.isEnabled = sellerState?.locationCountry != null
    city.isEnabled = sellerState?.locationRegion != null
    if (sellerState?.phonePeriodFrom != null) {
      phonePeriodFrom.showPlaceholder(DateFormatter.formatHourLabel(sellerState.phonePeriodFrom!!))
    }
    if (sellerState?.phonePeriodTill != null) {
      phonePeriodTill.showPlaceholder(DateFormatter.formatHourLabel(sellerState.phonePeriodTill!!))
    }
  }

  /**
   * Fills every view from the presenter state; the text setters fire the watchers, which save the
   * form as they go.
   */
  override fun showSeller() {
    applyLocationState()
    val savedState = presenter.storage.value.seller
    val dictionaries = presenter.params
    // The seller_type dictionary supplies the spinner labels here and, in saveAdvertState, the
    // value read back by position; types with a null name get no label.
    val sellerTypes = dictionaries?.get("seller_type")
    val selectedType = savedState?.seller
    val sellerTitles = ArrayList<String>()
    if (sellerTypes != null) {
      for (sellerType in sellerTypes) {
        val name = sellerType.name
        if (name != null) {
          sellerTitles.add(name)
        }
      }
    }
    seller.setContents(sellerTitles)
    if (sellerTypes != null && sellerTypes.contains(selectedType)) {
      // The spinner position is the dictionary index plus one, e.g. the second type (index 1)
      // selects position 2; a saved type not in the dictionary leaves the selection as it is.
      seller.setSelection(sellerTypes.indexOf(selectedType) + 1)
    }
    priceCurrency.setContents(listOf(getString(R.string.label_currency_usd),
        getString(R.string.label_currency_eur), getString(R.string.label_currency_by),
        getString(R.string.label_currency_rub)))
    val currencyState = presenter.currentSeller()
    // These positions must match the mapping in saveAdvertState: 1 USD, 2 EUR, 3 BYN, 4 RUB, and 0
    // when no currency is saved.
    priceCurrency.setSelection(when (currencyState?.priceCurrency) {
      "BYN" -> 3
      "EUR" -> 2
      "RUB" -> 4
      "USD" -> 1
      else -> 0
    })
    val textState = presenter.currentSeller()
    sellerName.setText(textState?.sellerName)
    sellerTitle.setText(textState?.sellerTitle)
    sellerContact.setText(textState?.sellerContact)
    sellerLegalNumber.setText(textState?.sellerLegalNumber)
    if (textState?.priceAmount != null) {
      priceAmount.setText(textState.priceAmount.toString())
    }
    // Each field set above saves the state from the fields, whose phones are still empty, so the
    // boxes and phones come from the state as it was before the fields were filled.
    val checkState = textState
    chatCheckBox.isChecked = checkState?.chat ?: false
    exchangeCheckBox.isChecked = checkState?.exchangeAvailable ?: false
    includeVatCheckBox.isChecked = checkState?.includeVat ?: false
    clearanceCheckBox.isChecked = checkState?.clearanceAvailable ?: false
    val phonesState = textState
    val phoneFields = listOf(phone1, phone2, phone3, phone4, phone5)
    // Stored phones fill the fields by index, so at most five can be restored.
    phonesState?.phones?.forEachIndexed { index, phone ->
      phoneFields[index].setText(phone as String?)
    }
    for (phoneField in phoneFields) {
      // Formatting watchers are attached only after the stored numbers are set.
      phoneField.addTextChangedListener(PhoneNumberFormattingTextWatcher())
    }
    // Hides the empty trailing phone fields now that the stored numbers are in place.
    updateVisiblePhones()
  }

  /**
   * Walks the fields in order: a filled field makes the next container visible and marks it, and
   * an empty field other than the first is hidden unless an earlier field marked it. E.g. phone1
   * "5" with phone2 and phone3 empty shows phone2 and hides phone3. The first container and filled
   * fields are never hidden here.
   */
  fun updateVisiblePhones() {
    val phoneContainers = arrayOf(phone1 to phone1Container, phone2 to phone2Container,
        phone3 to phone3Container, phone4 to phone4Container,
        phone5 to phone5Container).toList()
    val toShow = HashSet<Int>()
    for (i in phoneContainers.indices) {
      val (input, container) = phoneContainers[i]
      if (input.text.toString().isEmpty()) {
        if (input.id != phone1.id && !toShow.contains(i)) {
          container.visibility = View.GONE
        }
      } else if (i < phoneContainers.size - 1) {
        val next = i + 1
        phoneContainers[next].second.visibility = View.VISIBLE
        toShow.add(next)
      }
    }
  }

  /**
   * Sends the current country, region and city ids, any of them possibly null, so the picker gets
   * the current choice; the answer returns in onActivityResult under request code 400.
   */
  fun openLocationPicker(advertsOptionLocationArea: AdvertsOptionLocationArea) {
    val countryId = presenter.currentSeller()?.locationCountry?.id
    val regionId = presenter.currentSeller()?.locationRegion?.id
    val cityId = presenter.currentSeller()?.locationCity?.id
    val intent = Intent(requireContext(), CarLocationActivity::class.java)
    intent.putExtra("advert_location_area", advertsOptionLocationArea as Parcelable)
    intent.putExtra("country_id", countryId)
    intent.putExtra("region_id", regionId)
    intent.putExtra("city_id", cityId)
    startActivityForResult(intent, 400)
  }

  /**
   * Only ever clears the error; errors are set by validateField and validateForm.
   */
  fun hideErrorIfFilled(input: MaterialInputLayout, sequence: CharSequence) {
    if (sequence.isNotEmpty()) {
      input.setErrorState(false)
    }
  }

  /**
   * Returns true without checking when there is no button; otherwise a null value marks the button
   * as failed and invalidate redraws it with the error.
   */
  fun validateSpinnerButton(dictionary: Dictionary?, button: MaterialSpinnerButton?): Boolean {
    if (button == null) {
      return true
    }
    if (dictionary == null) {
      button.hasError = true
      button.invalidate()
    } else {
      button.clearError()
    }
    return dictionary != null
  }

  /**
   * Only null fails, so text values must arrive as trimmedTextOrNull output for blank input to
   * count as missing.
   */
  fun validateField(input: MaterialInputLayout, value: Any?): Boolean {
    if (value == null) {
      input.setErrorState(true)
    } else {
      input.setErrorState(false)
    }
    return value != null
  }

  /**
   * Only the on-text-changed callback is supplied, and it receives the field's full new text.
   */
  fun addTextWatcher(textField: TextInputEditTextAutofill, block: (CharSequence) -> Unit) {
    textField.addTextChangedListener(CallbackTextWatcher(null, { text: CharSequence, _: Int, _: Int, _: Int -> block(text) }, 3))
  }

  fun trimmedTextOrNull(textField: TextInputEditTextAutofill): String? {
    // Trims every char up to space, so "  " becomes null rather than a blank string.
    val text = textField.text.toString().trim { it <= ' ' }
    return if (TextUtils.isEmpty(text)) null else text
  }

  /**
   * The event name follows the mode's ordinal, 0 for publish and 1 for edit; any other mode sends
   * nothing. The map of failed fields goes along as JSON params.
   */
  fun sendAnalyticsEvent(currentFields: HashMap<String, String>) {
    var eventName: String? = null
    when (createMode.ordinal) {
      0 -> eventName = "publish_ad"
      1 -> eventName = "edit_ad"
    }

    eventName?.let {
      val tracker = EventTracker.tracker()
      val params = EventTracker.toJson(currentFields)
      tracker.logErrorEvent(it, CommonUtils.toParams(createMode), params)
    }
  }

  /**
   * Starts the striped drawable, disables submit so a second tap cannot resubmit, shows the
   * overlay and switches the animator to its dynamic child; hideProgress undoes each step.
   */
  override fun showProgress() {
    val progressDrawable = ProgressDrawable(requireContext())
    progressDynamic.background = progressDrawable
    progressDrawable.start()
    submitButton.isEnabled = false
    ViewHelpers.show(contentOverlayView)
    ViewFinder(null, this, null, R.id.animator_progress).showChild(R.id.view_progress_dynamic)
  }

  override fun showUserAdverts() {
    // Hands RESULT_OK to the caller and closes the host, unless it is already finishing.
    if (activity != null && !activity!!.isFinishing) {
      activity?.setResult(Activity.RESULT_OK)
      activity?.finish()
    }
  }

  override fun showError() {
    showErrorCode(R.string.message_error_general)
  }

  override fun showErrorCode(resId: Int) {
    // Does nothing once the fragment has no view, e.g. after onDestroyView.
    val view = view
    if (view != null) {
      Snackbar.make(view, view.resources.getText(resId), Snackbar.LENGTH_LONG).show()
    }
  }

  override fun showErrorMessage(error: String?) {
    // A null message shows nothing; requireView throws if there is no view.
    if (error != null) Snackbar.make(requireView(), error, Snackbar.LENGTH_LONG).show()
  }


  override fun validateUser() {
    val context = context
    if (context != null) {
      // The first non-empty phone field, or null when all are empty, is handed to the SMS check.
      helper?.launchSmsValidation(context, phoneNumbers.firstOrNull())
    }
  }

  /**
   * Works in two stages. First, every required value is checked against the presenter state rather
   * than the views; each failure marks its view, adds an entry to fieldsErrors and a false to
   * conditions. Only if all pass is the legal number of a non-individual seller checked to be
   * exactly 9 characters, after which the presenter creates or saves depending on the mode.
   */
  fun validateForm() {
    val fieldsErrors = HashMap<String, String>()
    val conditions = ArrayList<Boolean>()

    val sellerState = presenter.currentSeller()
    // All three location checks share the key city_id, so the map holds one entry however many
    // levels are missing.
    validateSpinnerButton(sellerState?.locationCountry, country).apply {
      if (!this) {
        fieldsErrors.put("city_id", getString(R.string.city_id_error))
      }
      conditions.add(this)
    }
    validateSpinnerButton(sellerState?.locationRegion, region).apply {
      if (!this) {
        fieldsErrors.put("city_id", getString(R.string.city_id_error))
      }
      conditions.add(this)
    }
    validateSpinnerButton(sellerState?.locationCity, city).apply {
      if (!this) {
        fieldsErrors.put("city_id", getString(R.string.city_id_error))
      }
      conditions.add(this)
    }
    val periodFrom = if (sellerState != null) sellerState.phonePeriodFrom else null
    if (periodFrom == null) {
      phonePeriodFrom.hasError = true
      phonePeriodFrom.invalidate()
    } else {
      phonePeriodFrom.clearError()
    }
    conditions.add(periodFrom != null)
    val periodTill = if (sellerState != null) sellerState.phonePeriodTill else null
    if (periodTill == null) {
      phonePeriodTill.hasError = true
      phonePeriodTill.invalidate()
    } else {
      phonePeriodTill.clearError()
    }
    conditions.add(periodTill != null)
    val sellerType = if (sellerState != null) sellerState.seller else null
    if (sellerType == null) {
      seller.hasError = true
      seller.invalidate()
    } else {
      seller.clearError()
    }
    (sellerType != null).apply {
      if (!this) {
        fieldsErrors.put("seller.type", getString(R.string.seller_type_error))
      }
      conditions.add(this)
    }

    // Individuals need only a name; any other seller type needs a title, a contact and a legal
    // number.
    if (sellerState?.seller != null) {
      if ("individual".equals(sellerState.seller?.id, ignoreCase = true)) {
        validateField(sellerNameContainer, sellerState.sellerName).apply {
          if (!this) {
            fieldsErrors.put("seller.name", getString(R.string.seller_name_empty_error))
          }
          conditions.add(this)
        }
      } else {
        validateField(sellerTitleContainer, sellerState.sellerTitle).apply {
          if (!this) {
            fieldsErrors.put("seller.name", getString(R.string.seller_name_company_error))
          }
          conditions.add(this)
        }
        validateField(sellerContactContainer, sellerState.sellerContact).apply {
          if (!this) {
            fieldsErrors.put("seller.contact_name", getString(R.string.seller_contact_name_empty_error))
          }
          conditions.add(this)
        }

        validateField(sellerLegalNumberContainer, sellerState.sellerLegalNumber).apply {
          if (!this) {
            fieldsErrors.put("seller.unp", getString(R.string.seller_name_legal_number_error))
          }
          conditions.add(this)
        }
      }
    }

    // A phone is required only when chat is off; the chat flag comes from the checkbox, the phones
    // from the state.
    if (!chatCheckBox.isChecked) {
      val phones = sellerState?.phones
      // A null phone list and an empty one both fail.
      if ((phones ?: emptyList<Any>()).isEmpty()) {
        validateField(phone1Container, null).apply {
          if (!this) {
            fieldsErrors.put("seller.phones", getString(R.string.seller_phone_error))
          }
          conditions.add(this)
        }
      } else {
        validateField(phone1Container, sellerState?.phones?.first()).apply {
          if (!this) {
            fieldsErrors.put("seller.phones", getString(R.string.seller_phone_error))
          }
          conditions.add(this)
        }
      }
    }

    validateField(priceAmountContainer, sellerState?.priceAmount).apply {
      if (!this) {
        fieldsErrors.put("price.amount", getString(R.string.price_amount_error))
      }
      conditions.add(this)
    }
    val currency = if (sellerState != null) sellerState.priceCurrency else null
    if (currency == null) {
      priceCurrency.hasError = true
      priceCurrency.invalidate()
    } else {
      priceCurrency.clearError()
    }
    (currency != null).apply {
      if (!this) {
        fieldsErrors.put("price.currency", getString(R.string.price_currency_error))
      }
      conditions.add(this)
    }

    // Each check added one entry, so a single false blocks submission; e.g. if only the price is
    // missing, that one false stops here.
    if (!conditions.contains(false)) {

      val hashMap = HashMap<String, String>()
      val booleans = ArrayList<Boolean>()
      val currentState = presenter.currentSeller()
      // Also true when the state or seller is null, though the first stage has already failed
      // those cases.
      val sellerLegalNumberConditionCheckResult: Boolean = "individual" != currentState?.seller?.id
      if (sellerLegalNumberConditionCheckResult) {
        if (currentState != null &&
            currentState.sellerLegalNumber != null &&
            currentState.sellerLegalNumber!!.length == 9) {
          sellerLegalNumberContainer.setErrorState(false)
        } else {
          sellerLegalNumberContainer.setErrorState(true)
          showErrorCode(R.string.message_error_advert_creation_seller_legal_number)
          booleans.add(false)
          hashMap.put("seller.unp", getString(R.string.message_error_advert_creation_seller_legal_number))
        }
      }
      if (!booleans.contains(false)) {
        if (createMode === CreateMode.ADVERT_CREATION) {
          presenter.createAdvert()
        } else {
          presenter.saveAdvert()
        }
      } else {
        sendAnalyticsEvent(hashMap)
      }

    } else {
      // Only the first-stage errors are logged here, followed by the generic snackbar.
      sendAnalyticsEvent(fieldsErrors)
      showErrorCode(R.string.message_error_advert_creation_fields_empty)
    }
  }


  override fun hideProgress() {
    if (progressDynamic.background is ProgressDrawable) {
      (progressDynamic.background as ProgressDrawable).stop()
    }
    ViewHelpers.hide(contentOverlayView)
    submitButton.isEnabled = true
    ViewFinder(null, this, null, R.id.animator_progress).showChild(R.id.view_progress_static)
  }

  /**
   * Each resume reloads the advert through the presenter and resets the submit label for the mode.
   */
  override fun onResume() {
    super.onResume()
    presenter.loadInitialAdvert()
    showButtonText()
  }

  private fun showButtonText() {
    if (createMode === CreateMode.ADVERT_CREATION) {
      submitButton.setText(R.string.button_create_advert)
    } else {
      submitButton.setText(R.string.button_save)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Subscriptions are dropped with the view, and again in onDestroy.
    presenter.clearDisposables()
  }

  override fun onDestroy() {
    super.onDestroy()
    // helper is set to null here, since onCreate does not run again for a recreated view.
    helper?.clear2()
    helper = null
    presenter.clearDisposables()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // The form is also saved on pause, so the presenter holds the latest values before the
    // fragment can be stopped.
    saveAdvertState()
  }

  override fun onPause() {
    super.onPause()
    saveAdvertState()
  }

  /**
   * Rebuilds the whole seller state from the views, keeping location and call hours from the
   * current state, since no view here edits them; with no current state the presenter receives
   * null.
   */
  fun saveAdvertState() {
    val dictionaries = presenter.params
    val currentState = presenter.currentSeller()
    val newState = if (currentState != null) {
      val phones = phoneNumbers
      val priceText = priceAmount.text.toString().trim { it <= ' ' }
      // An empty price becomes null; e.g. " 1500 " trims to "1500" and becomes 1500L.
      val price = if (TextUtils.isEmpty(priceText)) null else priceText.toLong()
      // The inverse of the selection mapping in showSeller; position 0 stores no currency.
      val currency = when (priceCurrency.selectedItemPosition) {
        1 -> "USD"
        2 -> "EUR"
        3 -> "BYN"
        4 -> "RUB"
        else -> null
      }
      val sellerTypes = dictionaries?.get("seller_type")
      val chosenPosition = seller.getChosenPosition()
      // A negative chosen position, or no dictionary, stores no seller type.
      val sellerType = if (chosenPosition >= 0 && sellerTypes != null) sellerTypes[chosenPosition] else null
      AdvertSellerState(currentState.locationCountry, currentState.locationRegion, currentState.locationCity,
          phones, currentState.phonePeriodFrom, currentState.phonePeriodTill, price, currency, sellerType,
          trimmedTextOrNull(sellerLegalNumber), trimmedTextOrNull(sellerName), trimmedTextOrNull(sellerTitle),
          trimmedTextOrNull(sellerContact), clearanceCheckBox.isChecked, exchangeCheckBox.isChecked,
          chatCheckBox.isChecked, includeVatCheckBox.isChecked)
    } else {
      null
    }
    presenter.updateSeller(newState)
  }

  companion object {
    const val DEFAULT_MODE = 0
  }

}
