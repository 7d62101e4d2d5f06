package app.filter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

/**
 * The saved searches' notifications header: its switch, the block under it, the interval and
 * channel texts and the settings button, each bound by its layout id.
 */
class NotificationSettingsViewHolder : BaseViewHolder() {
    val notificationsSwitch by lazyItemView<SwitchCompat>(R.id.notificationsEnabledCheck)
    val subParamsView by lazyItemView<View>(R.id.middleDivider)
    val intervalView by lazyItemView<TextView>(R.id.userFilterNotificationsReceiveInterval)
    val channelsView by lazyItemView<TextView>(R.id.userFilterNotificationsReceiveChannels)
    val settingsView by lazyItemView<View>(R.id.setNotificationsButton)
}
