/*
 * Wraps the subscriptions HTTP API for creating orders and reading them back, turning each call
 * into a Flow. The Retrofit service is built once per repository from the injected OkHttpClient
 * and Moshi, with its base URL looked up by key through buildUrl. Both methods send the token as
 * "Bearer <token>" and rethrow any upstream failure after passing it through mapError.
 */
package by.dorrinix.payment.core.backend.repository

import by.dorrinix.authentication.core.backend.ApiErrorMapper
import by.dorrinix.payment.core.backend.SubscriptionsApi
import by.dorrinix.payment.core.entity.subscriptions.request.OrderRequest
import com.squareup.moshi.Moshi
import config.buildUrl
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import extensions.asFlow
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class SubscriptionsRepository(networkClient: OkHttpClient, moshi: Moshi) {

    /**
     * Built in the constructor, so any exception from buildUrl or Retrofit's builder is thrown
     * when the repository is created.
     */
    private val api: SubscriptionsApi = Retrofit.Builder()
        .baseUrl(buildUrl("subscriptions.api"))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .client(networkClient)
        .build()
        .create(SubscriptionsApi::class.java)
    val authBackend = ApiErrorMapper()

    /**
     * Orders exactly one subscription id, wrapped in a one-element list; token "abc" becomes
     * "Bearer abc".
     */
    suspend fun createOrder(token: String, id: Long) = api.createOrder(String.format("Bearer %s", token), OrderRequest(subscriptions = listOf(id)))
        .asFlow()
        .catch { throw authBackend.mapError(it) }

    /**
     * Null emissions are dropped, so collectors only ever receive non-null order information; an
     * order still unpaid fails with OrderPendingException (retried by the interactor).
     */
    suspend fun loadOrderInformation(token: String, orderId: String) = api.getOrderInformation(String.format("Bearer %s", token), orderId)
        .asFlow()
        .filterNotNull()
        .notPending()
        .catch { throw authBackend.mapError(it) }
}
