package by.dorrinix.payment.feature.payment

internal suspend fun PaymentViewModel.resetLoadingState() = run {
    setProgressVisible(false)
    loadingEvents.emit(false)
    cancelEvents.emit(true)
    // Cancels the pending delay timer so it cannot fire after the reset.
    mainHandler.removeCallbacks(delayTimerTask)
}
