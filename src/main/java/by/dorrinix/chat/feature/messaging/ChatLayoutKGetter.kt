/*
 * Returns the activity binding's recyclerView list, read at call time rather than captured.
 */
package by.dorrinix.chat.feature.messaging

import androidx.recyclerview.widget.RecyclerView

class ChatLayoutKGetter(private val activity: DirectChatActivity) : () -> RecyclerView {

    override fun invoke(): RecyclerView {
        return activity.binding.recyclerView
    }
}
