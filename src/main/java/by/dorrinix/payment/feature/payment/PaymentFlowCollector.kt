package by.dorrinix.payment.feature.payment

import androidx.lifecycle.viewModelScope
import by.dorrinix.payment.core.firebase.FirebaseTokenCollector
import app.errors.ReadFailureException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class PaymentFlowCollector(
    private val viewModel: PaymentViewModel
) : suspend () -> Flow<Any?> {
    override suspend fun invoke(): Flow<Any?> {
        val firebaseService = viewModel.paymentInteractor.firebase
        val firebaseTokenCollector = FirebaseTokenCollector(firebaseService)
        // transformLatest cancels only the transform block. Loads launched in viewModelScope keep
        // running, so each new token starts another load. A chosen saved card (merchantName)
        // decides which loader is used.
        val flow = callbackFlow<String> { firebaseTokenCollector.collect(this) }
            .transformLatest<String, Any?> { token ->
                // Each token starts loading in the view model's scope; nothing is emitted downstream
                if (viewModel.merchantName != null) {
                    viewModel.viewModelScope.launch { viewModel.PaymentByKeyLoader(token).collect() }
                } else {
                    viewModel.viewModelScope.launch { PaymentKeyLoader(viewModel, token).invoke() }
                }
            }.catch { exception ->
                if (exception is ReadFailureException) {
                    viewModel.messageEvents.emit(exception)
                } else {
                    viewModel.messageEvents.emit(null)
                }
                viewModel.resultEvents.emit(false)
            }

        return flow
    }
}
