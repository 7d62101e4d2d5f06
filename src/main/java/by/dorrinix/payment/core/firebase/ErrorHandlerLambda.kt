package by.dorrinix.payment.core.firebase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object ErrorHandlerLambda : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // handle always throws, so the exception surfaces inside this detached coroutine and never
        // reaches the caller.
        CoroutineScope(Dispatchers.IO).launch {
            NetworkErrorHandler(e).handle()
        }
    }
}
