package app.chat.history

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import by.dorrinix.chat.core.entity.chat.ChatHistory
import app.util4.PhoneBookSync
import gallery.GalleryPhoto
import java.util.concurrent.Callable

/**
 * Callable that runs one of several tasks on [payload]; [kind] selects the task.
 */
class CallableTask(
    val payload: Any?,
    val kind: Int
) : Callable<Any?> {
    /**
     * Kinds 0 and 1 pick a task; any other value reads the photos extra. The payload must have the
     * type its branch casts to, or the cast throws ClassCastException.
     */
    override fun call(): Any? = when (kind) {
        0 -> {
            // returns the chat history as is
            payload as ChatHistory
        }

        1 -> {
            // loads gallery images, caches them and publishes the list
            val sync = payload as PhoneBookSync
            val resolver = sync.context.contentResolver
            val cursor = resolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PhoneBookSync.projection,
                null,
                null,
                "date_modified DESC"
            )
            // The query can return a null cursor. An empty list is then cached and published, so
            // listeners still get a result.
            if (cursor != null) {
                val list = ArrayList<GalleryPhoto>()
                while (cursor.moveToNext()) {
                    val idCol = cursor.getColumnIndex("_id")
                    // The same "_id" column gives both the URI path segment and the numeric id.
                    val uri = Uri.withAppendedPath(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        cursor.getString(idCol)
                    )
                    val id = cursor.getInt(idCol)
                    list += GalleryPhoto(id, uri)
                }
                // A failed close is only printed; the list already built is still cached.
                try {
                    cursor.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                PhoneBookSync.cachedContacts = list
            } else {
                PhoneBookSync.cachedContacts = ArrayList<GalleryPhoto>()
            }
            // The published list and the returned list are the same cached instance.
            PhoneBookSync.changeRelay.accept(PhoneBookSync.cachedContacts as ArrayList<GalleryPhoto>)
            PhoneBookSync.cachedContacts as ArrayList<GalleryPhoto>
        }

        else -> {
            // reads the "photos" serializable extra
            val intent = payload as Intent?
            intent?.getSerializableExtra("photos") as List<GalleryPhoto>
        }
    }

}
