package by.dorrinix.payment.feature.payment

import by.dorrinix.core.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart

/**
 * Loads the user's saved cards: Empty first (loading), then each list as Success, or one Failure
 * when the request fails; every result goes to handleNetworkResult.
 */
internal suspend fun PaymentViewModel.loadCards() {
    val cards = paymentInteractor.observeCards()
    val results = object : Flow<Result> {
        override suspend fun collect(collector: FlowCollector<Result>) =
            cards.collect(TypedResponseFlow(collector))
    }
    results
        .catch { mapErrorToResult(it) }
        .onStart { startLoadingOnCollect() }
        .collect { handleNetworkResult(it) }
}
