package by.dorrinix.chat.feature.privateChat

class RetryLoadAction(private val activity: ChatActivity) : () -> Unit {
    override fun invoke() {
        // Retry runs the first-load request again, not refreshChats.
        activity.presenter.loadMessages()
    }
}
