/*
 * Callable as a plain function for one advert. If the holder's collapsed send-request button is
 * not visible, it fades that button in from transparent to opaque over the platform's short
 * animation time. It then reports the closed tooltip for this advert id to the fragment's
 * presenter.
 */
package by.dorrinix.ab.epoxy_holders.advert

import android.animation.ObjectAnimator
import android.view.View

import app.interpolation.AccelerateInterpolatorCompat

import by.dorrinix.abtest.util.ViewFadeListener
import by.dorrinix.ab.activity.profile.user_adverts.UserAdvertsFragment

import by.dorrinix.ui.base.ViewHelpers

class PromotionTutorialAction(private val holder: AdvertPromotionHolder,
                              private val listener: AdvertMarker,
                              private val advertId: String) : () -> Unit {
    override fun invoke() {
        holder.collapseSendRequestButton.apply view@{
            if (!ViewHelpers.isVisible(this)) {
                ObjectAnimator.ofFloat(this, View.ALPHA, 0F, 1F).apply {
                    duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                    interpolator = AccelerateInterpolatorCompat()
                    addListener(ViewFadeListener(this@view, 0))
                }.start()
            }
        }
        // The listener must be a UserAdvertsFragment; any other AdvertMarker makes this cast throw
        // ClassCastException.
        with(listener as UserAdvertsFragment) {
            presenter.onTooltipClosed(advertId)
        }
    }
}
