/*
 * When clicked, the listener is present and the user is not logged in, this asks the comments list
 * view to show login with an empty comment. The url is not used.
 */
package by.dorrinix.ab.epoxy_holders.review.comments

import by.dorrinix.ab.activity.comments_list.CommentsListActivity
import review.comment.EmptyReviewComment

class CommentsListClickHandler(
        private val listener: CommentsLoginOrRegisterListener?
) : (String) -> Unit {
    override fun invoke(url: String) {
        listener?.apply {
            // The listener is cast to CommentsListActivity, so any other listener type throws.
            val presenter = (this as CommentsListActivity).presenter
            if (!presenter.accountManager.isLoggedIn()) {
                presenter.viewState.showLogin(EmptyReviewComment.INSTANCE)
            }
        }
    }
}
