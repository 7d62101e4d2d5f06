package by.dorrinix.ab.activity.advert.controller.model

import app.util.CustomTabsHelper
import by.dorrinix.ui.base.ViewHelpers

/** Opens the given link in a custom tab. */
class TextCopyCallback(private val holder: AdvertLeasingHolder) : (String) -> Unit {

    /**
     * The link string is passed on without any check.
     */
    override fun invoke(value: String) {
        CustomTabsHelper.openUrlInCustomTab(ViewHelpers.contextOf(holder), value)
    }

}
