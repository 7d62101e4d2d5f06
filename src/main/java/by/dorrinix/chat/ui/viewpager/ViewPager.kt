/*
 * ViewPager that delegates touch handling to the AndroidX ViewPager but catches the
 * IllegalArgumentException and ArrayIndexOutOfBoundsException it may throw.
 */
package by.dorrinix.chat.ui.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

class ViewPager(context: Context, attrs: AttributeSet?) : androidx.viewpager.widget.ViewPager(context, attrs) {
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(event)
        } catch (ignored: IllegalArgumentException) {
            // When caught, the event is reported as not intercepted, so it continues to the
            // children.
            false
        } catch (ignored: ArrayIndexOutOfBoundsException) {
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(event)
        } catch (ignored: IllegalArgumentException) {
            // When caught, the event is reported as not consumed.
            false
        } catch (ignored: ArrayIndexOutOfBoundsException) {
            false
        }
    }
}
