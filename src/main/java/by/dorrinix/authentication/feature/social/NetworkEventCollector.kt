package by.dorrinix.authentication.feature.social

import by.dorrinix.core.network.Success

/**
 * Wraps the sign-in values in a successful result and emits them to the view model's event flow.
 */
internal class NetworkEventCollector(
    private val viewModel: SocialViewModel,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(request: Any?) {
        // Tags the Success with Any; ErrorEventCollector tags failures with the
        // same class.
        viewModel.eventFlow.emit(Success(Any::class.java, request))
    }
}
