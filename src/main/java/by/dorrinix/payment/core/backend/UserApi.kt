/*
 * Declares one Retrofit endpoint that posts a Price to create an Invoice for the user whose id
 * fills the {user_id} path segment; the Authorization header is sent as given.
 */
package by.dorrinix.payment.core.backend

import by.dorrinix.payment.core.entity.cashless.Invoice
import by.dorrinix.payment.core.entity.payment.Price

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface UserApi {
  @POST("/users/{user_id}/invoices")
  suspend fun createInvoice(
      @Path("user_id") userId: Long?,
      @Header("Authorization") authorization: String?,
      @Body price: Price,
  ): Invoice
}
