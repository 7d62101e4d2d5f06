/*
 * Drives the seller step of advert creation: it loads the dictionaries, submits the stored advert,
 * and reports the outcome to the view and to analytics. Loading and submitting share one stream
 * shape. Each value or error becomes a Success or Failure Result, is scheduled through the
 * scheduler provider, is observed on the Android main thread, and is handed to an
 * AdvertSubmitHandler whose kind selects the work. Every subscription joins disposables, which
 * clearDisposables empties. The companion functions take the presenter as an argument and read its
 * storage, account and view state.
 */
package by.dorrinix.ab.fragment.seller

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import android.os.Bundle
import android.text.TextUtils
import advert.seller.AdvertSellerState
import advert.seller.AdvertState
import app.adverts.data.AdvertsComponents
import app.adverts.data.DictionariesRepository
import app.errors.ClientRuntimeException
import app.errors.ErrorMessageException
import app.errors.HttpErrorException
import app.errors.ReadFailureException
import app.scheduler.SchedulerProvider
import app.tempstore.MapHolder
import by.dorrinix.abtest.util.AnalyticsTracker
import by.dorrinix.advert.R
import by.dorrinix.advert.account.AccountModel
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.storage.PhotoStorage
import by.dorrinix.ab.storage.StorageEntry
import by.dorrinix.ab.moxy.BaseMvpPresenter
import analytics.EventTracker
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Result
import by.dorrinix.core.network.Success
import io.reactivex.rxjava3.disposables.CompositeDisposable
import util.RxUtils
import moxy.InjectViewState
import logging.Logs

