/*
 * Shows notification settings in a draggable sheet over a dimmed window, with the list rows built
 * by NotificationSettingsController. The Moxy presenter holds the settings and pushes them here
 * through updateValues, which hands them to the controller. Dismissing the sheet by drag or by
 * back sends the presenter's settings through the view state to saveSettings. saveSettings returns
 * them under the "SETTINGS" extra with RESULT_OK and closes the screen.
 */
package by.dorrinix.ab.activity.notification_settings

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.DebugBaseActivity
import app.binding.ActivityNotificationSettingsBinding
import androidx.core.content.ContextCompat
import app.notification.settings.NotificationListener
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.notification_settings.controller.NotificationSettingsController
import by.dorrinix.ab.activity.notifications.NotificationsForUserFiltersActivity
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import settings.NotificationSettings2 as NotificationSettings
import navigation.ActivityRouter
import views.ViewFinder

class NotificationSettingsActivity : DebugBaseActivity(), NotificationSettingsView,
  NotificationListener {

  companion object {
    const val INITIAL_STATE = 0
  }

  @InjectPresenter
  lateinit var presenter: NotificationSettingsPresenter

  /**
   * The binding is inflated on first access, which is setContentView in onCreate. The other lazy
   * views read from this same binding.
   */
  private val bindingLazy by lazy { ActivityNotificationSettingsBinding.inflate(layoutInflater) }
  private val snackbarLazy by lazy { bindingLazy.snackbarContent }
  private val dragLayoutLazy by lazy { bindingLazy.dragLayout }
  private val settingsListLazy by lazy { bindingLazy.settingsList }
  private var settingsController: NotificationSettingsController? = null
  @Inject
  lateinit var settingsHelper: ActivityRouter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(bindingLazy.root)

    // A drag dismissal saves the same way back does. presenter.settings must already be set here,
    // or reading it throws.
    dragLayoutLazy.setOnDragDismissedListener { presenter.viewState.saveSettings(presenter.settings) }
    window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.black_60)))
    // The sheet becomes visible after layout. The listener is never removed, so it sets VISIBLE
    // again on every later layout pass.
    dragLayoutLazy.viewTreeObserver.addOnGlobalLayoutListener {
      dragLayoutLazy.visibility = View.VISIBLE
    }
    // The activity itself is passed in as the rows' NotificationListener.
    settingsController = NotificationSettingsController(this)
    settingsListLazy.adapter = settingsController?.adapter
    settingsListLazy.layoutManager = LinearLayoutManager(this)
  }

  // Hands the edited settings back instead of the default back handling
  override fun onBackPressed() {
    presenter.viewState.saveSettings(presenter.settings)
  }

  override fun updateValues(entity: NotificationSettings) {
    settingsController?.updateSettings(entity)
  }

  override fun askNotificationSettings() {
    startActivity(Intent(this, NotificationsForUserFiltersActivity::class.java))
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
  }

  override fun saveSettings(entity: NotificationSettings) {
    // The caller reads the result under the key "SETTINGS".
    setResult(Activity.RESULT_OK, Intent().putExtra("SETTINGS", entity))
    ViewFinder.close(this)
  }
}
