/*
 * Builds the settings list in this order: one row per channel, a shadow divider, the period title,
 * then one row per otherChannels entry. updateSettings swaps in a new entity and requests a
 * rebuild.
 */
package by.dorrinix.ab.activity.notification_settings.controller

import app.notification.settings.NotificationChannelModel
import app.notification.settings.NotificationListener
import app.notification.settings.NotificationPeriodModel
import app.notification.settings.NotificationTitleModel
import app.ui.layout.DividerShadowModel
import com.airbnb.epoxy.EpoxyController
import settings.NotificationSettings2 as NotificationSettings

class NotificationSettingsController(val listener: NotificationListener) : EpoxyController() {
  /**
   * An empty starting value, so a build before any update shows only the divider and the title.
   */
  private var entity = NotificationSettings(emptyList(), emptyList(), null, 0)

  override fun buildModels() {
    entity.channels.forEachIndexed { index, channel ->
      val model = NotificationChannelModel()
      model.id(channel.value)
      model.entity = channel
      model.listener = listener
      // Every row except the last gets a divider. With three channels, indexes 0 and 1 get one and
      // index 2 does not.
      if (index < entity.channels.size - 1) model.withDivider = true
      add(model)
    }

    add(DividerShadowModel().id("divider"))

    add(NotificationTitleModel().id("period_title"))

    entity.otherChannels.forEachIndexed { index, period ->
      val model = NotificationPeriodModel()
      model.id(period.value)
      model.entity = period
      model.listener = listener
      // The same rule applies here: the last period row has no divider.
      if (index < entity.otherChannels.size - 1) model.withDivider = true
      add(model)
    }
  }

  fun updateSettings(entity: NotificationSettings) {
    this.entity = entity
    requestModelBuild()
  }
}
