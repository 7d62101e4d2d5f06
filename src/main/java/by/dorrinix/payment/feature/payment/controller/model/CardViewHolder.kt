/*
 * Holds the views of a saved-card row, looked up lazily by id, plus the card and listener that
 * CardModel fills in on each bind. setItemView attaches two text watchers to the CVV field when
 * the view is set, not on each bind. updateLayoutVisibility shows or hides the CVV block without
 * animation. It uses the same rule as CardModel: selected, not expired and CVV required. The
 * companion setErrorText paints a message in the watermelon colour for CardModel's expiry texts.
 */
package by.dorrinix.payment.feature.payment.controller.model

import app.views.gone
import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import by.dorrinix.advert.R
import by.dorrinix.core.common.textwatcher.CallbackTextWatcher
import by.dorrinix.core.common.textwatcher.ViewTextWatcher
import by.dorrinix.core.common.widget.TextInputEditTextAutofill
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout
import by.dorrinix.ui.base.BaseViewHolder
import cards.CreditCardEntity
import app.input.CreditCardUtils

class CardViewHolder : BaseViewHolder() {
    val brandIcon by lazyItemView<ImageView>(R.id.brand_icon)
    val brandName by lazyItemView<TextView>(R.id.brand_name)
    val cardLayout by lazyItemView<View>(R.id.card_layout)
    val cvvLayout by lazyItemView<View>(R.id.cvv_layout)
    val cardExpired by lazyItemView<TextView>(R.id.card_expired)
    val checkButton by lazyItemView<RadioButton>(R.id.check_button)
    val cardCvvLayout by lazyItemView<OnlinerInputLayout>(R.id.card_cvv_layout)
    val cardCvv by lazyItemView<TextInputEditTextAutofill>(R.id.card_cvv)
    val cardUnavailable by lazyItemView<TextView>(R.id.card_unavailable)
    var listener: PaymentCardListener? = null
    private var cardCvvWatcher: CallbackTextWatcher? = null
    private var cardCvvLayoutWatcher: ViewTextWatcher? = null
    /**
     * Set by CardModel's bind; attach or detach before the first bind would make
     * updateLayoutVisibility throw on this lateinit.
     */
    lateinit var creditCard: CreditCardEntity

    override fun setItemView(itemView: View) {
        this.itemView = itemView
        // Watchers are created and added when the view is set, so rebinding the holder to other
        // cards does not stack extra listeners on the CVV field.
        cardCvvWatcher = CallbackTextWatcher(EditableTextHandler(this), null, 6)
        cardCvv.addTextChangedListener(cardCvvWatcher)
        cardCvvLayoutWatcher = ViewTextWatcher(cardCvvLayout)
        cardCvv.addTextChangedListener(cardCvvLayoutWatcher)
    }

    fun updateLayoutVisibility() {
        val cardExpired = CreditCardUtils.isCardExpired(creditCard)
        if (creditCard.selected && !cardExpired && creditCard.cvvRequired) {
            // WRAP_CONTENT undoes the zero height CardModel sets before expanding, so a
            // re-attached view shows the block at natural size.
            cvvLayout.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            cvvLayout.requestLayout()
        } else {
            // Zero height plus gone means CardModel's next expand sees a non-visible block and
            // animates it open again.
            cvvLayout.layoutParams?.height = 0
            cvvLayout.gone()
            cvvLayout.requestLayout()
        }
    }

    companion object {
        // Shows the message (or, if it is empty, the string resource) in red; leaves the view as is when neither is given
        fun setErrorText(context: Context, view: TextView, @StringRes resId: Int?, message: String?) {
            val errorMessage = if (message?.isNotEmpty() == true) {
                message
            } else if (resId != null) {
                context.getString(resId)
            } else {
                null
            }
            if (errorMessage != null) {
                val spannable = SpannableString(errorMessage)
                val color = ForegroundColorSpan(ContextCompat.getColor(context, R.color.watermelon))
                // The span covers the whole text from 0 to its length with no flags, so the entire
                // message is coloured.
                spannable.setSpan(color, 0, spannable.length, 0)
                view.text = spannable
            }
        }
    }
}
