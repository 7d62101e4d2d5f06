/*
 * Converts EquipmentString to and from a JSON object keyed "id", "name" and "value", which land in
 * key, title and data. All three are strings, so one String adapter reads and writes every field.
 * fromJson accepts keys in any order and ignores extras, and toJson writes them back in a fixed
 * order.
 */
package by.dorrinix.ab.repository.model.advert.equipment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class EquipmentStringJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EquipmentString>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "key"
  )

  override fun toString(): String = "GeneratedJsonAdapter(EquipmentString)"

  override fun fromJson(reader: JsonReader): EquipmentString? {
    var key: String? = null
    var data: String? = null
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
        // An explicit null fails here at once, while a missing key is only caught after endObject
        // below.
        2 -> data = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "data_",
            "value",
            reader
        )
        -1 -> {
          // Unknown names are consumed by skipName before skipValue, since selectName does not
          // advance past an unmatched name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return EquipmentString(
        key = key ?: throw JsonErrors.missingProperty("key", "id", reader),
        title = title ?: throw JsonErrors.missingProperty("title", "name", reader),
        data = data ?: throw JsonErrors.missingProperty("data_", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EquipmentString?) {
    // Null input throws instead of writing JSON null; wrap the adapter with nullSafe() to allow
    // it.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.key)
    writer.name("name")
    stringAdapter.toJson(writer, value.title)
    writer.name("value")
    stringAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
