/*
 * Inflates the type-review layout and turns it into an ActivityTypeReviewBinding, stopping if any
 * required child view is absent. It is a no-argument function object, so TypeReviewActivity can
 * hand it to lazy, which runs it once, on the first getBinding call. The ids are checked in a
 * fixed order: apply, cbBold, cbHeading, cbItalic, close, divider, review, stylebar. The first one
 * missing ends the build with a NullPointerException naming that resource. The root is cast to
 * CoordinatorLayout between the divider and review checks.
 */
package by.dorrinix.ab.activity.type_review

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import databinding.ActivityTypeReviewBinding
import by.dorrinix.advert.R
import by.dorrinix.ab.widget.edittext.SelectableEditText

class ActivityBindingFactory(
    private val activity: TypeReviewActivity
) :
    () -> ActivityTypeReviewBinding {

    /**
     * Each nested else goes on only once the previous view was found, so a normal return means all
     * eight ids resolved and the root was a CoordinatorLayout.
     */
    override fun invoke(): ActivityTypeReviewBinding {
        val layoutId = R.layout.activity_type_review
        val attachRoot = false
        // With no parent and attachRoot false, the inflated root stands alone and is returned as
        // is; the activity later makes it the content view.
        val view = activity.getLayoutInflater().inflate(
            layoutId,
            null,
            attachRoot
        );
        // One var holds the id under test, so the identical message expression in every branch
        // names whichever id just failed.
        var id = R.id.apply
        // ViewBindings.findChildViewById searches the children of the inflated root and their
        // descendants, so each id must belong below the root, not to the root itself.
        val viewById = ViewBindings.findChildViewById<ImageView>(view, id)
        if (viewById == null) {
            // getResourceName turns the numeric id into its full resource name, so the message
            // shows the missing id's name rather than a number.
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(id))
            )
        } else {
            id = R.id.cbBold
            val view2 = ViewBindings.findChildViewById<CheckBox>(view, id)
            if (view2 == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.getResources().getResourceName(id))
                )
            } else {
                id = R.id.cbHeading
                val view3 = ViewBindings.findChildViewById<CheckBox>(view, id)
                if (view3 == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(view.getResources().getResourceName(id))
                    )
                } else {
                    id = R.id.cbItalic
                    val view4 = ViewBindings.findChildViewById<CheckBox>(view, id)
                    if (view4 == null) {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(view.getResources().getResourceName(id))
                        )
                    } else {
                        id = R.id.close
                        val view5 = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (view5 == null) {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(view.getResources().getResourceName(id))
                            )
                        } else {
                            // divider and stylebar only have to be present. The binding does not
                            // receive them.
                            id = R.id.divider
                            val view6 = ViewBindings.findChildViewById<View>(view, id)
                            if (view6 == null) {
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(view.getResources().getResourceName(id))
                                )
                            } else {
                                // The layout's root must be a CoordinatorLayout; any other root
                                // type throws ClassCastException here, after the first six views
                                // have already been found.
                                val coordinatorLayout = view as CoordinatorLayout
                                id = R.id.review
                                val view7 = ViewBindings.findChildViewById<SelectableEditText>(view, id)
                                if (view7 == null) {
                                    throw NullPointerException(
                                        "Missing required view with ID: ".plus(view.getResources().getResourceName(id))
                                    )
                                } else {
                                    id = R.id.stylebar
                                    val view8 = ViewBindings.findChildViewById<LinearLayout>(view, id)
                                    if (view8 == null) {
                                        throw NullPointerException(
                                            "Missing required view with ID: ".plus(view.getResources().getResourceName(id))
                                        )
                                    } else {
                                        // Argument order is root, apply, bold, heading, italic,
                                        // close, review; swapping two views of the same type would
                                        // still compile but wire the wrong widgets.
                                        val result = ActivityTypeReviewBinding(
                                            coordinatorLayout,
                                            viewById,
                                            view2,
                                            view3,
                                            view4,
                                            view5,
                                            view7
                                        )
                                        return result
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
