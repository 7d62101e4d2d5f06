/*
 * Returns the nullable secondContent ScrollView of fragment.binding.first, cast to
 * EmptyStateBinding, each time it is invoked.
 */
package by.dorrinix.ab.activity.profile.user_reviews

import android.widget.ScrollView
import app.binding.EmptyStateBinding

class BindingSecondContentGetter(private val fragment: UserReviewsFragment) : () -> ScrollView? {

    override fun invoke(): ScrollView? {
        return (fragment.binding.first as EmptyStateBinding).secondContent
    }
}
