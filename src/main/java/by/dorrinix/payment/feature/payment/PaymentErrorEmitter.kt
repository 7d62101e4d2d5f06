/*
 * Wraps a throwable in a Failure tagged with the PaymentId class and emits it; PaymentKeyLoader
 * uses it in catch.
 */
package by.dorrinix.payment.feature.payment

import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Result
import by.dorrinix.payment.core.entity.payment.PaymentId
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentErrorEmitter {

    suspend fun FlowCollector<Result>.invoke(e: Throwable) = emit(Failure(e, PaymentId::class.java))
}
