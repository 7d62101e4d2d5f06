/*
 * Emits the given error downstream as a Failure tagged with the MutableList class.
 */
package by.dorrinix.payment.feature.payment

import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result>.mapErrorToResult(error: Throwable) =
    run { emit(Failure(error, MutableList::class.java)) }
