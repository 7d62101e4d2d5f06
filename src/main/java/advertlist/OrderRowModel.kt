package advertlist

import android.view.View
import android.view.ViewParent
import android.widget.RadioButton
import android.widget.TextView
import by.dorrinix.advert.R
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * One single-choice row of an order list: the order's title, its count when there is one, and a
 * radio button checked for the order in force. A tap on the row reports the order to the
 * listener. The order id is the row's model id.
 */
class OrderRowModel : EpoxyModelWithHolder<ChoiceItemHolder>() {
    private var orderId: String? = null
    private var viewState: OrderRowState? = null
    private var listener: BaseView? = null

    fun setOrderId(orderId: String?) {
        this.orderId = orderId
        id(orderId ?: "")
    }

    fun setViewState(viewState: OrderRowState) {
        this.viewState = viewState
    }

    fun setListener(listener: BaseView?) {
        this.listener = listener
    }

    override fun getDefaultLayout() = R.layout.view_choice_single

    override fun createNewHolder(parent: ViewParent) = ChoiceItemHolder()

    override fun bind(holder: ChoiceItemHolder) {
        val state = viewState ?: return
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.text_name)?.text = state.text
        itemView.findViewById<TextView>(R.id.text_count)?.let { count ->
            count.text = state.count
            count.visibility = if (state.count == null) View.GONE else View.VISIBLE
        }
        itemView.findViewById<RadioButton>(R.id.button_choice)?.isChecked = state.selected
        itemView.setOnClickListener { listener?.onOrderSelected(state.id, state.text) }
    }

    override fun unbind(holder: ChoiceItemHolder) {
        holder.itemView.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is OrderRowModel && super.equals(other) && orderId == other.orderId && viewState == other.viewState

    override fun hashCode(): Int = (super.hashCode() * 31 + (orderId?.hashCode() ?: 0)) * 31 + (viewState?.hashCode() ?: 0)
}
