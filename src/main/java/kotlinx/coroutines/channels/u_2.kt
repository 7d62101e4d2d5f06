package kotlinx.coroutines.channels

/**
 * Thin hand-on: the minified name under which the code sends to a producer's channel without
 * suspending (SendChannel.trySend, whose JVM name Java cannot spell). It only hands on to trySend.
 */
object u_2 {
    @JvmStatic
    fun i(channel: SendChannel<Any?>, element: Any?): Boolean = channel.trySend(element).isSuccess
}
