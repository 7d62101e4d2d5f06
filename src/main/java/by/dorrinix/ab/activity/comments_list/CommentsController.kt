/*
 * Turns the comments held here into Epoxy models: at most one header chosen from login, ban and
 * pause state, each comment followed by its replies (cut to three plus a hidden-replies item
 * unless expanded), and a footer while errorOrProgressData is set. The activity feeds it through
 * replaceComments, showFooter, hideFooter and the moderation methods, and most of these call
 * requestModelBuild, which later runs buildModels. Inside buildModels a running counter follows
 * adapter positions. This lets a comment named by commentToExpand be scrolled to once, after which
 * that id is cleared.
 */
package by.dorrinix.ab.activity.comments_list

import com.airbnb.epoxy.EpoxyController
import by.dorrinix.ab.activity.notifications.CommentItemMapper
import by.dorrinix.ab.epoxy_holders.review.comments.CommentsBanModel
import by.dorrinix.ab.epoxy_holders.review.comments.CommentsLoginOrRegisterModel
import by.dorrinix.ab.epoxy_holders.review.comments.CommentsPausedModel
import by.dorrinix.ab.epoxy_holders.review.comments.HiddenCommentsModel
import by.dorrinix.ab.repository.model.comments.Comment
import by.dorrinix.ab.repository.model.comments.Comments
import chat.ErrorOrProgress
import chat.ErrorOrProgressModel_
import comment.CommentItem
import comment.CommentModel_

/**
 * Builds the comments list: a header for the login, ban or paused state, every comment followed by
 * its replies, and an optional footer with progress or an error.
 *
 * commentsAtModeration holds ids of comments that were sent to moderation.
 */
class CommentsController(private val listener: CommentsListDependencies) : EpoxyController() {
    /**
     * Null until replaceComments runs, and while null buildModels adds no comment models.
     */
    private var comments: Comments? = null
    /**
     * A non-null id means a signed-in user; null brings up the login header and turns off
     * answering.
     */
    private var userId: Long? = null
    /**
     * Id of a comment whose replies are all shown and scrolled to on the next build only, because
     * buildModels resets it.
     */
    private var commentToExpand: String? = null
    private var reviewAuthorId: Long? = null

    /**
     * Null means no footer model is added.
     */
    private var errorOrProgressData: ErrorOrProgress? = null

    private val commentsAtModeration = ArrayList<String>()
    /**
     * Ids of comments the user expanded; values are only ever true and are kept through
     * replaceComments, so an expanded thread stays open.
     */
    private val expandedStatesMap = HashMap<String, Boolean>()

