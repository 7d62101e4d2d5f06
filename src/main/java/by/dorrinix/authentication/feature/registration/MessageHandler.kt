/*
 * Opens the given string as a URL in a Custom Tab over the activity.
 */
package by.dorrinix.authentication.feature.registration

import app.util.CustomTabsHelper

internal class MessageHandler(
    private val activity: RegistrationActivityBase
) : (String) -> Unit {
    override fun invoke(label: String) {
        CustomTabsHelper
            .openUrlInCustomTab(activity, label)
    }
}
