/*
 * Logs a failed channel subscription and reports a generic error with neither subscriber nor
 * throwable.
 */
package by.dorrinix.centrifuge


import timber.log.Timber
object SubscribeErrorHandler : Function2<String?, String, Unit> {
    override fun invoke(channel: String?, error: String) {
        Timber.e("subscribe error, chanel = %s, error = %s", channel, error)
        CentrifugeManager.INSTANCE.notifyError(null, null)
    }
}
