/*
 * Forwards each ValueAnimator frame to a target chosen by the type code: 0 drives a LoadingView's
 * progress offset, 1 drives a LottieDrawable, and any other value sets the alpha of a
 * CommentsInputState's fading view. The target and the code must match, because the cast runs on
 * every frame.
 */
package by.dorrinix.chat.ui.view

import android.animation.ValueAnimator
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable
import gg.CommentsInputState

class AnimatorUpdateHandler(val target: Any, val type: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                (target as LoadingView).progressOffsetX = animation.animatedValue as Float
                target.invalidate()
            }
            1 -> {
                (target as LottieDrawable).let {
                    // With async updates enabled, only a redraw is requested. Otherwise the
                    // composition layer, if there is one, gets the animator's absolute value.
                    if (it.asyncUpdates == AsyncUpdates.ENABLED) {
                        it.invalidateSelf()
                        return@let
                    }
                    it.compositionLayer?.setProgress(it.animator.animatedValueAbsolute)
                }
            }
            else -> {
                (target as CommentsInputState).fadingView.alpha = animation.animatedValue as Float
            }
        }
    }

}
