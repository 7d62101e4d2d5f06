package by.dorrinix.centrifuge

/**
 * Only logs the error and leaves CentrifugeManager state unchanged.
 */
class CentrifugeErrorLogger : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        CentrifugeManager.INSTANCE.apply {
            wo.d_2.a.d(error)
        }
    }
}
