/*
 * Returns the fragment binding's container cast to ViewAnimator. It throws if the binding is null
 * or the cast fails.
 */
package by.dorrinix.ab.activity.profile.user_adverts

import android.widget.ViewAnimator

class UserAdvertsViewAnimatorGetter(
    private val fragment: UserAdvertsFragment
) : () -> ViewAnimator {
    override fun invoke(): ViewAnimator = fragment.binding!!.container as ViewAnimator
}
