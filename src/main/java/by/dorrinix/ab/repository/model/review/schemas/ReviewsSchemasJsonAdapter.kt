/*
 * Converts ReviewsSchemas to and from JSON, handing each value to a nested adapter built once from
 * the Moshi instance. Reading stores the three fields in locals while it walks the object keys. It
 * builds the class only after the object closes, so key order in the input does not matter.
 * Writing emits the three keys in a fixed order and rejects a null root.
 */
package by.dorrinix.ab.repository.model.review.schemas

import app.search.model.TitledItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonErrors.missingProperty
import json.JsonErrors.unexpectedNull

class ReviewsSchemasJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewsSchemas>() {
    /**
     * The order of names here fixes the indices selectName returns: 0 for type, 1 for properties
     * and 2 for x-sections, matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "properties", "x-sections")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")
    private val mutableMapOfStringBaseSchemaReviewAdapter:
        JsonAdapter<Map<String, TitledItem>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
        TitledItem::class.java), emptySet(), "properties")
    private val listOfSchemaSectionAdapter: JsonAdapter<List<SchemaSection>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SchemaSection::class.java),
        emptySet(), "sections")

    /**
     * A key that appears twice keeps its last value, since each branch simply reassigns the local.
     */
    override fun fromJson(reader: JsonReader): ReviewsSchemas {
        var type: String? = null
        var properties: Map<String, TitledItem>? = null
        var sections: List<SchemaSection>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, whereas an absent key is only reported
                // after the whole object is read.
                0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
                        reader)
                1 -> properties = mutableMapOfStringBaseSchemaReviewAdapter.fromJson(reader) ?:
                        throw unexpectedNull("properties", "properties", reader)
                2 -> sections = listOfSchemaSectionAdapter.fromJson(reader) ?: throw
                        unexpectedNull("sections", "x-sections", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object holding only type and x-sections fails here with a missing-property
        // error for properties.
        return ReviewsSchemas(
            type = type ?: throw missingProperty("type", "type", reader),
            properties = properties ?: throw missingProperty("properties", "properties", reader),
            sections = sections ?: throw missingProperty("sections", "x-sections", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReviewsSchemas?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("properties")
        mutableMapOfStringBaseSchemaReviewAdapter.toJson(writer, value.properties)
        writer.name("x-sections")
        listOfSchemaSectionAdapter.toJson(writer, value.sections)
        writer.endObject()
    }

    /**
     * Capacity 36 equals the length of the built text: 21 for the prefix, 14 for the class name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ReviewsSchemas").append(')')
    }
}
