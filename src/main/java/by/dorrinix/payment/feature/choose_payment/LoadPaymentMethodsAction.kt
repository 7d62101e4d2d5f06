/*
 * Saves a payment method through the view model's interactor and maps the outcome to view model
 * events. Values become Success and errors become Failure, with Empty emitted first; the transform
 * emits nothing downstream, only view model events.
 */
package by.dorrinix.payment.feature.choose_payment

import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import app.payment.model.PaymentMethodEntity
import retrofit2.Response

class LoadPaymentMethodsAction(
    private val viewModel: ChoosePaymentViewModel,
    private val paymentMethod: PaymentMethodEntity,
) : suspend () -> Flow<Any?> {

    override suspend fun invoke(): Flow<Any?> {
        // catch covers only savePaymentMethod and map, so errors thrown inside the transformLatest
        // block are not turned into Failure.
        return viewModel.paymentInteractor.savePaymentMethod(paymentMethod)
            .map { Success(Response::class.java, it) }
            .catch<Any?> { emit(Failure(it, Response::class.java)) }
            // Empty is emitted first so that progress is shown while loading
            .onStart { emit(Empty()) }
            .transformLatest { result ->
                when (result) {
                    is Success -> {
                        // On Success, the stored payment URL is cleared and progress is hidden
                        // before the saved method is sent to transactionChannel.
                        viewModel.paymentUrl = null
                        viewModel.resultEvents.emit(false)
                        viewModel.transactionChannel.emit(paymentMethod)
                    }
                    is Failure -> {
                        viewModel.resultEvents.emit(false)
                        val message = result.error.message
                        val error = result.error
                        // A non-empty message goes to updateEvents as text; a null or empty one
                        // sends the Throwable itself to messageEvents.
                        if (message != null && message.isNotEmpty()) {
                            viewModel.updateEvents.emit(error.message)
                        } else {
                            viewModel.messageEvents.emit(error)
                        }
                    }
                    is Empty -> viewModel.resultEvents.emit(true)
                }
            }
    }
}
