/*
 * Adapts a String collector to take Recovery values: each Recovery is dropped, and the stored
 * email is emitted instead.
 */
package by.dorrinix.authentication.core.interactor

import by.dorrinix.authentication.core.entity.Recovery
import kotlinx.coroutines.flow.FlowCollector

class RecoveryCollector(
    val source: FlowCollector<String>,
    val email: String
) : FlowCollector<Recovery> {

    override suspend fun emit(value: Recovery) {
        source.emit(email)
    }
}
