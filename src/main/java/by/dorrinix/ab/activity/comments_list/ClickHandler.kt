/*
 * Clears focus from the given edit text, whatever string is passed with it.
 */
package by.dorrinix.ab.activity.comments_list

import by.dorrinix.ab.widget.edittext.BackPressedEditText

object ClickHandler : (BackPressedEditText, String) -> Unit {
    override fun invoke(view: BackPressedEditText, text: String) =
        view.clearFocus()
}
