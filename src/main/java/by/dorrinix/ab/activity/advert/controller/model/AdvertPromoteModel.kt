/*
 * Reshapes the shared view_promote_user_advert layout for the advert screen. It shows the promote
 * and description containers without background or bottom padding, and stretches the promote
 * button to full width with extra top margin. It hides the hide and close controls and puts
 * advertsCount into the start-aligned promotion message. Tapping the promote button calls
 * showSubscriptions on the listener, cast to AdvertActivity.
 */
package by.dorrinix.ab.activity.advert.controller.model

import util.dpToPixels
import androidx.core.view.isVisible
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.advert.AdvertActivity
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import by.dorrinix.ui.base.ViewHelpers

@EpoxyModelClass(layout = R.layout.view_promote_user_advert)
abstract class AdvertPromoteModel : EpoxyModelWithHolder<AdvertActionListener>() {

    @EpoxyAttribute
    var advertsCount: String? = null

    /**
     * DoNotHash keeps the listener out of Epoxy's model equality, so a new listener instance alone
     * does not count as a change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var listener: ModelCallback? = null

    override fun bind(holder: AdvertActionListener) {
        val context: Context = ViewHelpers.contextOf(holder)
        // The listener is copied to a local so the click lambda uses the value present at bind
        // time.
        val callback = listener
        with(holder) {
            promoteLayout.isVisible = true
            promoteLayout.background = null
            promoteLayout.setPadding(promoteLayout.paddingLeft, promoteLayout.paddingTop, promoteLayout.paddingRight, 0)

            // button up
            val upParams: ViewGroup.MarginLayoutParams = promoteButton.layoutParams as ConstraintLayout.LayoutParams
            upParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The original top margin is cached in a tag keyed by the layout id. This stops a
            // rebound, recycled view from adding 4dp again on each bind. For example, a first bind
            // stores 16px and sets 16px plus 4dp, and a later bind reads 16px back from the tag.
            val baseTopMargin = (promoteButton.getTag(R.layout.view_promote_user_advert) as Int?)
                    ?: upParams.topMargin.also { promoteButton.setTag(R.layout.view_promote_user_advert, it) }
            upParams.topMargin = baseTopMargin + dpToPixels(4f)
            promoteButton.layoutParams = upParams

            promoteHideButton.isVisible = false
            closePromotion.isVisible = false

            // description promotion
            promoteLayoutDescription.isVisible = true
            promoteLayoutDescription.background = null
            promoteLayoutDescription.setPadding(promoteLayoutDescription.paddingLeft, promoteLayoutDescription.paddingTop,
                    promoteLayoutDescription.paddingRight, 0)

            // change layout promotion
            promotionMessageView.text = context.getString(R.string.promote_advert_message, advertsCount)
            promotionMessageView.gravity = Gravity.START
            val layoutParams: ConstraintLayout.LayoutParams = promotionMessageView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = 0
            layoutParams.marginEnd = 0
            promotionMessageView.layoutParams = layoutParams

            // A null listener turns the click into a no-op.
            promoteButton.setOnClickListener { (callback as AdvertActivity?)?.showSubscriptions() }
        }
    }

}
