/*
 * Returns the binding's error member, typed here as a NestedScrollView, read from the activity on
 * each call.
 */
package by.dorrinix.ab.activity.create_review

import androidx.core.widget.NestedScrollView
import kotlin.jvm.functions.Function0

class ScrollViewProvider(private val activity: CreateReviewActivity) : Function0<NestedScrollView?> {
    override fun invoke(): NestedScrollView? {
        return activity.binding.error
    }

}
