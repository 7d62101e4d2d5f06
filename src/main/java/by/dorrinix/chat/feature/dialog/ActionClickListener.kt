/*
 * Turns a tap on one of MessageDialog's action views into a result. The copy code writes the
 * dialog's copyText to the system clipboard, and every other code forwards a ChatAction to the
 * dialog's listener. Every branch then dismisses the dialog.
 */
package by.dorrinix.chat.feature.dialog

import actions.ChatAction
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View

// action: 0 complain, 1 choose, 2 copy, 3 edit, 4 delete, anything else retry send
class ActionClickListener(
    private val dialog: MessageDialog,
    private val action: Int
) : View.OnClickListener {

    /**
     * The tapped view v is not used; the result depends only on the code fixed at construction.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                dialog.listener.handleAction(ChatAction.COMPLAIN)
                dialog.dismiss()
            }

            1 -> {
                dialog.listener.handleAction(ChatAction.CHOOSE)
                dialog.dismiss()
            }

            2 -> {
                // Copy never reaches the listener. With null or empty copyText the clipboard is
                // left as it was, but the dialog still closes.
                if (!dialog.copyText.isNullOrEmpty()) {
                    val clipboard = dialog.context.getSystemService("clipboard") as ClipboardManager
                    val clip = ClipData.newPlainText("", dialog.copyText)
                    clipboard.setPrimaryClip(clip)
                }
                dialog.dismiss()
            }

            3 -> {
                dialog.listener.handleAction(ChatAction.EDIT)
                dialog.dismiss()
            }

            4 -> {
                dialog.listener.handleAction(ChatAction.DELETE)
                dialog.dismiss()
            }

            else -> {
                dialog.listener.handleAction(ChatAction.RETRY_SEND)
                dialog.dismiss()
            }
        }
    }
}
