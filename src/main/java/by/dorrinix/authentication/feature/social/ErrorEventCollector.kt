package by.dorrinix.authentication.feature.social

import by.dorrinix.core.network.Failure

/**
 * Wraps errors in a failed result and emits them to the view model's event flow.
 */
internal class ErrorEventCollector(
    private val viewModel: SocialViewModel
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        // Failure takes the error first and the class second, the reverse of Success's argument
        // order.
        viewModel.eventFlow.emit(Failure(error, Any::class.java))
    }
}
