/*
 * Emits an Empty result; PaymentKeyLoader calls it from onStart, before the addCard flow is
 * collected.
 */
package by.dorrinix.payment.feature.payment

import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Result
import by.dorrinix.payment.core.entity.payment.PaymentId
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentLoadingEmitter {

    suspend fun FlowCollector<Result>.invoke() = emit(
        Empty()
    )
}
