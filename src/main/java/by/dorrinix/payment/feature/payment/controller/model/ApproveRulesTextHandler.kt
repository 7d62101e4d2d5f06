/*
 * Opens the given url in a Custom Tab, using the context of the approve-rules holder.
 */
package by.dorrinix.payment.feature.payment.controller.model

import app.util.CustomTabsHelper
import by.dorrinix.ui.base.ViewHelpers

class ApproveRulesTextHandler(private val holder: ApproveRulesHolder) :
    (String) -> Unit {
    override operator fun invoke(url: String) {
        CustomTabsHelper.openUrlInCustomTab(ViewHelpers.contextOf(holder), url)
    }
}
