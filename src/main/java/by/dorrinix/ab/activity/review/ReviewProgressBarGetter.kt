/*
 * On each call, returns the progress bar from the activity's binding.
 */
package by.dorrinix.ab.activity.review

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class ReviewProgressBarGetter(private val activity: ReviewDetailsActivity) : () -> MaterialProgressBar {

    override fun invoke(): MaterialProgressBar = activity.binding.progressBar
}
