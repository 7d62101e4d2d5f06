package actions

/**
 * What the message dialog asks the direct chat to do with the message it was opened for.
 */
enum class ChatAction {
    COMPLAIN,
    CHOOSE,
    EDIT,
    DELETE,
    RETRY_SEND,
}
