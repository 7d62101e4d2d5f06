package by.dorrinix.ab.activity.adverts

import android.text.TextUtils

import advert.mapping.AdvertCreationConsumer
import advert.mapping.AdvertCreationPresenter
import advert.AdvertDetails
import advert.AdvertsOptionCar
import app.review.ReviewsModelDetailsEntity
import review.model.ReviewsStatsEntity
import advert.seller.AdvertState
import app.bookmarks.BookmarksUpdateEvent
import app.advert.entity.AdvertEntity
import app.advert.entity.AdvertUpEntity
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.create_review.third_step.ThirdStepCreatingReviewFragment
import by.dorrinix.app.activity.favorites.adverts.FavoriteAdvertsPresenter
import by.dorrinix.ab.activity.favorites.search.FavoriteSearchesPresenter
import by.dorrinix.ab.activity.review_listing.ReviewListingPresenter
import by.dorrinix.ab.epoxy_holders.review.InputFieldHolder
import by.dorrinix.ab.epoxy_holders.review.ReviewCallbacks
import by.dorrinix.ab.epoxy_holders.review.ReviewFieldEditModel
import by.dorrinix.ab.epoxy_holders.review.ReviewTextListener
import by.dorrinix.ab.presenter.AdvertCreationCarColorPresenter
import by.dorrinix.ab.presenter.SendAppReviewPresenter
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.user_filter.UserFilter
import by.dorrinix.chat.core.entity.chat.ChatHistory
import by.dorrinix.chat.core.entity.chat.ChatPermissions
import by.dorrinix.chat.core.entity.events.centrifuge.ActionEndEvent
import by.dorrinix.chat.core.entity.events.centrifuge.ActionStartEvent
import by.dorrinix.chat.core.entity.events.centrifuge.ActivityUpdatedEvent
import by.dorrinix.chat.core.entity.events.centrifuge.ChatDeletedEvent
import by.dorrinix.chat.core.entity.message.DeleteMessages
import by.dorrinix.chat.feature.messaging.DirectChatPresenter
import by.dorrinix.chat.feature.messaging.ChatLoadJob
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Result
import by.dorrinix.core.network.Success
import review.ReviewListingEntity
import app.chat.history.ChatStore
import app.events.InternetEvent
import app.reviews.AdvertPhotosSupplier
import filters.FilterResult
import app.errors.ErrorMessageException
import app.errors.HttpErrorException
import app.errors.ReadFailureException
import app.errors.NotFoundException
import app.errors.ServerMessageException
import app.errors.KeyedErrorException
import events.BookmarkEvents
import functional.ValueConsumer
import logging.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.review.entity.ReviewEntity
import settings.NotificationSettings2
import app.scheduler.SchedulerProvider
import common.ReviewsWithStats
import typing.TypingTimeout


/**
 * Consumer shared by several screens: [kind] selects the handler, [first] is usually the
 * owning presenter and [second] an extra argument captured for that handler.
 */
