/*
 * Handles the message editor's two click actions, chosen by kind. Kind 0 opens the gallery
 * chooser. It hides the keyboard, then either loads images or, without media permission, asks for
 * it. Any other kind sends the trimmed input. A new message is first stored as a LOADING entry in
 * the history store and pushed through the interactor's relay, then handed to
 * presenter.sendMessage. An edit runs an Rx chain that emits a loading state, then a success or
 * error result, into ChatEventHandler. Both paths then reset the typing state that
 * MessageEditorTextChanged sets up: sendPending, the typing action and editorCallback.
 */
package by.dorrinix.chat.ui.view

import android.view.View
import androidx.activity.ComponentActivity
import by.dorrinix.chat.core.entity.message.Author
import by.dorrinix.chat.core.entity.message.Message
import by.dorrinix.chat.core.entity.message.Permissions
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import by.dorrinix.chat.feature.messaging.ChatEventHandler
import by.dorrinix.chat.feature.messaging.ChatResponseMapper
import by.dorrinix.chat.feature.messaging.DirectChatActivity
import by.dorrinix.chat.feature.messaging.DirectChatPresenter
import by.dorrinix.chat.feature.messaging.MessageAdapterModel
import by.dorrinix.chat.feature.messaging.MessageItemType
import by.dorrinix.chat.feature.messaging.NetworkTaskFactory
import events.ActionPhase
import events.ActionType
import app.reviews.ChatActionFunction
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import java.util.Date
import app.chat.history.MessagesUpdate
import rx.RxErrorTransformer
import by.dorrinix.chat.feature.messaging.LoadingStates
import by.dorrinix.chat.feature.messaging.ResultMappers
import app.scheduler.SchedulerProvider
import app.util.KeyboardUtils
import app.util.UuidGenerator
import timber.log.Timber

/**
 * kind 0 selects the gallery branch; every other value selects the send branch.
 */
