/*
 * Builds the activity's RecyclerBinding by inflating the car-location layout and looking up its
 * required views by id. Any lookup that finds nothing throws NullPointerException naming the
 * resource, so a layout change fails at inflation instead of later. The animator and the progress
 * bar are only checked for presence. The binding keeps the root, the recycler, a ToolbarBinding
 * and an ErrorBinding.
 */
package by.dorrinix.ab.activity.location_site

import android.view.View
import android.widget.ProgressBar
import android.widget.ViewAnimator
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ErrorBinding
import app.binding.RecyclerBinding
import app.binding.ToolbarBinding
import by.dorrinix.advert.R
import views.ViewFinder

class ViewBindingFactory(private val activity: CarLocationActivity) : () -> RecyclerBinding {

    override fun invoke(): RecyclerBinding {
        // The layout is inflated with no parent, so the root's layout_ attributes are not applied
        // until setContentView attaches it.
        val view = activity.layoutInflater.inflate(R.layout.activity_car_location, null, false)
            val animatorId = R.id.animator
            val animator: ViewAnimator? = ViewFinder.find(view, animatorId)
            if (animator == null) {
                // getResourceName gives the full "package:id/name" form for the message.
                val missingId = view.resources.getResourceName(animatorId)
                throw NullPointerException("Missing required view with ID: " + missingId)
            }
            val progressId = R.id.progress
            val progress: ProgressBar? = ViewFinder.find(view, progressId)
            if (progress == null) {
                val missingId = view.resources.getResourceName(progressId)
                throw NullPointerException("Missing required view with ID: " + missingId)
            }
            val recyclerId = R.id.recycler
            val recycler: RecyclerView? = ViewFinder.find(view, recyclerId)
            if (recycler == null) {
                val missingId = view.resources.getResourceName(recyclerId)
                throw NullPointerException("Missing required view with ID: " + missingId)
            }
            val toolbarId = R.id.toolbar
            val toolbar: View? = ViewFinder.find(view, toolbarId)
            if (toolbar == null) {
                val missingId = view.resources.getResourceName(toolbarId)
                throw NullPointerException("Missing required view with ID: " + missingId)
            }
            // This is a hard cast: a view with the toolbar id that is not a Toolbar throws
            // ClassCastException. The same view is passed twice to ToolbarBinding.
            val toolbarView = toolbar as Toolbar
            val toolbarBinding = ToolbarBinding(1, toolbarView, toolbarView)
            val errorId = R.id.view_error
            val error: View? = ViewFinder.find(view, errorId)
            if (error == null) {
                val missingId = view.resources.getResourceName(errorId)
                throw NullPointerException("Missing required view with ID: " + missingId)
            }
            // The root must be a ConstraintLayout or the cast throws. The error view is bound
            // through ErrorBinding.bind, which supplies the retry button that RetryButtonProvider
            // returns.
            return RecyclerBinding(
                view as ConstraintLayout,
                recycler,
                toolbarBinding,
                ErrorBinding.bind(error)
            )
    }
}
