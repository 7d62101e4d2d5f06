/*
 * Hides the soft keyboard from an activity's window.
 */
package app.util

import android.app.Activity
import android.content.Context.INPUT_METHOD_SERVICE
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    /**
     * Uses the decor view's window token, so no focused view has to be found.
     */
    fun hideKeyboard(activity: Activity) {
        (activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(activity.window.decorView.windowToken, flags)
    }

    /**
     * Zero sets no implicit-only or not-always hide conditions.
     */
    private const val flags = 0
}
