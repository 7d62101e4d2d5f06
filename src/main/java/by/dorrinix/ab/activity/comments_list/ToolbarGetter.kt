/*
 * Returns the toolbar from the binding's listHolder, cast to Toolbar; a view of any other type
 * throws.
 */
package by.dorrinix.ab.activity.comments_list

import androidx.appcompat.widget.Toolbar

class ToolbarGetter(
    private val activity: CommentsListActivity,
) : () -> Toolbar {
    override fun invoke(): Toolbar = activity.binding.listHolder.toolbar as Toolbar
}
