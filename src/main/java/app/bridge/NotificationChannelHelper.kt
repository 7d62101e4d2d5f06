/*
 * Creates a notification channel at default importance with lights, vibration and badge turned on,
 * and does nothing below API 26.
 */
package app.bridge

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import app.util.DeviceIdHelper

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
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // Lights, vibration and badge are always on for channels made here; callers can only
        // choose the ID, name and description.
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.setShowBadge(true)
        channel.description = channelDescription
        // A notification cannot be posted to channelId until the channel is registered with the
        // system manager here.
        manager.createNotificationChannel(channel)
    }
}
