/*
 * Joins a user's payment methods with a second list, keeping the first list whole and in order and
 * appending the second list's remaining entries.
 */
package by.dorrinix.payment.core.interactor

import by.dorrinix.payment.core.entity.payment.PaymentDetails
import by.dorrinix.payment.core.entity.payment.PaymentMethodType

internal class MergePaymentMethods {

    // Cards and the account balance are taken only from the first list.
    internal fun merge(methods1: List<PaymentDetails>, methods2: List<PaymentDetails>): List<PaymentDetails> {
        val methods = mutableListOf<PaymentDetails>()
        methods.addAll(methods1)
        // Example: first [CARD, ACCOUNT] and second [NEW_CARD, another type] gives [CARD, ACCOUNT,
        // that other type]. Entries of other types found in both lists are kept twice.
        methods2.forEach { paymentMethod ->
            if (
                paymentMethod.name != PaymentMethodType.CARD
                && paymentMethod.name != PaymentMethodType.NEW_CARD
                && paymentMethod.name != PaymentMethodType.ACCOUNT
            ) {
                methods.add(paymentMethod)
            }
        }
        return methods
    }
}
