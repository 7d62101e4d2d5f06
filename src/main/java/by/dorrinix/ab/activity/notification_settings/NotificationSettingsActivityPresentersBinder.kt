/*
 * Gives Moxy the presenter fields for NotificationSettingsActivity: a single PresenterFieldBinder,
 * built with a null NotificationSettingsPresentersBinder argument.
 */
package by.dorrinix.ab.activity.notification_settings

import by.dorrinix.ab.activity.advert.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `NotificationSettingsActivity$$PresentersBinder` : PresenterBinder<NotificationSettingsActivity>() {
  override fun getPresenterFields(): MutableList<PresenterField<in NotificationSettingsActivity>> {
    return mutableListOf(
      PresenterFieldBinder(null as PresenterFieldBinder.NotificationSettingsPresentersBinder?)
    )
  }
}
