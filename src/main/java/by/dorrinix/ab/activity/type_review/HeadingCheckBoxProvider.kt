/*
 * Returns the heading check box from the activity's binding, for the activity's lazy lookup.
 */
package by.dorrinix.ab.activity.type_review

import android.widget.CheckBox

class HeadingCheckBoxProvider(
    private val activity: TypeReviewActivity
) :
    () -> CheckBox {

    override fun invoke(): CheckBox {
        return activity.getBinding().cbHeading;
    }
}
