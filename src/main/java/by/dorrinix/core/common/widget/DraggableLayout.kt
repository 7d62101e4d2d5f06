/*
 * Frame layout holding exactly one child, whose touch handling is handed to a ViewDragHelper
 * driven by a DraggableLayoutCallback built on this view. Touches are first offered to the helper
 * for interception and then processed by it, while computeScroll keeps a settle animation running
 * frame by frame. The child captured in onLayout and the sizes derived in onSizeChanged are kept
 * in public fields.
 */
package by.dorrinix.core.common.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper as DragHelper
import app.ui.DraggableLayoutCallback

class DraggableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
	var contentView: View? = null
	var viewHeight = 0
	var dragThreshold = 0
	var halfHeight = 0
	val dragHelper: DragHelper

	private val viewInside: View
		get() {
			check(!(childCount < 1 || childCount > 1)) { "This view group supposed to have only a single child view." }
			return getChildAt(0)
		}

	init {
		dragHelper = DragHelper.create(this, DraggableLayoutCallback(this))
		val background = background
		if (background is ColorDrawable) {
			setBackgroundColor(background.color)
		}
	}

	override fun computeScroll() {
		// continueSettling returns true while the helper is still moving the view, so another
		// animation frame is requested until it settles.
		if (dragHelper.continueSettling(true)) {
			ViewCompat.postInvalidateOnAnimation(this)
		}
	}

	override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
		return try {
			dragHelper.shouldInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev)
		} catch (ignored: ArrayIndexOutOfBoundsException) {
			false
		} catch (ignored: IllegalArgumentException) {
			false
		}
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)
		contentView = viewInside
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		viewHeight = height
		// Example: a height of 1000 px gives a drag threshold of 30 px and a half height of 500
		// px.
		dragThreshold = (viewHeight * 0.03f).toInt()
		halfHeight = (viewHeight * 0.5f).toInt()
	}

	override fun onTouchEvent(event: MotionEvent): Boolean {
		return try {
			dragHelper.processTouchEvent(event)
			true
		} catch (ignored: ArrayIndexOutOfBoundsException) {
			false
		} catch (ignored: IllegalArgumentException) {
			false
		}
	}
}
