/*
 * Wraps a few library and app hooks behind one class whose only state is kind, fixed at
 * construction, which decides in setRetrieverSource and setExtractorSource what descriptor type
 * the untyped data argument must be. File streams handed out by openStream are meant to come back
 * through closeStream, while decode turns a GIF's buffer into a byte resource and mergeHeaders
 * combines two HTTP header sets by hop-by-hop rules. The companion needs no instance: its token
 * helpers read the Facebook SDK's shared token manager, the password rating is pure, and
 * provideBackend keeps one Backend in Backend.instance.
 */
package app.net

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.facebook.internal.Utility as EventDispatcher
import android.app.Activity
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.AccessTokenSource as LoginSource
import by.dorrinix.authentication.AuthDependencies
import by.dorrinix.core.network.NetworkUrls
import okhttp3.Headers
import okhttp3.internal.addHeaderLenient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import settings.NetworkConfig
import backend.Backend
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.Date

/**
 * Helpers merged from several libraries (Glide's file opener, GIF bytes transcoder, disk cache and
 * media initializers, OkHttp's header merge, the Facebook SDK's access token) and the app's
 * password rating. The library parts hand on to the libraries' public API.
 */
class TypedSourceLoader @JvmOverloads constructor(@JvmField var kind: Int = 20) {

    // The second argument is ignored; kinds outside the known ranges become 0.
    constructor(kind: Int, marker: Int) : this(
        if ((kind in 1..12) || (kind in 26..29)) kind else 0
    )

    /**
     * Names the type that openStream produces, so callers know what closeStream will later
     * receive.
     */
    fun dataClass(): Class<*> {
        return InputStream::class.java
    }

    fun stop() {
    }

    @Throws(FileNotFoundException::class)
    fun openStream(file: File): InputStream {
        return FileInputStream(file)
    }

    @Throws(IOException::class)
    fun closeStream(stream: InputStream) {

        stream.close()

    }

    fun decode(resource: Resource<GifDrawable>, options: Options): Resource<ByteArray> {
        // The copy below is sized by the buffer's limit and read from position 0, so it holds the
        // whole GIF however far the drawable's buffer had been read; the result is a plain byte
        // array wrapped as a resource.
        val byteBuffer = resource.get().buffer.asReadOnlyBuffer()
        val free = !byteBuffer.isReadOnly && byteBuffer.hasArray()
        val buf = if (!free || byteBuffer.arrayOffset() != 0 || (byteBuffer.limit() != byteBuffer.array().size)) {
            val readOnly = byteBuffer.asReadOnlyBuffer()
            val arr = ByteArray(readOnly.limit())
            readOnly.position(0)
            readOnly.get(arr)
            arr
        } else {
            byteBuffer.array()
        }

        return BytesResource(buf)
    }

    fun store(holder: Key, lastUp: DiskCache.Writer) {

    }

    /**
     * Nothing is ever written by store, so every lookup reports a miss by returning null.
     */
    fun getCacheFile(holder: Key): File? {
        return null
    }

    fun setRetrieverSource(holder: MediaMetadataRetriever, data: Any?) {
        // Kind 20, the default, expects an AssetFileDescriptor and passes its offset and length so
        // only that slice of the shared file is read; every other kind expects a
        // ParcelFileDescriptor covering the whole file. A mismatched data type fails the cast with
        // ClassCastException.
        when (kind) {
            20 -> {
                val afd = data as AssetFileDescriptor
                holder.setDataSource(
                    afd.fileDescriptor,
                    afd.startOffset,
                    afd.length
                )
            }
            else -> {
                val fd = data as ParcelFileDescriptor
                holder.setDataSource(fd.fileDescriptor)
            }
        }
    }

