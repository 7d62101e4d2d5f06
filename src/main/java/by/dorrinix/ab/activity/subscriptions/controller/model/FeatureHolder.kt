/*
 * Holds the views of one subscription feature card and extends CarAdvertHolder, so the card can
 * also render an advert preview. bindView attaches a new OptionsController's adapter to the
 * options list and lays that list out as a wrapping flexbox. FeatureModel.bind later fills that
 * controller through setOptions.
 */
package by.dorrinix.ab.activity.subscriptions.controller.model

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.subscriptions.controller.OptionsController
import by.dorrinix.ab.epoxy_holders.advert.CarAdvertHolder
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class FeatureHolder : CarAdvertHolder() {

    val featureTitle by lazyItemView<TextView>(R.id.feature_title)
    val featureImg by lazyItemView<TextView>(R.id.feature_img)
    val container by lazyItemView<TextView>(R.id.container)
    val advertLayout by lazyItemView<View>(R.id.advert_layout)
    val advertView by lazyItemView<View>(R.id.advert_view)
    val options by lazyItemView<RecyclerView>(R.id.options)
    val subscriptionRules by lazyItemView<TextView>(R.id.subscription_rules)
    val subscriptionPrice by lazyItemView<TextView>(R.id.subscription_price)
    val subscriptionPeriod by lazyItemView<TextView>(R.id.subscription_period)
    val selectSubscription by lazyItemView<View>(R.id.select_button)

    /**
     * Null until bindView runs. FeatureModel reaches it with a safe call, so no options are set
     * before then.
     */
    var optionsController: OptionsController? = null

    /** The context of the bound view. */
    val context: Context
        get() = itemView.context

    override fun bindView(itemView: View) {
        super.bindView(itemView)
        // Each bindView creates a fresh controller, replacing any earlier one, and hands its
        // adapter to the list.
        optionsController = OptionsController()
        options.adapter = optionsController?.adapter

        val layoutManager = FlexboxLayoutManager(context)
        // WRAP lets items flow onto further lines, and both FLEX_START settings pack them toward
        // the start of each line.
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.alignItems = AlignItems.FLEX_START

        layoutManager.justifyContent = JustifyContent.FLEX_START
        options.layoutManager = layoutManager
    }

}
