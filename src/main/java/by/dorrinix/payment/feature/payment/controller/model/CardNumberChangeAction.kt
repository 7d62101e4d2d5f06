package by.dorrinix.payment.feature.payment.controller.model

import app.util4.CustomTabsHelper

class CardNumberChangeAction(private val outer: AddCardFormModel) : (String) -> Unit {
    override fun invoke(it: String) {
        // This opens the received string as a URL in a Custom Tab, using the form's context.
        CustomTabsHelper.openUrlInCustomTab(com.bumptech.glide.c_2.p(outer), it)
    }
}
