/*
 * Returns the activity binding's overlayView, read at call time rather than captured.
 */
package by.dorrinix.chat.feature.messaging

import android.view.View

class ChatLayoutGGetter(private val activity: DirectChatActivity) : () -> View {

    override fun invoke(): View {
        return activity.binding.overlayView
    }
}
