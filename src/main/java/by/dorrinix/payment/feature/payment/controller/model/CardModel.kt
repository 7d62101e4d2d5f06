/*
 * Binds one saved payment card into a CardViewHolder: brand icon and name, expiry text, selection
 * radio and background, and a CVV block that expands or collapses with an animation. bind() hands
 * off to bindCardView, which reads the attributes into locals and copies the card and listener
 * into the holder. Expiry is decided by CreditCardUtils.isCardExpired and changes both the text
 * colour and whether the CVV block may open. Attach and detach both call the holder's
 * updateLayoutVisibility, which sets the CVV block to its final height without animation.
 */
package by.dorrinix.payment.feature.payment.controller.model

import app.views.gone
import app.views.visible
import android.view.View
import by.dorrinix.advert.R
import by.dorrinix.payment.feature.payment.controller.model.base.CardError
import cards.CreditCardEntity
import app.input.CreditCardUtils
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import by.dorrinix.ui.base.ViewHelpers

@EpoxyModelClass(layout = R.layout.card_view)
abstract class CardModel : EpoxyModelWithHolder<CardViewHolder>() {
    /**
     * Epoxy compares these attributes to decide when to rebind; creditCardEntity is lateinit, so
     * binding before it is set throws.
     */
    @EpoxyAttribute
    lateinit var creditCardEntity: CreditCardEntity

    @EpoxyAttribute
    var cardError: CardError? = null

    @EpoxyAttribute
    var listener: PaymentCardListener? = null

    /**
     * When true, the CVV text is wiped on bind, but only for the selected card; other cards keep
     * whatever text their view already holds.
     */
    @EpoxyAttribute
    var clear = false

    override fun bind(holder: CardViewHolder) {
        bindCardView(holder)
    }

    override fun onViewAttachedToWindow(holder: CardViewHolder) {
        holder.updateLayoutVisibility()
    }

    override fun onViewDetachedFromWindow(holder: CardViewHolder) {
        holder.updateLayoutVisibility()
    }

    private fun bindCardView(holder: CardViewHolder) {
        val creditCard = creditCardEntity
        val listener = listener
        val error = cardError
        if (creditCard.selected && clear) {
            holder.cardCvv.setText("")
        }
        // The click lambda reads holder.creditCard at click time, so it acts on the card last
        // bound to this holder and asks for the opposite selection state.
        holder.listener = listener
        holder.creditCard = creditCard
        holder.brandIcon.setImageResource(holder.creditCard.imageRes)
        holder.brandName.text = holder.creditCard.name
        val expiredDate = ViewHelpers.contextOf(holder).getString(
            R.string.payment_card_expired,
            holder.creditCard.expiryMonth,
            holder.creditCard.expiredYear,
        )
        val isCardExpired = CreditCardUtils.isCardExpired(holder.creditCard)
        if (isCardExpired) {
            holder.cardUnavailable.visible()
            // The non-empty message wins over the resource, so the expiry date turns red; the next
            // call passes only the resource, giving a red unavailable label.
            CardViewHolder.setErrorText(ViewHelpers.contextOf(holder), holder.cardExpired, null, expiredDate)
            CardViewHolder.setErrorText(ViewHelpers.contextOf(holder), holder.cardUnavailable, R.string.credit_card_expired, null)
        } else {
            holder.cardExpired.text = expiredDate
            holder.cardUnavailable.gone()
        }
        holder.checkButton.isChecked = holder.creditCard.selected
        holder.cardLayout.setBackgroundResource(CreditCardUtils.getPaymentBackground(holder.creditCard.selected))
        holder.cardLayout.setOnClickListener {
            listener?.showCardState(holder.creditCard, !holder.creditCard.selected, isCardExpired)
        }
        if (creditCard.selected && !isCardExpired && creditCard.cvvRequired) {
            // Expand the CVV block: measure its full height, then animate from zero
            if (holder.cvvLayout.visibility != View.VISIBLE) {
                // Measuring at the parent's exact width with unbounded height gives the block's
                // natural height, so a 1000 px wide parent yields the height the CVV content needs
                // at that width.
                val parentWidth = (holder.cvvLayout.parent as View).width
                val widthSpec = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                holder.cvvLayout.measure(widthSpec, heightSpec)
                val height = holder.cvvLayout.measuredHeight
                // Height is zeroed before the view becomes visible so the animation grows from
                // nothing instead of flashing at full size first.
                holder.cvvLayout.layoutParams?.height = 0
                holder.cvvLayout.visible()
                val anim = HeightAnimation(height, holder)
                // Duration is the height in dp as milliseconds: 96 px at density 2 gives 48 ms.
                anim.duration = (height / ViewHelpers.contextOf(holder).resources.displayMetrics.density).toLong()
                holder.cvvLayout.startAnimation(anim)
            }
        } else {
            // Collapse the CVV block down to zero height
            if (holder.cvvLayout.visibility != View.GONE) {
                // Collapsing starts from the last measured height and uses the same
                // dp-as-milliseconds duration rule.
                val height = holder.cvvLayout.measuredHeight
                val anim = HeightAnimation(height, 0, holder)
                anim.duration = (height / ViewHelpers.contextOf(holder).resources.displayMetrics.density).toLong()
                holder.cvvLayout.startAnimation(anim)
            }
        }
        val errorCvv = error?.cardCvvError

        // A CVV error is shown only on the selected card; every other card is reset to the normal
        // input state.
        if (creditCard.selected && errorCvv != null) {
            holder.cardCvvLayout.error = errorCvv
        } else {
            holder.cardCvvLayout.error = null
            holder.cardCvvLayout.setNormalState()
        }
        // Every bind of a selected card reports its id and current CVV text, which is empty right
        // after a clear.
        if (creditCard.selected && listener != null) {
            listener.showDialog(creditCard.id, holder.cardCvv.text.toString())
        }
    }
}
