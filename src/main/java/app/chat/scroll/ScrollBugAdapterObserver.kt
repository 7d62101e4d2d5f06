/*
 * Watches a chat list's adapter and logs each change under one tag; only inserts do more. On an
 * insert it reads the first visible position from the list's linear layout manager and stores it
 * on the messaging activity and on the history entry for the current channel. When items arrive at
 * position 0 while position 0 was showing, it posts a scroll runnable to the list.
 */
package app.chat.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import by.dorrinix.chat.feature.messaging.DirectChatActivity
import by.dorrinix.chat.feature.messaging.DirectChatPresenter
import by.dorrinix.chat.feature.messaging.MessagingCallback
import logging.Logs

class ScrollBugAdapterObserver(
    val recyclerView: RecyclerView?,
    private val listener: MessagingCallback,
) : AdapterDataObserver() {

    override fun onChanged() {
        Logs.tree.tag("SCROLL_BUG")
        Logs.tree.debug("onChanged")
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        Logs.tree.tag("SCROLL_BUG")
        Logs.tree.debug("onItemRangeChanged $positionStart / $itemCount")
        // Also calls the two-argument overload below, so each change with a payload is logged
        // twice.
        onItemRangeChanged(positionStart, itemCount)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        Logs.tree.tag("SCROLL_BUG")
        Logs.tree.debug("onItemRangeInserted $positionStart / $itemCount")
        // Needs a non-null list with a LinearLayoutManager; otherwise this cast throws.
        val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
        val positionIfNear = layoutManager.findFirstVisibleItemPosition()

        // The cast throws unless the listener is a DirectChatActivity, and it lets the next lines
        // reach that activity's members.
        listener as DirectChatActivity
        listener.firstVisibleItemPosition = positionIfNear
        // No update happens when the history store has no entry for the current channel.
        listener.presenter.chatController.historyStore.entries[DirectChatPresenter.channel]?.position = positionIfNear

        // Post only for inserts at the top while the first item was showing; the runnable runs after this
        // callback returns.
        if (positionStart == 0) {
            if (positionIfNear == 0) {
                recyclerView.post(ScrollRunnable(this))
            }
        }

    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        Logs.tree.tag("SCROLL_BUG")
        Logs.tree.debug("onItemRangeMoved $fromPosition / $toPosition / 1")
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        Logs.tree.tag("SCROLL_BUG")
        Logs.tree.debug("onItemRangeRemoved $positionStart / $itemCount")
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        Logs.tree.tag("SCROLL_BUG")
        Logs.tree.debug("onItemRangeChanged $positionStart / $itemCount")
    }

}
