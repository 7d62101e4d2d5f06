/*
 * Returns the scrollView from the fragment binding's fab2 field, cast to ErrorBinding. It throws
 * if the binding is null or the cast fails.
 */
package by.dorrinix.ab.activity.profile.user_adverts

import android.view.View
import app.binding.ErrorBinding

class NestedViewGetter(
    private val fragment: UserAdvertsFragment
) : () -> View {
    override fun invoke(): View = (fragment.binding!!.fab2 as ErrorBinding).scrollView
}
