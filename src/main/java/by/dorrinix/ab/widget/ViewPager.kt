/*
 * A ViewPager whose touch handlers cannot throw past it. Both overrides are final, so subclasses
 * keep this guard.
 */
package by.dorrinix.ab.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import timber.log.Timber

open class ViewPager(context: Context, attrs: AttributeSet) : androidx.viewpager.widget.ViewPager(context, attrs) {
    // Exceptions from touch handling are logged and the event is reported as unhandled
    final override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(event)
        } catch (exception: Exception) {
            Timber.e(exception)
            false
        }
    }

    /**
     * This applies the same guard to touch events the pager handles itself, so a failure here also
     * reports the event as not consumed.
     */
    final override fun onTouchEvent(event: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(event)
        } catch (exception: Exception) {
            Timber.e(exception)
            false
        }
    }
}
