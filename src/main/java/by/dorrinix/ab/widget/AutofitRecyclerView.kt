/*
 * Lays out a RecyclerView as a grid whose column count follows the measured width and the
 * columnWidth attribute. Each measure pass recomputes the span count. The inner layout manager
 * then pads both sides equally with the leftover space.
 */
package by.dorrinix.ab.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.roundToInt

class AutofitRecyclerView(
    context: Context,
    attrs: AttributeSet
) : RecyclerView(context, attrs) {

    private var columnWidth = -1

    private val layoutManager: CenteredGridLayoutManager?

    init {
        // Reads android:columnWidth in pixels, or -1 when it is absent, which turns off
        // auto-fitting.
        val attrsArray = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                android.R.attr.columnWidth
            )
        )
        columnWidth = attrsArray.getDimensionPixelSize(0, -1)
        attrsArray.recycle()

        layoutManager = CenteredGridLayoutManager()
        setLayoutManager(layoutManager)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        if (columnWidth > 0) {
            // Integer division, so 1080 px wide with 300 px columns gives 3 spans; the max keeps
            // at least one span when a column is wider than the view.
            val spanCount = max(1, measuredWidth / columnWidth)
            layoutManager?.setSpanCount(spanCount)
        }
    }

    // Pads both sides so the columns are centered when they don't fill the width
    inner class CenteredGridLayoutManager : GridLayoutManager(context, 1) {
        override fun getPaddingLeft(): Int {
            val count = spanCount
            // Splits the leftover width into count + 1 equal gaps: (1080 - 3 * 300) / 4 = 45 px on
            // each side.
            return if (columnWidth <= 0 || columnWidth * count >= measuredWidth) {
                super.getPaddingLeft()
            } else {
                (measuredWidth / (count + 1f) - columnWidth * count / (count + 1f)).roundToInt()
            }
        }

        override fun getPaddingRight(): Int = getPaddingLeft()
    }
}
