/*
 * Returns the decline TextView from the dialog's binding on each invocation.
 */
package by.dorrinix.ui.custom_dialog

import android.widget.TextView

class DeclineViewProvider(

    private val dialog: CustomDialog

) : () -> TextView {
    override fun invoke(): TextView = dialog.binding.decline
}
