/*
 * Turns a payment status event into the 3-D Secure screen's outcome and pushes it into the view
 * model's status flow. The static launch runs this as a coroutine in the view model's scope, so
 * callers need not suspend.
 */
package by.dorrinix.payment.feature.card_3ds

import androidx.lifecycle.viewModelScope
import by.dorrinix.payment.core.payment.centrifuge.events.Status
import kotlinx.coroutines.launch

class CardStatusLambda(private val status: Status, private val viewModel: Card3dsViewModel) {
    suspend fun invoke() {
        // Only SUCCESSFUL maps to SUCCESS, and any other Status value falls to FAIL.
        if (status == Status.SUCCESSFUL) {
            viewModel.statusFlow.emit(Card3dsState.SUCCESS)
        } else {
            viewModel.statusFlow.emit(Card3dsState.FAIL)
        }
    }

    companion object {
        /**
         * Runs the lambda for this status in the view model's scope.
         */
        @JvmStatic
        fun launch(status: Status, viewModel: Card3dsViewModel) {
            viewModel.viewModelScope.launch { CardStatusLambda(status, viewModel).invoke() }
        }
    }
}
