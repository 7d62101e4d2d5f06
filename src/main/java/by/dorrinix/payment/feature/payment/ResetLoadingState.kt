package by.dorrinix.payment.feature.payment

internal suspend fun PaymentViewModel.resetLoadingState() = run {
    progressEvents.emit(false)
    resultEvents.emit(false)
    cancelChannel.emit(true)
    // Cancels the pending delay timer so it cannot fire after the reset.
    mainHandler.removeCallbacks(timeoutTask)
}
