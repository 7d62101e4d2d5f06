/*
 * Requests an order for the fixed subscription id through the interactor's repository, using the
 * given token.
 */
package by.dorrinix.payment.core.interactor

internal class SubscriptionRequester(
    private val interactor: PaymentInteractor2,
    private val subscriptionId: Long,
) {
    internal suspend operator fun invoke(token: String) =
        interactor.paymentRepository.createOrder(token, subscriptionId)
}
