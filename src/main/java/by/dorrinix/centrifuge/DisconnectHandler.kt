/*
 * Handles a disconnect by logging it and dropping all channel-listener records. It cancels the
 * pending job unless the client is in state 2, then reports the error to the manager without a
 * specific subscriber.
 */
package by.dorrinix.centrifuge


import timber.log.Timber
object DisconnectHandler : Function4<Int, String?, Boolean, Throwable?, Unit> {
    override fun invoke(code: Int, reason: String?, remote: Boolean, error: Throwable?) {
        val logger = Timber.Forest
        logger.e(error)
        logger.tag("StatusCentrifuge")
        logger.d("Disconnect, code  = " + code + ", reason = " + reason + ", remote = " + remote)
        CentrifugeManager.channelSubscribers.clear()
        // client state 2 means connected
        if (CentrifugeManager.client?.i != 2) {
            CentrifugeManager.pendingJob?.cancel()
        }
        CentrifugeManager.INSTANCE.notifyError(null, error)
    }
}
