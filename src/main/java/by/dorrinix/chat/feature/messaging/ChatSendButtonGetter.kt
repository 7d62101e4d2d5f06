/*
 * Returns the send button inside the activity binding's editorPanel, read at call time.
 */
package by.dorrinix.chat.feature.messaging

import android.widget.Button

class ChatSendButtonGetter(private val activity: DirectChatActivity) : () -> Button {

    override fun invoke(): Button {
        return activity.binding.editorPanel.sendButton
    }
}
