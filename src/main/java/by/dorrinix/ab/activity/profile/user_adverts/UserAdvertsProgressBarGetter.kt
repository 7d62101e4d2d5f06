/*
 * Returns the fragment binding's scroll field cast to ProgressBar. It throws if the binding is
 * null or the cast fails.
 */
package by.dorrinix.ab.activity.profile.user_adverts

import android.widget.ProgressBar

class UserAdvertsProgressBarGetter(
    private val fragment: UserAdvertsFragment
) : () -> ProgressBar {
    override fun invoke(): ProgressBar = fragment.binding!!.scroll as ProgressBar
}
