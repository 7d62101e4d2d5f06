/*
 * Returns the activity binding's progressBar, read at call time rather than captured.
 */
package by.dorrinix.chat.feature.messaging

import android.widget.ProgressBar

class ChatLayoutIGetter(private val activity: DirectChatActivity) : () -> ProgressBar {

    override fun invoke(): ProgressBar {
        return activity.binding.progressBar
    }
}
