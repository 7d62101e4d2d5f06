/*
 * Holds the screen's notification settings and sends them to the view when the first view
 * attaches.
 */
package by.dorrinix.ab.activity.notification_settings

import android.content.Context
import by.dorrinix.ab.moxy.BaseMvpPresenter
import moxy.InjectViewState
import settings.NotificationSettings2 as NotificationSettings

@InjectViewState
class NotificationSettingsPresenter(val context: Context) : BaseMvpPresenter<NotificationSettingsView>(){
    /**
     * Must be assigned before the first view attaches, because reading it uninitialized throws.
     */
    lateinit var settings: NotificationSettings

    override fun onFirstViewAttach(){
        super.onFirstViewAttach()
        viewState.updateValues(this.settings)
    }
}
