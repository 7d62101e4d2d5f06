package store

import by.dorrinix.chat.core.entity.chat.ChatHistory
import java.util.concurrent.Callable

/**
 * Hands back a chat history already held in the cache, as the first value of the history stream.
 */
class HistorySupplier(private val history: ChatHistory, private val kind: Int) : Callable<Any> {

    override fun call(): Any = history
}
