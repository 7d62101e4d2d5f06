/*
 * Turns presenter requests and their results into Rx building blocks. apply builds the request
 * observable, and accept consumes each Result emitted for it; validEnd picks which request kind a
 * given instance handles. Results arrive as Empty, Failure or Success. Each branch updates shared
 * presenter state such as advert, sourceJson, items and isShown, then drives presenter.viewState.
 * Several Success branches reassign presenter.advert before view calls that read it back, so that
 * order matters. In case 6 the owner path builds a second pipeline whose results return through a
 * new instance with validEnd 2.
 */
package by.dorrinix.ab.activity.advert

import app.reviews.ActiveAdvertsFunction
import app.reviews.AdvertsContext
import app.reviews.DictionaryFunction
import app.reviews.AdvertMappingFunction
import app.reviews.AdvertStatusFunction
import app.reviews.UserAdvertsLoader
import analytics.AnalyticsTracker
import by.dorrinix.advert.R
import by.dorrinix.ab.repository.model.chat.ChatResponse
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Result
import by.dorrinix.core.network.Success
import common.ReviewsWithStats
import app.advert.entity.AdvertEntity
import app.advert.entity.AdvertShortEntity
import app.errors.ConflictException
import app.errors.ErrorMessageException
import app.errors.HttpErrorException
import app.errors.KeyedErrorException
import app.errors.NotFoundException
import app.errors.ReadFailureException
import event.AdvertCloseEvent
import event.AdvertOpenedEvent
import event.AdvertUpEvent
import functional.Consumer
import functional.UnaryFunction
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import java.util.concurrent.TimeUnit
import logging.Logs
import messages.showMessageOn
import app.mvp.LifecycleEvent
import io.reactivex.rxjava3.core.ObservableSource as ActionSingle
import io.reactivex.rxjava3.core.Observable as RxObservable
import app.review.ReviewsModelDetailsEntity
import util.RxUtils
import schedulers.IoSchedulers
import app.scheduler.SchedulerProvider
// validEnd selects which presenter request this instance serves
class AdvertCallbackHandler(@JvmField val presenter: AdvertPresenter, @JvmField val validEnd: Int)
    : Consumer, UnaryFunction {

    /**
     * Consumer entry point; the unchecked cast means anything other than a Result throws
     * ClassCastException before any branch runs.
     */
    override fun accept(param: Any) {
        handleNetworkResult(param as Result)
    }

    /**
     * Function entry point used by flatMap-style operators; the incoming value must be a Map or
     * the cast throws.
     */
    override fun apply(param: Any): ActionSingle<*> {
        return buildAdvertRequest(param as Map<*, *>)
    }

    /**
     * Dispatches first on validEnd, then on the Result subtype; Result kinds not matched fall into
     * empty else branches and change nothing.
     */
    fun handleNetworkResult(networkResult: Result) {
        // Shared by every branch that reports a ReadFailureException.
        val noInternet: Int = R.string.message_error_no_internet_available
        when (validEnd) {
            // Case 0 ends with AdvertCloseEvent and logs "Advert closing failed." on error; Empty
            // shows the refresh indicator, which both Failure and Success hide again.
            0 -> {
                when (networkResult) {
                    is Empty -> presenter.viewState.showRefreshing()
                    is Failure -> {
                        val error: Throwable = networkResult.error
                        Logs.logger.e(error, "Advert closing failed.")
                        presenter.viewState.hideRefreshing()
                        if (error is ReadFailureException) {
                            showMessageOn(presenter.viewState, noInternet)
                        } else {
                            showMessageOn(presenter.viewState)
                        }
                    }
                    is Success -> {
                        // The response advert is taken as the new state, but see below for which
                        // premium values survive.
                        val advert = networkResult.value as AdvertEntity
                        val oldShort = advert.shortEntity
                        var shortEntity: AdvertShortEntity? = null
                        // When the response has no short entity, shortEntity stays null and the
                        // copy below receives null for it.
                        if (oldShort != null) {
                            val currentAdvert = presenter.advert
                            // Premium values come from the advert the presenter already holds; if
                            // presenter.advert or its short entity is null, nulls are passed
                            // instead.
                            val premiumType = currentAdvert?.shortEntity?.premiumType
                            val premiumStickers = currentAdvert?.shortEntity?.premiumStickers
                            shortEntity = AdvertShortEntity.copy(oldShort, premiumType, premiumStickers, null, 0x0FFFFF3F)
                        }
                        presenter.advert = AdvertEntity.copy(advert, shortEntity, null, null, null, null, null, false, 0, 4093)
                        // The event is built from the raw response advert, not from the copy just
                        // stored.
                        AnalyticsTracker.track(AdvertCloseEvent(advert))
                        presenter.viewState.hideRefreshing()
                        presenter.viewState.hideOpenActions()
                        // Reads presenter.advert after the reassignment above, so it sees the
                        // merged copy.
                        presenter.viewState.updatePromoteLayout(presenter.advert, presenter.sourceJson)
                    }
                    else -> {
                    }
                }
            }
            // Case 1 loads a VIN. Both Failure and Success clear isShown and hide the VIN progress
            // shown on Empty.
            1 -> {
                when (networkResult) {
                    is Empty -> presenter.viewState.showVinProgress(true)
                    is Failure -> {
                        val error: Throwable = networkResult.error
                        Logs.logger.logThrowable(error)
                        // Checks run in order and the first match wins; unmatched errors show
                        // their own message text.
                        if (error is ReadFailureException) {
                            showMessageOn(presenter.viewState, noInternet)
                        } else if (error is NotFoundException) {
                            showMessageOn(presenter.viewState, R.string.not_found_error)
                        } else if (error is ConflictException) {
                            showMessageOn(presenter.viewState, R.string.limit_error_short)
                        } else {
                            showMessageOn(presenter.viewState, message = error.message)
                        }
                        presenter.isShown = false
                        presenter.viewState.showVinProgress(false)
                    }
                    is Success -> {
                        presenter.isShown = false
                        presenter.viewState.showVinProgress(false)
                        // A null value is accepted and stored as extraInfo and in the short entity
                        // copy.
                        val vin = networkResult.value as String?
                        presenter.extraInfo = vin
                        val currentAdvert = presenter.advert
                        var shortAdvertEntity: AdvertShortEntity? = null
                        if (currentAdvert != null) {
                            val shortAdvert = currentAdvert.shortEntity
                            if (shortAdvert != null) {
                                shortAdvertEntity = AdvertShortEntity.copy(shortAdvert, null, null, vin, 0x0FBFFFFF)
                            }
                        }
                        // When no advert was held, presenter.advert stays null and updateAdvert
                        // receives null.
                        presenter.advert = currentAdvert?.let { AdvertEntity.copy(it, shortAdvertEntity, null, null, null, null, null, false, 0, 4093) }
                        presenter.viewState.updateAdvert(presenter.advert)
                    }
                    else -> {
                    }
                }
            }
            // Case 2 only reacts to Success; Empty and Failure are ignored.
            2 -> {
                when (networkResult) {
                    is Success -> {
                        // Refills presenter.items from the phones of the advert held before any
                        // promote update. Without phones the list is left untouched rather than
                        // cleared.
                        presenter.advert?.shortEntity?.phones?.let {
                            val phones = presenter.items
                            phones.clear()
                            @Suppress("UNCHECKED_CAST")
                            phones.addAll(it as Collection<Any>)
                        }
                        // For true, the short entity is copied and sourceJson is cleared. For
                        // false, both advert and sourceJson stay as they were.
                        val promote = networkResult.value as Boolean
                        if (promote) {
                            val currentAdvert = presenter.advert
                            var shortAdvertEntity: AdvertShortEntity? = null
                            if (currentAdvert != null) {
                                val shortAdvert = currentAdvert.shortEntity
                                if (shortAdvert != null) {
                                    shortAdvertEntity = AdvertShortEntity.copy(shortAdvert, null, null, null, 0x0FFFFF3F)
                                }
                            }
                            presenter.advert = currentAdvert?.let { AdvertEntity.copy(it, shortAdvertEntity, null, null, null, null, null, false, 0, 4093) }
                        }
                        if (promote) {
                            presenter.sourceJson = ""
                        }
                        // Runs for both outcomes, after the optional update, so details load for
                        // the current advert.
                        presenter.loadAdvertDetails(presenter.advert)
                        presenter.updateAdvertView()
                    }
                    else -> {}
                }
            }
            // Case 3 shows review stats. Failures are only logged and Empty is ignored; a null
            // value is stored and passed on as is.
            3 -> {
                when (networkResult) {
                    is Failure -> Logs.logger.logThrowable(networkResult.error)
                    is Success -> {
                        presenter.reviewsModelDetails = networkResult.value as ReviewsModelDetailsEntity?
                        presenter.viewState.showReviewStats(presenter.reviewsModelDetails)
                    }
                    else -> {
                    }
                }
            }
            // Case 4 mirrors case 0, except for the event, the progress views and the open actions
            // that are shown.
            4 -> {
                when (networkResult) {
                    is Empty -> presenter.viewState.showProgress()
                    is Failure -> {
                        val error: Throwable = networkResult.error
                        Logs.logger.logThrowable(error)
                        presenter.viewState.hideProgress()
                        // An ErrorMessageException triggers user validation instead of a message;
                        // checks are ordered and the first match wins.
                        if (error is ErrorMessageException) {
                            presenter.viewState.validateUser()
                        } else if (error is ReadFailureException) {
                            showMessageOn(presenter.viewState, noInternet)
                        } else {
                            showMessageOn(presenter.viewState)
                        }
                    }
                    is Success -> {
                        val advert = networkResult.value as AdvertEntity
                        val oldShort = advert.shortEntity
                        var shortEntity: AdvertShortEntity? = null
                        if (oldShort != null) {
                            val currentAdvert = presenter.advert
                            val premiumType = currentAdvert?.shortEntity?.premiumType
                            val premiumStickers = currentAdvert?.shortEntity?.premiumStickers
                            // Same merge as case 0: response data with the premium values kept
                            // from the current advert.
                            shortEntity = AdvertShortEntity.copy(oldShort, premiumType, premiumStickers, null, 0x0FFFFF3F)
                        }
                        presenter.advert = AdvertEntity.copy(advert, shortEntity, null, null, null, null, null, false, 0, 4093)
                        AnalyticsTracker.track(AdvertOpenedEvent(advert))
                        presenter.viewState.hideProgress()
                        presenter.viewState.showOpenActions()
                        presenter.viewState.updatePromoteLayout(presenter.advert, presenter.sourceJson)
                    }
                    else -> {
                    }
                }
            }
            // Case 5 handles leasing. Empty shows a stub, Success hides the leasing view, and
            // Failure is not logged.
            5 -> {
                when (networkResult) {
                    is Empty -> presenter.viewState.showLeasingStub()
                    is Failure -> {
                        val error: Throwable = networkResult.error
                        if (error is HttpErrorException) {
                            // Collected error entries are mapped as key and text pairs into
                            // ReviewsWithStats and shown as offers. When httpErrorsMessages is
                            // null, nothing is shown.
                            error.httpErrorsMessages?.let {
                                presenter.viewState.showLeasingOffers(it.collectErrors().map { (key, text) -> ReviewsWithStats(key, text) })
                            }
                        } else if (error is NotFoundException) {
                            showMessageOn(presenter.viewState, R.string.leasing_not_found_error)
                        } else if (error is KeyedErrorException) {
                            showMessageOn(presenter.viewState, R.string.leasing_conflict_error)
                        } else if (error is ReadFailureException) {
                            showMessageOn(presenter.viewState, noInternet)
                        } else if (error is ConflictException) {
                            showMessageOn(presenter.viewState, R.string.leasing_limit_error)
                        } else {
                            showMessageOn(presenter.viewState, message = error.message)
                        }
                    }
                    is Success -> presenter.viewState.hideLeasing()
                    else -> {
                    }
                }
            }
            // Case 6 is the initial load. A NotFoundException shows the plain state view; any
            // other error goes to showError.
            6 -> {
                when (networkResult) {
                    is Empty -> presenter.viewState.restoreState()
                    is Failure -> {
                        val error: Throwable = networkResult.error
                        Logs.logger.logThrowable(error)
                        if (error is NotFoundException) {
                            presenter.viewState.showState()
                        } else {
                            presenter.viewState.showError(error)
                        }
                    }
                    is Success -> {
                        // The pair's first element becomes the advert, and a null second element
                        // becomes an empty sourceJson.
                        val (advertEntity, promoteText) = networkResult.value as ReviewsWithStats
                        presenter.advert = advertEntity as AdvertEntity?
                        presenter.sourceJson = promoteText as String? ?: ""
                        // Kotlin equality on nullable ids: if both the author id and the current
                        // user id are null, the result is true and the owner branch runs.
                        val isOwner = presenter.advert?.advertAnalyticEntity?.authorId == presenter.accountManager.currentUser()?.id
                        if (isOwner) {
                            // the author's own advert needs one more request before it is shown
                            val dictionaryKey = presenter.advertId
                            // In the owner path, loadAdvertDetails and updateAdvertView are not
                            // called here. They run later in case 2, once this pipeline delivers
                            // its Success.
                            val loader = presenter.userAdvertsSubscriptionModel
                            val request = loader.accountModel.createUserFlow()
                                .flatMap(UserAdvertsLoader(loader, 2))
                                .map(DictionaryFunction(dictionaryKey, 3))
                            // Schedulers are applied first; the SLOT_8 mapping then runs on the IO
                            // scheduler.
                            val mapped = RxUtils.applySchedulers(presenter.schedulerProvider, request)
                                .observeOn(IoSchedulers.scheduler())
                                .map(ResponseMapper.SLOT_8)
                            // Errors become an emitted value via SLOT_9 instead of terminating, so
                            // the case 2 handler receives them as results.
                            val pipeline: RxObservable<Any> = ObservableOnErrorReturn(mapped, ResponseMapper.SLOT_9)
                            // The value from NetworkRequestTask.TWO is emitted before the mapped
                            // response.
                            val single = pipeline.startWith(ObservableFromCallable(NetworkRequestTask.TWO))
                            // A fresh handler with validEnd 2 receives each emission; completion
                            // and subscription callbacks do nothing.
                            val observer = LambdaObserver(AdvertCallbackHandler(presenter, 2), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                            single.subscribe(observer)
                            // Ties the subscription to the presenter lifecycle, so it is disposed
                            // at DESTROY.
                            presenter.disposeOn(observer, LifecycleEvent.DESTROY)
                        } else {
                            presenter.loadAdvertDetails(presenter.advert)
                            presenter.updateAdvertView()
                        }
                    }
                    else -> {
                    }
                }
            }
            // Case 7 opens a chat using the response id. Empty is ignored, and failures are not
            // logged.
            7 -> {
                when (networkResult) {
                    is Success -> {
                        val chatId = (networkResult.value as ChatResponse).id
                        presenter.viewState.startChat(chatId)
                    }
                    is Failure -> {
                        when (val error: Throwable = networkResult.error) {
                            is ReadFailureException -> {
                                showMessageOn(presenter.viewState, noInternet)
                            }
                            else -> {
                                showMessageOn(presenter.viewState, message = error.message)
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            else -> {
                // Covers every validEnd outside 0–7. Its log text and AdvertUpEvent mark it as the
                // up request.
                when (networkResult) {
                    is Empty -> presenter.viewState.showLoadingScreen()
                    is Failure -> {
                        val failureError: Throwable = networkResult.error
                        Logs.logger.e(failureError, "Advert up failed.")
                        // showSpinner is called on both Failure and Success; Empty shows the
                        // loading screen instead.
                        presenter.viewState.showSpinner()
                        if (failureError is ReadFailureException) {
                            showMessageOn(presenter.viewState, noInternet)
                        } else {
                            showMessageOn(presenter.viewState)
                        }
                    }
                    is Success -> {
                        val advert = networkResult.value as AdvertEntity
                        val oldShort = advert.shortEntity
                        var shortEntity: AdvertShortEntity? = null
                        if (oldShort != null) {
                            val currentAdvert = presenter.advert
                            val premiumType = currentAdvert?.shortEntity?.premiumType
                            val premiumStickers = currentAdvert?.shortEntity?.premiumStickers
                            shortEntity = AdvertShortEntity.copy(oldShort, premiumType, premiumStickers, null, 0x0FFFFF3F)
                        }
                        // Same merge as cases 0 and 4 before the advert is stored.
                        presenter.advert = AdvertEntity.copy(advert, shortEntity, null, null, null, null, null, false, 0, 4093)
                        AnalyticsTracker.track(AdvertUpEvent(advert))
                        // updateAdvert gets the merged advert before the spinner call.
                        presenter.viewState.updateAdvert(presenter.advert)
                        presenter.viewState.showSpinner()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Builds the request for the instance's validEnd. The cases 0, 1 and other share the user flow
     * and differ in the index passed to each function and in the chain shape.
     */
    fun buildAdvertRequest(filters: Map<*, *>): ActionSingle<*> {
        when (validEnd) {
            0 -> {
                val f: AdvertsContext = presenter.advertsContext
                // With no current advert, the status request is made with an empty id.
                val advertId: String = presenter.advert?.id ?: ""

                // Chain for case 0: user flow, then advert status, then active adverts, then
                // mapping with the given filters, all with index 1.
                return f.accountModel.createUserFlow()
                    .flatMap(AdvertStatusFunction(f, advertId, 1))
                    .flatMap(ActiveAdvertsFunction(f, 1))
                    .map(AdvertMappingFunction(f, filters, 1))
            }
            1 -> {
                val f: AdvertsContext = presenter.advertsContext
                val advertId: String = presenter.advert?.id ?: ""

                // Same as case 0 without the active-adverts step, using index 4.
                return f.accountModel.createUserFlow()
                    .flatMap(AdvertStatusFunction(f, advertId, 4))
                    .map(AdvertMappingFunction(f, filters, 4))
                    .debounce(300, TimeUnit.MILLISECONDS, SchedulerProvider.ioScheduler())
            }
            2 -> {
                // Stored on the presenter before the request is built. The unchecked cast does not
                // check key types.
                presenter.dictionaries = filters as Map<String, Any>
                // A cached advert is reused as a single emission; otherwise it is loaded by
                // advertId, or by an empty id if that is null, with the filters.
                val advertObservable = presenter.advert
                    ?.let { RxObservable.just(it) }
                    ?: presenter.advertInfoLoader.loadAdvert(presenter.advertId ?: "", filters)
                // zip emits only when both the advert and the stats source have emitted, pairing
                // them in order through AdvertCountCombiner.
                return RxObservable.zip(advertObservable, presenter.advertStatsRepository.loadAdvertStats(), AdvertCountCombiner.instance)
            }
            else -> {
                val f: AdvertsContext = presenter.advertsContext
                val advertId: String = presenter.advert?.id ?: ""

                // Same shape as case 1 with index 6 and no debounce.
                return f.accountModel.createUserFlow()
                    .flatMap(AdvertStatusFunction(f, advertId, 6))
                    .map(AdvertMappingFunction(f, filters, 6))
            }
        }
    }
}
