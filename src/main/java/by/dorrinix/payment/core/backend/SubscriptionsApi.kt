/*
 * Declares Retrofit endpoints that create an order and read it back by id, each taking the full
 * Authorization header value.
 */
package by.dorrinix.payment.core.backend

import by.dorrinix.payment.core.entity.subscriptions.Order
import by.dorrinix.payment.core.entity.subscriptions.request.OrderRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface SubscriptionsApi {
  @POST("/orders")
  suspend fun createOrder(
      @Header("Authorization") authorization: String?,
      @Body orderRequest: OrderRequest,
  ): Order

  /**
   * The returned Order's status can be checked with notPending, which fails while it is still
   * PENDING.
   */
  @GET("/orders/{orderId}")
  suspend fun getOrderInformation(
      @Header("Authorization") token: String?,
      @Path("orderId") order: String?,
  ): Order
}
