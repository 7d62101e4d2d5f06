/*
 * Returns the item RecyclerView from the dialog's binding on each invocation.
 */
package by.dorrinix.ui.custom_dialog

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewProvider(

    private val dialog: CustomDialog

) : () -> RecyclerView {

    override fun invoke(): RecyclerView = dialog.binding.recycler
}
