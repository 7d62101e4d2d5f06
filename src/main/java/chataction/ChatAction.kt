package chataction

/**
 * What the direct chat's menu asks of the chat as a whole; the presenter reads the ordinal.
 */
enum class ChatAction {
    DELETE,
    CLEAR,
    CHANGE_STATUS,
}
