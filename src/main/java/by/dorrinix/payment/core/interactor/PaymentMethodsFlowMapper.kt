/*
 * Sits between the merged payment-method lists and the flow shown to the UI. Each list becomes
 * PaymentMethodEntity items in the same order, and cards and the account balance get a view object
 * built from their payload. The result is emitted downstream as one PaymentMethodContainer per
 * incoming list.
 */
package by.dorrinix.payment.core.interactor

import app.payment.card.CardViewMapper
import app.payment.model.AccountBalanceEntity
import app.payment.model.PaymentMethodContainer
import app.payment.model.PaymentMethodEntity
import by.dorrinix.payment.core.entity.account.OnlinerAccountBalance
import by.dorrinix.payment.core.entity.card.CreditCard
import by.dorrinix.payment.core.entity.payment.PaymentDetails
import by.dorrinix.payment.core.entity.payment.PaymentMethodType
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentMethodsFlowMapper(
    private val upstream: FlowCollector<PaymentMethodContainer>
) : FlowCollector<List<PaymentDetails>> {

    override suspend fun emit(value: List<PaymentDetails>) {
        val methods = value.map { method ->
            val methodEntity = when (method.name) {
                // A CARD payload must be a CreditCard and an ACCOUNT payload an
                // OnlinerAccountBalance, otherwise the cast throws. A null payload just leaves the
                // view object null.
                PaymentMethodType.CARD -> {
                    val payload = method.getPayload()
                    if (payload != null)  CardViewMapper.toCardItem(payload as CreditCard, method.isEnabled() ?: false) else null
                }

                PaymentMethodType.ACCOUNT -> {
                    val payload = method.getPayload()
                    if (payload != null)  AccountBalanceEntity((payload as OnlinerAccountBalance).balance) else null
                }

                else -> null
            }
            // A null enabled flag counts as disabled, here and for the card item. Other types
            // carry only name, currency, limits and the flag.
            PaymentMethodEntity(
                method.name,
                method.getCurrency(),
                methodEntity,
                method.limits,
                method.isEnabled() ?: false
            )
        }
        upstream.emit(
            PaymentMethodContainer(ArrayList(methods))
        )
    }
}
