/*
 * Receives Firebase Cloud Messaging callbacks and passes each one to a fixed list of three sinks:
 * push, chat and alternate push. Every incoming message goes to all sinks through handleEvent, in
 * list order, after being logged. Each new token goes to all sinks through handleMessage. The
 * sinks get inject once, when the service is created.
 */
package by.dorrinix.ab.fcm.base

import app.bridge.AbstractEventSink
import by.dorrinix.chat.fcm.ChatMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import logging.Logs
import app.push.AlternatePushMessageService
import app.push.PushMessageService
import com.google.firebase.messaging.RemoteMessage

class MessagingService : FirebaseMessagingService() {

    val handlers = arrayListOf<AbstractEventSink>().apply {
        add(PushMessageService(this@MessagingService))
        add(ChatMessagingService(this@MessagingService))
        add(AlternatePushMessageService(this@MessagingService))
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logs.logger.v(remoteMessage.data.toString())
        Logs.logger.v(remoteMessage.toString())

        handlers.forEach { it.handleEvent(remoteMessage) }
    }

    override fun onNewToken(refreshToken: String) {
        handlers.forEach { it.handleMessage(refreshToken) }
    }

    override fun onCreate() {
        super.onCreate()

        // inject runs in onCreate after super.onCreate, so every sink is set up before the service
        // receives its first message or token callback.
        handlers.forEach(AbstractEventSink::inject)
    }
}
