package by.dorrinix.chat.feature.privateChat

import androidx.appcompat.widget.Toolbar

class ToolbarProvider(private val activity: ChatActivity) : () -> Toolbar {
    override fun invoke(): Toolbar {
        // The toolbar is read from the activity binding on each call.
        return activity.binding.content as Toolbar
    }
}
