package by.dorrinix.payment.feature.card_3ds

/**
 * The 3-D Secure check as the payment status reports it: no answer yet, paid, or failed.
 */
enum class Card3dsState {
    NOTHING,
    SUCCESS,
    FAIL,
}
