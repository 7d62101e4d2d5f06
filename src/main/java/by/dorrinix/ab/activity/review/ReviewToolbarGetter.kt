/*
 * On each call, returns the toolbar from the activity's toolbar binding, cast to the appcompat
 * Toolbar.
 */
package by.dorrinix.ab.activity.review

import androidx.appcompat.widget.Toolbar

class ReviewToolbarGetter(private val activity: ReviewDetailsActivity) : () -> Toolbar {

    override fun invoke(): Toolbar = activity.binding.toolbarBinding.toolbar as Toolbar
}
