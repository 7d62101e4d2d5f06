package chatitems

import chat2.ChatImageModel_
import chat2.ChatMessageModel_
import chat2.ErrorOrProgressModel_
import chat2.MessagesEmptyModel_
import chat2.NewMessagesLabelModel_
import chat2.TimeLabelModel_
import com.airbnb.epoxy.EpoxyController

// The Epoxy builder functions of the chat's list rows, as Epoxy's Kotlin extensions are generated:
// each builds one model, lets the block set it up, and adds it to the controller.

inline fun EpoxyController.messagesEmpty(modelInitializer: MessagesEmptyModel_.() -> Unit) {
    add(MessagesEmptyModel_().apply { modelInitializer() })
}

inline fun EpoxyController.timeLabel(modelInitializer: TimeLabelModel_.() -> Unit) {
    add(TimeLabelModel_().apply { modelInitializer() })
}

inline fun EpoxyController.chatImage(modelInitializer: ChatImageModel_.() -> Unit) {
    add(ChatImageModel_().apply { modelInitializer() })
}

inline fun EpoxyController.chatMessage(modelInitializer: ChatMessageModel_.() -> Unit) {
    add(ChatMessageModel_().apply { modelInitializer() })
}

inline fun EpoxyController.newMessagesLabel(modelInitializer: NewMessagesLabelModel_.() -> Unit) {
    add(NewMessagesLabelModel_().apply { modelInitializer() })
}

inline fun EpoxyController.errorOrProgressItem(modelInitializer: ErrorOrProgressModel_.() -> Unit) {
    add(ErrorOrProgressModel_().apply { modelInitializer() })
}