class DispatchingConsumer(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : ValueConsumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        // The value of kind fixes which types first and second must hold. A consumer built with
        // the wrong pair for its kind fails here with a ClassCastException on the first value it
        // receives, not at construction.
        when (kind) {
            // Kinds 0 to 5, 10 to 14, 19, 20 and 22 all go through handleNetworkResult, which
            // switches on kind again. Every kind routed there needs a branch in that function too,
            // or it lands in that function's final branch.
            0, 1, 2, 3, 4, 5 -> handleNetworkResult(value as Result)
            6 -> {
                val chars = value as CharSequence
                val editModel = first as ReviewFieldEditModel
                val listener = editModel.changeListener
                val holder = second as InputFieldHolder
                // When the holder has no field, the update is sent under an empty key rather than
                // skipped.
                listener.updateField(holder.validator?.fieldDataId ?: "", chars.toString())
                // Every edit clears the visible error and withdraws all error keys listed for this
                // field, even when the new text is still invalid.
                holder.container.error = null
                holder.validator?.fieldErrorTypes?.forEach {
                    editModel.changeListener.removeErrorInField(it as String)
                }
            }
            7, 8, 9 -> handleFlag(value == true)
            10, 11, 12, 13, 14 -> handleNetworkResult(value as Result)
            18 -> {
                val loaded = value as ChatHistory
                val store = (first as ChatStore).historyCache
                val channel = second as String
                // A page is applied only while its channel is still in the store. If the entry was
                // removed first, the loaded page is dropped.
                val entry = store.entries[channel]
                if (entry != null) {
                    val nextPage = loaded.page
                    val messages = loaded.messages
                    val history = entry.messages
                    // Messages are appended after the ones already held, and nextPage is
                    // overwritten, so pages must arrive in request order.
                    history.messages.addAll(messages)
                    history.page = nextPage
                }
            }
            19, 20 -> handleNetworkResult(value as Result)
            21 -> {
                if (value is ActionStartEvent.ActionStartData) {
                    val userId = value.userId
                    val chatId = value.chatId
                    // currentChatId is read from DirectChatPresenter itself, not from this
                    // presenter. Events for any other chat, or from anyone other than the
                    // opponent, are ignored.
                    if (chatId == DirectChatPresenter.currentChatId) {
                        val presenter = first as DirectChatPresenter
                        if (userId == presenter.opponent?.id) {
                            val timeout = second as TypingTimeout
                            timeout.action = value.action
                            timeout.chatId = chatId
                            val handler = presenter.handler
                            // Removing the pending timeout before posting keeps at most one queued
                            // per presenter. Each new start event pushes the expiry to 5.1 seconds
                            // after the latest one.
                            handler.removeCallbacks(timeout)
                            // typing indicator expires unless a new start event arrives
                            handler.postDelayed(timeout, 5100L)
                            presenter.viewState.updateChatActionStarted(value)
                        }
                    }
                } else if (value is ActionEndEvent.ActionEndData) {
                    if (value.chatId == DirectChatPresenter.currentChatId) {
                        val presenter = first as DirectChatPresenter
                        if (value.userId == presenter.opponent?.id) {
                            presenter.viewState.updateChatActionEnded(value)
                        }
                    }
                } else if (value is InternetEvent) {
                    // Only the first reconnect after a loss triggers a reload. Later non-lost
                    // events find connectionLost false and do nothing.
                    if (value.isLost) {
                        (first as DirectChatPresenter).connectionLost = true
                    } else {
                        val presenter = first as DirectChatPresenter
                        if (presenter.connectionLost) {
                            presenter.connectionLost = false
                            presenter.reload(true)
                        }
                    }
                } else if (value is ActivityUpdatedEvent.ActivityUpdatedData) {
                    val presenter = first as DirectChatPresenter
                    if (presenter.opponentId == value.userId) {
                        val opponentId = presenter.opponentId
                        // The opponent's activity is written into every stored history that lists
                        // them, not only the open chat.
                        for (entry in presenter.chatRepository.store.entries.values) {
                            val participants = entry.history.participants
                            val index = participants.indexOfFirst { it.id == opponentId }
                            if (index != -1) {
                                // Participants are replaced with copies rather than changed in
                                // place, so the list slot must be reassigned.
                                participants[index] = participants[index].copy(lastActionStartTime = value)
                            }
                        }
                        presenter.viewState.updateOpponentActivity(value.state, value.time)
                    }
                } else if (value is ChatDeletedEvent.ChatDeletedData) {
                    val presenter = first as DirectChatPresenter
                    if (DirectChatPresenter.currentChatId == value.chat.id) {
                        presenter.viewState.onChatDeleted()
                    }
                } else if (value is ChatPermissions) {
                    (first as DirectChatPresenter).viewState.updateChatPermissions(value)
                }
            }
        }
    }

    /**
     * Dispatches on the same kind as accept. Only Empty, Failure and Success results are handled;
     * any other Result subtype is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleNetworkResult(result: Result) {
        when (kind) {
            0 -> {
                // A failed lookup clears the filter, specification and summary together, and the
                // view is shown the cleared null summary.
                if (result is Failure) {
                    Logger.tree.logThrowable(result.error)
                    val presenter = first as AdvertsActivityPresenter
                    presenter.optionCar = null
                    presenter.reviewsStats = null
                    presenter.modelDetails = null
                    presenter.viewState.showStats(presenter.modelDetails)
                } else if (result is Success) {
                    val presenter = first as AdvertsActivityPresenter
                    // The filter is the one captured when the request was made, so the stored
                    // summary and filter always describe the same car. The pair holds the summary
                    // first and the specification second.
                    presenter.optionCar = second as AdvertsOptionCar?
                    val pair = result.value as ReviewsWithStats
                    presenter.reviewsStats = pair.second as ReviewsStatsEntity?
                    presenter.modelDetails = pair.first as ReviewsModelDetailsEntity?
                    presenter.viewState.showStats(presenter.modelDetails)
                }
            }
            1 -> {
                // Progress is hidden on both outcomes; the captured callback runs only on success.
                if (result is Failure) {
                    val presenter = first as AdvertsActivityPresenter
                    presenter.viewState.showUserFilterProgress(false)
                    presenter.handleError(result.error)
                } else if (result is Success) {
                    (first as AdvertsActivityPresenter).viewState.showUserFilterProgress(false)
                    (second as (() -> Unit)?)?.invoke()
                }
            }
            2 -> {
                // Empty is handled before any final result: the list is updated at once with true
                // as the last argument. A failure other than NotFoundError reapplies it with
                // false.
                if (result is Empty) {
                    val presenter = first as FavoriteAdvertsPresenter
                    val advert = second as AdvertEntity
                    val advertId = advert.id
                    applyBookmarkProgress(presenter, advertId, true)
                } else if (result is Failure) {
                    val log = Logger.tree
                    val advert = second as AdvertEntity
                    val message = "Remove bookmark ${advert.id} failed."
                    val error = result.error
                    log.logErrorMessage(error, message)
                    val advertId = advert.id
                    // NotFoundError is handled exactly like success: the same BookmarkChangedEvent
                    // with false is posted, and no error is shown.
                    if (error is NotFoundException) {
                        BookmarkEvents.post(BookmarksUpdateEvent(advertId, false))
                    } else {
                        val presenter = first as FavoriteAdvertsPresenter
                        applyBookmarkProgress(presenter, advertId, false)
                        // Messages are tried in order: no connection, then the first HTTP error
                        // pair, then the server message, then a generic one. An HttpError without
                        // pairs shows nothing.
                        if (error is ReadFailureException) {
                            presenter.viewState.showSnackbarError(R.string.message_error_no_internet_available, null)
                        } else if (error is HttpErrorException) {
                            val errors = error.httpErrorsMessages
                            if (errors != null) {
                                val pairs = errors.collectErrors()
                                if (!pairs.isEmpty()) {
                                    // Only the second value of the first pair is shown; any other
                                    // pairs are dropped.
                                    presenter.viewState.showSnackbarError(
                                        null, pairs[0].second,
                                    )
                                }
                            }
                        } else if (error is ServerMessageException) {
                            presenter.viewState.showSnackbarError(null, error.message)
                        } else {
                            presenter.viewState.showSnackbarError(null, null)
                        }
                    }
                } else if (result is Success) {
                    val advertId = (second as AdvertEntity).id
                    BookmarkEvents.post(BookmarksUpdateEvent(advertId, false))
                }
            }
            3 -> {
                if (result is Failure) {
                    val presenter = first as FavoriteSearchesPresenter
                    val search = presenter.filters
                    if (search != null) {
                        // On failure the settings are shown reset to the defaults (no channels,
                        // no id), then the error is handled. With no current result only the
                        // error is handled.
                        presenter.viewState.showFilter(
                            FilterResult.copy(search, null, NotificationSettings2(null, null, null, 7), 1),
                        )
                    }
                    FavoriteSearchesPresenter.handleError(presenter, result.error)
                } else if (result is Success) {
                    val presenter = first as FavoriteSearchesPresenter
                    val search = presenter.filters
                    // On success the captured settings replace the result's settings, and they may
                    // be null.
                    val updated = if (search != null) FilterResult.copy(search, null, second as NotificationSettings2?, 1) else null
                    presenter.filters = updated
                    if (updated != null) {
                        presenter.viewState.showFilter(updated)
                    }
                }
            }
            4 -> {
                if (result is Empty) {
                    val presenter = first as ReviewListingPresenter
                    // Empty marks loading but does not render. The next render happens only after
                    // a Failure or Success.
                    presenter.listing = ReviewListingEntity.copy(presenter.listing, null, null, null, true, false, 7)
                } else if (result is Failure) {
                    val presenter = first as ReviewListingPresenter
                    presenter.listing = ReviewListingEntity.copy(presenter.listing, null, null, null, false, true, 5)
                    presenter.viewState.showReviewList(presenter.listing, false, false)
                } else if (result is Success) {
                    val presenter = first as ReviewListingPresenter
                    val query = second as String
                    presenter.listing = ReviewListingEntity.copy(
                        presenter.listing,
                        null,
                        ReviewsWithStats(query, result.value),
                        null,
                        false,
                        false,
                        5,
                    )
                    presenter.viewState.showReviewList(presenter.listing, false, false)
                }
            }
            5 -> {
                if (result is Failure) {
                    val presenter = first as ReviewListingPresenter
                    // A failure clears the whole filter store, not just the summary.
                    presenter.filterOptionsHolder.clear()
                    presenter.listing = ReviewListingEntity.copy(presenter.listing, null, null, null, false, false, 27)
                    presenter.viewState.showReviewList(presenter.listing, false, false)
                } else if (result is Success) {
                    val presenter = first as ReviewListingPresenter
                    val pair = result.value as ReviewsWithStats
                    presenter.listing = ReviewListingEntity.copy(
                        presenter.listing,
                        null,
                        null,
                        pair.first as ReviewsModelDetailsEntity?,
                        false,
                        false,
                        27,
                    )
                    // The car filter of the request and its stats are kept on the presenter, so
                    // they always match after a success.
                    presenter.filter = second as AdvertsOptionCar?
                    presenter.reviewStats = pair.second as ReviewsStatsEntity?
                    presenter.viewState.showReviewList(presenter.listing, false, false)
                }
            }
            10 -> {
                if (result is Failure) {
                    Logger.tree.logThrowable(result.error)
                } else if (result is Success) {
                    val presenter = first as AdvertCreationPresenter
                    val storage = presenter.storage
                    val details = second as AdvertDetails
                    // The advert id is stored before the state and photos are applied.
                    storage.key = details.id
                    val pair = result.value as ReviewsWithStats
                    val advertState = pair.first as AdvertState
                    presenter.storage.value = advertState
                    val photos = pair.second as List<Any?>
                    // Photos are loaded on the background scheduler and delivered on the main
                    // thread. The observer is kept in presenter.disposables alongside the
                    // presenter's other subscriptions.
                    val loadPhotos = AdvertPhotosSupplier(photos, presenter.countryDataSource, 2)
                    val scheduled = io.reactivex.rxjava3.core.Observable.defer { loadPhotos.get() as io.reactivex.rxjava3.core.Observable<Any> }
                        .subscribeOn(SchedulerProvider.ioScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                    val observer = io.reactivex.rxjava3.internal.observers.i_2(
                        AdvertCreationConsumer(presenter, 2),
                        AdvertCreationConsumer(presenter, 3),
                    )
                    scheduled.subscribe(observer)
                    presenter.disposables.add(observer)
                }
            }
            11 -> {
                if (result is Success) {
                    val presenter = first as AdvertCreationCarColorPresenter
                    // Colours are read from the "color" entry of the dictionary map. The captured
                    // Dictionary, which may be null, is passed along with them.
                    presenter.viewState.showDictionaries(
                        (result.value as Map<String, Any?>)["color"] as List<Dictionary>?,
                        second as Dictionary?,
                    )
                    // showContent always follows showDictionaries on success.
                    presenter.viewState.showContent()
                } else if (result is Failure) {
                    val error = result.error
                    Logger.tree.logErrorMessage(error, "Colors fetching failed.")
                    (first as AdvertCreationCarColorPresenter).viewState.showError(error)
                }
            }
            12 -> {
                // Empty turns loading on; both final outcomes turn it off before anything else is
                // shown.
                if (result is Empty) {
                    (first as SendAppReviewPresenter).showLoading(true)
                } else if (result is Failure) {
                    val presenter = first as SendAppReviewPresenter
                    presenter.showLoading(false)
                    val error = result.error
                    Logger.tree.logThrowable(error)
                    // Error text is chosen in order: no connection, API message, validation
                    // description, then generic. An API error with an empty message falls back to
                    // the generic text.
                    if (error is ReadFailureException) {
                        presenter.viewState.showError(null, R.string.message_error_no_internet_available)
                    } else if (error is ErrorMessageException) {
                        if (!TextUtils.isEmpty(error.message)) {
                            presenter.viewState.showError(error.message ?: "", null)
                        } else {
                            presenter.viewState.showError(null, null)
                        }
                    } else if (error is KeyedErrorException) {
                        presenter.viewState.showError(error.messageError ?: "", null)
                    } else {
                        presenter.viewState.showError(null, null)
                    }
                } else if (result is Success) {
                    val presenter = first as SendAppReviewPresenter
                    presenter.showLoading(false)
                    // The thanks screen is shown only when no Int was captured. finishSending runs
                    // in both cases.
                    if (second as Int? == null) {
                        presenter.viewState?.showSuccessMessage()
                    }
                    presenter.viewState.finishSuccess()
                }
            }
            19 -> {
                if (result is Failure) {
                    // Success and failure clean up alike: the job's request and the job itself
                    // leave the presenter's maps. Only the outcome is ignored here.
                    val presenter = first as DirectChatPresenter
                    val job = second as ChatLoadJob
                    presenter.pendingMessagesMap.remove(job.chatId)
                    presenter.pendingMessagesMap3.remove(job.chatId)
                } else if (result is Success) {
                    val presenter = first as DirectChatPresenter
                    val job = second as ChatLoadJob
                    presenter.pendingMessagesMap.remove(job.chatId)
                    presenter.pendingMessagesMap3.remove(job.chatId)
                }
            }
            20 -> {
                if (result is Success) {
                    (first as DirectChatPresenter).viewState.notifySelectedMessagesDeleted((second as DeleteMessages).messages)
                } else if (result is Failure) {
                    val presenter = first as DirectChatPresenter
                    val error = result.error
                    // Errors handled by handleCommonError are not shown again here. Otherwise an
                    // API message is shown when it is non-empty, and the generic text is used in
                    // every other case.
                    if (!presenter.handleCommonError(error)) {
                        if (error is ErrorMessageException) {
                            val message = error.message
                            if (message != null && message.length != 0) {
                                presenter.viewState.showErrorMessage(message)
                            } else {
                                presenter.viewState.showErrorRes(R.string.message_error_general)
                            }
                        } else {
                            presenter.viewState.showErrorRes(R.string.message_error_general)
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 2: the advert's bookmark progress is shown or hidden in place, at the same position,
     * and the list is shown again.
     */
    private fun applyBookmarkProgress(presenter: FavoriteAdvertsPresenter, advertId: String, inProgress: Boolean) {
        val list = presenter.adverts
        val index = list.indexOfFirst { it.id == advertId }
        if (index != -1) {
            val advert = list[index]
            list[index] = AdvertEntity.copy(
                advert, null, advert.upEntity?.let { AdvertUpEntity.copy(it, false, inProgress, 15) },
                null, null, null, null, false, 0, 4091,
            )
            presenter.viewState.showAdverts(list, false)
        }
    }

    /**
     * Kinds 7 and 8 run on every emission whatever the flag is. Only the last branch reads the
     * value.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleFlag(value: Boolean) {
        when (kind) {
            // A null callbacks object makes this a no-op.
            7 -> (first as ReviewCallbacks?)?.onReviewSelected(second as ReviewEntity)
            8 -> {
                val listener = first as ReviewTextListener?
                if (listener != null) {
                    val text = second as String
                    // A non-null listener must be a ThirdStepCreatingReviewFragment, or this cast
                    // fails.
                    val fragment = listener as ThirdStepCreatingReviewFragment
                    fragment.resultLauncher.launch(text)
                }
            }
            else -> if (value) {
                (first as ArrayList<UserFilter>).add(second as UserFilter)
            }
        }
    }
}
