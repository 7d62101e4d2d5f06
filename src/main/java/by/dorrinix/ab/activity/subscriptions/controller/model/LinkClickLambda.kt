/*
 * Opens each clicked link URL in a custom tab, using the holder's current context.
 */
package by.dorrinix.ab.activity.subscriptions.controller.model

import app.util.CustomTabsHelper

class LinkClickLambda(
        private val holder: FeatureHolder
) : (String) -> Unit {
    override fun invoke(url: String) {
        CustomTabsHelper.openUrlInCustomTab(holder.context, url)
    }
}