    @Throws(IOException::class)
    fun setExtractorSource(holder: MediaExtractor, data: Any?) {
        // Same kind-to-descriptor rule as setRetrieverSource, so one instance configures a
        // retriever and an extractor from the same data object.
        when (kind) {
            20 -> {
                val afd = data as AssetFileDescriptor
                holder.setDataSource(
                    afd.fileDescriptor,
                    afd.startOffset,
                    afd.length
                )
            }
            else -> {
                val fd = data as ParcelFileDescriptor
                holder.setDataSource(fd.fileDescriptor)
            }
        }
    }

    fun i(resource: Any?) {
    }

    fun c(activity: Activity?) {
    }

    fun b(tag: String?) {
    }

    fun failWithUncaught(e: Throwable?) {
        // The given throwable, which may be null, becomes the cause, so the original stack trace
        // stays attached to the RuntimeException.
        throw RuntimeException("Request threw uncaught throwable", e)
    }

    fun mergeHeaders(
        requestHeaders: Headers,
        networkHeaders: Headers
    ): Headers {
        // Request headers come first and network headers are appended after them, so a name kept
        // from both keeps the request value ahead of the network one.
        val result = Headers.Builder()
        for (i in 0 until requestHeaders.size) {
            val name: String = requestHeaders.name(i)
            val value: String = requestHeaders.value(i)
            if ("Warning".equals(name, ignoreCase = true) && value.startsWith("1")) {
                continue  // Drop 1xx warnings.
            }
            // Content headers, hop-by-hop headers and end-to-end headers the network set lacks are
            // kept from the request set; for example a request Cache-Control: a is dropped when
            // the network set carries Cache-Control: b, leaving only b.
            if ("Content-Length".equals(name, ignoreCase = true) || "Content-Encoding".equals(
                    name,
                    ignoreCase = true
                ) || "Content-Type".equals(name, ignoreCase = true) || !isEndToEndHeader(
                    name
                ) || networkHeaders[name] === null
            ) {
                addHeaderLenient(result, name, value)
            }
        }
        for (i in 0 until networkHeaders.size) {
            val name: String = networkHeaders.name(i)
            if ("Content-Length".equals(name, ignoreCase = true) || "Content-Encoding".equals(
                    name,
                    ignoreCase = true
                ) || "Content-Type".equals(name, ignoreCase = true)
            ) {
                continue  // Content headers were already taken from the first set.
            }
            // Hop-by-hop headers from the network set are left out, so the only ones in the result
            // come from the request set.
            if (isEndToEndHeader(name)) {
                addHeaderLenient(result, name, networkHeaders.value(i))
            }
        }
        return result.build()
    }

    fun isEndToEndHeader(header: String): Boolean {
        // Returns false for the eight listed hop-by-hop names, compared ignoring case, and true
        // for every other name, such as Cache-Control.
        return !("Connection".equals(
            header,
            ignoreCase = true
        ) || "Keep-Alive".equals(header, ignoreCase = true) || "Proxy-Authenticate".equals(
            header,
            ignoreCase = true
        ) || "Proxy-Authorization".equals(
            header,
            ignoreCase = true
        ) || "TE".equals(header, ignoreCase = true) || "Trailers".equals(
            header,
            ignoreCase = true
        ) || "Transfer-Encoding".equals(
            header,
            ignoreCase = true
        ) || "Upgrade".equals(header, ignoreCase = true))
    }

    /**
     * The SDK's one manager: its getInstance reads it unlocked and creates it under a lock, so
     * racing callers get a single manager.
     */
    fun getInstance2(): AccessTokenManager {
        return AccessTokenManager.getInstance()
    }

