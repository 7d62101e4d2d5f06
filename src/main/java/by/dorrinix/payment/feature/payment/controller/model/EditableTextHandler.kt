/*
 * Sends the holder's card id and the edited text to showDialog; skipped when listener is null.
 */
package by.dorrinix.payment.feature.payment.controller.model

import android.text.Editable

class EditableTextHandler(private val holder: CardViewHolder) : (Editable) -> Unit {
    override operator fun invoke(editable: Editable) {
        holder.listener?.showDialog(holder.creditCard.id, editable.toString())
    }
}
