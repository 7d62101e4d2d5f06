package by.dorrinix.core.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * A flow with an error handler, for the Java callers: the library's catch operator, written here
 * in Kotlin because `catch` is a Java keyword. It only hands on to the flow that catch makes.
 */
class CatchingFlow<T>(
    upstream: Flow<T>,
    action: suspend FlowCollector<T>.(Throwable) -> Unit
) : Flow<T> by upstream.catch(action)
