/*
 * Turns the TextInputLayout error look on or off without showing any message text. It does this
 * through reflection on the library's private indicator controller. It swaps in its own error
 * TextView coloured with text_negative, then calls the private showError or hideError.
 */
package by.dorrinix.ab.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import by.dorrinix.advert.R
import com.google.android.material.textfield.TextInputLayout
import app.compat.ContextCompat
import timber.log.Timber

class MaterialInputLayout(context: Context, attrs: AttributeSet) :
    TextInputLayout(context, attrs) {

    fun setErrorState(state: Boolean) {
        try {
            // Fetch `TextInputLayout` indicator view controller
            val indicatorControllerField = TextInputLayout::class.java.getDeclaredField("indicatorViewController")
            indicatorControllerField.setAccessible(true)
            // Every step below depends on private library names; a missing field or method throws
            // and lands in the catch.
            val indicatorViewController = indicatorControllerField.get(this)

            if (state) {
                val errorText = TextView(context).apply {
                    setTextColor(ContextCompat.getColor2(context, R.color.text_negative))
                }
                val errorViewField = indicatorViewController.javaClass.getDeclaredField("errorView")
                errorViewField.setAccessible(true)
                errorViewField.set(indicatorViewController, errorText)
                val showErrorMethod =
                    indicatorViewController.javaClass.getDeclaredMethod("showError", CharSequence::class.java)
                showErrorMethod.setAccessible(true)
                // A single space is passed so the error state turns on while the visible message
                // stays blank.
                showErrorMethod.invoke(indicatorViewController, " ")
            } else {
                val hideErrorMethod = indicatorViewController.javaClass.getDeclaredMethod("hideError")
                hideErrorMethod.setAccessible(true)
                hideErrorMethod.invoke(indicatorViewController)
            }
        } catch (e: Exception) {
            // Any failure is logged and not rethrown. The error view may already have been
            // replaced when showError fails.
            Timber.e(e)
        }
    }
}
