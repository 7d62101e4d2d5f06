/*
 * Text-change handler for the message editor that updates whether sending is enabled on every
 * change. On the first change after sendPending is cleared, it posts a typing-start action and
 * schedules a ClickAction.
 */
package by.dorrinix.chat.ui.view

import by.dorrinix.chat.feature.messaging.DirectChatActivity
import callbacks.ClickAction
import events.ActionPhase
import events.ActionType
import kotlin.jvm.internal.Lambda

class MessageEditorTextChanged(private val editor: MessageEditorView) : Lambda<Unit>(4),
        Function4<CharSequence, Int, Int, Int, Unit> {
    override fun invoke(s: CharSequence, start: Int, before: Int, count: Int) {
        editor.updateSendEnabled(s)

        // sendPending stays true until the send click resets it, so later keystrokes neither
        // repeat the typing start nor post another callback.
        if (!editor.sendPending) {
            editor.sendPending = true
            val listener = editor.editListener
            listener?.let {
                (it as DirectChatActivity).presenter.postSendAction(ActionPhase.ACTION_START, ActionType.TYPING)
            }
            editor.editorCallback = ClickAction(s.toString(), editor, 7)
            // The callback runs 2500 ms later unless the send click removes it first.
            editor.postDelayed(editor.editorCallback!!, 2500)
        }
    }
}
