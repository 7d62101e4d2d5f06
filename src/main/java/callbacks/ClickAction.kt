package callbacks

import by.dorrinix.chat.feature.messaging.DirectChatActivity
import by.dorrinix.chat.ui.view.MessageEditorView
import events.ActionPhase
import events.ActionType

/**
 * The app's posted actions, [mode] picks one. Mode 7: the chat editor's pause in typing, posted
 * 2.5 s after the first keystroke: the typing indicator ends (the next keystroke starts it again)
 * and the typed [value] is kept as the chat's draft.
 */
class ClickAction(
    private val value: Any?,
    private val target: Any?,
    private val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            7 -> {
                val editor = target as MessageEditorView
                editor.sendPending = false
                val activity = editor.editListener as DirectChatActivity? ?: return
                activity.presenter.postSendAction(ActionPhase.ACTION_END, ActionType.TYPING)
                activity.presenter.saveDraft(value as String)
            }
        }
    }
}
