/*
 * Returns the descriptionView from the fragment binding's emptyLayout field, cast to
 * EmptyStateBinding. It throws a ClassCastException if emptyLayout has another type.
 */
package by.dorrinix.ab.activity.profile.user_adverts

import android.widget.TextView
import app.binding.EmptyStateBinding

class SecondStateViewGetter(
    private val fragment: UserAdvertsFragment
) : () -> TextView {
    override fun invoke(): TextView = (fragment.binding.emptyLayout as EmptyStateBinding).descriptionView
}
