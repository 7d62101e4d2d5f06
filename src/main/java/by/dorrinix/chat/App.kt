package by.dorrinix.chat

/**
 * The chat part's process-wide state: whether the service chats list has been opened.
 */
object App {
    @JvmStatic
    var serviceChatsOpened = false
        private set

    @JvmStatic
    fun markServiceChatsOpened() {
        serviceChatsOpened = true
    }
}
