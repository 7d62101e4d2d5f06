/*
 * One Consumer type serves two presenters, and its kind picks the path. accept sends kind 0 to the
 * chat presenter's onSendError with the throwable, message and text. Every other kind goes to
 * handleResult as a Result. Kind 1 logs a chat upload and may remove a photo message from the
 * view, while kind 2 maps a review stats Result onto the ReviewStatsPresenter's view state.
 */
package by.dorrinix.chat.feature.messaging

import by.dorrinix.advert.R
import by.dorrinix.ab.activity.review_stats.ReviewStatsPresenter
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Result
import by.dorrinix.core.network.Success
import gallery.GalleryPhoto
import app.errors.HttpErrorException
import app.errors.NetworkException
import app.errors.ReadFailureException
import app.review.entity.CarReviewsShortEntity
import review.model.ReviewStatsFilter
import functional.Consumer
import logging.Logs
import moxy.MvpPresenter

// kind 0 handles a send error, kind 1 an upload result of a chat message, kind 2 a review stats result
class MessageSendCallback private constructor(val kind: Int, val presenter: MvpPresenter<*>, val payload: Any?, val text: String) : Consumer {

    /**
     * For kind 0 the argument must be a Throwable; for any other kind it must be a Result, or the
     * cast throws.
     */
    override fun accept(o: Any) {
        if (this.kind == 0) {
            (presenter as DirectChatPresenter).onSendError(o as Throwable, payload as MessageResponse, text)
        } else {
            handleResult(o as Result)
        }
    }

    /**
     * Kind 1 takes the chat branch; any other value takes the review branch, which casts the
     * presenter to ReviewStatsPresenter.
     */
    fun handleResult(result: Result) {
        when (kind) {
            1 -> when (result) {
                is Success -> {
                    val chatPresenter = presenter as DirectChatPresenter
                    val response = payload as MessageResponse
                    Logs.logger.debug("Upload success")
                    Logs.logger.log(response.toString())
                    // The message is removed from the view only when text equals
                    // DirectChatPresenter.channel; otherwise a success is only logged.
                    if (text == DirectChatPresenter.channel) {
                        // Content must be a GalleryPhoto here, or the cast throws.
                        chatPresenter.viewState.removeMessageWithoutNotify((response.content as GalleryPhoto).uri.toString())
                    }
                }
                is Failure -> {
                    val logger = Logs.logger
                    logger.debug("Upload error")
                    // The failed message is logged before the error itself.
                    Logs.logger.log((payload as MessageResponse).toString())
                    logger.error(result.error)
                }
                else -> {}
            }
            else -> when (result) {
                is Empty -> (presenter as ReviewStatsPresenter).viewState.showReviewProgress(text, payload as ReviewStatsFilter, true)
                is Failure -> result.error.let { error ->
                    Logs.logger.error(error)
                    // Empty shows review progress with true, while a failure hides it with false
                    // before any snackbar is shown.
                    val reviewPresenter = presenter as ReviewStatsPresenter
                    reviewPresenter.viewState.showReviewProgress(text, payload as ReviewStatsFilter, false)
                    // A read failure shows the no-internet string resource. An HTTP error shows
                    // the second value of its first collected error. A network error shows its
                    // message, and any other error passes two nulls.
                    when (error) {
                        is ReadFailureException -> reviewPresenter.viewState.showSnackbarError(R.string.message_error_no_internet_available, null)
                        is HttpErrorException -> error.httpErrorsMessages?.collectErrors()?.let {
                            // With no collected errors, or a null error list, no snackbar is shown
                            // at all.
                            if (it.isNotEmpty()) {
                                reviewPresenter.viewState.showSnackbarError(null, it[0].second)
                            }
                        }
                        is NetworkException -> reviewPresenter.viewState.showSnackbarError(null, error.message)
                        else -> reviewPresenter.viewState.showSnackbarError(null, null)
                    }
                }
                is Success -> {
                    (presenter as ReviewStatsPresenter).viewState.showAppendReviews(text, payload as ReviewStatsFilter, result.value as CarReviewsShortEntity)
                }
                else -> {}
            }
        }
    }

    /**
     * Chat callbacks take their kind from the caller, so the same constructor builds both the
     * error path (0) and the upload path (1).
     */
    constructor(presenter: DirectChatPresenter, payload: MessageResponse, text: String, kind: Int) : this(kind, presenter, payload, text)

    /**
     * Review callbacks always get kind 2, with text and filter passed back unchanged to the view
     * state.
     */
    constructor(presenter: ReviewStatsPresenter, text: String, payload: ReviewStatsFilter) : this(2, presenter, payload, text)
}
