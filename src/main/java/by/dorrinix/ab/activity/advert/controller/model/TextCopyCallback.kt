package by.dorrinix.ab.activity.advert.controller.model

import app.util4.CustomTabsHelper

/** Opens the given link in a custom tab. */
class TextCopyCallback(private val holder: AdvertLeasingHolder) : (String) -> Unit {

    /**
     * The link string is passed on without any check.
     */
    override fun invoke(value: String) {
        CustomTabsHelper.openUrlInCustomTab(com.bumptech.glide.c_2.p(holder), value)
    }

}
