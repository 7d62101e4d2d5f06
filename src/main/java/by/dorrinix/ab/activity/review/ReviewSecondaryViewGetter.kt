package by.dorrinix.ab.activity.review

import android.view.View

/**
 * Returns the error layout's retry button, read from the binding at call time.
 */
class ReviewSecondaryViewGetter(
    private val activity: ReviewDetailsActivity
) : () -> View {

    override fun invoke(): View = activity.binding.errorBinding.retryButton
}
