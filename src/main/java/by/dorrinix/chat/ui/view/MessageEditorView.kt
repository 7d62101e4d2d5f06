/*
 * Message input bar that switches between writing a new message and editing one, driven by the
 * editing flag. While the flag is set, camera cancels and send confirms through editListener.
 * Otherwise both buttons go to MessageEditorClickListener with codes 0 and 1. Send stays enabled
 * only for non-blank text that differs from originalText.
 */
package by.dorrinix.chat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import by.dorrinix.advert.R
import by.dorrinix.core.common.textwatcher.CallbackTextWatcher
import by.dorrinix.ui.base.BaseLayoutView
import com.google.android.material.textfield.TextInputEditText
import app.views.gone
import app.views.visible

class MessageEditorView(context: Context, attrs: AttributeSet) : BaseLayoutView(context, attrs) {

    lateinit var editModeView: MessageEditModeView
    lateinit var input: TextInputEditText
    lateinit var camera: View
    lateinit var send: View

    val text: String
        get() = input.text?.toString().orEmpty()

    var editorCallback: Runnable? = null
    var originalText: String? = null

    @JvmField
    var editListener: ChooserMarker? = null

    private var textWatcher: CallbackTextWatcher? = null

    var editing = false
    var sendPending = false

    var editingMessage: String? = null

    override fun getViewLayout(): Int = R.layout.view_message_editor

    override fun setupViews(context: Context, attrs: AttributeSet?) {
        editModeView = findViewById(R.id.view_edit_mode)
        input = findViewById(R.id.input)
        camera = findViewById(R.id.camera)
        send = findViewById(R.id.send)

        camera.setOnClickListener {
            if (editing) {
                editListener?.cancelEditMessage()
                return@setOnClickListener
            }
            MessageEditorClickListener(this, 0).onClick(it)
        }

        textWatcher = CallbackTextWatcher(null, MessageEditorTextChanged(this), 3)
        input.addTextChangedListener(textWatcher)

        // Starts disabled until updateSendEnabled sees text that qualifies.
        send.isEnabled = false
        send.setOnClickListener {
            // While editing, send confirms the edit instead.
            if (editing) {
                editListener?.confirmEditMessage()
                return@setOnClickListener
            }
            MessageEditorClickListener(this, 1).onClick(it)
        }
    }

    fun resetEditMode() {
        // The input text is left as it is; only the mode flag, the stored message and the two
        // views are reset.
        editing = false
        editingMessage = null
        camera.visible()
        editModeView.gone()
    }

    fun updateSendEnabled(sequence: CharSequence?) {
        val text = sequence?.trim()
        // Text is trimmed before the comparison. With originalText "hi", input "hi " keeps send
        // off and "hi!" turns it on. Null or blank input always turns it off.
        send.isEnabled = !text.isNullOrEmpty() && originalText != text.toString()
    }

    fun setEditListener(listener: ChooserMarker) {
        editListener = listener
    }

    fun setText(draft: String) {
        // The watcher is detached so that setting the draft does not fire the text-changed
        // callback. Before the watcher is reattached, the cursor is moved to the end and the send
        // state is updated by hand.
        input.removeTextChangedListener(textWatcher)
        input.setText(draft)
        val currentText = input.text?.toString().orEmpty()
        input.setSelection(currentText.length)
        updateSendEnabled(currentText)
        input.addTextChangedListener(textWatcher)
    }

}
