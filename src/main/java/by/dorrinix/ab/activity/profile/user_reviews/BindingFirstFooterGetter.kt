/*
 * Returns the scrollView of fragment.binding.second, cast to ErrorBinding, as a ScrollView
 * supplier for the fragment.
 */
package by.dorrinix.ab.activity.profile.user_reviews

import android.widget.ScrollView
import app.binding.ErrorBinding

class BindingFirstFooterGetter(private val fragment: UserReviewsFragment) : () -> ScrollView {

    override fun invoke(): ScrollView {
        return (fragment.binding.second as ErrorBinding).scrollView
    }
}
