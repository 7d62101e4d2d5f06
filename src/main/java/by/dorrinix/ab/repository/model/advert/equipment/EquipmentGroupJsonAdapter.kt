/*
 * Reads and writes EquipmentGroup as a JSON object with "id", "name" and "items", whose names
 * match the properties one to one. fromJson accepts the keys in any order and skips unknown ones.
 * It builds the group only when all three keys are present and non-null. toJson emits the keys in
 * a fixed order.
 */
package by.dorrinix.ab.repository.model.advert.equipment

import equipment.EquipmentItem
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class EquipmentGroupJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EquipmentGroup>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "id"
  )

  /**
   * The type is built from List and EquipmentItem, so each element is decoded and encoded by
   * whatever adapter the supplied Moshi returns for EquipmentItem.
   */
  private val listOfEquipmentAdapter: JsonAdapter<List<EquipmentItem>> = moshi.adapter(
    Types.newParameterizedType(List::class.java, EquipmentItem::class.java),
    emptySet(),
    "items"
  )

  override fun toString(): String = "GeneratedJsonAdapter(EquipmentGroup)"

  override fun fromJson(reader: JsonReader): EquipmentGroup? {
    var id: String? = null
    var name: String? = null
    var items: List<EquipmentItem>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "id",
            "id",
            reader
        )
        1 -> name = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "name",
            "name",
            reader
        )
        2 -> items = listOfEquipmentAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "items",
            "items",
            reader
        )
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Missing keys are checked only here, after endObject; for example,
    // {"id":"g1","name":"Safety"} fails on items.
    return EquipmentGroup(
        id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
        name = name ?: throw JsonErrors.missingProperty("name", "name", reader),
        items = items ?: throw JsonErrors.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EquipmentGroup?) {
    // Writing null throws, so callers must wrap this adapter with nullSafe() to emit JSON null.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("items")
    listOfEquipmentAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
