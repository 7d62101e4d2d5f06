/*
 * Emits true on the view model's error channel each time invoke runs.
 */
package by.dorrinix.payment.feature.payment

internal class LoadingFlagSetter(private val viewModel: PaymentViewModel) {
    suspend fun invoke() = viewModel.errorChannel.emit(true)
}
