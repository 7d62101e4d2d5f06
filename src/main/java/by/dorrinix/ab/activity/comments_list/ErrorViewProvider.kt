/*
 * Returns the root view of the error-state binding that the activity holds.
 */
package by.dorrinix.ab.activity.comments_list

import android.view.View

class ErrorViewProvider(
    private val activity: CommentsListActivity,
) : () -> View {

    override fun invoke(): View {
        return activity.binding.errorState.root
    }
}
