/*
 * Shows the up button of a user's advert and runs a countdown to the advert's next up time.
 * startCountdown needs advert to be set first, and it does nothing when there is no nextUp. It
 * cancels any running DelayedRepeater and posts a new one whose action writes the remaining time
 * into autoUpView. When that time reaches zero for a non-premium advert, updateUpViews turns the
 * container into its orange, clickable state, and the repeater is removed from its handler.
 */
package by.dorrinix.ab.epoxy_holders.user_advert_action

import android.view.View
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ab.epoxy_holders.advert.AdvertClickDispatcher
import by.dorrinix.abtest.util.DateUtils
import by.dorrinix.ui.base.BaseViewHolder
import by.dorrinix.ui.base.ViewHelpers
import androidx.core.content.ContextCompat
import app.advert.entity.AdvertEntity
import format.DateFormatter
import app.util.DelayedRepeater

class UserAdvertUpHolder : BaseViewHolder() {

    val upContainer: View by lazyItemView(R.id.up_container)
    val upIconGrey: View by lazyItemView(R.id.up_icon_grey)
    val upIconOrange: View by lazyItemView(R.id.up_icon_orange)
    val moreButton: View by lazyItemView(R.id.more_container)
    val autoUpView: TextView by lazyItemView(R.id.auto_up)

    /**
     * This is the repeater currently posted for this holder, or null when no countdown runs; it is
     * replaced or cleared by startCountdown and by the action.
     */
    var upCountdown: DelayedRepeater? = null
    var upState: AdvertMenuListener? = null

    var advert: AdvertEntity? = null

    fun startCountdown() {
        val nextUp = advert?.userEntity?.nextUp ?: return

        // Each run formats the time left from the captured nextUp and the current time. Premium
        // adverts only get the auto-up message and return before the zero check, so their
        // countdown is never stopped here.
        val action: () -> Unit = action@{
            val time = DateFormatter.formatCountdown(nextUp, DateUtils.now())

            if (advert?.shortEntity?.isPremium == true) {
                autoUpView.text = ViewHelpers.contextOf(this).getString(R.string.user_advert_auto_up_message, time)
                return@action
            }

            // Zero is detected by comparing the formatted string, so the switch happens only when
            // formatCountdown returns exactly 00:00:00.
            if (time == "00:00:00") {
                updateUpViews()
                upCountdown?.let { it.handler.removeCallbacks(it) }
                upCountdown = null
            } else {
                autoUpView.text = ViewHelpers.contextOf(this).getString(R.string.user_advert_up_message, time)
            }
        }

        // The previous repeater is cancelled so that a rebind does not leave two countdowns
        // writing into the same view.
        upCountdown?.let { it.handler.removeCallbacks(it) }
        upCountdown = null

        val countdown = DelayedRepeater()
        upCountdown = countdown
        countdown.apply {
            handler.removeCallbacks(this)
            this.dataSource = action
            handler.post(this)
        }
    }
    /**
     * Switches the up button to its available state: orange background and icon, grey icon and
     * countdown text hidden, and clicks routed through AdvertClickDispatcher.
     */
    fun updateUpViews() {
        upContainer.background = ContextCompat.getDrawable(ViewHelpers.contextOf(this), R.drawable.bg_orange_3)
        ViewHelpers.show(upIconOrange)
        ViewHelpers.hide(upIconGrey)
        ViewHelpers.hide(autoUpView)

        // the number selects the click action handled by the dispatcher
        upContainer.setOnClickListener(AdvertClickDispatcher(this, 8))
    }
}
