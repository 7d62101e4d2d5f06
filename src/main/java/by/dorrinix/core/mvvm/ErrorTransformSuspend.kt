/*
 * Maps the throwable through the ErrorMapper and throws the result, so this never returns
 * normally.
 */
package by.dorrinix.core.mvvm

import by.dorrinix.core.network.ErrorMapper
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<*>.errorTransformSuspend(
    errorTransformer: ErrorMapper,
    e: Throwable
) {
    throw errorTransformer.mapError(e)
}
