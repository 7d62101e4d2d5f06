package store

import app.chat.cache.CacheCount
import app.chat.history.ChatStore
import by.dorrinix.chat.core.entity.chat.ChatHistory
import io.reactivex.rxjava3.functions.Function

/**
 * The two steps of loading a chat's history into the store: kind 0 asks the backend for the first
 * page with the access token it is given, kind 1 keeps the loaded history in the cache under the
 * chat's id and hands it on.
 */
class StoreFunction<R : Any>(private val store: ChatStore, private val channel: String, private val kind: Int) : Function<Any, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): R {
        return when (kind) {
            0 -> store.backend.loadHistory(value as String, channel, null)
            else -> {
                val history = value as ChatHistory
                store.historyCache.entries[channel] = CacheCount(history)
                history
            }
        } as R
    }
}
