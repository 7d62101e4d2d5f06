/*
 * Loads payment methods for the choose-payment screen. An Empty comes first, then a Success per
 * container or a Failure on error, and each result goes to a fresh NetworkResultHandler.
 */
package by.dorrinix.payment.feature.choose_payment

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class LoadPaymentMethodsLambda(private val viewModel: ChoosePaymentViewModel) {
    suspend fun invoke() {
        val methods = viewModel.paymentInteractor.observePaymentMethods()
        // Wrap every emitted container into a successful result
        flow {
            methods.collect(ResultWrappingCollector(this))
        }
            .catch { error ->
                ErrorResultLambda(this, error).invoke()
            }
            .onStart {
                LoadingStateLambda(this).invoke()
            }
            .collect { result ->
                NetworkResultHandler(viewModel).handle(result)
            }
    }
}
