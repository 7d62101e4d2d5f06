/*
 * Declares the suspending Retrofit endpoints for listing and linking cards, listing and preferring
 * payment methods, and paying with a saved or a new card. Each method takes the complete
 * Authorization header value, which PaygateRepository builds as "Bearer " followed by the token.
 */
package by.dorrinix.payment.core.backend

import by.dorrinix.payment.core.entity.card.CreditCard
import by.dorrinix.payment.core.entity.card.CreditCardBody
import by.dorrinix.payment.core.entity.card.PreferBody
import by.dorrinix.payment.core.entity.payment.Payment
import by.dorrinix.payment.core.entity.payment.PaymentDetails
import by.dorrinix.payment.core.entity.payment.PaymentId

import okhttp3.ResponseBody

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface PaygateApi {
  @GET("/cards")
  suspend fun getCreditCards(
      @Header("Authorization") token: String?,
  ): List<CreditCard>

  @POST("/cards")
  suspend fun linkCard(
      @Header("Authorization") token: String?,
      @Body card: CreditCardBody,
  ): PaymentId

  /**
   * The purpose query selects which list comes back; PaygateRepository passes either
   * "user.account" or "sm.proposals".
   */
  @GET("/payment-methods")
  suspend fun getPaymentMethods(
      @Header("Authorization") token: String?,
      @Query("purpose") purpose: String?,
  ): List<PaymentDetails>

  /**
   * Returns the raw Response, so a non-2xx status does not throw here; PaygateRepository checks it
   * with onlySuccessful.
   */
  @POST("/payment-methods/prefer")
  suspend fun preferPaymentMethod(
      @Header("Authorization") token: String?,
      @Body prefer: PreferBody,
  ): Response<ResponseBody>

  @POST("/payments/card")
  suspend fun paySubscriptionCard(
      @Header("Authorization") token: String?,
      @Body payment: Payment,
  ): PaymentId

  @POST("/payments/new-card")
  suspend fun paySubscriptionNewCard(
      @Header("Authorization") token: String?,
      @Body payment: Payment,
  ): PaymentId
}
