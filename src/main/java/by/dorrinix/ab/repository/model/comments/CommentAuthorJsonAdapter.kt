/*
 * Maps CommentAuthor to and from a JSON object with the keys id, type, name, avatar and
 * placeholder. fromJson collects the members into nullable locals in any order, checks that id was
 * present and non-null, and then constructs the author. toJson always emits all five keys, writing
 * absent optional values through the nullable String adapter.
 */
package by.dorrinix.ab.repository.model.comments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class CommentAuthorJsonAdapter(moshi: Moshi) : JsonAdapter<CommentAuthor>() {
    private val options: JsonReader.Options =  JsonReader.Options.of("id", "type", "name", "avatar", "placeholder")
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(CommentAuthor)"

    override fun fromJson(reader: JsonReader): CommentAuthor {
        reader.beginObject()
        // The id is a boxed Long? so that null can mean the key has not been seen yet.
        var id: Long? = null
        var type: String? = null
        var name: String? = null
        var avatar: String? = null
        var placeholder: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // A present id holding JSON null fails here, and the error names both the
                    // Kotlin property and the JSON key.
                    if (id == null) {
                        throw JsonErrors.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> avatar = nullableStringAdapter.fromJson(reader)
                4 -> placeholder = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // After the loop, a missing id throws missingProperty, while the four strings default to
        // null, so {"id": 7} yields CommentAuthor(7, null, null, null, null).
        return CommentAuthor(
                id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
                type = type,
                name = name,
                avatar = avatar,
                placeholder = placeholder
        )
    }

    override fun toJson(writer: JsonWriter, value: CommentAuthor?) {
        if (value == null) {
            // Null input throws instead of being written as JSON null; wrap the adapter with
            // nullSafe() for nullable output.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.name("placeholder")
        nullableStringAdapter.toJson(writer, value.placeholder)
        writer.endObject()
    }
}
