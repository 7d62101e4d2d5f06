package by.dorrinix.centrifuge

/**
 * Logs the throwable and does nothing else.
 */
class ErrorLogger : suspend (Throwable) -> Unit {
  override suspend fun invoke(error: Throwable) {
    error.let { wo.d_2.a.d(error) }
  }
}
