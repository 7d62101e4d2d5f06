/*
 * Supplies the rows of a MaterialSpinner. The closed spinner uses the platform simple spinner item
 * layout, and the drop-down rows use the support dropdown layout. The item list always starts with
 * the spinner's displayText, followed by the given data, so position 0 is the placeholder row and
 * each data index is shifted by one. Each newly inflated row stores a ViewHolder in its tag, so a
 * recycled view reuses the TextView it already looked up.
 */
package app.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ab.widget.MaterialSpinner

internal class MaterialSpinnerAdapter(val spinner: MaterialSpinner, context: Context, data: List<String>?) : BaseAdapter(), SpinnerAdapter {
    private val inflater = LayoutInflater.from(context)
    private val items = ArrayList<String?>()

    init {
        // displayText is added even when data is null, so getCount is at least 1.
        this.items += spinner.displayText
        data?.let {
            items += data
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createDropDownView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createSpinnerView(position, convertView, parent)
    }

    private fun createSpinnerView(position: Int, convertView: View?=null, parent: ViewGroup?=null): View {
        val holder: ViewHolder
        val cv: View
        if (convertView == null) {
            val dd =
                android.R.layout.simple_spinner_item
            cv = inflater.inflate(dd, parent, false)
            holder = ViewHolder(cv)
            cv.tag = holder
            // Removes the inflated row's left padding and keeps the other three sides.
            cv.setPadding(0, cv.paddingTop, cv.paddingRight, cv.paddingBottom)
        } else {
            cv = convertView
            holder = cv.tag as ViewHolder
        }

        val item = getItem(position) as String
        val textView = holder.titleView
        // The first position shows the hint when one is set
        if (position == 0 && spinner.hint != null) {
            textView.text = spinner.hint!!
            textView.setTextColor(spinner.labelEnabledColor)
            return cv
        }
        textView.text = item
        if (item == spinner.hint && position == 0) {
            textView.setTextColor(spinner.labelEnabledColor)
        } else {
            textView.setTextColor(spinner.primaryTextColor)
        }
        return cv
    }

    private fun createDropDownView(position: Int, convertView: View?=null, parent: ViewGroup?=null): View {
        val holder: ViewHolder
        val cv: View
        val d = R.layout.support_simple_spinner_dropdown_item
        if (convertView == null) {
            cv = inflater.inflate(d, parent, false)
            holder = ViewHolder(cv)
            cv.tag = holder
        } else {
            cv = convertView
            holder = cv.tag as ViewHolder
        }

        val item = getItem(position) as String
        val textView = holder.titleView
        textView.text = item
        // Position 0 holds displayText, so the placeholder row gets the label colour and each data
        // row gets the primary text colour. A data value equal to displayText at a later position
        // still uses the primary colour.
        if (item == spinner.displayText && position == 0) {
            textView.setTextColor(spinner.labelEnabledColor)
        } else {
            textView.setTextColor(spinner.primaryTextColor)
        }
        return cv
    }

    private open class ViewHolder(view: View) {
        /**
         * Looks up android.R.id.text1 once, when the holder is built. Both row layouts must
         * contain that id, or the cast to TextView fails.
         */
        open val titleView = init(view)

        open fun init(view: View): TextView {
            return view.findViewById(android.R.id.text1) as TextView
        }
    }

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun getItem(pos: Int): Any {
        // A null entry, such as a null displayText, comes back as an empty string, so the String
        // casts in the view methods do not fail.
        return items?.get(pos) ?: ""
    }

    override fun getItemId(pos: Int): Long {
        // The position is used as the id.
        return pos.toLong()
    }
}
