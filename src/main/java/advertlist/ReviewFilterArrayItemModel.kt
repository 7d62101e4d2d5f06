/*
 * An Epoxy row for one value of a multiple-choice review filter. id, state and onClick return the
 * model for chaining. bind fills the view_choice_multiple layout from the ArrayItemState, ticks
 * the box by selected and makes a tap on the row run onClick, and unbind clears the click
 * listener. The row shows state.value, not the key, and only the state enters equality and hash.
 */
package advertlist

import android.view.View
import android.view.ViewParent
import android.widget.CompoundButton
import android.widget.TextView
import by.dorrinix.advert.R
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * One multiple-choice row of a review filter's value list: the value's name, its count when there
 * is one, and a check box ticked for a chosen value. A tap on the row runs the click action.
 */
class ReviewFilterArrayItemModel : EpoxyModelWithHolder<ChoiceItemHolder>() {
    private var state: ArrayItemState? = null
    private var onClick: (() -> Unit)? = null

    /**
     * Overridden to return this type, so id can open a chain such as
     * id(key).state(...).onClick(...).
     */
    override fun id(id: CharSequence?): ReviewFilterArrayItemModel {
        super.id(id)
        return this
    }

    fun state(state: ArrayItemState): ReviewFilterArrayItemModel {
        this.state = state
        return this
    }

    fun onClick(onClick: () -> Unit): ReviewFilterArrayItemModel {
        this.onClick = onClick
        return this
    }

    override fun getDefaultLayout() = R.layout.view_choice_multiple

    override fun createNewHolder(parent: ViewParent) = ChoiceItemHolder()

    override fun bind(holder: ChoiceItemHolder) {
        val state = state ?: return
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.text_name)?.text = state.value
        itemView.findViewById<TextView>(R.id.text_count)?.let { count ->
            count.text = state.count?.toString()
            count.visibility = if (state.count == null) View.GONE else View.VISIBLE
        }
        itemView.findViewById<CompoundButton>(R.id.button_choice)?.isChecked = state.selected
        // onClick is copied to a local first, so the tap runs the action set before this bind.
        // With no action set, the tap does nothing.
        val onClick = onClick
        itemView.setOnClickListener { onClick?.invoke() }
    }

    override fun unbind(holder: ChoiceItemHolder) {
        holder.itemView.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is ReviewFilterArrayItemModel && super.equals(other) && state == other.state

    override fun hashCode(): Int = super.hashCode() * 31 + (state?.hashCode() ?: 0)
}
