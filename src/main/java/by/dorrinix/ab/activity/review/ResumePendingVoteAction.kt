/*
 * Replays a vote held back until login: if the presenter has a pending vote, it submits it with
 * its saved previous impression and then clears it.
 */
package by.dorrinix.ab.activity.review

class ResumePendingVoteAction(private val activity: ReviewDetailsActivity) : () -> Unit {

    override fun invoke() {
        with(activity.presenter) {
            pendingVote?.also {
                submitImpressionVote(it.first, it.second)
                pendingVote = null
            }
        }
    }
}