    override fun buildModels() {
        /**
         Header: login prompt, active ban or paused comments.**/
        val showAddComment = userId?.let { true } ?: false
        val hasBan = comments?.activeBan != null
        val areCommentsPaused = comments?.settings?.enabled == false
        // Counts the header row, 0 or 1, so each comment's position matches its adapter row.
        var position = 0

        // Only one header is added: a missing user wins over a ban, and a ban wins over paused
        // comments.
        if (!showAddComment) {
            CommentsLoginOrRegisterModel().id("comments_login_or_register")
                .listener(listener)
                .addTo(this)
            position ++
        } else if (hasBan) {
            CommentsBanModel().id("comments_ban")
                .activeBan(comments?.activeBan)
                .addTo(this)
            position ++
        } else if (areCommentsPaused) {
            CommentsPausedModel().id("comments_paused")
                .addTo(this)
            position ++
        }

        /**
         Add all comments with their replies
          **/
        val comments = comments
        // The property is copied into a local val first so it can be smart-cast; data is the list
        // already reordered by replaceComments.
        val data = comments?.comments
        var commentToScroll: Int? = null
        if (comments != null && data != null) {
            var commentPosition = position
            data.forEachIndexed { index, comment ->
                CommentModel_().id("comment_$index")
                    .comment(createEntityFromComment(comment, canAnswer))
                    .listener(listener)
                    .position(commentPosition)
                    .addTo(this)

                //replies are shown either all or only the first three.
                val replies = comment.replies ?: emptyList()
                val inCommentToAnswer = commentToExpand == comment.id

                // The comment named by commentToExpand shows every reply. Other comments are
                // trimmed only past REPLIES_SHOWN_DEFAULT replies and only until expanded: 5
                // unexpanded replies give 3 shown plus a hidden-replies item.
                val isHiddenReplies = if (inCommentToAnswer) false else getNeedToHideReplies(comment)
                val repliesToShowCount = if (isHiddenReplies) 3 else replies.size
                val repliesToShow = replies.take(repliesToShowCount)

                //save in which position we add an item that should be immediately scrolled to after all items were added
                if (commentToExpand == comment.id) {
                    // Here commentPosition is still the comment's own row, so adding the
                    // shown-reply count gives the last shown reply's row. With a header at 0 and a
                    // comment at 1 that has 2 replies, the result is 3.
                    commentToScroll = repliesToShowCount + commentPosition
                }
                commentPosition ++

                repliesToShow.forEachIndexed { replyIndex, reply ->
                    CommentModel_().id("comment_${index}_reply_$replyIndex")
                        .comment(createEntityFromComment(reply, canAnswer))
                        .listener(listener)
                        .position(commentPosition)
                        .addTo(this)
                    commentPosition ++
                }

                if (isHiddenReplies) {
                    HiddenCommentsModel()
                        .id("hidden_replies_$index")
                        .listener(listener)
                        .comment(comment)
                        .addTo(this)
                    // Counted so the next comment's position stays in line with its adapter row.
                    commentPosition ++
                }
            }
        }


        errorOrProgressData?.let {
            ErrorOrProgressModel_()
                .id("footer")
                .error(it)
                .footerClickListener(listener)
                .addTo(this)
        }
        // Cleared so later rebuilds, such as footer changes, neither keep that thread forced open
        // nor scroll again.
        commentToExpand = null

        // The cast requires the listener given to the constructor to be a CommentsListActivity,
        // whose recycler does the scrolling.
        val listener = this@CommentsController.listener as CommentsListActivity

        // Runs only when a target row was found; the scroll is posted 500 ms later instead of
        // running inside the build.
        commentToScroll?.let { fun() {
         with(listener) {
             recycler.postDelayed({
                 recycler.scrollToPosition(commentToScroll!!)
             }, 500)
         }
        }}?.invoke()
    }
    /**
     * Shows the footer with an error when hasError is set, otherwise with progress.
     */
    fun showFooter(hasError: Boolean, errorMessage: String? = null) {
        // Each call replaces the previous footer state and rebuilds.
        errorOrProgressData = ErrorOrProgress(errorMessage, hasError)
        requestModelBuild()
    }
    fun hideFooter() {
        errorOrProgressData = null
        requestModelBuild()
    }
    fun updateExpandedStates(comment: Comment) {
        // From the next build on, getNeedToHideReplies returns false for this comment.
        expandedStatesMap[comment.id] = true
        requestModelBuild()
    }
    fun addCommentArModeration(id: String) {
        // No rebuild is requested, so the mark shows on the next build; a repeated id is stored
        // again, but contains treats it the same.
        commentsAtModeration.add(id)
    }
    fun replaceComments(newComments: Comments, userId: Long?, reviewAuthorId: Long?, commentToExpand: String?) {
        // Comments are shown in the reverse of CommentDateComparator's order; asReversed gives a
        // reversed view of the sorted list.
        val sorted = newComments.comments.sortedWith(CommentDateComparator())
        comments = newComments.copy(comments = sorted.asReversed())
        this.userId = userId
        this.reviewAuthorId = reviewAuthorId
        this.commentToExpand = commentToExpand
        requestModelBuild()
    }
    fun clearCommentsAtModeration() {
        commentsAtModeration.clear()
    }

    // ----------------------------------------------------------------------------------------------
    //                                     Mapping entities
    // ----------------------------------------------------------------------------------------------
    private fun createEntityFromComment(comment: Comment, userCanAnswer: Boolean): CommentItem {
        val isAtModeration = commentsAtModeration.contains(comment.id)
        // Answering is offered only to a signed-in user, and only while canAnswer holds.
        return CommentItemMapper.toCommentItem(comment, userId != null && userCanAnswer, isBestComment(comment), reviewAuthorId, isAtModeration, null, 32)
    }

    private val canAnswer: Boolean
        get() {
            // False when comments are unset, when a ban is active, or when settings are missing or
            // not enabled.
            return comments?.run {
                activeBan == null && settings?.enabled == true
            } ?: false
        }

    private fun getNeedToHideReplies(comment: Comment): Boolean {
        val replies = comment.replies ?: emptyList()
        // A comment with exactly 3 replies is never trimmed; one with 4 or more is trimmed until
        // expanded.
        return replies.size > REPLIES_SHOWN_DEFAULT && !expandedStatesMap.containsKey(comment.id)
    }

    private fun isBestComment(comment: Comment): Boolean {
        // Without a best pin the right side is null, so no comment counts as best.
        return comment.id == comments?.pins?.best?.comment?.id
    }


    companion object {
        private const val REPLIES_SHOWN_DEFAULT: Int = 3
    }
}
