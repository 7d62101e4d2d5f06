/*
 * Opens the given string as a URL in a Custom Tab, using the outer form model's context.
 */
package by.dorrinix.payment.feature.payment.controller.model

import app.util.CustomTabsHelper
import by.dorrinix.ui.base.ViewHelpers

class CardNumberChangeAction(private val outer: AddCardFormModel) : (String) -> Unit {
    override fun invoke(it: String) {
        CustomTabsHelper.openUrlInCustomTab(ViewHelpers.contextOf(outer), it)
    }
}
