/*
 * On each call, returns the message text view from the activity's error binding.
 */
package by.dorrinix.ab.activity.review

import android.widget.TextView

class ReviewCommentsViewGetter(
    private val activity: ReviewDetailsActivity
) : () -> TextView {

    override fun invoke(): TextView = activity.binding.errorBinding.messageView
}
