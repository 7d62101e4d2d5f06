/*
 * Replays the request that was waiting for login. An empty-comment request reloads the comment
 * list, and a mark request sends its vote through the presenter again.
 */
package by.dorrinix.ab.activity.comments_list

import review.comment.EmptyReviewComment
import review.comment.LoginRequest
import review.comment.ReviewCommentMark
import by.dorrinix.authentication.core.entity.User

class AccountActionHandler(
    private val action: LoginRequest,
    private val activity: CommentsListActivity,
) : (User?) -> Unit {

    override fun invoke(user: User?) {
        action.let { action ->
            when (action) {
                is EmptyReviewComment -> {
                    // A null last comment id with clear set to true fetches the first page and
                    // replaces the list.
                    activity.presenter.loadComments(null, true)
                }

                is ReviewCommentMark -> {
                    activity.presenter.voteComment(action.commentId, action.mark)
                }
            }
        }
    }
}
