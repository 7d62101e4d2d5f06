/*
 * Builds the flow that pays by card for a key. The returned PaymentId becomes a Success and an
 * exception becomes a Failure, with Empty first. PaymentIdResultHandler then handles each result.
 */
package by.dorrinix.payment.feature.payment

import by.dorrinix.core.network.Result
import by.dorrinix.core.network.Success
import by.dorrinix.payment.core.entity.payment.PaymentId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

internal suspend fun PaymentViewModel.PaymentByKeyLoader(key: String): Flow<Unit> =
    paymentInteractor.payWithCard(cardHolder, merchantName, returnUrl, key)
        .map<PaymentId, Result> { Success(PaymentId::class.java, it) }
        .catch { PaymentIdErrorHandler(this, it) }
        .onStart { PaymentStartEmitter(this) }
        .transformLatest { PaymentIdResultHandler(this, it) }
