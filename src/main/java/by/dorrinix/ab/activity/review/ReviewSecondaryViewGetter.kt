/*
 * On each call, returns the retry button from the activity's error binding.
 */
package by.dorrinix.ab.activity.review

import android.widget.Button

class ReviewSecondaryViewGetter(
    private val activity: ReviewDetailsActivity
) : () -> Button {

    override fun invoke(): Button = activity.binding.errorBinding.retryButton
}
