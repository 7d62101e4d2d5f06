/*
 * Takes a User callback and, when invoked, submits the presenter's pending vote, if any, with its
 * saved previous impression, then sets pendingVote back to null.
 */
package by.dorrinix.ab.activity.review

import by.dorrinix.authentication.core.entity.User

class ResumePendingVoteOnLoginAction(private val activity: ReviewDetailsActivity) : (User) -> Unit {

    override fun invoke(user: User) {
        with(activity.presenter) {
            pendingVote?.also {
                submitImpressionVote(it.first, it.second)
                pendingVote = null
            }
        }
    }
}
