/*
 * Shows a panel over a colored window background, with a button that opens this app's system
 * settings page. Back press and drag-dismiss both close the screen through finishAfterTransition.
 * Dragging is allowed only while the content stays within two thirds of the screen height.
 */
package by.dorrinix.ab.activity.notifications

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.activity.BaseActivity
import by.dorrinix.advert.R
import by.dorrinix.ab.databinding.ActivityNotificationForSavedFiltersBinding

class NotificationsForUserFiltersActivity : BaseActivity() {
    private val binding by lazy { ActivityNotificationForSavedFiltersBinding.inflate(layoutInflater) }
    private val settingsButton by lazy { binding.settingsButton }
    private val dragLayout by lazy { binding.dragLayout }
    private val contentLayout by lazy { binding.snackbarContent }

    override fun onBackPressed() {
        ActivityCompat.finishAfterTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here inflates the layout, and the lazy view fields read from this same
        // instance, so they are safe to use only after this call.
        setContentView(binding.root)

        settingsButton.setOnClickListener {
            // The "package" URI with packageName points the details settings screen at this app,
            // not at the settings list.
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", packageName, null))
            )
        }

        dragLayout.setOnDragDismissedListener {
            ActivityCompat.finishAfterTransition(this)
        }

        with(window) {
            setBackgroundDrawable(
                ColorDrawable(ContextCompat.getColor(this@NotificationsForUserFiltersActivity, R.color.black_60))
            )
        }

        // This runs on every global layout, so the rule is checked again whenever the content
        // resizes. For example, with heightPixels 1920 the limit is 1920 * 2 / 3 = 1280, so
        // content 1300 high turns dragging off.
        dragLayout.viewTreeObserver.addOnGlobalLayoutListener {
            // Drag-to-dismiss stays off while the content takes most of the screen
            if (contentLayout.height > resources.displayMetrics.heightPixels * 2 / 3) {
                dragLayout.setDragEnabled(false)
            } else {
                dragLayout.setDragEnabled(true)
            }
        }

    }
}
