/*
 * Opens the second site-rules link in a custom tab over the register activity.
 */
package by.dorrinix.authentication.feature.social_register

import app.util.CustomTabsHelper

class RulesTwoLinkHandler(private val activity: SocialRegisterActivity) : Function1<String, Unit> {

    override fun invoke(url: String) {
        CustomTabsHelper.openUrlInCustomTab(activity, url)
    }

}
