package share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent

/**
 * Shares a text through the system chooser. resultListener hears of each share that was started,
 * errorListener of one that no app could take; release drops both.
 */
class ShareHelper(private var activity: Activity?) {

    var resultListener: (() -> Unit)? = null
    var errorListener: ((Throwable) -> Unit)? = null

    fun share(activity: Activity, text: String?) {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        try {
            activity.startActivity(Intent.createChooser(sendIntent, null))
            resultListener?.invoke()
        } catch (error: ActivityNotFoundException) {
            errorListener?.invoke(error)
        }
    }

    fun release() {
        activity = null
        resultListener = null
        errorListener = null
    }
}