@InjectViewState
class AdvertCreationSellerPresenter(
  @JvmField val storage: StorageEntry,
  @JvmField val dictionariesRepository: DictionariesRepository,
  @JvmField val advertsComponents: AdvertsComponents,
  @JvmField val accountModel: AccountModel,
  @JvmField val schedulerProvider: SchedulerProvider,
  @JvmField val mapHolder: MapHolder,
  @JvmField val photoStorage: PhotoStorage
) : BaseMvpPresenter<AdvertCreationSellerView>() {

  @JvmField
  val disposables = CompositeDisposable()

  /**
   * Starts as null; ClickHandler indexes its "seller_type" list by the selected position.
   */
  @JvmField
  var params: Map<String, List<Dictionary>>? = null

  fun currentSeller(): AdvertSellerState? = storage.value.seller
  fun updateSeller(seller: AdvertSellerState?) {
    // Assigns the result of AdvertState.copy back to storage.value, so currentSeller afterwards
    // reads the seller field of whatever state is stored.
    storage.value = AdvertState.copy(storage.value, null, null, null, seller, 7)
  }

  /**
   * Loads the dictionaries (the seller types among them); AdvertSubmitHandler kind 2 keeps them
   * and shows the form.
   */
  fun loadInitialAdvert() {
    // onErrorReturn turns an error into a Failure value rather than an error signal, so the
    // handler's subscribe receives exactly one Result either way.
    val dictionaries = dictionariesRepository.getDictionaries()
      .map<Result> { Success(Map::class.java, it) }
      .onErrorReturn { Failure(it as Throwable, Map::class.java) }
    // Work runs on the provider's schedulers, but the result is observed on the main thread
    // because the handler updates the view.
    disposables.add(RxUtils.applySchedulers(schedulerProvider, dictionaries).observeOn(AndroidSchedulers.mainThread()).subscribe(AdvertSubmitHandler(this, 2)))
  }

  /** Publishes the stored advert (AdvertSubmitHandler kind 0). */
  fun createAdvert() {
    submit(AdvertSubmitHandler(this, 0))
  }

  /** Saves the edited advert (AdvertSubmitHandler kind 1). */
  fun saveAdvert() {
    submit(AdvertSubmitHandler(this, 1))
  }

  // The handler builds the request from the account's token and handles its Result.
  private fun submit(handler: AdvertSubmitHandler) {
    // Progress is shown before the request starts; on the failure path handleCreationError hides
    // it.
    viewState.showProgress()
    // The answer (saved or not) or its error, as the Result the handler takes.
    val request = accountModel.loginFlow().flatMap { handler.buildPublishRequest(it as String) }
      .map<Result> { Success(Any::class.java, it) }
      .onErrorReturn { Failure(it as Throwable, Any::class.java) }
    // Adding the subscription to disposables lets clearDisposables cancel a submit that is still
    // in flight.
    disposables.add(RxUtils.applySchedulers(schedulerProvider, request).observeOn(AndroidSchedulers.mainThread()).subscribe(handler))
  }

  fun clearDisposables() {
    disposables.clear()
  }

  companion object {

    @JvmStatic
    fun trackCreation(presenter: AdvertCreationSellerPresenter, eventName: String?, throwable: Throwable?, screenClass: String) {
      // With no throwable, errorData is null, and the error parameter below then holds the string
      // "null".
      val errorData = if (throwable != null) EventTracker.errorParams(throwable) else null

      // Throws if the analytics tracker was never set up, so it must be initialized before any
      // creation event is logged.
      val analyticsTracker = AnalyticsTracker.instance
        ?: throw RuntimeException("Firebase Analytics wa not set up")

      val value = Bundle().apply {

        val adId = presenter.storage.key;
        val advert = presenter.storage.value
        val user = presenter.accountModel.currentUser()
        val userId = user?.id

        putSerializable("ad_id", adId)

        val seller = advert?.seller
        // Joins the country, region and city ids with underscores; a missing part prints as
        // "null", for example "5_12_null" when no city is set.
        val region = "${seller?.locationCountry?.id}_${seller?.locationRegion?.id}_${seller?.locationCity?.id}"
        putSerializable("ad_region", region)

        val state = advert?.car?.state?.id

        putSerializable("ad_condition", state)

        val price = seller?.priceAmount
        putSerializable("ad_price", price)

        val currency = seller?.priceCurrency
        putSerializable("ad_currency", currency)

        val mfr = advert?.car?.manufacturerDictionary?.id
        putSerializable("ad_mfr", mfr)

        putSerializable("seller_id", userId)

        val sellerType = seller?.seller?.id
        putSerializable("seller_type", sellerType)

        putString("error", AnalyticsTracker.truncateParam(errorData.toString()))
      }

      analyticsTracker.logEvent(eventName, screenClass, value)
    }

    @JvmStatic
    fun handleCreationError(presenter: AdvertCreationSellerPresenter, throwable: Throwable?) {
      // Logs the failure and always hides progress before it picks which error to show.
      Logs.e(throwable, "Advert creation failed.")
      presenter.viewState.hideProgress()

      // Each exception type leads to a single view call: ErrorMessageException triggers
      // validateUser, and the other branches show parsed text, a string resource or the generic
      // error.
      when (throwable) {
        is ErrorMessageException -> {
          presenter.viewState.validateUser()
        }

        is HttpErrorException -> {
          val errors = throwable.httpErrorsMessages
          // With no parsed messages, the generic error is shown.
          val first = errors?.collectErrors()?.firstOrNull()
          if (first != null) {
            // Shows the second value of the first pair.
            presenter.viewState.showErrorMessage(first.second)
          } else {
            presenter.viewState.showError()
          }
        }

        is ClientRuntimeException -> {
          val message = throwable.message
          // TextUtils.isEmpty treats both a null message and an empty one as missing.
          if (TextUtils.isEmpty(message)) {
            presenter.viewState.showError()
          } else {
            presenter.viewState.showErrorMessage(message)
          }
        }

        is ReadFailureException -> {
          // A read failure shows the no-internet string resource instead of the exception's own
          // text.
          presenter.viewState.showErrorCode(R.string.message_error_no_internet_available)
        }

        else -> {
          presenter.viewState.showError()
        }
      }
    }
  }
}
