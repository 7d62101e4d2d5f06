package loaders

import app.chat.history.ChatStore
import io.reactivex.rxjava3.functions.Function

/**
 * Asks the backend for the chat's next page, the one after the cursor, with the access token it
 * is given.
 */
class PageLoader<R : Any>(private val store: ChatStore, private val channel: String, private val cursor: String?, private val kind: Int) : Function<Any, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): R = store.backend.loadHistory(value as String, channel, cursor) as R
}
