package chatitems

import chat.ChatImageModel
import chat.ChatMessageModel
import chat.ErrorOrProgressModel_
import chat.MessagesEmptyModel_
import chat.NewMessagesLabelModel
import chat.TimeLabelModel
import com.airbnb.epoxy.EpoxyController

/*
 * Epoxy's model-building extensions for the chat's rows, written out as its annotation processor
 * would: each builds one model, lets the block set it up and adds it to the controller.
 */

inline fun EpoxyController.chatImage(modelInitializer: ChatImageModel.() -> Unit) {
    ChatImageModel().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.chatMessage(modelInitializer: ChatMessageModel.() -> Unit) {
    ChatMessageModel().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.messagesEmpty(modelInitializer: MessagesEmptyModel_.() -> Unit) {
    MessagesEmptyModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.timeLabel(modelInitializer: TimeLabelModel.() -> Unit) {
    TimeLabelModel().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.newMessagesLabel(modelInitializer: NewMessagesLabelModel.() -> Unit) {
    NewMessagesLabelModel().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.errorOrProgressItem(modelInitializer: ErrorOrProgressModel_.() -> Unit) {
    ErrorOrProgressModel_().apply { modelInitializer() }.addTo(this)
}
