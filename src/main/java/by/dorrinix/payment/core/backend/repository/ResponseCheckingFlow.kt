/*
 * Wraps a downstream collector so that each Retrofit Response is checked before it is passed on.
 * Successful responses go through unchanged, and the first unsuccessful one throws HttpException,
 * which ends collection.
 */
package by.dorrinix.payment.core.backend.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.HttpException
import retrofit2.Response

class ResponseCheckingFlow<T>(private val upstream: FlowCollector<Response<T>>) : FlowCollector<Response<T>> {

  override suspend fun emit(value: Response<T>) {
    // isSuccessful means a 2xx code, so a 404, for example, is thrown as an HttpException carrying
    // that response.
    if (!value.isSuccessful) {
      throw HttpException(value)
    }

    upstream.emit(value)
  }
}

// Fails the flow with HttpException as soon as an unsuccessful response is emitted.
fun <T> Flow<Response<T>>.onlySuccessful(): Flow<Response<T>> = object : Flow<Response<T>> {
  override suspend fun collect(collector: FlowCollector<Response<T>>) {
    this@onlySuccessful.collect(ResponseCheckingFlow(collector))
  }
}
