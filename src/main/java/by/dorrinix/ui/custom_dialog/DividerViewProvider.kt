/*
 * Returns the divider view from the dialog's binding on each invocation.
 */
package by.dorrinix.ui.custom_dialog

import android.view.View

class DividerViewProvider(

    private val dialog: CustomDialog

) : () -> View {
    override fun invoke(): View = dialog.binding.divider
}
