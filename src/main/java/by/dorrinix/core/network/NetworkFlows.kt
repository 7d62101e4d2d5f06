package by.dorrinix.core.network

import kotlinx.coroutines.flow.Flow

object NetworkFlows {

    /**
     * The upstream error is logged and handed to [action]; the returned flow then ends normally.
     */
    @JvmStatic
    fun <T> handleErrors(action: suspend (Throwable) -> Unit, flow: Flow<T>): Flow<T> =
        flow.handleErrors(action)

    /**
     * The same as [handleErrors], under the name the Java callers use.
     */
    @JvmStatic
    fun <T> catchErrors(action: suspend (Throwable) -> Unit, flow: Flow<T>): Flow<T> =
        flow.handleErrors(action)
}
