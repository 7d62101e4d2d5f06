/*
 * Returns the content ConstraintLayout from the activity's binding, read afresh on every invoke.
 */
package by.dorrinix.ab.activity.create_review

import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.functions.Function0

class ContainerProvider(private val activity: CreateReviewActivity) : Function0<ConstraintLayout?> {
    override fun invoke(): ConstraintLayout? {
        return activity.binding.content
    }

}
