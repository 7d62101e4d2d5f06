/*
 * Converts Author to and from a JSON object with keys "id", "type", "name" and "image". While the
 * object is read, required fields are collected in nullable locals and checked only after
 * endObject. As a result, a field is reported missing only when the whole object lacks it. An
 * explicit JSON null for a required field fails as soon as that value is read.
 */
package by.dorrinix.chat.core.entity.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class AuthorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Author>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "name", "image")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  /**
   * The adapter is shared by "type" and "image", which are both non-null Strings. The name "type"
   * only labels this lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun fromJson(reader: JsonReader): Author {
    var id: Long? = null
    var type: String? = null
    var name: String? = null
    var image: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"id": null} fails here, while an object with no "id" at all fails later in
        // the missingProperty check.
        0 -> id = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id",
            reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type", "type",
            reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> image = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("image",
            "image", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Author(
        id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
        type = type ?: throw JsonErrors.missingProperty("type", "type", reader),
        name = name,
        image = image ?: throw JsonErrors.missingProperty("image", "image", reader)
    )
  }

  /**
   * All four keys are written in declaration order, and a null name goes through
   * nullableStringAdapter like any other value.
   */
  override fun toJson(writer: JsonWriter, value: Author?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Author").append(')')
  }
}
