/*
 * Invoking this function object removes the view model's pending timeoutTask from mainHandler.
 */
package by.dorrinix.payment.feature.payment

internal class CancelPendingCallbacksLambda(
    private val viewModel: PaymentViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.mainHandler.removeCallbacks(viewModel.timeoutTask)
    }
}
