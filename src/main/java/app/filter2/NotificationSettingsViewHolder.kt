package app.filter2

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

/**
 * Each view is bound by its layout id, and all five are private, so nothing outside this holder
 * reaches them.
 */
class NotificationSettingsViewHolder : BaseViewHolder() {
    private val notificationsEnabledCheck by lazyItemView<SwitchCompat>(R.id.notificationsEnabledCheck)
    private val middleDivider by lazyItemView<View>(R.id.middleDivider)
    private val userFilterNotificationsReceiveInterval by lazyItemView<TextView>(R.id.userFilterNotificationsReceiveInterval)
    private val userFilterNotificationsReceiveChannels by lazyItemView<TextView>(R.id.userFilterNotificationsReceiveChannels)
    private val setNotificationsButton by lazyItemView<View>(R.id.setNotificationsButton)
}
