/*
 * When invoked, parses the "filters" data entry of a push message as a JSON array of strings. An
 * absent entry gives null, and malformed JSON makes the Moshi adapter throw.
 */
package by.dorrinix.ab.fcm.event

import com.squareup.moshi.Moshi
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Types

class FiltersParser(
    private val remoteMessage: RemoteMessage,
    private val moshi: Moshi
) : Function0<List<String>?> {
    override fun invoke(): List<String>? {
        // The adapter is built on every call. For example, a filters value of ["a","b"] yields the
        // list a, b.
        val listType = Types.newParameterizedType(List::class.java, String::class.java)
        val stringListAdapter = moshi.adapter<List<String>>(listType)

        val data = remoteMessage.data
        // A missing "filters" entry yields null.
        val filters = data["filters"] ?: return null

        return stringListAdapter.fromJson(filters)
    }
}
