/*
 * Builds the flow that loads an order by id. Each value from observeWithDelay becomes a Success,
 * and an upstream exception becomes a Failure. Empty comes first, and OrderResultHandler handles
 * each result in turn.
 */
package by.dorrinix.payment.feature.payment

import by.dorrinix.core.network.Result
import by.dorrinix.core.network.Success
import by.dorrinix.payment.core.entity.subscriptions.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

internal suspend fun PaymentViewModel.OrderByIdLoader(id: Long): Flow<Unit> =
    paymentInteractor.observeWithDelay(id)
        .map<Order, Result> { Success(Order::class.java, it) }
        .catch { OrderErrorHandler(this, it) }
        .onStart { OrderStartEmitter(this) }
        .transformLatest { OrderResultHandler(this, it) }
