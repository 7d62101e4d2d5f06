package app.reviews

import android.net.Uri
import app.chat.history.ChatStore
import app.errors.NotFoundException
import app.options.ReviewsOptionsNew
import by.dorrinix.ab.repository.model.Page
import by.dorrinix.ab.repository.model.subscription.SubscriptionRecurrentRequest
import by.dorrinix.ab.repository.model.user_filter.UserFilter
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import by.dorrinix.chat.feature.messaging.DirectChatPresenter
// import by.dorrinix.core.photo.Photo (only kind 8, left out below, used it)
import functional.UnaryFunction
import kotlin.jvm.internal.Ref
import by.dorrinix.chat.core.entity.image.Image
import io.reactivex.rxjava3.core.Observable as RxObservable
/**
 * Dispatches on kind, and the types of target, argument and extra depend on which branch runs. A
 * mismatched type throws ClassCastException.
 */
class ChatActionFunction(val target: Any?, val argument: Any?, val extra: Any?, val kind: Int) : UnaryFunction {
    override fun apply(value: Any): Any = when (kind) {
        0 -> {
            val deps = target as SearchReviewsDeps
            RxObservable.zip(
                deps.searchReviewsModule.getReviews(value as String, argument as Long?, extra as Page),
                deps.dictionariesRepository.getDictionaries(),
                MappingFunctions.CAR_REVIEWS_STATS_FUNCTION
            )
        }
        1 -> {
            val deps = target as SearchReviewsDeps
            RxObservable.zip(
                deps.searchReviewsModule.searchReviews(value as String, argument as ReviewsOptionsNew, extra as Page),
                deps.dictionariesRepository.getDictionaries(),
                MappingFunctions.CAR_REVIEWS_FUNCTION
            )
        }
        2 -> {
            val model = (target as AdvertsContext).advertsModel
            val str1 = value as String
            // A null argument becomes the text "null" here, not a null id.
            model.getUserAdverts(
                str1,
                (argument as Long?).toString(),
                extra as Page
            )
        }
        3 -> {
            val throwable = value as Throwable
            // Only NotFoundException counts as recoverable: it records the filter and emits true.
            // Any other error is stored in the ref and emits false, so this stream never fails.
            if (throwable is NotFoundException) {
                (target as ArrayList<UserFilter>).add(argument as UserFilter)
                RxObservable.just(true)
            } else {
                (extra as Ref.ObjectRef<Throwable?>).element = throwable
                RxObservable.just(false)
            }
        }
        4 -> {
            val model = (target as UserAdvertsSubscriptionModel).subscriptionsModel
            val str = value as String
            model.changeSubscriptionsRecurrent(
                str,
                argument as Long?,
                extra as SubscriptionRecurrentRequest
            )
        }
        5 -> (target as ChatStore).backend.loadHistory(value as String, argument as String, extra as String)
        6 -> {
            val chatBackend = (target as DirectChatPresenter).backend
            val str2 = value as String
            chatBackend.editMessage(
                str2,
                DirectChatPresenter.channel,
                argument as String,
                extra as String
            )
        }
        7 -> {
            val chatBackend = (target as DirectChatPresenter).backend
            val str3 = value as String
            chatBackend.sendImage(
                str3,
                argument as String,
                extra as Image
            )
        }
        /* Left out: kind 8 is another version's photo send (MessageResponse.localId/attachment, core.photo.Photo, a pending map keyed by photo url); nothing builds kind 8.
        8 -> {
            val message = value as MessageResponse
            val presenter = target as DirectChatPresenter
            val localMessage = argument as MessageResponse
            val chatId = extra as String
            // The copy keeps the local id so the pending entry can be matched. The branch still
            // returns the unmodified server message.
            val updated = message.copy(status = MessageResponse.Status.SUCCESS, localId = localMessage.localId)
            // Throws if the local message's attachment is not a Photo.
            val photoUrl = (localMessage.attachment as Photo).uri.toString()
            presenter.pendingMessages.replace(chatId, photoUrl, updated)
            message
        }
        */
        9 -> {
            val chatBackend = (target as DirectChatPresenter).backend
            val str4 = value as String
            chatBackend.uploadImage(
                str4,
                argument as Uri,
                extra.castAs()
            )
        }
        else -> {
            val image = value as Image
            val presenter2 = target as DirectChatPresenter
            val imageUrl = (argument as Uri).toString()
            val str5 = extra as String
            val channel = DirectChatPresenter.channel
            // Full progress is shown only for the currently open channel. The image passes through
            // either way.
            if (str5 == channel) {
                presenter2.viewState.showPhotoProgress(100, imageUrl)
            }
            image
        }
    }

    // Unchecked cast to whatever type the call site expects.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.castAs(): T = this as T
}
