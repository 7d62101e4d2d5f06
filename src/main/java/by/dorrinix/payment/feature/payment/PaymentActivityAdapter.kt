/*
 * Turns callbacks from the payment logic into work on PaymentActivity's UI. One adapter class
 * stands in for many different (Any?) -> Unit handlers: the constructor index picks the branch,
 * and the untyped argument is cast to that branch's payload type. The branches do several kinds of
 * work. They show messages after hiding the keyboard, and switch the animator between its content,
 * progress and error children. They hand card lists and field errors to paymentController. They
 * also finish the activity, or start the timeout or Card3dsSecureActivity screens for a result. A
 * payload whose type doesn't match its index throws ClassCastException.
 */
package by.dorrinix.payment.feature.payment

import android.app.Activity
import android.content.Intent
import android.view.View
import by.dorrinix.advert.R
import by.dorrinix.authentication.core.backend.ErrorMapper
import by.dorrinix.payment.feature.card_3ds.Card3dsSecureActivity
import by.dorrinix.payment.feature.payment.controller.PaymentChoose
import by.dorrinix.payment.feature.payment.controller.model.base.CardError
import by.dorrinix.payment.feature.payment.model.ValidationErrorEntity
import by.dorrinix.payment.feature.payment_timeout.PaymentTimeoutActivity
import by.dorrinix.ui.base.ViewHelpers
import common.ReviewsWithStats
import errors.ErrorHandler
import cards.CreditCardEntity
import app.views.hideKeyboard
import views.findAnimator

