/*
 * Invoked as a function, it inflates activity_fragment without a parent and returns the root, cast
 * to LinearLayout, together with the toolbar's binding.
 */
package by.dorrinix.advert.activity

import android.view.View
import android.widget.LinearLayout
import app.binding.ToolbarBinding
import app.binding.ToolbarLayoutBinding
import by.dorrinix.advert.R
import views.ViewFinder

/**
 * Inflates activity_fragment for the manufacturer screen: its toolbar and the fragment container.
 */
class ActivityLayoutBinder(
    private val activity: AdvertCreationCarManufacturerActivity
) : () -> ToolbarLayoutBinding {

    override fun invoke(): ToolbarLayoutBinding {
        val view = activity.layoutInflater.inflate(R.layout.activity_fragment, null, false)
        // A missing view_toolbar throws, with the id's resource name in the message.
        val toolbar = ViewFinder.find<View>(view, R.id.view_toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.view_toolbar))
        return ToolbarLayoutBinding(view as LinearLayout, ToolbarBinding.bind(toolbar))
    }
}
