package viewutils

import android.view.View

/**
 * Sets one visibility on several views, writing it only where it differs; null views are skipped.
 */
object ViewVisibility {
    @JvmStatic
    fun set(visibility: Int, vararg views: View?) {
        for (view in views) {
            if (view != null && view.visibility != visibility) {
                view.visibility = visibility
            }
        }
    }
}
