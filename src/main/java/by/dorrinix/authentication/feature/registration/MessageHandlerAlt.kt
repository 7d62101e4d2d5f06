/*
 * Does the same as MessageHandler: it opens the given href in a Custom Tab.
 */
package by.dorrinix.authentication.feature.registration

import app.util.CustomTabsHelper

internal class MessageHandlerAlt(
    private val activity: RegistrationActivityBase
) : (String) -> Unit {
    override fun invoke(href: String) {
        CustomTabsHelper
            .openUrlInCustomTab(activity, href)
    }
}
