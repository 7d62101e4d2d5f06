/*
 * Opens the given URL in a custom tab, using the comments activity as the context.
 */
package by.dorrinix.ab.activity.comments_list

import app.util.CustomTabsHelper

class TextActionHandler(
    private val activity: CommentsListActivity,
) : (String) -> Unit {

    override fun invoke(url: String) = CustomTabsHelper.openUrlInCustomTab(
        activity,
        url,
    )
}
