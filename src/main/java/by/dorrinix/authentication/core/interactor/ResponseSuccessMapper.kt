/*
 * Reduces each Retrofit response to its isSuccessful flag, which is true only for codes 200 to
 * 299, and emits that flag.
 */
package by.dorrinix.authentication.core.interactor

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ResponseSuccessMapper(
    val collector: FlowCollector<Boolean>
) : FlowCollector<Response<*>> {
    override suspend fun emit(value: Response<*>) {
        collector.emit(value.isSuccessful)
    }
}
