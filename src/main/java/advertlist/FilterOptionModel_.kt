/*
 * An Epoxy row for one option of a single-choice review filter list. setData and setListener fill
 * the model in a chain. bind writes the FilterOptionData into the view_choice_single layout and
 * puts the listener on the whole row, and unbind takes that click listener off the reused view
 * again. Equality and hash cover the data as well as the base model, so a row whose data changed
 * compares unequal and is bound again.
 */
package advertlist

import android.view.View
import android.view.ViewParent
import android.widget.CompoundButton
import android.widget.TextView
import by.dorrinix.advert.R
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * One single-choice row of a review filter's options: the option's name, its count when there is
 * one, and a radio button checked for the chosen option. A tap on the row runs the listener.
 */
class FilterOptionModel_ : EpoxyModelWithHolder<ChoiceItemHolder>() {
    private var data: FilterOptionData? = null
    private var listener: (() -> Unit)? = null

    override fun id(id: CharSequence?): FilterOptionModel_ {
        super.id(id)
        return this
    }

    fun setData(data: FilterOptionData): FilterOptionModel_ {
        this.data = data
        return this
    }

    fun setListener(listener: () -> Unit): FilterOptionModel_ {
        this.listener = listener
        return this
    }

    override fun getDefaultLayout() = R.layout.view_choice_single

    override fun createNewHolder(parent: ViewParent) = ChoiceItemHolder()

    override fun bind(holder: ChoiceItemHolder) {
        // With no data set, bind returns at once and leaves the reused views showing whatever they
        // showed before.
        val data = data ?: return
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.text_name)?.text = data.text
        itemView.findViewById<TextView>(R.id.text_count)?.let { count ->
            count.text = data.count?.toString()
            // Example: count 3 shows "3", and count 0 still shows "0". Only a null count clears
            // the text and hides the view with GONE, so it takes no space.
            count.visibility = if (data.count == null) View.GONE else View.VISIBLE
        }
        itemView.findViewById<CompoundButton>(R.id.button_choice)?.isChecked = data.selected
        // The listener is copied to a local here, so a tap runs the listener set before this bind.
        // With no listener the tap does nothing.
        val listener = listener
        itemView.setOnClickListener { listener?.invoke() }
    }

    override fun unbind(holder: ChoiceItemHolder) {
        holder.itemView.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is FilterOptionModel_ && super.equals(other) && data == other.data

    override fun hashCode(): Int = super.hashCode() * 31 + (data?.hashCode() ?: 0)
}
