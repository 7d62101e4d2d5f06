package chat

/**
 * Which list an empty-list row stands in: the chats list, or the messages of one chat.
 */
enum class ChatScreenType {
    CHAT,
    DIRECT_CHAT,
}
