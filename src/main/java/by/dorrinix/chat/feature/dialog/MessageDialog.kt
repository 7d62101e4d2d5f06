/*
 * Builds the action menu for one message. onCreate inflates the layout and reveals each action
 * view that the message's permissions, type, status and read state allow. It then attaches an
 * ActionClickListener with that action's code to every view. The dialog exposes listener and
 * copyText, which the click listener reads on a tap.
 */
package by.dorrinix.chat.feature.dialog

import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import by.dorrinix.chat.core.entity.chat.Chat
import by.dorrinix.chat.core.entity.message.Message
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import by.dorrinix.chat.feature.messaging.MessageActionHandler
import chat.DialogBinding
import by.dorrinix.ui.base.ViewHelpers
import dates.toTimeSpan
import androidx.appcompat.app.AppCompatDialog

class MessageDialog(
    context: Context,
    val listener: MessageActionHandler,
    private val response: MessageResponse,
    private val chat: Chat?
) : AppCompatDialog(context, 0) {

    /**
     * Inflated on first access, which is in onCreate when setContentView needs the root; every
     * view property below reads from it.
     */
    private val binding: DialogBinding by lazy {
        DialogBinding.inflate(layoutInflater)
    }

    val permissions = response.permissions

    /**
     * Set only for text messages in onCreate and otherwise stays null, so the copy action then
     * leaves the clipboard unchanged.
     */
    var copyText: String? = null

    private val edit: TextView by lazy { binding.edit }
    private val complain: TextView by lazy { binding.complain }
    private val deleteView: TextView by lazy { binding.delete }
    private val choose: TextView by lazy { binding.choose }
    private val retrySend: TextView by lazy { binding.retry }
    private val copy: TextView by lazy { binding.copy }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)

        val editView = edit
        if (permissions?.edit == true) {
            // Falls back to 600 when there is no chat or it has no editTimeLimit; passed is null
            // when createdAt gives no time span.
            val lifetime = chat?.preferences?.editTimeLimit ?: 600
            val passed = response.createdAt.toTimeSpan()?.elapsed()

            // ViewHelpers.show goes to the edit view while the elapsed time is under the lifetime; once it
            // is reached, or the elapsed time is unknown, only while isRead is false. With
            // lifetime 600: elapsed 300 always, elapsed 700 only if unread.
            if (passed == null || lifetime <= passed) {
                if (response.isRead == false) {
                    ViewHelpers.show(editView)
                }
            } else {
                ViewHelpers.show(editView)
            }
        }

        val complainView = complain
        if (permissions?.complain == true) {
            ViewHelpers.show(complainView)
        }

        val copyView = copy
        if (response.type == Message.Type.TEXT) {
            ViewHelpers.show(copyView)

            copyText = response.content as String
        }

        val retryView = retrySend
        if (response.status == MessageResponse.Status.ERROR) {
            ViewHelpers.show(retryView)
        }

        val deleteView = deleteView
        // Either delete permission is enough; each check in onCreate only calls ViewHelpers.show
        // and none hides a view.
        if (permissions?.deleteOneside == true || permissions?.deleteBothside == true) {
            ViewHelpers.show(deleteView)
        }

        val chooseView = choose
        // Choose and retry exclude each other: a message with ERROR status offers retry, any other
        // status offers choose.
        if (response.status != MessageResponse.Status.ERROR) {
            ViewHelpers.show(chooseView)
        }

        editView.setOnClickListener(ActionClickListener(this, 3))
        complainView.setOnClickListener(ActionClickListener(this, 0))
        deleteView.setOnClickListener(ActionClickListener(this, 4))
        chooseView.setOnClickListener(ActionClickListener(this, 1))
        // Listeners go on all six views whatever their visibility; code 5 has no branch of its own
        // and falls into the else branch, which sends RETRY_SEND.
        retryView.setOnClickListener(ActionClickListener(this, 5))
        copyView.setOnClickListener(ActionClickListener(this, 2))
    }
}
