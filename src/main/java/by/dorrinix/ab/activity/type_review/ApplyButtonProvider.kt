/*
 * Returns the apply image view from the activity's binding, for the activity's lazy lookup.
 */
package by.dorrinix.ab.activity.type_review

import android.widget.ImageView

class ApplyButtonProvider(
    private val activity: TypeReviewActivity
) :
    () -> ImageView {

    override fun invoke(): ImageView {
        return activity.getBinding().apply;
    }
}
