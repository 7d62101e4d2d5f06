/*
 * Emits false to errorChannel and resultEvents, true to cancelEvents, then cancels timeoutTask.
 */
package by.dorrinix.payment.feature.payment

internal suspend fun PaymentViewModel.resetLoadingState() = run {
    errorChannel.emit(false)
    resultEvents.emit(false)
    cancelEvents.emit(true)
    mainHandler.removeCallbacks(timeoutTask)
}
