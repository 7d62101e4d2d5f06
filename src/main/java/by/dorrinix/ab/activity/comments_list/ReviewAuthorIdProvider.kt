/*
 * Reads the review author id from the launching intent, or -1 when the extra is missing.
 */
package by.dorrinix.ab.activity.comments_list

class ReviewAuthorIdProvider(
    private val activity: CommentsListActivity,
) : () -> Long {
    override fun invoke(): Long = activity.intent.getLongExtra("REVIEW_AUTHOR_ID", -1L)

}
