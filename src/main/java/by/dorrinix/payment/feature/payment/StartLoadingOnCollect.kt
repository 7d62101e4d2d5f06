/*
 * Emits one Empty result, which handleNetworkResult turns into true on errorEvents.
 */
package by.dorrinix.payment.feature.payment

import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result>.startLoadingOnCollect() = emit(Empty())
