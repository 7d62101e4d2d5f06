/*
 * Maps EquipmentList to and from a JSON object whose "id", "name" and "value" keys carry key,
 * title and data. One String adapter serves both text fields, and a separate List<String> adapter
 * handles the array under "value". fromJson collects fields in any order, discards unknown keys,
 * and builds the object only once every key has been seen with a non-null value.
 */
package by.dorrinix.ab.repository.model.advert.equipment

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class EquipmentListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EquipmentList>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "key"
  )

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
    Types.newParameterizedType(List::class.java, String::class.java),
    emptySet(),
    "data"
  )

  override fun toString(): String = "GeneratedJsonAdapter(EquipmentList)"

  override fun fromJson(reader: JsonReader): EquipmentList? {
    var key: String? = null
    var data: List<String>? = null
    var title: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A second occurrence of the same key overwrites the earlier value, since each branch simply
      // reassigns its local.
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
        // Only a null array fails here; an empty array [] is accepted and yields an empty data
        // list.
        2 -> data = listOfStringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "data_",
            "value",
            reader
        )
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return EquipmentList(
        key = key ?: throw JsonErrors.missingProperty("key", "id", reader),
        title = title ?: throw JsonErrors.missingProperty("title", "name", reader),
        data = data ?: throw JsonErrors.missingProperty("data_", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EquipmentList?) {
    // Output key order is always id, name, value, whatever order the keys were read in.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.key)
    writer.name("name")
    stringAdapter.toJson(writer, value.title)
    writer.name("value")
    listOfStringAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
