package by.dorrinix.ab.epoxy_holders.review

import app.util4.CustomTabsHelper.openUrlInCustomTab
import by.dorrinix.ui.base.BaseViewHolder

/**
 * Takes a URL string and opens it in a custom tab, despite the class name.
 */
class TextChangedLambda(
    private val mapper: BaseViewHolder
) : (String) -> Unit {

    override fun invoke(url: String) {
        openUrlInCustomTab(com.bumptech.glide.c_2.p(mapper), url)
    }
}
