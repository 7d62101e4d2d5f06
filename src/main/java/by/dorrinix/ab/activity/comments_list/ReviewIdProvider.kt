/*
 * Reads the review id from the launching intent, or -1 when it is absent.
 */
package by.dorrinix.ab.activity.comments_list

class ReviewIdProvider(
    private val activity: CommentsListActivity,
) : () -> Int {
    override fun invoke(): Int = activity.intent.getIntExtra("REVIEW_ID", -1)

}
