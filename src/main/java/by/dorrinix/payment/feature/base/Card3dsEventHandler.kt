/*
 * Routes a 3-D Secure event into view-model events: false on resultEvents, then null on
 * messageEvents for FAILED, or a tracker call and the url on statusEvents.
 */
package by.dorrinix.payment.feature.base

import by.dorrinix.payment.core.payment.centrifuge.events.Card3dsRequiredData
import by.dorrinix.payment.core.payment.centrifuge.events.Status

internal class Card3dsEventHandler(
    private val it: Card3dsRequiredData,
    private val vm: BaseViewModel
) {

    suspend operator fun invoke() {
        // Events for another channel are dropped with no emission.
        if (it.id != vm.channelKey) return

        vm.resultEvents.emit(false)
        if (it.status == Status.FAILED)
            vm.messageEvents.emit(null)
        else {
            vm.tracker.invoke()
            vm.statusEvents.emit(it.url)
        }
    }
}
