/*
 * Opens a clicked url in a custom tab, using the comment holder's item view context.
 */
package by.dorrinix.ab.epoxy_holders.review.comments

import app.util.CustomTabsHelper

class UrlClickHandler(
        private val commentForteHolder: CommentForteHolder
) : (String) -> Unit {
    override fun invoke(url: String) {
        CustomTabsHelper.openUrlInCustomTab(commentForteHolder.itemView.context, url)
    }
}
