/*
 * Registers the view model's subscriber with CentrifugeManager for a user flow built by
 * authProvider, after adding newly created event observers to EventSender's list.
 */
package by.dorrinix.payment.feature.base

import by.dorrinix.centrifuge.CentrifugeManager
import app.payment.EventSender
import kotlinx.coroutines.CoroutineScope
import eventobservers.EventObservers

internal class StatusFlowSubscriber(
    private val vm: BaseViewModel
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val userFlow = vm.authProvider.createUserFlow()
        val subscriber = vm.subscriber
        val observers = EventObservers.create()
        // The list update and the registration share the EventSender.instance lock, so other code
        // locking that object never sees one step without the other.
        synchronized(EventSender.instance) {
            EventSender.eventList.addAll(observers)
            CentrifugeManager.INSTANCE.register(userFlow, subscriber, EventSender.instance)
        }
    }
}
