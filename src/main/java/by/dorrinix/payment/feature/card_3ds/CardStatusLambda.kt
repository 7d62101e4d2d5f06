package by.dorrinix.payment.feature.card_3ds

import by.dorrinix.payment.core.payment.centrifuge.events.Status

class CardStatusLambda(private val status: Status, private val viewModel: Card3dsViewModel) {
    suspend fun invoke() {
        // Every status other than SUCCESSFUL is reported as FAIL.
        if (status == Status.SUCCESSFUL) {
            viewModel.statusFlow.emit(Card3dsState.SUCCESS)
        } else {
            viewModel.statusFlow.emit(Card3dsState.FAIL)
        }
    }
}
