package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.chat.feature.messaging.DirectChatActivity
import by.dorrinix.chat.feature.messaging.MessagingCallback

/**
 * Follows the direct chat's message list while it scrolls: whether a scroll is under way, and the
 * first visible row (0 while the newest messages are in view), which the screen reads when it
 * merges new messages and its presenter reads before counting unread ones.
 */
class ViewFadeRunnable(private val kind: Int) {

    var recyclerView: RecyclerView? = null

    var callback: MessagingCallback? = null

    var layoutManager: LinearLayoutManager? = null

    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val activity = callback as? DirectChatActivity ?: return
            activity.isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val activity = callback as? DirectChatActivity ?: return
            val position = layoutManager?.findFirstVisibleItemPosition() ?: return
            activity.firstVisibleItemPosition = position
            activity.presenter.listPosition = position
        }
    }
}
