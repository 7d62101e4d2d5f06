/*
 * Returns the actionButton view from the activity's binding as a TextView on each call.
 */
package by.dorrinix.ab.activity.create_review

import android.widget.TextView
import kotlin.jvm.functions.Function0

class TitleViewProvider(private val activity: CreateReviewActivity) : Function0<TextView?> {
    override fun invoke(): TextView? {
        return activity.binding.actionButton
    }
}
