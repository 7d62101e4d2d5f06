package by.dorrinix.ab.fcm.event

import com.squareup.moshi.Moshi
import wh.r_2

class FiltersParser(
    private val remoteMessage: r_2,
    private val moshi: Moshi
) : Function0<List<String>?> {
    /**
     * Reads the message data's "filters" entry as a JSON array of strings.
     */
    override fun invoke(): List<String>? {
        val listType = com.google.android.material.timepicker.a_2.W(List::class.java, String::class.java)
        val stringListAdapter = moshi.adapter<List<String>>(listType)

        val data = remoteMessage.h()
        // A missing "filters" entry is parsed as an empty string.
        val filters = data["filters"] ?: ""

        return stringListAdapter.fromJson(filters)
    }
}
