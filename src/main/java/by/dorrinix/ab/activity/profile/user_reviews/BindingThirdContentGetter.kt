/*
 * Returns the nullable thirdContent FrameLayout of fragment.binding.first, cast to
 * EmptyStateBinding, each time it is invoked.
 */
package by.dorrinix.ab.activity.profile.user_reviews

import android.widget.FrameLayout
import app.binding.EmptyStateBinding

class BindingThirdContentGetter(private val fragment: UserReviewsFragment) : () -> FrameLayout? {

    override fun invoke(): FrameLayout? {
        return (fragment.binding.first as EmptyStateBinding).thirdContent
    }
}
