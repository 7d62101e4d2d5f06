/*
 * Returns the retryButton from the fragment binding's fab2 field, cast to ErrorBinding. It throws
 * if the binding is null or fab2 is not an ErrorBinding.
 */
package by.dorrinix.ab.activity.profile.user_adverts

import android.widget.TextView
import app.binding.ErrorBinding

class SecondNestedViewGetter(
    private val fragment: UserAdvertsFragment
) : () -> TextView {
    override fun invoke(): TextView = (fragment.binding!!.fab2 as ErrorBinding).retryButton
}
