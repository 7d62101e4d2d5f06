package by.dorrinix.ab.activity.subscriptions.controller.model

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

    val featureTitle by itemView<TextView>(R.id.feature_title)
    val featureImg by itemView<TextView>(R.id.feature_img)
    val container by itemView<TextView>(R.id.container)
    val advertLayout by itemView<View>(R.id.advert_layout)
    val advertView by itemView<View>(R.id.advert_view)
    val options by itemView<RecyclerView>(R.id.options)
    val subscriptionRules by itemView<TextView>(R.id.subscription_rules)
    val subscriptionPrice by itemView<TextView>(R.id.subscription_price)
    val subscriptionPeriod by itemView<TextView>(R.id.subscription_period)
    val selectSubscription by itemView<View>(R.id.select_button)

    /**
     * Null until bindView runs, so FeatureModel reaches it only through a safe call.
     */
    var optionsController: OptionsController? = null

    override fun bindView(itemView: View) {
        super.bindView(itemView)
        // Each bound view gets its own controller, whose adapter drives the options list.
        optionsController = OptionsController()
        options.adapter = optionsController?.adapter

        // A wrapping flexbox lets option chips flow onto new rows, aligned to the start on both
        // axes.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.alignItems = AlignItems.FLEX_START

        layoutManager.justifyContent = JustifyContent.FLEX_START
        options.layoutManager = layoutManager
    }

}
