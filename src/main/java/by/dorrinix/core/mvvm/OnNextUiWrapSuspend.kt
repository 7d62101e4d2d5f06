package by.dorrinix.core.mvvm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

// Runs the listener on the main dispatcher.
suspend fun <T : Any, R> (suspend (Flow<T>, R) -> Any).onNextUiWrapSuspend(
    flow: Flow<T>,
    v: R
) {
    // Needs a Main dispatcher, as on Android; the caller resumes afterwards on its own dispatcher.
    withContext(Dispatchers.Main) { onNextUiSuspend(flow, v) }
}
