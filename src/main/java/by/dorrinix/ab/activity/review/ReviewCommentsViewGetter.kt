package by.dorrinix.ab.activity.review

import android.view.View

/**
 * Returns the error message view, read from the binding at call time.
 */
class ReviewCommentsViewGetter(
    private val activity: ReviewDetailsActivity
) : () -> View {

    override fun invoke(): View = activity.binding.errorBinding.messageView
}
