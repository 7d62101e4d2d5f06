/*
 * Supplies the fragment's view animator by casting fragment.binding.container to ViewAnimator on
 * every call.
 */
package by.dorrinix.ab.activity.profile.user_reviews

import android.widget.ViewAnimator

class BindingViewAnimatorGetter(private val fragment: UserReviewsFragment) : () -> ViewAnimator {

    override fun invoke(): ViewAnimator {
        return fragment.binding.container as ViewAnimator
    }
}
