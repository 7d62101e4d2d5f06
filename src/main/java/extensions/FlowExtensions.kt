package extensions

import by.dorrinix.core.network.ErrorMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf

/** The one value as a flow, so an answer of the payment backend goes on through flow operators. */
fun <T> T.asFlow(): Flow<T> = flowOf(this)

/** Rethrows a failure of the flow as the error the mapper makes of it (the backend's message). */
fun <T> Flow<T>.mapError(errorMapper: ErrorMapper): Flow<T> = catch { throw errorMapper.mapError(it) }
