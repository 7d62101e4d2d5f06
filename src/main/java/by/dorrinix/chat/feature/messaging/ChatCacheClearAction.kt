/*
 * When invoked, logs under the SEND_BUG tag, empties the entries of the presenter's chat
 * controller history store, then has the presenter reload history with true.
 */
package by.dorrinix.chat.feature.messaging

import logging.Logs

class ChatCacheClearAction(private val activity: DirectChatActivity) : () -> Unit {

    override fun invoke() {
        val presenter = activity.presenter
        val cache = presenter.chatController.historyStore
        val logger = Logs.logger
        logger.tag("SEND_BUG")
        logger.debug("ChatCache clear cache")
        cache.entries.clear()
        presenter.loadHistory(true)
    }
}
