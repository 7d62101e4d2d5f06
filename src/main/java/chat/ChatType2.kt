package chat

/**
 * Which list an empty-list row stands in: the chats list, or the messages of one chat.
 */
enum class ChatType2 {
    CHAT,
    DIRECT_CHAT,
}
