/*
 * Wraps every value emitted to it in Success, tagged with Response's class, before passing it to
 * upstream.
 */
package by.dorrinix.payment.feature.choose_payment

import by.dorrinix.core.network.Success
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ResponseMappingFlow(val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        upstream.emit(Success(Response::class.java, value))
    }
}
