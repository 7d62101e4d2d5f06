/*
 * Runs a chosen chat action against one message for the owning DirectChatActivity. Complaint and
 * delete hand the message to activity dialogs. Edit saves a draft, turns on the editor and fills
 * the message editor's edit mode. Choose enters selection mode, and retry resends through the
 * presenter.
 */
package by.dorrinix.chat.feature.messaging

import actions.ChatAction
import by.dorrinix.ab.activity.advert.controller.model.ViewClickListener
import by.dorrinix.chat.core.entity.message.Message
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import by.dorrinix.ui.base.ViewHelpers

class MessageActionHandler(
    private val message: MessageResponse,
    private val activity: DirectChatActivity
) {

    /**
     * Dispatches on the action; actions with no branch here do nothing.
     */
    fun handleAction(action: ChatAction) {

        val msgId = message.id

        when (action) {
            ChatAction.COMPLAIN -> {
                val list = listOf(msgId)
                val action = ConfirmMessagesAction(activity, list)
                activity.showComplaintDialog(listOf(message), action)
            }
            ChatAction.DELETE -> {
                val list = mutableListOf(message)
                val action = MessageIndexAction(activity, list, 0)
                // Any option except 3 deletes the message; the second argument is true only when
                // option is 2.
                activity.showDeleteDialog(list) { option ->
                    if (option != 3) activity.deleteMessages(list, option == 2)
                }
            }
            ChatAction.EDIT -> {

                val view = activity.messageEditor

                // A draft is saved only outside edit mode, so text from a message already being
                // edited is not stored as the draft.
                if (!view.editing) {
                    activity.presenter.saveDraft(view.text)
                }
                // If a callback exists and its editor is off, the editor is enabled and visibility
                // refreshed before the message type is checked.
                activity.editorCallback?.run {
                    if (!editorEnabled) {
                        editorEnabled = true
                        updateViewVisibility()
                    }
                }

                val text = message.content

                // Non-text messages stop here, after the draft save and editor enabling above have
                // already happened.
                if (message.type != Message.Type.TEXT) {
                    return
                }

                view.apply {
                    (text as String).let { message ->

                        editingMessage = this@MessageActionHandler.message.id

                        // An empty text resets edit mode and returns from handleAction itself,
                        // since apply and let are inline.
                        if (!message.isNotEmpty()) {
                            resetEditMode()
                            return
                        }
                        // Without an editListener, the editor is left unchanged and editing stays
                        // false.
                        editListener?.let { onEditChatListener ->
                            originalText = message
                            editing = true
                            ViewHelpers.hide(camera)
                            ViewHelpers.show(editModeView)
                            input.setText(message)
                            if (message.isNotEmpty()) {
                                input.setSelection(message.length)
                            }
                            editModeView.setCloseListener(ViewClickListener(this, onEditChatListener, 21))
                            editModeView.message.text = message
                            // The listener must be a DirectChatActivity, or this cast throws.
                            ViewHelpers.showKeyboard(onEditChatListener as DirectChatActivity)
                        }
                    }
                }
            }
            ChatAction.CHOOSE -> {
                // Selection mode is switched on first, so the message is selected with the
                // activity already in that mode.
                activity.selectionMode = true
                activity.selectMessage(message, true)
            }
            ChatAction.RETRY_SEND -> {
                // Resending wraps the same message in a MESSAGE-type adapter model, with null and
                // false as its other values.
                activity.presenter.sendMessage(MessageAdapterModel(MessageItemType.MESSAGE, null, message, false))
            }
            else -> {

            }
        }
    }
}
