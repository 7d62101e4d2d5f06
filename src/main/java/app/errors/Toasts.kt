package app.errors

import android.content.Context
import android.widget.Toast
import by.dorrinix.advert.R

/** Shows a failed load as a toast: the no-internet text for a network failure, else its message or the general text. */
fun showToast(context: Context, error: Throwable) {
    val message = if (error is NetworkException) {
        context.getString(R.string.message_error_no_internet_available)
    } else {
        error.message ?: context.getString(R.string.message_error_general)
    }
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
