/*
 * Wraps PaygateApi in a Retrofit client built from the injected OkHttpClient and Moshi, and
 * exposes each call as a Flow whose errors pass through ApiErrorMapper. Each method puts "Bearer "
 * before the token, wraps the suspend result with asFlow and maps its errors. The payment methods
 * build a Payment from a subscriptions-order PaymentEntity and a PaymentCard. The card fields in
 * that PaymentCard are RSA-encrypted with the caller's public key and prefixed with CSE_PREFIX.
 */
package by.dorrinix.payment.core.backend.repository

import by.dorrinix.authentication.core.backend.ApiErrorMapper
import by.dorrinix.payment.core.backend.PaygateApi
import by.dorrinix.payment.core.entity.card.CreditCard
import by.dorrinix.payment.core.entity.card.PreferBody
import by.dorrinix.payment.core.entity.payment.Payment
import by.dorrinix.payment.core.entity.payment.PaymentCard
import by.dorrinix.payment.core.entity.payment.PaymentDetails
import by.dorrinix.payment.core.entity.payment.PaymentEntity
import by.dorrinix.payment.core.entity.payment.PaymentId
import by.dorrinix.payment.core.entity.payment.PaymentMethodType

import com.squareup.moshi.Moshi

import config.ApiHosts

import app.util.RsaEncryptor

import extensions.asFlow
import extensions.mapError

import kotlinx.coroutines.flow.Flow

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Prepended to every RSA-encrypted card field, so the value sent is this prefix followed by the
 * ciphertext.
 */
private const val CSE_PREFIX = "\$begatewaycsejs_1_0_0\$"

class PaygateRepository(networkClient: OkHttpClient, moshi: Moshi) {

  private val errorMapper = ApiErrorMapper()

  /**
   * withNullSerialization makes Moshi write null properties as JSON null instead of dropping them,
   * which affects the optional fields of Payment and PreferBody.
   */
  private val api = Retrofit.Builder()
      .baseUrl(ApiHosts.url("paygate.api"))
      .addConverterFactory(MoshiConverterFactory.create(moshi).withNullSerialization())
      .client(networkClient)
      .build()
      .create(PaygateApi::class.java)

  suspend fun loadCreditCards(token: String?): Flow<List<CreditCard>> {
    // The request runs when this function is called, not when the flow is collected. An exception
    // from the call therefore leaves this function directly and never reaches mapError. A null
    // token is formatted as "Bearer null".
    return api.getCreditCards("Bearer %s".format(token))
        .asFlow()
        .mapError(errorMapper)
  }

  suspend fun loadUserPaymentMethods(token: String?): Flow<List<PaymentDetails>> {
    // "user.account" here and "sm.proposals" below are the purpose values that select which
    // PaymentDetails list the shared endpoint returns.
    return api.getPaymentMethods("Bearer %s".format(token), "user.account")
        .asFlow()
        .mapError(errorMapper)
  }

  suspend fun loadSubscriptionProposals(token: String?): Flow<List<PaymentDetails>> {
    return api.getPaymentMethods("Bearer %s".format(token), "sm.proposals")
        .asFlow()
        .mapError(errorMapper)
  }

  suspend fun paySubscriptionByCard(
      token: String?,
      entityId: String?,
      cardId: String,
      cardCVV: String?,
      publicKey: String?,
  ): Flow<PaymentId> {
    val paymentProject = PaymentEntity.PaymentProject.SUBSCRIPTIONS
    val paymentType = PaymentEntity.PaymentType.ORDER
    val paymentEntity = PaymentEntity(paymentProject, paymentType, entityId)
    // The CVV is encrypted only when both the CVV and the key are present. Otherwise cardCvv stays
    // null and, with null serialization, is sent as JSON null.
    val encryptedCVV = if (cardCVV != null && publicKey != null) {
      CSE_PREFIX + RsaEncryptor.encrypt(cardCVV, publicKey)
    } else {
      null
    }

    val paymentCard = PaymentCard(cardId = cardId, cardCvv = encryptedCVV)
    val payment = Payment(entity = paymentEntity, card = paymentCard)

    return api.paySubscriptionCard("Bearer %s".format(token), payment)
        .asFlow()
        .mapError(errorMapper)
  }

  suspend fun paySubscriptionByNewCard(
      token: String?,
      entityId: String?,
      cardNumber: String,
      cardMonth: String,
      cardYear: String,
      cardCVV: String,
      publicKey: String,
  ): Flow<PaymentId> {
    val paymentProject = PaymentEntity.PaymentProject.SUBSCRIPTIONS
    val paymentType = PaymentEntity.PaymentType.ORDER
    val paymentEntity = PaymentEntity(paymentProject, paymentType, entityId)
    // Number, month, year and CVV are each encrypted separately with the same key, and each gets
    // its own prefix.
    val encryptedNumber = CSE_PREFIX + RsaEncryptor.encrypt(cardNumber, publicKey)
    val encryptedMonth = CSE_PREFIX + RsaEncryptor.encrypt(cardMonth, publicKey)
    val encryptedYear = CSE_PREFIX + RsaEncryptor.encrypt(cardYear, publicKey)
    val encryptedCvv = CSE_PREFIX + RsaEncryptor.encrypt(cardCVV, publicKey)
    val paymentCard = PaymentCard(
        cardNumber = encryptedNumber,
        cardMonth = encryptedMonth,
        cardYear = encryptedYear,
        cardCvv = encryptedCvv)

    val payment = Payment(
        entity = paymentEntity,
        card = paymentCard,
        tokenize = true,
        returnUrl = "https://ab.portal.example/subscriptions")

    return api.paySubscriptionNewCard("Bearer %s".format(token), payment)
        .asFlow()
        .mapError(errorMapper)
  }

  suspend fun preferPaymentMethod(
      token: String?,
      type: PaymentMethodType?,
      sourceId: String?,
  ): Flow<Response<ResponseBody>> {
    // Retrofit returns a Response without throwing on error codes. onlySuccessful must therefore
    // run before mapError, so that such a response becomes an HttpException the mapper can see.
    return api.preferPaymentMethod(
                "Bearer %s".format(token),
                PreferBody(payment = type, sourceId = sourceId))
            .asFlow()
            .onlySuccessful()
            .mapError(errorMapper)
  }
}
