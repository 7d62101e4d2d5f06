package comment

/**
 * One comment row as the comment list shows it, mapped from the server's comment by
 * CommentItemMapper: replyTo is the parent comment's id (null at the top level), status the
 * stickers after the name, margin the start indent in pixels.
 */
data class CommentItem(
    val id: String,
    val authorId: Long,
    val name: String,
    val avatarUrl: String?,
    val replyTo: String?,
    val date: String?,
    val likes: Int,
    val dislikes: Int,
    val isLiked: Boolean,
    val isDisliked: Boolean,
    val body: String?,
    val status: List<Sticker>,
    val margin: Int,
    val isAnswerable: Boolean,
    val isModerated: Boolean,
    val mentions: List<*>
)
