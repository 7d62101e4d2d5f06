/*
 * Returns the activity binding's bottomContainer view group, read at call time rather than
 * captured.
 */
package by.dorrinix.chat.feature.messaging

import android.view.ViewGroup

class ChatLayoutHGetter(private val activity: DirectChatActivity) : () -> ViewGroup {

    override fun invoke(): ViewGroup {
        return activity.binding.bottomContainer
    }
}
