/*
 * Waits for an optional earlier job, then launches in the receiver scope a loop that runs a
 * PingCoroutine on every timer tick, wrapped by NetworkFlows.handleErrors with a callback that
 * logs what it receives.
 */
package by.dorrinix.centrifuge

import by.dorrinix.core.network.NetworkFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref
import logging.Logs

internal suspend fun CoroutineScope.collectChannels(
    job: Job?,
) {
    job?.join()

    // Ticks once per timeout interval for as long as the collector stays active.
    val timerFlow = flow<Unit> {
        // The first tick comes one interval after collection starts, not at once.
        delay(CentrifugeManager.pingIntervalMillis)

        while (true) {
            if (!currentCoroutineContext().isActive) return@flow
            emit(Unit)

            delay(CentrifugeManager.pingIntervalMillis)
        }
    }

    // transformLatest cancels a ping still running when the next tick arrives.
    val flow = timerFlow.transformLatest<Unit, Unit> { PingCoroutine().invoke(it) }
    NetworkFlows.handleErrors(
        {
            Logs.instance.d(it)
        },
        flow
    ).launchIn(this)
}
