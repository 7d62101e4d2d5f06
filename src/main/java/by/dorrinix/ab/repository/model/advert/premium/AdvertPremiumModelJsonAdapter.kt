/*
 * Converts AdvertPremiumModel to and from a JSON object by handing each field to an adapter that
 * Moshi supplies: the enum adapter maps the @Json names of AdvertPremiumType, and the list adapter
 * handles string arrays. fromJson walks the keys and builds the model at the end, while toJson
 * writes type and then stickers.
 */
package by.dorrinix.ab.repository.model.advert.premium

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AdvertPremiumModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AdvertPremiumModel>() {

    /**
     * selectName returns 0 for "type", 1 for "stickers", or -1 for any other key.
     */
    private val options = JsonReader.Options.of(
            "type",
            "stickers"
    )

    private val nullableAdvertPremiumTypeAdapter = moshi.adapter<AdvertPremiumType?>(
            AdvertPremiumType::class.java,
            emptySet(),
            "type"
    )
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "stickers"
    )

    override fun fromJson(reader: JsonReader): AdvertPremiumModel {
        // Keys missing from the JSON leave these null, and a repeated key keeps its last value.
        var type: AdvertPremiumType? = null
        var stickers: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableAdvertPremiumTypeAdapter.fromJson(reader)
                1 -> stickers = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is dropped along with its whole value, so the keys after it
                    // still parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdvertPremiumModel(
                stickers = stickers,
                type = type
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdvertPremiumModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null field goes through writer.nullValue, so its key appears in the output only when
        // the writer is set to serialize nulls.
        writer.name("type")
        nullableAdvertPremiumTypeAdapter.toJson(writer, value_.type)
        writer.name("stickers")
        nullableListOfStringAdapter.toJson(writer, value_.stickers)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) { append("GeneratedJsonAdapter(AdvertPremiumModel)") }
    }
}
