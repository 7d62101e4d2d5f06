/*
 * Converts FeatureOptions to and from a JSON object with the keys "items" and "limit", handing
 * each value to an adapter taken from the Moshi instance passed in. Reading tolerates missing,
 * null, unknown and repeated keys. Writing always emits both keys in the same order and throws for
 * a null FeatureOptions.
 */
package by.dorrinix.ab.repository.model.subscriptions

import by.dorrinix.ab.repository.model.Dictionary
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FeatureOptionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeatureOptions>() {
    /**
     * The index order here is what the when branches in fromJson match: 0 is items and 1 is limit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "limit")

    private val nullableListOfDictionaryAdapter: JsonAdapter<List<Dictionary?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Dictionary::class.java),
            emptySet(), "items",
        )

    private val nullableFeatureLimitAdapter: JsonAdapter<FeatureLimit?> =
        moshi.adapter(FeatureLimit::class.java, emptySet(), "limit")

    override fun fromJson(reader: JsonReader): FeatureOptions {
        var items: List<Dictionary?>? = null
        var limit: FeatureLimit? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    items = nullableListOfDictionaryAdapter.fromJson(reader)
                }

                1 -> {
                    limit = nullableFeatureLimitAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName does not consume a name it cannot match, so the name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys leave null here, so {} yields FeatureOptions(items = null, limit = null).
        return FeatureOptions(
            items = items,
            limit = limit,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FeatureOptions?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        // Because of generic erasure, at runtime this cast can check only that the value is a List
        // or null, not the element type.
        @Suppress("UNCHECKED_CAST")
        nullableListOfDictionaryAdapter.toJson(writer, value.items as List<Dictionary?>?)
        writer.name("limit")
        nullableFeatureLimitAdapter.toJson(writer, value.limit)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length of the result: 21 characters of prefix, 14 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FeatureOptions").append(')')
    }
}
