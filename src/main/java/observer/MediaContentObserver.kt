package observer

import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import app.util.PhoneBookSync

/**
 * Watches the device's images: on each change the gallery's photo list is read again.
 */
class MediaContentObserver(private val sync: PhoneBookSync) : ContentObserver(Handler(Looper.getMainLooper())) {
    override fun onChange(selfChange: Boolean) {
        sync.refresh()
    }
}
