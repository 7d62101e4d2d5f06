/*
 * Returns the review edit text from the activity's binding, for the activity's lazy lookup of that
 * view.
 */
package by.dorrinix.ab.activity.type_review

import by.dorrinix.ab.widget.edittext.SelectableEditText

class ReviewTextProvider(
    private val activity: TypeReviewActivity
) :
    () -> SelectableEditText {

    override fun invoke(): SelectableEditText {
        return activity.getBinding().review;
    }
}
