/*
 * Builds the Epoxy models for the service-chat list from state that the activity pushes in: a chat
 * list, the current user and an optional footer. Each setter changes that state and then requests
 * a rebuild. buildModels renders either a single empty-state model, or one row per chat followed
 * by the footer.
 */
package by.dorrinix.chat.feature.serviceChat

import by.dorrinix.authentication.core.entity.User
import by.dorrinix.chat.core.entity.chat.ChatFull
import by.dorrinix.chat.feature.messaging.ManufacturerReviewsTabListener
import com.airbnb.epoxy.EpoxyController
import chat.ChatGroupModel
import chat.ChatScreenType
import chat.ErrorOrProgress
import chat.ErrorOrProgressModel
import chat.MessagesEmptyModel_

class ServiceChatController(
    val listener: ServiceChatStateEvent
) : EpoxyController() {
    /**
     * The controller keeps its own copy: submitChats replaces the contents, and updateChats
     * appends without checking for repeated ids.
     */
    private val chats = mutableListOf<ChatFull>()
    private var errorOrProgress: ErrorOrProgress? = null
    private var user: User? = null

    override fun buildModels() {
        // With no chats the footer is not shown, even when errorOrProgress is set.
        if (chats.isEmpty()) {
            add(MessagesEmptyModel_().apply {
                id("messagesEmpty")
                screenType(ChatScreenType.CHAT)
            })
        } else {
            for (chat in chats) {
                add(ChatGroupModel().apply {
                    // Rows are keyed by chat id, which lets Epoxy diff them when the list is
                    // replaced or extended.
                    id(chat.id)
                    chatFull(chat)
                    user(this@ServiceChatController.user)
                    itemClickListener(listener)
                })
            }

            errorOrProgress?.let { error ->
                add(ErrorOrProgressModel().apply {
                    id("errorOrProgress")
                    setError(error)
                    setFooterClickListener(ManufacturerReviewsTabListener(this@ServiceChatController, 2))
                })
            }
        }
    }

    fun hideFooter() {
        errorOrProgress = null
        requestModelBuild()
    }

    fun showFooter(isError: Boolean, errorReason: String? = null) {
        // showFooter(false) gives a progress footer, and showFooter(true, reason) gives an error
        // footer with an optional reason.
        errorOrProgress = ErrorOrProgress(errorReason, isError)
        requestModelBuild()
    }

    fun submitChats(user: User?, chats: List<ChatFull>) {
        this.user = user
        this.chats.clear()
        this.chats += chats
        requestModelBuild()
    }

    fun updateChats(chats: List<ChatFull>) {
        this.chats += chats
        requestModelBuild()
    }
}
