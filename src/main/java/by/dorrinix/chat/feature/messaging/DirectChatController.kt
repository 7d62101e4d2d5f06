/*
 * Keeps the direct-chat message list and turns it into Epoxy models. Each mutating method edits
 * _messages or a flag and then calls requestModelBuild, except removeMessageWithoutNotify, which
 * leaves the rebuild to a later call. buildModels reads that shared state to emit date labels,
 * image and text bubbles, the new-messages label and an optional error or progress footer. It ends
 * by asking the listener to scroll, and getImages reuses the same list to collect full-size image
 * URLs.
 */
package by.dorrinix.chat.feature.messaging

import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.authentication.core.entity.User
import by.dorrinix.chat.core.entity.message.ImageContent
import by.dorrinix.chat.core.entity.message.Message
import by.dorrinix.chat.core.entity.message.PhotoContent
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import chat.ChatScreenType
import chat.ErrorOrProgress
import chatitems.chatImage
import chatitems.chatMessage
import chatitems.errorOrProgressItem
import chatitems.messagesEmpty
import chatitems.newMessagesLabel
import chatitems.timeLabel
import com.airbnb.epoxy.EpoxyController
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import logging.Logs
import common.ReviewsWithStats

internal class DirectChatController(
    val user: User,
    val listener: MessagingViewMarker
) : EpoxyController() {
    /**
     * Moshi adapters that parse a message's content into image or photo data; buildModels passes
     * them to image bubbles and getImages uses them for URLs.
     */
    private val imageAdapter: JsonAdapter<ImageContent>
    private val photoAdapter: JsonAdapter<PhotoContent>

    init {
        val moshi = Moshi.Builder().build()
        imageAdapter = moshi.adapter(ImageContent::class.java)
        photoAdapter = moshi.adapter(PhotoContent::class.java)
    }

    private var errorOrProgress: ErrorOrProgress? = null

    private var recyclerView: RecyclerView? = null

    private val _messages: MutableList<MessageAdapterModel> = mutableListOf()
    /**
     * Returns a snapshot copy, so callers cannot change the controller's list through it.
     */
    val messages: List<MessageAdapterModel> get() = _messages.toList()

    /**
     * A single opener built on this controller is shared by every image model.
     */
    private val imageListener: DirectChatImageOpener = DirectChatImageOpener(this)

    private var isSelectedModeEnable = false

    /**
     * True only until the first build that has messages; after that the automatic jump to the
     * new-messages label never repeats.
     */
    private var needToScrollToNewMessages = true

    /**
     * Both null and -1 mean no pending restore; submitChats stores its argument, which defaults to
     * null, and buildModels uses a real value once and then resets it to -1.
     */
    private var scrollPosition: Int? = -1

    fun showPhotoProgress(progress: Int, photoId: String) {
        // Looks up the entry by message id and does nothing if none matches; otherwise it swaps in
        // a copy that carries the new progress.
        val number = _messages.indexOfFirst { it.message.id == photoId }
        if (number != -1) {
            val message = _messages[number]
            _messages[number] =
                MessageAdapterModel.copy(
                    message, message.message.copy(
                        progress = progress
                    ), false, 11
                )
            requestModelBuild()
        }
    }

    fun submitChats(
        messages: List<MessageAdapterModel>,
        scrollPosition: Int? = null
    ) {
        Logs.instance.setTag("SEND_BUG")
        Logs.instance.log("submitChats() size = ${messages.size}")
        // Replaces the whole list rather than merging, so the caller must pass every message,
        // including any labels.
        _messages.clear()
        messages.let { _messages.addAll(it) }
        this.scrollPosition = scrollPosition
        requestModelBuild()
    }

    fun hideFooter() {
        errorOrProgress = null
        requestModelBuild()
    }

    fun showFooter(isError: Boolean, text: String? = null) {
        errorOrProgress = ErrorOrProgress(
            text,
            isError
        )
        requestModelBuild()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    fun showErrorMessage(message: MessageAdapterModel) {
        // Keeps the stored message but takes the error from the argument and sets status to ERROR;
        // an unknown id is ignored.
        val number = _messages.indexOfFirst { it.message.id == message.message.id }
        if (number != -1) {
            val messageAdapterModel = _messages[number]
            val error = message.message.error
            val response = messageAdapterModel.message
            _messages[number] =
                MessageAdapterModel.copy(messageAdapterModel, response.copy(status = MessageResponse.Status.ERROR,
                    error = error), false, 11)
            requestModelBuild()
        }
    }

    fun removeMessageWithoutNotify(messageId: String) {
        val position = _messages.indexOfFirst { item -> item.message.id == messageId }
        // Removes only the first match and does not rebuild, so the screen changes only at the
        // next requestModelBuild.
        if (position != -1) _messages.removeAt(position)
    }

    fun deleteMessage(messageResponse: MessageResponse) {
        val indexOf = _messages.indexOfFirst { it.message.id == messageResponse.id }
        if (indexOf != -1) {
            _messages.removeAt(indexOf)
            requestModelBuild()
        }
    }

    fun enableSelectedMode() {
        isSelectedModeEnable = true
        requestModelBuild()
    }

    fun disableSelectedMode() {
        isSelectedModeEnable = false
        requestModelBuild()
    }

    override fun buildModels() {
        // An empty list shows only the placeholder, and the early return skips the footer and all
        // scrolling, so the scroll flag and any pending position survive until messages arrive.
        if (_messages.isEmpty()) {
            messagesEmpty {
                id("messagesEmpty")
                screenType(ChatScreenType.DIRECT_CHAT)
            }
            return
        }
        Logs.instance.setTag("MESSAGES_COUNT")
        Logs.instance.log(_messages.size.toString())
        var newMessagesPosition = -1
        _messages.forEachIndexed { index, item ->
            when (item.holderType) {
                MessageItemType.DATE_LABEL -> {
                    // A date label with no date produces no model; its id comes from the date's
                    // hash code.
                    item.date?.let {
                        timeLabel {
                            id(it.hashCode().toLong())
                            date(it)
                        }
                    }
                }
                MessageItemType.MESSAGE -> {
                    with(item.message) {
                        when (type) {
                            Message.Type.IMAGE, Message.Type.PHOTO -> {
                                chatImage {
                                    // The model id is draftId when present, otherwise the message
                                    // id, and the text branch uses the same rule.
                                    val modelId = draftId ?: id
                                    id(modelId)
                                    listener(imageListener)
                                    message(this@with)
                                    isUserMessage(author?.id == user.id)
                                    imageAdapter(this@DirectChatController.imageAdapter)
                                    isMessageSelected(item.selected)
                                    isSelectedModeEnable(isSelectedModeEnable)
                                    photoAdapter(this@DirectChatController.photoAdapter)
                                    seenListener(this@DirectChatController.listener)
                                }
                            }
                            Message.Type.DELETED, Message.Type.TEXT -> {
                                // the current user's own deleted messages are not shown
                                if (type == Message.Type.DELETED && author?.id == user.id) {
                                } else {
                                    chatMessage {
                                        response(this@with)
                                        clickListener(listener)
                                        checkBoxChecked(item.selected)
                                        showCheckBox(isSelectedModeEnable)
                                        id(draftId ?: this@with.id)
                                        user(this@DirectChatController.user)
                                        seenListener(listener)
                                    }
                                }
                            }
                            else -> Unit
                        }
                    }
                }
                MessageItemType.NEW_MESSAGE_LABEL -> {
                    newMessagesLabel {
                        id("newMessagesLabel")
                    }
                    // Stores the label's index in _messages; if there are several labels, the last
                    // one wins.
                    newMessagesPosition = index
                }
                else -> Unit
            }
        }
        errorOrProgress?.let {
            errorOrProgressItem {
                id("errorOrProgress")
                error(it)
                footerClickListener { listener.onErrorItemClick() }
            }
        }

        if (newMessagesPosition != -1 && needToScrollToNewMessages) {
            // Scrolls to two items before the label, clamped at zero: a label at index 5 gives 3,
            // and a label at index 1 gives -1, which becomes 0.
            val scrollPosition = newMessagesPosition - 2
            val correctedPosition = if (scrollPosition < 0) 0 else scrollPosition

            listener.scrollToNewMessages(correctedPosition)
        } else {
            // A pending saved position is applied only when there is no new-messages jump to make,
            // and it is cleared afterwards so it fires once.
            val pendingScrollPosition = scrollPosition
            if (pendingScrollPosition != null && pendingScrollPosition != -1) {
                listener.scrollToSavedPosition(pendingScrollPosition)
                scrollPosition = -1
            }
        }

        // Cleared on every non-empty build, so later rebuilds never scroll back to the label.
        needToScrollToNewMessages = false
    }

    fun getImages(messageUrl: String): ReviewsWithStats {
        // Keeps image and photo messages whose status is SUCCESS or null, ordered oldest first by
        // createdAt.
        val allImageMessages = _messages.filter { messageModel ->
            val msg = messageModel.message
            (msg.type == Message.Type.PHOTO || msg.type == Message.Type.IMAGE) &&
                (msg.status == MessageResponse.Status.SUCCESS || msg.status == null)
        }.sortedBy { it.message.createdAt }

        // Content that fails to parse or has no large URL is dropped, so indexes refer only to
        // images that have a URL.
        val urls = allImageMessages.mapNotNull { messageModel ->
            val msg = messageModel.message
            when (msg.type) {
                Message.Type.PHOTO -> photoAdapter.fromJsonValue(msg.content)?.large?.url
                Message.Type.IMAGE -> imageAdapter.fromJsonValue(msg.content)?.large
                else -> null
            }
        }.toList()

        val num = urls.indexOfFirst { it == messageUrl }
        // Falls back to the first image when the URL is not found; for example, with URLs [a, b,
        // c], "b" gives 1 and an unknown URL gives 0.
        val index = if (num != -1) num else 0

        return ReviewsWithStats(
            index,
            urls
        )
    }
}
