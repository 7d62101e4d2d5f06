/*
 * Returns the comment input field from the activity's binding, reading it again on every call.
 */
package by.dorrinix.ab.activity.comments_list

import by.dorrinix.ab.widget.edittext.BackPressedEditText

class CommentsTextProvider(
    private val activity: CommentsListActivity,
) : () -> BackPressedEditText {

    override fun invoke(): BackPressedEditText = activity.binding.searchInput
}
