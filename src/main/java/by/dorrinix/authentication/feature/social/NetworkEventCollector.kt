package by.dorrinix.authentication.feature.social

import by.dorrinix.core.network.Success
import socialdata.NetworkRequest

/**
 * Wraps [NetworkRequest] values in a successful result and emits them to the view model's event flow.
 */
internal class NetworkEventCollector(
    private val viewModel: SocialViewModel,
) : suspend (NetworkRequest) -> Unit {

    override suspend fun invoke(request: NetworkRequest) {
        // Tags the Success with NetworkRequest's class; ErrorEventCollector tags failures with the
        // same class.
        viewModel.eventFlow.emit(Success(NetworkRequest::class.java, request))
    }
}
