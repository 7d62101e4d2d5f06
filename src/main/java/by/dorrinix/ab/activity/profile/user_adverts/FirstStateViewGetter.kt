/*
 * Returns the emptyStateText view from the fragment binding's fab field, cast to
 * EmptyStateBinding. It throws if the binding is null or the cast fails.
 */
package by.dorrinix.ab.activity.profile.user_adverts

import android.widget.TextView
import app.binding.EmptyStateBinding

class FirstStateViewGetter(
    private val fragment: UserAdvertsFragment
) : () -> TextView {
    override fun invoke(): TextView = (fragment.binding!!.fab as EmptyStateBinding).emptyStateText
}
