/*
 * Inflates activity_fragment_status for AdvertsOptionsActivity and wraps it in a
 * ToolbarHolderBinding once both frame containers and the toolbar are found. i always holds the id
 * being checked, so a failed lookup throws a NullPointerException naming that view.
 */
package by.dorrinix.advert.activity

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import app.binding.ToolbarBinding
import app.binding.ToolbarHolderBinding
import by.dorrinix.advert.R
import views.ViewFinder

class AdvertsOptionsBindingFactory(
    private val activity: AdvertsOptionsActivity
) : Function0<ToolbarHolderBinding> {

    override fun invoke(): ToolbarHolderBinding {
        val view = activity.layoutInflater.inflate(R.layout.activity_fragment_status, null, false)
        var i = R.id.container_fragment
        if (ViewFinder.find(view, R.id.container_fragment) as FrameLayout? != null) {
            i = R.id.container_fragment_status
            if (ViewFinder.find(view, R.id.container_fragment_status) as FrameLayout? != null) {
                i = R.id.view_toolbar
                val toolbarView = ViewFinder.find<View>(view, R.id.view_toolbar)
                if (toolbarView != null) {
                    val toolbar = toolbarView as Toolbar
                    val toolbarBinding = ToolbarBinding(1, toolbar, toolbar)
                    // The root is cast to LinearLayout, and the same toolbar is passed twice to
                    // ToolbarBinding.
                    return ToolbarHolderBinding(view as LinearLayout, toolbarBinding)
                }
            }
        }
        // E.g. when container_fragment_status is missing, i was already set to it, so its resource
        // name goes into the message.
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
