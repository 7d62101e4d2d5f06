/*
 * An Epoxy row for one manufacturer. state and clickListener are set in a chain, each after
 * onMutation. bind shows the ManufacturerItemState in the view_choice_single layout and wires a
 * tap to pass that whole state to clickListener, and unbind clears the click listener. Only the
 * state and the base model enter equality and hash.
 */
package advertlist

import android.view.View
import android.view.ViewParent
import android.widget.RadioButton
import android.widget.TextView
import by.dorrinix.advert.R
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * One single-choice row of a manufacturer list: the name, the count when there is one, and a
 * radio button checked for the chosen manufacturer. A tap on the row hands its state to the click
 * listener.
 */
class ManufacturerModel_ : EpoxyModelWithHolder<ChoiceItemHolder>() {
    private var state: ManufacturerItemState? = null
    private var clickListener: ((ManufacturerItemState) -> Unit)? = null

    fun state(state: ManufacturerItemState): ManufacturerModel_ {
        onMutation()
        this.state = state
        return this
    }

    fun clickListener(clickListener: (ManufacturerItemState) -> Unit): ManufacturerModel_ {
        onMutation()
        this.clickListener = clickListener
        return this
    }

    override fun getDefaultLayout() = R.layout.view_choice_single

    override fun createNewHolder(parent: ViewParent) = ChoiceItemHolder()

    override fun bind(holder: ChoiceItemHolder) {
        // Without a state, bind does nothing, so the reused view keeps what it showed before.
        val state = state ?: return
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.text_name)?.text = state.manufacturerName
        itemView.findViewById<TextView>(R.id.text_count)?.let { count ->
            count.text = state.count?.toString()
            // Example: count 12 shows "12". A null count clears the text and hides the view with
            // GONE, so it takes no space.
            count.visibility = if (state.count == null) View.GONE else View.VISIBLE
        }
        itemView.findViewById<RadioButton>(R.id.button_choice)?.isChecked = state.isChecked
        // The tap hands over the state bound here, so the receiver gets the same id, name and
        // isChecked that the row shows.
        itemView.setOnClickListener { clickListener?.invoke(state) }
    }

    override fun unbind(holder: ChoiceItemHolder) {
        holder.itemView.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is ManufacturerModel_ && super.equals(other) && state == other.state

    override fun hashCode(): Int = super.hashCode() * 31 + (state?.hashCode() ?: 0)
}
