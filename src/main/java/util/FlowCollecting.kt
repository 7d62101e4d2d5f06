package util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects flow to its end, handing every value to action in order.
 */
suspend fun <T> collectWith(action: suspend (T) -> Unit, flow: Flow<T>): Any? {
    flow.collect { action(it) }
    return Unit
}

/**
 * The view model's own scope, cancelled when the view model is cleared.
 */
fun ViewModel.scope(): CoroutineScope = viewModelScope
