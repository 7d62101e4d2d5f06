/*
 * A RecyclerView whose touch input can be switched off. While setScrollEnable(false) holds, every
 * event is swallowed before the list or its children see it.
 */
package by.dorrinix.ab.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ScrollRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    /**
     * Starts true, so the list behaves normally until it is disabled.
     */
    private var scrollEnabled: Boolean = true

    // While scrolling is disabled every touch event is consumed here
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (!scrollEnabled)
            true
        else
            super.dispatchTouchEvent(ev)
    }

    fun setScrollEnable(scrollEnable: Boolean) {
        scrollEnabled = scrollEnable
    }
}
