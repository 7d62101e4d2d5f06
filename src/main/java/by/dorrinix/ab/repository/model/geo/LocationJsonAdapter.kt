/*
 * Reads and writes Location as a JSON object with Moshi, resolving one child adapter per property
 * type up front and reusing them on every call. fromJson walks the keys once, matching each by its
 * index in a fixed option list. It then builds Location directly through its primary constructor,
 * so no bit mask or reflection is needed. id and name are required, the other three fields may be
 * null or absent, and toJson writes all five keys in a fixed order.
 */
package by.dorrinix.ab.repository.model.geo

import by.dorrinix.ab.repository.model.Dictionary

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import json.JsonErrors

class LocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Location>() {
    /**
     * Branch numbers in fromJson are positions in this list, so reordering it changes which field
     * each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "slug", "regions", "cities")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Used only for slug; id and name go through the non-null stringAdapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "slug",
        )

    /**
     * One adapter serves both regions and cities, since both are lists of Dictionary.
     */
    private val nullableListOfDictionaryAdapter: JsonAdapter<List<Dictionary>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Dictionary::class.java,
            ),
            emptySet(),
            "regions",
        )

    override fun fromJson(reader: JsonReader): Location {
        var id: String? = null
        var name: String? = null
        var slug: String? = null
        var regions: List<Dictionary>? = null
        var cities: List<Dictionary>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonErrors.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )

                // A JSON null for name, like one for id, is an error at once, whereas an absent
                // name is reported only after the whole object is read.
                1 ->
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonErrors.unexpectedNull(
                                "name",
                                "name",
                                reader,
                            )

                // Absent optional keys leave these fields null; a repeated key keeps the last
                // value.
                2 -> slug = nullableStringAdapter.fromJson(reader)
                3 -> regions = nullableListOfDictionaryAdapter.fromJson(reader)
                4 -> cities = nullableListOfDictionaryAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required key that never appeared raises a missing-property error here, with id checked
        // before name.
        return Location(
            id =
                id
                    ?: throw JsonErrors.missingProperty(
                        "id",
                        "id",
                        reader,
                    ),
            name =
                name
                    ?: throw JsonErrors.missingProperty(
                        "name",
                        "name",
                        reader,
                    ),
            slug = slug,
            regions = regions,
            cities = cities,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Location?,
    ) {
        // A null Location cannot be written directly; the message points to nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value_.id,
        )
        writer.name("name")
        stringAdapter.toJson(
            writer,
            value_.name,
        )
        writer.name("slug")
        nullableStringAdapter.toJson(
            writer,
            value_.slug,
        )
        writer.name("regions")
        nullableListOfDictionaryAdapter.toJson(
            writer,
            value_.regions,
        )
        writer.name("cities")
        nullableListOfDictionaryAdapter.toJson(
            writer,
            value_.cities,
        )
        writer.endObject()
    }

    /**
     * Capacity 30 matches the text exactly: 21 for the prefix, 8 for Location and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("Location").append(')') }
}
