/*
 * Exposes the approve-rules row views, a rules TextView and a SwitchMaterial toggle, each found by
 * its view id through a lazyItemView delegate.
 */
package by.dorrinix.payment.feature.payment.controller.model

import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder
import com.google.android.material.switchmaterial.SwitchMaterial

class ApproveRulesHolder : BaseViewHolder() {

    private val approveRulesTextDelegate =
        lazyItemView<TextView>(R.id.approve_rules_text)
    private val approveRulesDelegate =
        lazyItemView<SwitchMaterial>(R.id.approve_rules)

    val approveRulesText: TextView by approveRulesTextDelegate
    val approveRules: SwitchMaterial by approveRulesDelegate
}
