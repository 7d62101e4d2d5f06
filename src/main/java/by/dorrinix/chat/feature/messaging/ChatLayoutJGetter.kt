/*
 * Returns the activity binding's toolbar, read at call time rather than captured.
 */
package by.dorrinix.chat.feature.messaging

import androidx.appcompat.widget.Toolbar

class ChatLayoutJGetter(private val activity: DirectChatActivity) : () -> Toolbar {

    override fun invoke(): Toolbar {
        return activity.binding.toolbar
    }
}
