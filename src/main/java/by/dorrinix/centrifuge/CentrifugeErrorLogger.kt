/*
 * Suspend error callback that only logs the throwable through Timber.
 */
package by.dorrinix.centrifuge


import timber.log.Timber
class CentrifugeErrorLogger : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        CentrifugeManager.INSTANCE.apply {
            Timber.e(error)
        }
    }
}
