/*
 * Gets a flow from a suspend factory and launches its collection in iScope, returning at once.
 */
package by.dorrinix.core.mvvm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

suspend fun <T : Any> (suspend () -> Flow<T>).forEachSuspend(
    iScope: CoroutineScope
) {
    this().launchIn(iScope)
}
