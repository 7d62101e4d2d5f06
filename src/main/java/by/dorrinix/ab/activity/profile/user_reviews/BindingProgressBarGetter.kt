/*
 * Supplies the fragment's progress bar by casting fragment.binding.scroll to ProgressBar on every
 * call.
 */
package by.dorrinix.ab.activity.profile.user_reviews

import android.widget.ProgressBar

class BindingProgressBarGetter(private val fragment: UserReviewsFragment) : () -> ProgressBar {

    override fun invoke(): ProgressBar {
        return fragment.binding.scroll as ProgressBar
    }
}
