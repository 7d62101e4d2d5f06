/*
 * Registers the chat notification channel and returns its id so notifications can be posted on it;
 * below Android 8.0 no channel is created, but the same id is still returned.
 */
package by.dorrinix.chat.fcm.events

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build

internal class ChatChannelInitializer(
    private val setup: ChatNotificationSetup,
) : Function0<String> {

    override fun invoke(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = setup.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel id must stay equal to the returned string, or notifications would target
            // a channel that was never created.
            val channel = NotificationChannel("chat", setup.appName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.lightColor = Color.BLUE
            channel.setShowBadge(true)
            channel.enableLights(true)
            notificationManager.createNotificationChannel(channel)
        }

        return "chat"
    }
}
