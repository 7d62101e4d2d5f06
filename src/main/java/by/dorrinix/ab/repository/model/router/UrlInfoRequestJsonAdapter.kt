/*
 * Serializes UrlInfoRequest with a single optional url key. Nothing is required when reading, so
 * an empty object yields a request whose uri is null.
 */
package by.dorrinix.ab.repository.model.router

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UrlInfoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UrlInfoRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")
    /**
     * The adapter is nullable, so a JSON null for url is accepted as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "uri")

    override fun toString(): String = "GeneratedJsonAdapter(UrlInfoRequest)"

    override fun fromJson(reader: JsonReader): UrlInfoRequest {
        var uri: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If url repeats, the last value wins.
                0 -> uri = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UrlInfoRequest(
            uri = uri
        )
    }

    /**
     * The url key is named on every write, and the nullable adapter handles a null uri; a null
     * request itself throws.
     */
    override fun toJson(writer: JsonWriter, value: UrlInfoRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.uri)
        writer.endObject()
    }
}
