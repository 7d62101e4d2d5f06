/*
 * Payment source choices: entering a new card, a linked card, or ACCOUNT.
 */
package by.dorrinix.payment.feature.payment.controller

import androidx.annotation.Keep

@Keep
enum class PaymentChoose {
    ADD_CREDIT_CARD,
    CREDIT_CARD,
    ACCOUNT
}
