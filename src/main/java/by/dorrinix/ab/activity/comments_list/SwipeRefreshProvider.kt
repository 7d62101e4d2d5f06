/*
 * Returns the activity binding's refreshLayout, looking it up through the activity on every call.
 */
package by.dorrinix.ab.activity.comments_list

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshProvider(
    private val activity: CommentsListActivity,
) : () -> SwipeRefreshLayout {
    override fun invoke(): SwipeRefreshLayout = activity.binding.refreshLayout
}
