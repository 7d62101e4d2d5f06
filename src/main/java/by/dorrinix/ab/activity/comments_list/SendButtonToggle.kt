/*
 * Makes the binding's emptyIcon clickable only while the edited text has at least one character.
 * Nothing is trimmed, so a single space counts.
 */
package by.dorrinix.ab.activity.comments_list

import android.text.Editable
import android.widget.ImageView

class SendButtonToggle(
    private val activity: CommentsListActivity,
) : (Editable) -> Unit {
    override fun invoke(editable: Editable): Unit {
        editable.toString().let { text ->
            (activity.binding.emptyIcon as ImageView).isClickable = text.length >= 1
        }
    }
}
