/*
 * Returns the activity binding's actionButton, read at call time rather than captured.
 */
package by.dorrinix.chat.feature.messaging

import android.widget.Button

class ChatLayoutFGetter(private val activity: DirectChatActivity) : () -> Button {

    override fun invoke(): Button {
        return activity.binding.actionButton
    }
}
