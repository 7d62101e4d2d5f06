/*
 * Returns the activity binding's emptyView, read at call time rather than captured.
 */
package by.dorrinix.chat.feature.messaging

import android.view.View

class ChatLayoutCGetter(private val activity: DirectChatActivity) : () -> View {

    override fun invoke(): View {
        return activity.binding.emptyView
    }
}
