/*
 * Callback of type (String) -> Unit that opens the given path in a custom tab with the status
 * holder's context, fetched on each call.
 */
package by.dorrinix.ab.activity.review.controller.model

import by.dorrinix.ui.base.ViewHelpers
import app.util.CustomTabsHelper

class TextActionLambda(private val holder: ReviewStatusHolder): (String) -> Unit {
    override fun invoke(path: String) {
        val context = ViewHelpers.contextOf(holder)
        CustomTabsHelper.openUrlInCustomTab(context, path)
    }
}
