package by.dorrinix.core.network

import kotlinx.coroutines.channels.SendChannel

/**
 * Sends to a producer's channel without suspending, for the Java callers (SendChannel.trySend,
 * whose JVM name Java cannot spell). It only hands on to trySend.
 */
object ChannelSends {
    @JvmStatic
    fun trySend(channel: SendChannel<Any?>, element: Any?): Boolean = channel.trySend(element).isSuccess
}
