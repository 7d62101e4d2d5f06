/*
 * Suspend callback that logs any throwable it receives, with no other effect.
 */
package by.dorrinix.centrifuge


import timber.log.Timber
class ErrorLogger : suspend (Throwable) -> Unit {
  override suspend fun invoke(error: Throwable) {
    error.let { Timber.e(error) }
  }
}
