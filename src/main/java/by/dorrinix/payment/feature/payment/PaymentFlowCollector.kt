package by.dorrinix.payment.feature.payment

import androidx.lifecycle.viewModelScope
import by.dorrinix.core.mvvm.CatchInvokeSuspend
import by.dorrinix.payment.core.firebase.FirebaseTokenCollector
import app.errors.ReadFailureException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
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
        // running, so each new token starts another load. paymentByKey decides which loader is
        // used.
        val flow = callbackFlow(firebaseTokenCollector)
            .transformLatest<String, Any?> { token ->
                // Each token starts loading in the view model's scope; nothing is emitted downstream
                if (viewModel.paymentByKey != null) {
                    viewModel.viewModelScope.launch(block = PaymentByKeyLoader(viewModel, token))
                } else {
                    viewModel.viewModelScope.launch(block = PaymentKeyLoader(viewModel, token))
                }
            }.catch(CatchInvokeSuspend { exception ->
                if (exception is ReadFailureException) {
                    viewModel.messageEvents.emit(exception)
                } else {
                    viewModel.messageEvents.emit(null)
                }
                viewModel.resultEvents.emit(false)
            })

        return flow
    }
}
