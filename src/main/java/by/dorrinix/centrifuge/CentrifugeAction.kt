package by.dorrinix.centrifuge

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Mode 0 handles a subscribe event. Any other mode handles a connect, with subject as the client
 * id.
 */
class CentrifugeAction(private val mode : Int): Function1<String, Unit> {

    companion object {
        val SUBSCRIBE = CentrifugeAction(0)
        val CONNECT = CentrifugeAction(1)
    }

    override fun invoke(subject: String) : Unit {
        when (mode) {
            0 -> {
                wo.d_2.a.a("subscribe to chanel = %s", subject)
                // Subscriber callbacks run on the Main dispatcher.
                CentrifugeManager.scope.launch(Dispatchers.Main) {
                    CentrifugeManager.activeSubscribers.forEach { it.c() }
                }
            }
            else -> {
                val logger = wo.d_2.a
                logger.k("StatusCentrifuge")
                logger.a("Connect, clientId = $subject")
                // Set before the flow is built because ChannelStatusFlowCollector reads
                // channelName as its clientId.
                CentrifugeManager.channelName = subject
                // Stays null when no earlier job is active.
                var job: Job? = null
                val scope = CentrifugeManager.scope
                // Stop the previous job first so the new one can wait for it
                if (CentrifugeManager.disconnectJob?.isActive == true) {
                    job = scope.launch {
                        CentrifugeManager.disconnectJob?.apply {
                            cancel()
                            join()
                        }
                    }
                }
                // Replaces the stored job; the cancel-and-join job, if any, is passed along.
                CentrifugeManager.disconnectJob = scope.launch {
                    CentrifugeManager.subscriptionFlow = CentrifugeManager.createSubscribeFlow(job)
                }
                CentrifugeManager.activeSubscribers.forEach { it.a() }
            }
        }
    }
}