    companion object {

        val currentAccessToken: AccessToken?
            get() = AccessTokenManager.getInstance().currentAccessToken

        val isAccessTokenValid: Boolean get() {
            // A token counts as valid up to and including its expiry instant; with no current
            // token the answer is false.
            val accessToken: AccessToken? = AccessTokenManager.getInstance().currentAccessToken
            return if (accessToken != null) {
                !Date().after(accessToken.expires)
            } else false
        }

        @Throws(JSONException::class)
        fun parseAccessToken(jsonObject: JSONObject): AccessToken {
            val version: Int = jsonObject.getInt("version")
            // Versions 0 and 1 are read and anything higher throws; every key read with a get call
            // throws JSONException when absent.
            if (version > 1) {
                throw FacebookException("Unknown AccessToken serialization format.")
            }
            val token = jsonObject.getString("token")
            val expiresMilliseconds: Long = jsonObject.getLong("expires_at")
            val permissionsArray: JSONArray = jsonObject.getJSONArray("permissions")
            val declinedPermissionsArray: JSONArray = jsonObject.getJSONArray("declined_permissions")
            // Absent expired permissions become an empty list, so the token always gets a non-null
            // list.
            val expiredPermissionsArray: JSONArray? =
                jsonObject.optJSONArray("expired_permissions")
            val lastRefreshMilliseconds: Long = jsonObject.getLong("last_refresh")
            val source: LoginSource =
                LoginSource.valueOf(jsonObject.getString("source"))
            val applicationId = jsonObject.getString("application_id")
            val userId = jsonObject.getString("user_id")
            // A missing data access expiry becomes 0, which turns into the epoch date in the token
            // below.
            val dataAccessExpirationMilliseconds: Long = jsonObject.optLong("data_access_expiration_time", 0)
            val graphDomain = jsonObject.optString("graph_domain", null)
            return AccessToken(
                token,
                applicationId,
                userId,
                EventDispatcher.jsonArrayToStringList(permissionsArray),
                EventDispatcher.jsonArrayToStringList(declinedPermissionsArray),
                if (expiredPermissionsArray == null) ArrayList() else EventDispatcher.jsonArrayToStringList(
                    expiredPermissionsArray
                ),
                source,
                Date(expiresMilliseconds),
                Date(lastRefreshMilliseconds),
                Date(dataAccessExpirationMilliseconds),
                graphDomain
            )
        }

        fun buildUrl(relativePart: String?): String {
            return NetworkUrls.buildUrl(AuthDependencies.config.baseUrl, relativePart)
        }

        @JvmStatic
        fun evaluatePasswordStrength(password: String): LengthStyle? {
            // Empty input yields null rather than a rating, so callers can tell that nothing was
            // typed.
            if (password.isEmpty()) {
                return null
            }

            var score = 0
            var hasSpecial = false
            var hasDigit = false
            var hasCapitalLetter = false
            var hasLowerCaseLetter = false

            // Each character sets at most one flag, checked in this order: special, digit, then
            // capital or lowercase letter once both letter kinds are not yet seen.
            for (element: Char in password) {
                when {
                    !hasSpecial && !element.isLetterOrDigit() -> {
                        hasSpecial = true
                    }

                    !hasDigit && element.isDigit() -> {
                        hasDigit = true
                    }

                    hasCapitalLetter && hasLowerCaseLetter -> {}

                    element.isUpperCase() -> {
                        hasCapitalLetter = true
                    }

                    element.isLetter() -> {
                        hasLowerCaseLetter = true
                    }
                }
            }

            // Passwords of 8 characters or fewer stay at 0 whatever they contain; for example
            // Abcdefg1 (8 characters) is WEAK, Abcdefgh1 (9) is STRONG, and a 33-character mix of
            // capital, lowercase and digit is VERY_STRONG.
            if (password.length > 8) {
                if (hasCapitalLetter && hasLowerCaseLetter && hasDigit) {
                    score = if (password.length > 32) 3 else 2
                } else {
                    score = 1
                }
            }

            return when (score) {
                0 -> LengthStyle.WEAK
                1 -> LengthStyle.MEDIUM
                2 -> LengthStyle.STRONG
                else -> LengthStyle.VERY_STRONG
            }
        }

        fun provideBackend(networking: NetworkConfig, moshi: com.squareup.moshi.Moshi): Backend {
            // The first call fixes the backend's URL and Moshi instance; later calls return that
            // same Backend and ignore their arguments.
            if (Backend.instance == null) {
                Backend.instance =
                    Backend(networking.backendUrl, moshi)
            }
            return Backend.instance!!
        }
    }

}
