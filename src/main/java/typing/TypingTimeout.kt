package typing

import by.dorrinix.chat.core.entity.Action
import by.dorrinix.chat.core.entity.events.centrifuge.ActionEndEvent
import by.dorrinix.chat.feature.messaging.DirectChatPresenter

/**
 * Ends the opponent's typing (or image sending) indicator when no new start event came in time:
 * the start event stores its action and chat here and posts this with a delay.
 */
class TypingTimeout(private val presenter: DirectChatPresenter) : Runnable {

    var action: Action? = null

    var chatId: String? = null

    override fun run() {
        presenter.viewState.updateChatActionEnded(ActionEndEvent.ActionEndData(action, chatId))
    }
}
