/*
 * Returns the activity binding's container view, looking it up through the activity each time it
 * is invoked.
 */
package by.dorrinix.ab.activity.comments_list

import androidx.constraintlayout.widget.ConstraintLayout

class CreateCommentContainerProvider(
    private val activity: CommentsListActivity,
) : () -> ConstraintLayout {

    override fun invoke(): ConstraintLayout = activity.binding.container

}
