package by.dorrinix.payment.core.firebase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

internal class ErrorHandlerLambda(
    private val producerScope: ProducerScope<String>
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // handle always throws; what it throws closes the token flow, whose collector reports it
        // (ReadFailureException as no internet).
        CoroutineScope(Dispatchers.IO).launch {
            producerScope.close(runCatching { NetworkErrorHandler(e).handle() }.exceptionOrNull())
        }
    }
}
