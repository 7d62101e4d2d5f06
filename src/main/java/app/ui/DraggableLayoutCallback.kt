/*
 * Lets the user drag a DraggableLayout's content view up or down and finishes the hosting Activity
 * once the view has moved a full layout height away. While dragging, clampViewPositionVertical
 * records the direction and limits the position, and onViewPositionChanged records the offset and
 * fades the background. On release, onViewReleased picks where to settle, and
 * onViewDragStateChanged closes the screen when settling ends at full offset. The state, offset
 * and direction fields carry values between these callbacks.
 */
package app.ui

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import by.dorrinix.core.common.widget.DraggableLayout
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class DraggableLayoutCallback(val layout: DraggableLayout) : ViewDragHelper.Callback() {
    var state: Int = 0
    /**
     * Absolute top of the content view from the last position change, compared against viewHeight
     * and halfHeight.
     */
    var offset: Int = 0
    var direction: DraggableDirection = DraggableDirection.FROM_TOP_TO_BOTTOM

    override fun onViewDragStateChanged(newState: Int) {
        if (newState == state) return
        // 1 = dragging, 2 = settling, 0 = idle
        if (state == 1 || state == 2) {
            if (newState == 0) {
                // Only an offset exactly equal to viewHeight closes the screen; the fade_out
                // animation replaces the default exit transition.
                if (offset == layout.viewHeight && layout.context is Activity) {
                    val activity = layout.context as Activity
                    activity.finish()
                    @Suppress("DEPRECATION")
                    activity.overridePendingTransition(0, android.R.anim.fade_out)
                }
            }
        }
        state = newState
    }

    override fun onViewPositionChanged(view: View, left: Int, top: Int, dx: Int, dy: Int) {
        offset = abs(top)

        // Fraction dragged, capped at 1; e.g. offset 300 of viewHeight 1200 gives 0.25, so the
        // background alpha becomes 191.
        var alpha = offset.toFloat() / layout.viewHeight

        if (alpha >= 1) {
            alpha = 1f
        }

        if (alpha > 0.03f && layout.context is Activity) {
            (layout.context as Activity).window
                    .decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        if (layout.background != null) {
            layout.background!!.alpha = (255 * (1 - alpha)).toInt()
        }
    }

    override fun onViewReleased(view: View, xvel: Float, yvel: Float) {
        // Already at rest or fully dragged out, so there is nothing to settle.
        if (offset == 0 || offset == layout.viewHeight) return

        // A fast, mostly vertical fling over 2000 px/s is decided by the content's scroll room;
        // any slower release finishes only past halfway.
        val shouldFinish: Boolean = if (abs(yvel) > abs(xvel) && abs(yvel) > 2000) {
            var canScrollVertically = false
            when (direction) {
                DraggableDirection.FROM_TOP_TO_BOTTOM -> canScrollVertically = canScrollUp()
                DraggableDirection.FROM_BOTTOM_TO_TOP -> canScrollVertically = layout.contentView!!.canScrollVertically(
                        Int.MAX_VALUE)
            }

            if (!canScrollVertically) {
                !canScrollUp()
            } else offset >= layout.halfHeight
        } else {
            offset >= layout.halfHeight
        }

        val finalTop: Int
        when (direction) {
            DraggableDirection.FROM_BOTTOM_TO_TOP -> finalTop = if (shouldFinish) -layout.viewHeight else 0
            DraggableDirection.FROM_TOP_TO_BOTTOM -> finalTop = if (shouldFinish) layout.viewHeight else 0
            else -> finalTop = 0
        }

        // A true result means settling continues over later frames, and insets are requested
        // again.
        if (layout.dragHelper.settleCapturedViewAt(0, finalTop)) {
            ViewCompat.requestApplyInsets(layout)
        }
    }

    override fun tryCaptureView(potentialView: View, pointerId: Int): Boolean {
        return potentialView === layout.contentView
    }

    fun canScrollUp(): Boolean {
        // A negative direction asks whether the content can still scroll up toward its top.
        return layout.contentView!!.canScrollVertically(Int.MIN_VALUE)
    }

    override fun clampViewPositionVertical(view: View, top: Int, dy: Int): Int {
        // if drag is shorter than the drag threshold do not move view
        if (abs(top) < layout.dragThreshold) {
            return 0
        }

        direction = if (top < 0) {
            DraggableDirection.FROM_BOTTOM_TO_TOP
        } else {
            DraggableDirection.FROM_TOP_TO_BOTTOM
        }

        var result: Int

        // A downward drag moves only when the content is at its top; e.g. top 50 with paddingTop
        // 80 becomes 80, and top never exceeds viewHeight.
        if (direction == DraggableDirection.FROM_TOP_TO_BOTTOM && !canScrollUp() && top > 0) {
            result = max(top, layout.paddingTop)
            result = min(result, layout.viewHeight)
        } else {
            result = 0
        }

        // An upward drag moves only when the content cannot scroll further down, and top is kept
        // at or above -viewHeight.
        if (direction == DraggableDirection.FROM_BOTTOM_TO_TOP && !layout.contentView!!
                        .canScrollVertically(Int.MAX_VALUE) && top < 0) {
            result =
                    max(top, -layout.viewHeight)
            result = min(result, layout.paddingTop)
        }

        return result
    }

    override fun getViewVerticalDragRange(view: View): Int {
        return layout.viewHeight
    }
}