class PaymentActivityAdapter(
    private val receiver: PaymentActivity,
    private val index: Int
) : (Any?) -> Unit {
    // index selects which PaymentActivity callback this instance stands for
    override fun invoke(p1: Any?) {
        // Indexes 0 to 12 have fixed branches; every other index falls through to the else branch,
        // which starts Card3dsSecureActivity.
        when(index) {
            0 -> {
                val e = p1 as Throwable
                val message = ErrorMapper.getErrorMessage(receiver, e)
                // A null or empty mapped message falls back to the add-card error text, not the
                // general error text.
                if (!message.isNullOrEmpty()) {
                    receiver.hideKeyboard()
                    if (message.isEmpty()) {
                        receiver.hideKeyboard()
                        ViewHelpers.showMessage(receiver, R.string.message_error_general)
                    } else {
                        ViewHelpers.showMessage(receiver, message)
                    }
                } else {
                    receiver.hideKeyboard()
                    ViewHelpers.showMessage(receiver, R.string.payment_add_card_error)
                }
            }
            1 -> {
                val isVisible = p1 as Boolean
                // GONE rather than INVISIBLE, so the hidden progress layout takes no space.
                receiver.binding.progressLayout.visibility =
                    if (isVisible) View.VISIBLE else View.GONE
            }
            2 -> {
                val isError = p1 as Boolean
                // A false payload does nothing and clears no earlier message.
                if (isError) {
                    receiver.hideKeyboard()
                    ViewHelpers.showMessage(receiver, R.string.message_error_general)
                }
            }
            3 -> {
                // The payload is a string resource id, not message text.
                val msg = p1 as Int
                receiver.hideKeyboard()
                ViewHelpers.showMessage(receiver, msg)
            }
            4 -> {
                val message = p1 as String?
                receiver.hideKeyboard()
                // Null and empty messages both fall back to the general error text.
                if (message.isNullOrEmpty()) {
                    receiver.hideKeyboard()
                    ViewHelpers.showMessage(receiver, R.string.message_error_general)
                } else {
                    ViewHelpers.showMessage(receiver, message)
                }
            }
            5 -> {
                val response = p1 as Pair<*, *>
                // The content child is shown before the cards are set, so if paymentController is
                // null the cards are dropped while the content still appears.
                receiver.findAnimator(R.id.animator).showChild(R.id.content)
                receiver.let {
                    it.paymentController?.setCards(response.first as List<CreditCardEntity>, response.second as PaymentChoose?)
                }
            }
            6 -> {
                val event = p1 as ValidationErrorEntity
                // Each recognised key replaces only its own slot of cardError and copies the other
                // two, so errors accumulate across the list, and a later key for the same slot
                // overwrites an earlier one. For example, ["sender_card.number",
                // "sender_card.expired"] yields CardError(empty-number text, expired-card text,
                // null). Unrecognised keys are ignored, and "sender_card" shows a message without
                // touching cardError.
                var cardError = CardError(null, null, null)
                val field = event.field
                event.errors.forEach { error ->
                    val error = error as ReviewsWithStats
                    when (error.first) {
                        "sender_card" -> ViewHelpers.showMessage(receiver, R.string.cobrand_card_transaction_chose_error)
                        "sender_card.number" -> cardError = CardError(receiver.getString(R.string.payment_empty_card_number), cardError.cardExpiredError, cardError.cardCvvError)
                        "sender_card.number_length" -> cardError = CardError(receiver.getString(R.string.payment_wrong_card_number), cardError.cardExpiredError, cardError.cardCvvError)
                        "sender_card.verification_value" -> {
                            // With no field the empty-CVV text is used; with a field, the fill-CVV
                            // text is used.
                            cardError = CardError(cardError.cardNumberError, cardError.cardExpiredError, receiver.getString(
                                if (field == null) R.string.payment_empty_card_cvv else R.string.cobrand_card_fill_cvv_error
                            ))
                        }
                        "sender_card.verification_value_lenght" -> cardError = CardError(cardError.cardNumberError, cardError.cardExpiredError, receiver.getString(R.string.payment_wrong_card_cvv))
                        "sender_card.exp_empty" -> cardError = CardError(cardError.cardNumberError, receiver.getString(R.string.payment_empty_card_expired), cardError.cardCvvError)
                        "sender_card.exp_month" -> cardError = CardError(cardError.cardNumberError, receiver.getString(R.string.payment_wrong_card_expired), cardError.cardCvvError)
                        "sender_card.expired" -> cardError = CardError(cardError.cardNumberError, receiver.getString(R.string.payment_card_expired_error), cardError.cardCvvError)
                    }
                }

                // Sent even when no key matched, in which case all three slots are null.
                receiver.paymentController?.showCardError(cardError, field)
            }
            7 -> {
                val advertId = p1 as String
                val result = Intent()
                result.putExtra("advert_id", advertId)
                // The cancelled result still carries the advert id under "advert_id" for the
                // caller.
                receiver.setResult(Activity.RESULT_CANCELED, result)
                receiver.finish()
            }
            8 -> {
                val result = p1 as Pair<Int, String>
                receiver.finishWithResult(result)
            }
            9 -> {
                val show = p1 as Boolean
                if (show) {
                    // Only a true payload opens the timeout screen, and its result comes back
                    // under request code 102.
                    receiver.startActivityForResult(
                        Intent(receiver, PaymentTimeoutActivity::class.java),
                        102
                    )
                    receiver.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
            }
            10 -> {
                val enable = p1 as Boolean
                receiver.paymentController?.setPaymentError(enable)

                // post queues the expand animation on the UI thread, so it runs after
                // setPaymentError has returned.
                receiver.binding.recyclerView.post { receiver.doAnimationExpand() }
            }
            11 -> {
                val isVisible = p1 as Boolean
                // Only true switches to the progress child; false leaves the animator showing
                // whatever it had.
                if (isVisible) {
                    receiver.findAnimator(R.id.animator).showChild(R.id.progress)
                }
            }
            12 -> {
                // The error child is shown before the throwable is handed to ErrorHandler.
                receiver.findAnimator(R.id.animator).showChild(R.id.error)
                ErrorHandler.handle(receiver, p1 as Throwable)
            }
            else -> {
                val url = p1 as String
                // The list is passed as the "callback" extra, and the started activity's result
                // returns under request code 101.
                val callbacks = arrayListOf("https://ab.portal.example/subscriptions", "https://www.portal.example/")
                val intent = Intent(receiver, Card3dsSecureActivity::class.java)
                intent.putExtra("url", url)
                intent.putStringArrayListExtra("callback", callbacks)
                receiver.startActivityForResult(intent, 101)
            }
        }
    }

}
