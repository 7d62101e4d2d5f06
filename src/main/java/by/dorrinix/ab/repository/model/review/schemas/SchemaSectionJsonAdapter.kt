/*
 * Reads and writes SchemaSection JSON with nested adapters created once from the Moshi instance.
 * Parsing fills nullable locals as keys arrive in any order and skips unknown keys. It builds the
 * section after the object ends. All three properties are required and must be non-null.
 */
package by.dorrinix.ab.repository.model.review.schemas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonErrors.missingProperty
import json.JsonErrors.unexpectedNull

class SchemaSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SchemaSection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "title", "fields")
    /**
     * One string adapter serves both key and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "key")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "fields")

    override fun fromJson(reader: JsonReader): SchemaSection {
        var key: String? = null
        var title: String? = null
        var fields: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // When a key repeats, reassignment means the last occurrence wins.
                0 -> key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key",
                        reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title",
                        "title", reader)
                // An empty array is accepted; only a JSON null or an absent key fails.
                2 -> fields = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("fields",
                        "fields", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names and their whole values, nested objects included, are consumed
                    // so the reader stays positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SchemaSection(
            key = key ?: throw missingProperty("key", "key", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            fields = fields ?: throw missingProperty("fields", "fields", reader)
        )
    }

    /**
     * Writes key, title and fields in that order; a null section throws instead of writing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value: SchemaSection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("fields")
        listOfStringAdapter.toJson(writer, value.fields)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length: 21 prefix characters, 13 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SchemaSection").append(')')
    }
}
