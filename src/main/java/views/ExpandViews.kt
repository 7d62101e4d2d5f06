package views

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import by.dorrinix.payment.feature.payment.controller.model.HeightAnimation
import by.dorrinix.ui.base.ViewHelpers

/**
 * The payment rows' expanding blocks: the block grows from nothing to its content height, or
 * shrinks away and is hidden, taking one millisecond for each dp of its height.
 */
fun View.open() {
    val parentWidth = (parent as? View)?.width ?: 0
    measure(
        View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val height = measuredHeight
    layoutParams?.height = 0
    ViewHelpers.show(this)
    val view = this
    val anim = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            // The last frame leaves the block at its content size; a zero height would hide it.
            view.layoutParams?.height =
                if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT
                else (height * interpolatedTime).toInt().coerceAtLeast(1)
            view.requestLayout()
        }

        override fun willChangeBounds() = true
    }
    anim.duration = (height / resources.displayMetrics.density).toLong()
    startAnimation(anim)
}

fun View.close() {
    val height = measuredHeight
    // Any mode but the card rows' shrinks a plain view and hides it on the last frame.
    val anim = HeightAnimation(height, 2, this)
    anim.duration = (height / resources.displayMetrics.density).toLong()
    startAnimation(anim)
}
