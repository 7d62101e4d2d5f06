package common

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import by.dorrinix.advert.R
import by.dorrinix.authentication.core.backend.ErrorMapper

/**
 * Fills a screen's error view (the TextView R.id.error_message) with what went wrong: the error's
 * own message where ErrorMapper knows one, else the general message.
 */
object ErrorMessages {

    @JvmStatic
    fun show(fragment: Fragment, error: Throwable) {
        val messageView = fragment.view?.findViewById<TextView>(R.id.error_message) ?: return
        messageView.text = ErrorMapper.getErrorMessage(fragment.requireContext(), error)
            ?: fragment.getString(R.string.message_error_general)
    }

    @JvmStatic
    fun show(activity: Activity, error: Throwable) {
        val messageView = activity.findViewById<TextView>(R.id.error_message) ?: return
        messageView.text = ErrorMapper.getErrorMessage(activity, error)
            ?: activity.getString(R.string.message_error_general)
    }

    @JvmStatic
    fun showError(fragment: Fragment, error: Throwable) = show(fragment, error)
}
