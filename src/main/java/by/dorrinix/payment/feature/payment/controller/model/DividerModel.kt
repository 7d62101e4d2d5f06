/*
 * Describes a divider row in an Epoxy list of payment items. It holds start/end, top and bottom
 * margins, supplies the divider layout, and creates a PaymentHolder. Both e and u copy the margins
 * onto the holder's RecyclerView layout params. Equality, hash and string output cover all three
 * margins plus the superclass state.
 */
package by.dorrinix.payment.feature.payment.controller.model

import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.advert.R
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.v_2
import com.airbnb.epoxy.w

class DividerModel : w<PaymentHolder>(), GeneratedModel<PaymentHolder> {

    /**
     * This one value is used for both the start and end margins.
     */
    var marginCorner: Int = 0
    var marginTop: Int = 0
    var marginBottom: Int = 0

    override fun handlePostBind(holder: PaymentHolder, position: Int) {
        t(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun handlePreBind(epoxyViewHolder: EpoxyViewHolder, holder: PaymentHolder, position: Int) {
        t(position, "The model was changed during the bind call.")
    }

    override fun c(controller: EpoxyController) {
        super.c(controller)
        d(controller)
    }

    override fun e(`object`: Any) {
        applyMargins(`object` as PaymentHolder)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is DividerModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (marginCorner != other.marginCorner) {
            return false
        }
        if (marginTop != other.marginTop) {
            return false
        }
        // Models are equal only if the superclass matches and all three margins are equal.
        return marginBottom == other.marginBottom
    }

    /**
     * The hash folds each margin into the superclass hash in the same order as equals compares
     * them.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 28629151 * result + marginCorner
        result = 31 * result + marginTop
        result = 31 * result + marginBottom
        return result
    }

    override fun i(): Int {
        return R.layout.divider_view
    }

    override fun l(id: Long): v_2<PaymentHolder> {
        super.l(id)
        return this
    }

    /**
     * s leaves the holder untouched.
     */
    override fun s(holder: Any) {
    }

    override fun toString(): String {
        return "DividerModel_{marginCorner=" + marginCorner + ", marginTop=" + marginTop +
                ", marginBottom=" + marginBottom + "}" + super.toString()
    }

    override fun u(e: PaymentHolder) {
        applyMargins(e)
    }

    override fun v(): PaymentHolder {
        return PaymentHolder()
    }

    /**
     * The holder's itemView must already have RecyclerView.LayoutParams, or the cast throws. For
     * example, marginCorner 16, marginTop 8 and marginBottom 0 give start 16, end 16, top 8 and
     * bottom 0.
     */
    fun applyMargins(holder: PaymentHolder) {
        val layoutParams = (holder.itemView
            .layoutParams as RecyclerView.LayoutParams)
        layoutParams.setMarginStart(marginCorner)
        layoutParams.setMarginEnd(marginCorner)
        layoutParams.topMargin = marginTop
        layoutParams.bottomMargin = marginBottom
    }
}
