package app.bridge

import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.platform.s0_2
import app.compat.ChannelFactory
import app.util4.DeviceIdHelper

object NotificationChannelHelper {
    fun createChannel(
        context: Context,
        channelId: String,
        channelName: String,
        channelDescription: String
    ) {
        // Notification channels exist only from API 26 on.
        if (!DeviceIdHelper.isApi26OrAbove()) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        s0_2.h()
        val channel = ChannelFactory.create(
            channelId,
            channelName
        )
        s0_2.i(channel)
        s0_2.A(channel)
        s0_2.C(channel)
        channel.description = channelDescription
        // If this channel id already exists, only its name and description are updated; the
        // settings applied above keep their first values.
        manager.createNotificationChannel(channel)
    }
}
