/*
 * Runs payment actions for whoever is signed in. Each method subscribes to the session manager's
 * user flow and, for each user it emits, switches to a repository flow for that user, with the
 * work upstream of flowOn running on IO. observeCards also trims and maps the card list, and the
 * two payment methods turn missing card fields into empty strings before calling the repository.
 */
package by.dorrinix.payment.core.interactor

import by.dorrinix.authentication.AccountSessionManager
import by.dorrinix.payment.core.backend.repository.PaygateRepository
import by.dorrinix.payment.core.backend.repository.SubscriptionsRepository
import by.dorrinix.payment.core.entity.card.CreditCard
import by.dorrinix.payment.core.firebase.RemoteConfigSource
import app.payment.card.CardViewMapper
import errors.RetryableException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.retry

/**
 * Each method builds a new flow from the injected sources, and no request starts until the flow is
 * collected.
 */
class PaymentInteractor2(
    internal val firebase: RemoteConfigSource,
    private val auth: AccountSessionManager,
    private val cardRepository: PaygateRepository,
    internal val paymentRepository: SubscriptionsRepository
) {

    /**
     * flatMapLatest cancels the request still running for the previous user when the user flow emits
     * again; flowOn moves everything above it onto IO.
     */
    suspend fun observeWithDelay(delayMs: Long) =
        auth.createUserFlow()
            .flatMapLatest { paymentRepository.createOrder(it, delayMs) }
            .flowOn(Dispatchers.IO)

    /**
     * The retry sits inside flatMapLatest, so a retry only reloads the order for the current user;
     * a new user emission still cancels it, even during the wait.
     */
    suspend fun observeOrder(orderId: String) =
        auth.createUserFlow().flatMapLatest {
            // Waits 5 s and tries again on RetryableException; any other error is rethrown.
            paymentRepository.loadOrderInformation(it, orderId).retry {cause ->
                if (cause is RetryableException) {
                    delay(5000)
                    true
                } else {
                    throw cause
                }
            }
        }
            .flowOn(Dispatchers.IO)

    /**
     * Each emitted list is filtered and then mapped; for example, two REGULAR cards and one card
     * of another type become two items, and an empty list stays empty.
     */
    suspend fun observeCards() =
        auth.createUserFlow()
            .flatMapLatest { cardRepository.loadCreditCards(it) }
            .map { cards ->
                cards.filter { it.type == CreditCard.Type.REGULAR }
                    .map { CardViewMapper.toCardItem(it, null) }
            }
            .flowOn(Dispatchers.IO)

    suspend fun payWithCard(
        orderId: String,
        cardId: String?,
        cardCvv: String?,
        key: String
    ) =
        auth.createUserFlow().flatMapLatest {
            // A null card id or CVV reaches the repository as an empty string.
            cardRepository.paySubscriptionByCard(
                it,
                orderId,
                cardId ?: "",
                cardCvv ?: "",
                key
            )
        }.flowOn(Dispatchers.IO)

    suspend fun addCard(
        orderId: String,
        cardNumber: String?,
        cardExpMonth: String?,
        cardExpYear: String?,
        cardCvv: String?,
        key: String
    ) =
        auth.createUserFlow().flatMapLatest {
            // Every null field of the new card is sent as an empty string.
            cardRepository.paySubscriptionByNewCard(
                it,
                orderId,
                cardNumber ?: "",
                cardExpMonth ?: "",
                cardExpYear ?: "",
                cardCvv ?: "",
                key
            )
        }.flowOn(Dispatchers.IO)

}
