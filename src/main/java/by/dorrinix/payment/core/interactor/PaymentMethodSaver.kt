/*
 * Calls the repository's preferPaymentMethod with the token, the method's name and the optional
 * card id.
 */
package by.dorrinix.payment.core.interactor

import app.payment.model.PaymentMethodEntity

internal class PaymentMethodSaver(
    private val interactor: PaymentInteractor,
    private val paymentMethod: PaymentMethodEntity,
    private val cardId: String?
) {
    internal suspend operator fun invoke(token: String) =
        interactor.paymentRepository.preferPaymentMethod(token, paymentMethod.name, cardId)
}
