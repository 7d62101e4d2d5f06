/*
 * Inflates a new DialogBinding with the dialog's layout inflater on every invocation.
 */
package by.dorrinix.ui.custom_dialog

import databinding.DialogBinding

class BindingInflater(

    private val dialog: CustomDialog

) : () -> DialogBinding {
    override fun invoke(): DialogBinding = DialogBinding.inflate(dialog.layoutInflater)
}
