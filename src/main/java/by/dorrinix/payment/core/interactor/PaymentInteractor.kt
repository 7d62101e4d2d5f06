/*
 * Entry point for payment-method work, driven by the account manager's user flow. Each call uses
 * flatMapLatest, so a new user token cancels work started for the previous one, and upstream runs
 * on the IO dispatcher. observePaymentMethods loads and merges the user's methods and subscription
 * proposals and maps them to view containers. savePaymentMethod sends a method to the repository's
 * preferPaymentMethod.
 */
package by.dorrinix.payment.core.interactor

import app.payment.model.PaymentMethodContainer
import app.payment.model.PaymentMethodEntity
import by.dorrinix.authentication.OnlinerAccountManager
import by.dorrinix.payment.core.backend.repository.PaygateRepository
import by.dorrinix.payment.core.backend.repository.UserRepository
import by.dorrinix.payment.core.entity.payment.PaymentMethodType
import by.dorrinix.payment.core.firebase.RemoteConfigSource
import cards.CreditCardEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PaymentInteractor(
    paymentRemoteConfig: RemoteConfigSource,
    private val authManager: OnlinerAccountManager,
    internal val paymentRepository: PaygateRepository,
    userRepository: UserRepository
) {
    internal suspend fun observePaymentMethods(): Flow<PaymentMethodContainer> {
        val paymentMethods = authManager.createUserFlow()
            .flatMapLatest { token ->
                PaymentMethodsLoader(this)(token)
            }
        return flow<PaymentMethodContainer> {
            // The mapper turns each merged list into a container and emits it through this flow's
            // collector.
            paymentMethods.collect(PaymentMethodsFlowMapper(this))
        }.flowOn(Dispatchers.IO)
    }

    suspend fun savePaymentMethod(paymentMethod: PaymentMethodEntity): Flow<retrofit2.Response<okhttp3.ResponseBody>> {
        // Only a card sends an id. A CARD entity's fields must be a CreditCardEntity, otherwise
        // the cast throws ClassCastException.
        val cardId: String? = when (paymentMethod.name) {
            PaymentMethodType.CARD -> {
                (paymentMethod.fields as CreditCardEntity).id
            }

            else -> null
        }
        return authManager.createUserFlow()
            .flatMapLatest { token ->
                PaymentMethodSaver(this, paymentMethod, cardId)(token)
            }.flowOn(Dispatchers.IO)
    }
}
