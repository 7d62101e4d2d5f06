/*
 * An Epoxy row for one location option. data and listener call onMutation before they store
 * anything. bind shows the LocationItemState in the view_choice_single layout and makes a tap
 * report the state's id and label through onOptionChanged, and unbind removes that click listener
 * again. Equality and hash cover the state but not the listener.
 */
package advertlist

import android.view.View
import android.view.ViewParent
import android.widget.RadioButton
import android.widget.TextView
import by.dorrinix.advert.R
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * One single-choice row of a location list: the label, the count when there is one, and a radio
 * button checked for the chosen location. A tap on the row reports the option's id and label.
 */
class LocationItemModel_ : EpoxyModelWithHolder<ChoiceItemHolder>() {
    private var state: LocationItemState? = null
    private var listener: AdvertSellerFieldFiveSupplier? = null

    fun data(state: LocationItemState): LocationItemModel_ {
        // onMutation comes before the change so that Epoxy can check the model is not altered
        // after it has been added to a controller.
        onMutation()
        this.state = state
        return this
    }

    fun listener(listener: AdvertSellerFieldFiveSupplier?): LocationItemModel_ {
        onMutation()
        this.listener = listener
        return this
    }

    override fun getDefaultLayout() = R.layout.view_choice_single

    override fun createNewHolder(parent: ViewParent) = ChoiceItemHolder()

    override fun bind(holder: ChoiceItemHolder) {
        val state = state ?: return
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.text_name)?.text = state.label
        itemView.findViewById<TextView>(R.id.text_count)?.let { count ->
            count.text = state.count?.toString()
            count.visibility = if (state.count == null) View.GONE else View.VISIBLE
        }
        itemView.findViewById<RadioButton>(R.id.button_choice)?.isChecked = state.isChecked
        // The listener field is read when the tap happens, but the id and label come from the
        // state captured at bind, and either may be null.
        itemView.setOnClickListener { listener?.onOptionChanged(state.id, state.label) }
    }

    override fun unbind(holder: ChoiceItemHolder) {
        holder.itemView.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is LocationItemModel_ && super.equals(other) && state == other.state

    override fun hashCode(): Int = super.hashCode() * 31 + (state?.hashCode() ?: 0)
}
