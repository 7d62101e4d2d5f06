/*
 * Returns the actions ConstraintLayout from the dialog's binding on each invocation.
 */
package by.dorrinix.ui.custom_dialog

import androidx.constraintlayout.widget.ConstraintLayout

class ActionsViewProvider(

    private val dialog: CustomDialog

) : () -> ConstraintLayout {
    override fun invoke(): ConstraintLayout = dialog.binding.actions
}
