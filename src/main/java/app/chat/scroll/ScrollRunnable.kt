package app.chat.scroll

/**
 * Posted by [ScrollBugAdapterObserver] after messages are inserted at the top of a list that was
 * showing its first item: scrolls back to that item, so the new messages come into view.
 */
class ScrollRunnable(private val observer: ScrollBugAdapterObserver) : Runnable {
    override fun run() {
        observer.recyclerView?.scrollToPosition(0)
    }
}
