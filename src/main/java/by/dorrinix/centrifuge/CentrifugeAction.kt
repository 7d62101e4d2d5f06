/*
 * Callback taking one string, whose behaviour is fixed by the mode given at construction.
 * SUBSCRIBE tells every registered listener it is connecting. CONNECT stores the string as the
 * connection token, replaces the manager's pending job and tells listeners they are connected.
 */
package by.dorrinix.centrifuge

import realtime.PaymentEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class CentrifugeAction(private val mode : Int): Function1<String, Unit> {

    companion object {
        @JvmField
        val SUBSCRIBE = CentrifugeAction(0)
        @JvmField
        val CONNECT = CentrifugeAction(1)
    }

    override fun invoke(subject: String) : Unit {
        // Only mode 0 subscribes; any other value, not just 1, takes the connect path.
        when (mode) {
            0 -> {
                Timber.d("subscribe to chanel = %s", subject)
                CentrifugeManager.scope.launch(Dispatchers.Main) {
                    CentrifugeManager.subscribers.forEach { (it as PaymentEventListener).onConnecting() }
                }
            }
            else -> {
                val logger = Timber.Forest
                logger.tag("StatusCentrifuge")
                logger.d("Connect, clientId = $subject")
                CentrifugeManager.connectionToken = subject
                // Stays null when no earlier job is active, so collectChannels then receives
                // nothing to wait for.
                var job: Job? = null
                val scope = CentrifugeManager.scope
                // Stop the previous job first so the new one can wait for it
                val previousJob = CentrifugeManager.pendingJob
                if (previousJob?.isActive == true) {
                    job = scope.launch {
                        previousJob?.apply {
                            cancel()
                            join()
                        }
                    }
                }
                CentrifugeManager.pendingJob = scope.launch {
                    collectChannels(job)
                }
                // Unlike onConnecting, this runs at once on the caller's thread, not on Main; a
                // subscriber that is not a PaymentEventListener makes the cast throw.
                CentrifugeManager.subscribers.forEach { (it as PaymentEventListener).onConnected() }
            }
        }
    }
}