class MessageEditorClickListener internal constructor(
        private val editor: MessageEditorView,
        private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val listener = editor.editListener
                if (listener != null) {
                    // The edit listener must be a DirectChatActivity; any other type makes this
                    // cast throw ClassCastException.
                    val activity = listener as DirectChatActivity
                    KeyboardUtils.hideKeyboard(activity)
                    val galleryChooser = activity.galleryChooser
                    val hasAccess = galleryChooser.permissionChecker.hasMediaPermission()
                    // Without permission, a request is made only when the chooser's context is a
                    // ComponentActivity; otherwise the click does nothing more.
                    if (hasAccess) galleryChooser.loadImages() else if (galleryChooser.context is ComponentActivity) {
                        galleryChooser.imagesPermission?.requestPermission(galleryChooser.context as ComponentActivity)
                    }
                    // The runnable is posted only when access was already granted, so a click that
                    // triggers a permission request neither loads nor animates here.
                    if (hasAccess) galleryChooser.post(GalleryAnimationRunnable(galleryChooser, 3))
                }
            }

            else -> {

                val sendText = editor.input.text
                val listener = editor.editListener
                // Null or blank input skips sending, but the reset steps after this block still
                // run.
                if (listener != null && sendText != null && sendText.isNotBlank()) {
                    // Surrounding whitespace is dropped, e.g. "  hi \n" becomes "hi".
                    val text = sendText.trim().toString()
                    val editing = editor.editing
                    val editingMessage = editor.editingMessage
                    val activity = listener as DirectChatActivity
                    // The click is treated as a new send when editing is off or no message is set
                    // for editing, even if the editing flag is on.
                    if (!editing || editingMessage == null) {
                        val presenter = activity.presenter
                        val channel = DirectChatPresenter.channel
                        val interactor = presenter.chatController.chatInteractor
                        val channelState = presenter.chatController.historyStore.entries[channel]
                        if (channelState != null) {
                            // The stored draft is cleared only when the channel already has an
                            // entry in the history store.
                            channelState.draft = ""
                        }
                        val currentUser = presenter.user
                        // The same generated UUID is used as both the message id and its draftId.
                        val messageId = UuidGenerator.generateUuid()
                        // The author id falls back to 0 when there is no current user, and the
                        // LOADING status marks the entry as not yet confirmed.
                        val response = MessageResponse(messageId, Message.Type.TEXT, text,
                                Author(currentUser?.id ?: 0L, "", null, ""), false, null, Date(),
                                Permissions(false, false, true, false), status = MessageResponse.Status.LOADING,
                                draftId = messageId)
                        val item = MessageAdapterModel(MessageItemType.MESSAGE, null, response, false)
                        val log = Timber.Forest
                        log.tag("SEND_BUG")
                        val sentMessage = item.message
                        log.d("Presenter sendMessage " + sentMessage.id)
                        val messages = listOf(sentMessage)
                        val repository = presenter.chatController.historyStore
                        for (entry in messages) {
                            val pending = entry as MessageResponse
                            repository.putMessage(channel, pending, false)
                            val repositoryLog = Timber.Forest
                            repositoryLog.tag("SEND_BUG")
                            repositoryLog.d("ChatRepository putMessagesWithNotify " + pending.id)
                        }
                        // The chat is read after putMessage, so the update pushed to the relay is
                        // built from the store state that includes the pending message.
                        val chat = repository.getChat(channel)
                        interactor.messagesRelay.accept(MessagesUpdate(messages, chat))
                        // The network send starts only after the local entry has been stored and
                        // published.
                        presenter.sendMessage(item)
                        val manager = activity.recyclerView.layoutManager
                        // Scrolls to adapter position 0 if a layout manager is set.
                        manager?.scrollToPosition(0)
                    } else {
                        val presenter = activity.presenter
                        val messageObservable = presenter.authentication.accessToken()
                        // The access token is flat-mapped through ChatActionFunction, which
                        // receives the message being edited and the new text.
                        val f = ChatActionFunction(presenter, editingMessage, text, 6)
                        val messageSingle = io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(messageObservable, f as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.SingleSource<Any>>)
                        // The request runs on the IO scheduler, and its result is observed on the
                        // Android main thread.
                        val d = messageSingle.subscribeOn(SchedulerProvider.ioScheduler())

                        val observed = io.reactivex.rxjava3.internal.operators.single.SingleObserveOn(d, io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        // Errors are first passed through errorMapper. A success value becomes
                        // SEND_SUCCESS.
                        val mapped = RxErrorTransformer.transformSingle(observed, DirectChatPresenter.errorMapper).toObservable()
                                .map(ResultMappers.SEND_SUCCESS)
                        // Any error still left becomes a SEND_ERROR item, so the stream ends
                        // normally and does not reach ON_ERROR_MISSING.
                        val checked = ObservableOnErrorReturn(mapped, ResultMappers.SEND_ERROR)
                        // The loading state from LoadingStates.SEND is emitted before the
                        // request's result.
                        val handled = checked.startWith(
                                io.reactivex.rxjava3.internal.operators.single.SingleFromCallable(LoadingStates.SEND))
                        val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver(ChatEventHandler(presenter, 12),
                                io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
                        handled.subscribe(observer)
                        // The observer is registered with the presenter so it can be disposed
                        // together with the presenter's other subscriptions.
                        presenter.addDisposable(observer)
                    }
                }
                // In edit mode the text stays in the input field; otherwise it is cleared, even if
                // nothing was sent.
                if (!editor.editing) editor.input.setText("")
                // Clearing the flag lets the next text change start a new typing cycle in
                // MessageEditorTextChanged.
                editor.sendPending = false
                val currentListener = editor.editListener
                if (currentListener != null) {
                    (currentListener as DirectChatActivity).presenter.postSendAction(ActionPhase.ACTION_END, ActionType.TYPING)
                }
                val callback = editor.editorCallback
                if (callback != null) {
                    // Cancels the delayed callback that MessageEditorTextChanged posted, if one is
                    // still pending.
                    editor.removeCallbacks(callback)
                }
            }
        }
    }
}
