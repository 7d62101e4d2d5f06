/*
 * Returns the activity binding's emptyIcon image view, which SendButtonToggle enables and
 * disables.
 */
package by.dorrinix.ab.activity.comments_list

import android.widget.ImageView

class SendCommentButtonProvider(
    private val activity: CommentsListActivity,
) : () -> ImageView {
    override fun invoke(): ImageView = activity.binding.emptyIcon

}
