/*
 * Image view that clips its drawing to a rectangle with 2 dp rounded corners, rebuilt whenever its
 * size changes.
 */
package by.dorrinix.core.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView

class RoundRectCornerImageView(context: Context, attrs: AttributeSet?) :
	AppCompatImageView(context, attrs) {
	private val cornerRadius =
		TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, getResources().displayMetrics)
	private var clipPath: Path? = null
	override fun onDraw(canvas: Canvas) {
		// Before the first size change there is no path, so the image draws unclipped.
		if (clipPath != null) {
			canvas.clipPath(clipPath!!)
		}
		super.onDraw(canvas)
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		// A new path for each size keeps the rounded rectangle matching the full view bounds.
		clipPath = Path()
		val rect = RectF(0f, 0f, (w.toFloat()), (h.toFloat()))
		clipPath!!.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
	}
}
