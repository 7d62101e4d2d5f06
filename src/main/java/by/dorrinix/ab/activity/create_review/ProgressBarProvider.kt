/*
 * Returns the progress bar from the activity's binding, the view the binding provider finds under
 * R.id.progress.
 */
package by.dorrinix.ab.activity.create_review

import kotlin.jvm.functions.Function0
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class ProgressBarProvider(private val activity: CreateReviewActivity) : Function0<MaterialProgressBar?> {
    override fun invoke(): MaterialProgressBar? {
        return activity.binding.progress
    }
}
