/*
 * Converts between EquipmentBoolean and a JSON object keyed "id", "name" and "value", which map to
 * key, title and data. The constructor takes String and Boolean adapters from the given Moshi
 * instance. fromJson collects fields in any order into nullable locals and builds the object only
 * after the closing brace, while toJson writes the three keys in a fixed order.
 */
package by.dorrinix.ab.repository.model.advert.equipment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class EquipmentBooleanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EquipmentBoolean>() {

  /**
   * selectName returns positions in this list, so 0, 1 and 2 must stay matched to id, name and
   * value in the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "key"
  )

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
    Boolean::class.java,
    emptySet(),
    "data"
  )

  override fun toString(): String = "GeneratedJsonAdapter(EquipmentBoolean)"

  override fun fromJson(reader: JsonReader): EquipmentBoolean? {
    var key: String? = null
    var data: Boolean? = null
    var title: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "key",
            "id",
            reader
        )
        1 -> title = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "title",
            "name",
            reader
        )
        2 -> data = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "data_",
            "value",
            reader
        )
        -1 -> {
          // selectName leaves an unmatched name unread, so the name is skipped first and then its
          // value; for example, "extra":1 is discarded.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Absent keys are reported only here, after the whole object is read. An explicit null has
    // already failed inside the loop, and a repeated key keeps its last value.
    return EquipmentBoolean(
        key = key ?: throw JsonErrors.missingProperty("key", "id", reader),
        title = title ?: throw JsonErrors.missingProperty("title", "name", reader),
        data = data ?: throw JsonErrors.missingProperty("data_", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EquipmentBoolean?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.key)
    writer.name("name")
    stringAdapter.toJson(writer, value.title)
    writer.name("value")
    booleanAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
