package by.dorrinix.chat.feature.privateChat

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewProvider(
    private val activity: ChatActivity
) : () -> RecyclerView {
    override fun invoke(): RecyclerView {
        // The recycler is read from the activity binding on each call, not at construction.
        return activity.binding.recycler as RecyclerView
    }
}
