/*
 * Opens each string passed to it as a URL in a custom tab, using the context of the wrapped view
 * holder.
 */
package by.dorrinix.ab.epoxy_holders.review

import app.util.CustomTabsHelper.openUrlInCustomTab
import by.dorrinix.ui.base.BaseViewHolder
import by.dorrinix.ui.base.ViewHelpers

class TextChangedLambda(
    private val mapper: BaseViewHolder
) : (String) -> Unit {

    override fun invoke(url: String) {
        openUrlInCustomTab(ViewHelpers.contextOf(mapper), url)
    }
}
