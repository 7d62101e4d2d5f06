package by.dorrinix.payment.feature.payment.controller.model

import app.util4.CustomTabsHelper

class ApproveRulesTextHandler(private val holder: ApproveRulesHolder) :
    (String) -> Unit {
    /**
     * Opens the tapped rules link in a Custom Tab.
     */
    override operator fun invoke(url: String) {
        CustomTabsHelper.openUrlInCustomTab(com.bumptech.glide.c_2.p(holder), url)
    }
}
