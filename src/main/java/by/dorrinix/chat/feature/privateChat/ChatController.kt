/*
 * Epoxy controller that turns the held chat list and an optional footer state into list models.
 * Each mutating method stores new state and then requests a rebuild. submitChats replaces the
 * list, updateChats appends a page, and showFooter or hideFooter set or clear the footer.
 */
package by.dorrinix.chat.feature.privateChat

import by.dorrinix.authentication.core.entity.User
import by.dorrinix.chat.core.entity.chat.ChatFull
import chat.ChatPrivateModel_
import chat.ChatScreenType
import chat.ErrorOrProgress
import chat.ErrorOrProgressModel_
import chat.MessagesEmptyModel_
import com.airbnb.epoxy.EpoxyController

class ChatController(val user: User?, val listener: ChatViewExtension) :
    EpoxyController() {
    private var errorOrProgress: ErrorOrProgress? = null
    private val chats = ArrayList<ChatFull>()

    override fun buildModels() {
        // With no chats, only the empty-state model is shown, and the footer is skipped even if it
        // is set.
        if (chats.isEmpty()) {
            add(MessagesEmptyModel_().id("messagesEmpty").screenType(ChatScreenType.CHAT))
            return
        }
        chats.forEach { model ->
            add(
                ChatPrivateModel_().id(model.id)
                    .chat(model)
                    .user(user)
                    .itemClickListener(listener)
            )
        }
        // The footer goes after all chat rows, and its click calls onRetryClick on the listener.
        errorOrProgress?.let { errorOrProgress ->
            add(
                ErrorOrProgressModel_().id("errorOrProgress").error(errorOrProgress)
                    .footerClickListener { listener.onRetryClick() }
            )
        }
    }

    fun hideFooter() {
        errorOrProgress = null
        requestModelBuild()
    }

    fun showFooter(isError: Boolean, errorReason: String? = null) {
        errorOrProgress = ErrorOrProgress(errorReason, isError)
        requestModelBuild()
    }

    fun submitChats(chats: List<ChatFull>) {
        this.chats.clear()
        this.chats.addAll(chats)
        requestModelBuild()
    }

    /**
     * Appends without clearing, so the rebuilt list holds the earlier pages followed by these
     * chats.
     */
    fun updateChats(chats: List<ChatFull>) {
        this.chats.addAll(chats)
        requestModelBuild()
    }
}
