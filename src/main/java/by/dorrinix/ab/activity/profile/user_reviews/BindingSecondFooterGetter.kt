/*
 * Returns the retryButton of fragment.binding.fab2, cast to ErrorBinding, whenever the supplier is
 * invoked.
 */
package by.dorrinix.ab.activity.profile.user_reviews

import android.widget.Button
import app.binding.ErrorBinding

class BindingSecondFooterGetter(private val fragment: UserReviewsFragment) : () -> Button {

    override fun invoke(): Button {
        return (fragment.binding.fab2 as ErrorBinding).retryButton
    }
}
