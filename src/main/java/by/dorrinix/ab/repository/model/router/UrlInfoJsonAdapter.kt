/*
 * Converts UrlInfo to and from JSON, requiring a type and treating data as optional. Reading walks
 * the object keys in any order into locals and builds the result after the object closes.
 */
package by.dorrinix.ab.repository.model.router

import by.dorrinix.ab.repository.model.AdvertDeeplink
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors.missingProperty
import json.JsonErrors.unexpectedNull

class UrlInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UrlInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")
    private val urlTypeAdapter: JsonAdapter<UrlType> = moshi.adapter(UrlType::class.java,
            emptySet(), "type")
    /**
     * Declared nullable so that a JSON null for data is kept rather than rejected.
     */
    private val nullableAdvertDeeplinkAdapter: JsonAdapter<AdvertDeeplink?> =
            moshi.adapter(AdvertDeeplink::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(UrlInfo)"

    override fun fromJson(reader: JsonReader): UrlInfo {
        var localType: UrlType? = null
        var localData: AdvertDeeplink? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> localType = urlTypeAdapter.fromJson(reader) ?: throw unexpectedNull("type",
                        "type", reader)
                // There is no null check here, so an explicit null or an absent data key both
                // leave localData null.
                1 -> localData = nullableAdvertDeeplinkAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UrlInfo(
            type = localType ?: throw missingProperty("type", "type", reader),
            data = localData
        )
    }

    override fun toJson(writer: JsonWriter, value: UrlInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        urlTypeAdapter.toJson(writer, value.type)
        writer.name("data")
        // Type goes first, then data through the nullable adapter, which receives null when no
        // deeplink is present.
        nullableAdvertDeeplinkAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
