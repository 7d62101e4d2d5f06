/*
 * Builds, for one user token, a flow of merged payment methods from the repository's user methods
 * and subscription proposals.
 */
package by.dorrinix.payment.core.interactor

import by.dorrinix.payment.core.entity.payment.PaymentDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class PaymentMethodsLoader(
    private val interactor: PaymentInteractor
) {
    internal suspend operator fun invoke(token: String): Flow<List<PaymentDetails>> {
        val subscriptionProposals = interactor.paymentRepository.loadSubscriptionProposals(token)
        val userPaymentMethods = interactor.paymentRepository.loadUserPaymentMethods(token)
        val mergePaymentMethods = MergePaymentMethods()
        // combine emits only after both flows have emitted, then re-merges the latest of each
        // whenever either emits. User methods go first, so cards and balance come from them.
        return combine(
            userPaymentMethods,
            subscriptionProposals
        ) { methods: List<PaymentDetails>, subscriptionMethods: List<PaymentDetails> ->
            mergePaymentMethods.merge(methods, subscriptionMethods)
        }
    }
}
