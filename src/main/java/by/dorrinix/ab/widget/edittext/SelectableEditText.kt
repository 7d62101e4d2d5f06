/*
 * An EditText that forwards each selection change to one optional callback.
 */
package by.dorrinix.ab.widget.edittext

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

class SelectableEditText(context: Context, attributeSet: AttributeSet?) :
    EditText(context, attributeSet) {

    private var selectionListener: ((Int, Int) -> Unit)? = null

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // A bound of -1 means there is no selection, so the callback only ever receives real
        // cursor positions.
        if (selStart != -1 && selEnd != -1) {
            selectionListener?.invoke(selStart, selEnd)
        }
    }

    /**
     * Passing null removes the callback.
     */
    fun setOnSelectionChangedListener(listener: ((Int, Int) -> Unit)?) {
        selectionListener = listener
    }
}
