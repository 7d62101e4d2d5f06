/*
 * Shows the VIN-finding screen as a sheet that can be dragged away. The window background comes
 * from the black_60 colour. The binding inflates the layout lazily and checks for three required
 * views before it wraps them in a HaulerBinding. Both a finished drag-dismiss and the back button
 * close the screen through ViewFinder.closeActivity.
 */
package by.dorrinix.ab.activity.find_vin

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.activity.BaseActivity
import app.binding.HaulerBinding
import app.futured.hauler.HaulerView
import app.layout.LayoutListener
import views.ViewFinder
import by.dorrinix.advert.R
import app.compat.ContextCompat

class FindVinActivity : BaseActivity() {
    private val binding = lazy {
        val view = layoutInflater.inflate(R.layout.activity_find_vin, null, false)
        val root = view as HaulerView
        // missingId follows the view currently being checked, so the exception names the first one
        // absent; if snackbarContent is missing, the message names snackbarContent.
        var missingId = R.id.llBuyRespondsContent
        if (ViewFinder.find<ConstraintLayout>(view, R.id.llBuyRespondsContent) != null) {
            missingId = R.id.snackbarContent
            val snackbarContent = ViewFinder.find<CoordinatorLayout>(view, R.id.snackbarContent)
            if (snackbarContent != null) {
                missingId = R.id.vin_image
                if (ViewFinder.find<ImageView>(view, R.id.vin_image) != null) {
                    // The root HaulerView is passed in both of the first two slots. vin_image is
                    // only checked for, not kept.
                    return@lazy HaulerBinding(root, root, snackbarContent)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    /**
     * Both delegates read binding.value, so whichever is touched first triggers the inflation if
     * onCreate has not done so already.
     */
    private val snackbarContainer by lazy { binding.value.coordinator }
    private val dragLayout by lazy { binding.value.hauler2 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.rootHauler)
        // Dragging the sheet far enough to dismiss it closes the activity, the same way back does.
        dragLayout.setOnDragDismissedListener {
            ViewFinder.closeActivity(this@FindVinActivity)
        }
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor2(this, R.color.black_60)))
        dragLayout.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this, 5))
    }

    override fun onBackPressed() {
        ViewFinder.closeActivity(this)
    }
}
