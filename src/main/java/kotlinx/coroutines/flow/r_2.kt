package kotlinx.coroutines.flow

/**
 * Thin hand-on: the minified name under which the code wraps a flow with an error handler (the
 * library's catch operator, written here in Kotlin because `catch` is a Java keyword). It only
 * hands on to the flow that catch makes.
 */
class r_2<T>(
    upstream: Flow<T>,
    action: suspend FlowCollector<T>.(Throwable) -> Unit
) : Flow<T> by upstream.catch(action)
