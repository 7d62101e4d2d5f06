/*
 * Runs a one-off alpha animation on the holder's leasing success view, taking it from fully
 * transparent to opaque over the platform's short animation duration with a fast-out-slow-in
 * curve.
 */
package by.dorrinix.ab.activity.advert.controller.model

import android.animation.ObjectAnimator
import android.view.View
import by.dorrinix.abtest.util.ViewFadeListener
import by.dorrinix.ui.base.ViewHelpers

/** Fades the leasing success view in unless the check on it says otherwise. */
class FadeInAnimation(leasingFormHolder: AdvertLeasingHolder) : () -> Unit {

    private val holder: AdvertLeasingHolder = leasingFormHolder

    override fun invoke() {
        var view: View = holder.leasingSuccess
        // When ViewHelpers.isVisible reports the view as visible, nothing is animated, so a view
        // already reported visible is not faded in again.
        if (!ViewHelpers.isVisible(view)) {
            val objectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
            objectAnimator.duration = view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            objectAnimator.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
            objectAnimator.addListener(ViewFadeListener(view, 0))
            objectAnimator.start()
        }

    }
}
