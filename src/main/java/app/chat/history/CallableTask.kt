package app.chat.history

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import by.dorrinix.chat.core.entity.chat.ChatHistory
import app.util.PhoneBookSync
/* Left out: library branches merged into this class (the Facebook SDK's start, Crashlytics' metadata writes, Remote Config's file read, a Compose observer); their libraries run them from their own jars, and nothing in the app passes these kinds.
import observers.Composition
import observers.ObserverWrapper
import org.json.JSONException
import org.json.JSONObject
import params.ParameterBundle
import photo.GalleryPhoto
import app.review.mapping.ReviewFormMapper
import app.util2.AccessToken
import app.util2.AccessTokenManager
import app.util2.FacebookSdk
import app.util2.FeatureFlags
import app.util2.Profile
import app.util2.ProfileManager
import storage.StorageComponents
import storage.TokenProvider
import writes.PendingWrite
import java.io.FileInputStream
import java.io.FileNotFoundException
*/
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
            intent?.getSerializableExtra("photos") as List<GalleryPhoto>?
        /* Left out, as above.
        }

        3 -> {
            // wraps the composition
            ObserverWrapper(payload as Composition)
        }

        4 -> {
            // restores the cached access token and profile, then starts app event logging
            ToStringHelper.consume(payload)
            val tokenManager = AccessTokenManager.getInstance()
            val tokenPrefs = tokenManager.cache.preferences
            var cachedToken: AccessToken? = null
            // The token is restored only when the key exists and its JSON parses. Malformed JSON
            // leaves no token set.
            if (tokenPrefs.contains("com.facebook.AccessTokenManager.CachedAccessToken")) {
                val tokenJson = tokenPrefs.getString("com.facebook.AccessTokenManager.CachedAccessToken", null)
                if (tokenJson != null) {
                    cachedToken = try {
                        AccessToken.fromJson(JSONObject(tokenJson))
                    } catch (e: JSONException) {
                        null
                    }
                }
            }
            if (cachedToken != null) {
                tokenManager.setCurrent(cachedToken, false)
            }

            val profileManager = ProfileManager.getInstance()
            val profileJson = profileManager.cache.preferences
                .getString("com.facebook.ProfileManager.CachedProfile", null)
            var cachedProfile: Profile? = null
            if (profileJson != null) {
                cachedProfile = try {
                    Profile(JSONObject(profileJson))
                } catch (e: JSONException) {
                    null
                }
            }
            if (cachedProfile != null) {
                profileManager.setCurrent(cachedProfile, false)
            }

            // A profile is fetched only when the token is active and no profile was restored.
            if (AccessToken.isCurrentActive()) {
                if (ProfileManager.getInstance().currentProfile == null) {
                    val currentToken = AccessToken.getCurrent()
                    if (currentToken != null) {
                        // The active state is read again here; if the token is no longer active,
                        // the profile is cleared instead.
                        if (!AccessToken.isCurrentActive()) {
                            ProfileManager.getInstance().setCurrent(null, true)
                        } else {
                            EventDispatcher.dispatch(ReviewFormMapper(), currentToken.token)
                        }
                    }
                }
            }

            val ctx = FacebookSdk.applicationContext()
            val appId = FacebookSdk.applicationId
            if (FeatureFlags.isLoggingEnabled()) {
                val logger = AppEventsLogger(ctx, appId)
                // checkNotNull throws IllegalStateException if no executor is set.
                checkNotNull(AppEventsLogger.executor).execute(ClickAction(ctx, logger, 13))
            }

            // If the package is not found, the event is skipped.
            try {
                val appContext = FacebookSdk.applicationContext()
                val applicationInfo = appContext.packageManager
                    .getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
                val metaData = applicationInfo.metaData
                // The auto app link event is logged only when the manifest metadata flag is true.
                // A missing scheme adds a warning to the params and to the log.
                if (metaData != null && metaData.getBoolean("com.facebook.sdk.AutoAppLinkEnabled", false)) {
                    val logger = AppEventsLogger(appContext, null)
                    val params = Bundle()
                    if (!EventDispatcher.hasAutoAppLinkScheme()) {
                        params.putString(
                            "SchemeWarning",
                            "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest"
                        )
                        Log.w(
                            "mc.t0",
                            "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest"
                        )
                    }
                    if (FeatureFlags.isLoggingEnabled()) {
                        logger.logEvent("fb_auto_applink", null, params, false, ParameterBundle.current())
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // no metadata, nothing to log
            }

            AppEventsLogger(FacebookSdk.applicationContext().applicationContext, null)
            ExecutorHolder.executor.execute(QueuedTask(ActivationType.EXPLICIT, 26))
            null
        }

        5 -> {
            // writes the pending value once if it was marked
            val pending = payload as PendingWrite
            var updated: String? = null
            var didUpdate = false
            // The mark is read and cleared under the lock, so concurrent runs write a marked value
            // at most once. The write itself happens outside the lock.
            synchronized(pending.pending) {
                if (pending.pending.isMarked) {
                    updated = pending.pending.reference
                    pending.pending.set(updated, false)
                    didUpdate = true
                }
            }
            if (didUpdate) {
                (pending.writer as CacheWriter).writeValue(pending.key, updated)
            }
            null
        }

        6 -> {
            // writes the marked snapshot outside the lock
            val p = payload as CacheEntryHolder
            // The listener reference is cleared before the snapshot is taken.
            p.listenerRef.set(null)
            val data = synchronized(p) {
                val markRef = p.snapshotRef
                if (markRef.isMarked) {
                    // The map is copied under the lock, so the write uses a stable copy. Clearing
                    // the mark stops later calls from writing the same data again.
                    val snapshot = markRef.reference.toMap()
                    markRef.set(markRef.reference, false)
                    snapshot
                } else {
                    null
                }
            }
            if (data != null) {
                val pending = p.pendingWrite
                val writer = pending.writer as CacheWriter
                writer.writeSnapshot(pending.key, data, p.cacheKey)
            }
            null
        }

        7 -> {
            // clears the caches and the stored settings
            val sc = payload as StorageComponents
            sc.firstCache.flush()
            sc.secondCache.flush()
            sc.thirdCache.flush()
            val ts = sc.settings
            // Clearing is done under the settings lock; commit writes synchronously.
            synchronized(ts.lock) {
                ts.preferences.edit().clear().commit()
            }
            null
        }

        8 -> {
            // fetches the token of the "firebase" type
            val ref = payload as TokenProvider
            ref.getToken("firebase")
        }

        else -> {
            // reads the stored file and parses it as JSON
            val store = payload as FileStore
            // Locking on the store serializes reads of the same store.
            synchronized(store) {
                var fis: FileInputStream? = null
                try {
                    fis = store.context.openFileInput(store.fileName)
                    // The buffer is sized from available(), so a 12-byte file gives a 12-byte
                    // buffer.
                    val total = fis.available()
                    val buf = ByteArray(total)
                    fis.read(buf, 0, total)
                    val text = String(buf, Charsets.UTF_8)
                    val jsonObject = JSONObject(text)
                    // Returns the parsed object from the lock block and skips the trailing null.
                    return@synchronized ObjectDeserializer.deserialize(jsonObject)
                } catch (fnfe: FileNotFoundException) {
                    // missing file
                } catch (je: JSONException) {
                    // bad JSON
                } finally {
                    // The stream is closed on success, on a missing file and on bad JSON; those
                    // last two return null.
                    fis?.close()
                }
                null
            }
        */
        }
    }

}
