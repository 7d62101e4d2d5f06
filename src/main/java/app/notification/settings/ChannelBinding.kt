/*
 * Row holder for a notification channel that looks up its name text, on/off switch and divider row
 * by resource id through lazyItemView delegates.
 */
package app.notification.settings

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class ChannelBinding : BaseViewHolder() {

    val channelNameView by lazyItemView<TextView>(R.id.channel_name)
    val switcher by lazyItemView<SwitchCompat>(R.id.channel_switcher)
    val divider by lazyItemView<View>(R.id.divider)
}
