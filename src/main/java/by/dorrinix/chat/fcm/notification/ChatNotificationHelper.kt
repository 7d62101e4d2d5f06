/*
 * Turns an incoming Firebase message into the parts of a chat notification. The JSON under the
 * message's "data" key is parsed once into a Notification and cached, and the id, tag, title,
 * avatar and tap intent are all read from that one object. The avatar is fetched through Coil
 * while blocking the calling thread until the download finishes or fails.
 */
package by.dorrinix.chat.fcm.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import by.dorrinix.chat.fcm.entity.Notification
import by.dorrinix.chat.feature.messaging.DirectChatActivity
import coil.Coil
import coil.request.ImageRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

internal open class ChatNotificationHelper(
    private val context: Context,
    private val remoteMessage: RemoteMessage,
    moshi: Moshi,
) : NotificationContent(remoteMessage, moshi), CoroutineScope {

    companion object {
        private const val EMPTY_CHAT_ID = ""
    }

    private val ioContext = Dispatchers.IO + SupervisorJob()

    private val notificationAdapter: JsonAdapter<Notification> = moshi.adapter(Notification::class.java)

    /**
     * Yields null when the payload has no "data" entry; malformed JSON makes fromJson throw on
     * access.
     */
    private val notificationLazy = lazy {
        remoteMessage.data.takeIf { it.containsKey("data") }?.get("data")?.let {
            notificationAdapter.fromJson(it)
        }
    }

    fun currentNotification(): Notification? = notificationLazy.value

    /**
     * Takes the hash of the message id and makes it non-negative, so a hash of -42 gives id 42; a
     * missing message or message id gives 0.
     */
    override fun getNotificationId() = currentNotification()?.message?.id?.hashCode()?.absoluteValue ?: 0

    override fun getNotificationTag() = currentNotification()?.chatId ?: EMPTY_CHAT_ID

    override fun getTitle() = currentNotification()?.author?.name

    /**
     * Blocks the caller until fetchBitmap returns.
     */
    override fun getLargeIcon() = runBlocking(EmptyCoroutineContext) { fetchBitmap() }

    override val coroutineContext: CoroutineContext
        get() = ioContext

    override fun getContentIntent(context: Context): PendingIntent {
        val chatId = currentNotification()?.chatId ?: EMPTY_CHAT_ID
        val intent = Intent(context, DirectChatActivity::class.java).apply {
            putExtra("CHAT_ID", chatId)
            putExtra("MODAL", true)
        }.setPackage(context.applicationContext.packageName).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The notification id also serves as the request code, so each message gets its own
            // PendingIntent, and FLAG_UPDATE_CURRENT refreshes the extras when an id repeats;
            // FLAG_IMMUTABLE is available from API 23.
            PendingIntent.getActivity(context, getNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(context, getNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    private suspend fun fetchBitmap(): Bitmap? {
        return try {
            val imageLoader = Coil.imageLoader(context)
            val options = ImageRequest.Builder(context).run {
                data(currentNotification()?.author?.image)
                transformations(coil.transform.CircleCropTransformation())
            }.build()
            // The circle-cropped result is used only if it is a BitmapDrawable; any other
            // drawable, or none, gives null.
            val result = imageLoader.execute(options)
            (result.drawable as? BitmapDrawable)?.bitmap
        } catch (exception: Exception) {
            // report the failed avatar load
            Timber.e(exception)
            null
        }
    }

}
