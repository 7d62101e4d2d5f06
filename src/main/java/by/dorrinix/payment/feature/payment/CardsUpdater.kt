/*
 * Publishes the card list, paired with the view model's current payment choice, on its status
 * channel.
 */
package by.dorrinix.payment.feature.payment

import cards.CreditCardEntity

internal class CardsUpdater(
    private val viewModel: PaymentViewModel,
    private val mutableCards: MutableList<CreditCardEntity>
) {

    suspend fun invoke() = viewModel.statusChannel.emit(
        mutableCards to viewModel.paymentChoice)
}
