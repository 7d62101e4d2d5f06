/*
 * Reads the comment count from the launching intent, or 0 if it is absent.
 */
package by.dorrinix.ab.activity.comments_list

class CommentsAmountProvider(
    private val activity: CommentsListActivity,
) : () -> Int {

    override fun invoke(): Int = activity.intent.getIntExtra("COMMENTS_AMOUNT", 0)

}
