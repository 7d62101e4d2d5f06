/*
 * Converts CarFilterNew to and from a JSON object with the keys manufacturer, model and
 * generation. The constructor gets one string adapter from the given Moshi, shared by the two text
 * fields, and one list-of-strings adapter. fromJson and toJson pass each field to these adapters.
 * Reading walks the object key by key through a prebuilt name table, so no key is required and
 * unknown keys are skipped.
 */
package by.dorrinix.ab.repository.moshi.adapter

import by.dorrinix.ab.repository.moshi.adapter.AdvertsOptionsAdapter.CarFilterNew
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AdvertsOptionsAdapter_CarFilterNewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarFilterNew>() {
    /**
     * Order matters: selectName returns the index into this table, and the when branches in
     * fromJson match those indexes as 0, 1 and 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "manufacturer",
            "model",
            "generation",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "manufacture",
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "generations",
        )

    override fun fromJson(reader: JsonReader): CarFilterNew {
        var manufacture: String? = null
        var model: String? = null
        // Each field starts null, so a missing key gives null, and a key that appears twice keeps
        // its last value.
        var generations: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(
                    options,
                )
            ) {
                0 -> {
                    manufacture = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    model = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    generations = nullableListOfStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName does not consume an unmatched name, so the name must be skipped
                    // before skipValue can move past its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarFilterNew(
            manufacture,
            model,
            generations,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CarFilterNew?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the three keys in the same order as the name table, each value through the same
        // adapter used when reading.
        writer.beginObject()
        writer.name("manufacturer")
        nullableStringAdapter.toJson(
            writer,
            value_.manufacture,
        )
        writer.name("model")
        nullableStringAdapter.toJson(
            writer,
            value_.model,
        )
        writer.name("generation")
        nullableListOfStringAdapter.toJson(
            writer,
            value_.generations,
        )
        writer.endObject()
    }

    override fun toString(): String =
        buildString(56) {
            append("GeneratedJsonAdapter(")
            append("AdvertsOptionsAdapter.CarFilterNew")
            append(')')
        }
}
