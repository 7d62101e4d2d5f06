/*
 * Returns the activity binding's recycler view on each call, so it always reflects the current
 * binding.
 */
package by.dorrinix.ab.activity.comments_list

import by.dorrinix.ab.widget.ScrollRecyclerView

class RecyclerProvider(
    private val activity: CommentsListActivity,
) : () -> ScrollRecyclerView {

    override fun invoke(): ScrollRecyclerView = activity.binding.recyclerView
}
