/*
 * Reads and writes Feature as a JSON object with eight keys, one of them "base_price", which maps
 * to basePrice. Each property is collected into a local variable while the reader walks the
 * object, and unknown names are skipped. At the end, only id is checked: a missing or null id
 * throws, while every other field simply stays null. Nested values such as the details list, the
 * price and the options are delegated to adapters obtained from the Moshi instance given to the
 * constructor.
 */
package by.dorrinix.ab.repository.model.subscriptions

import by.dorrinix.ab.repository.moshi.model.JsonPrice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FeatureJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Feature>() {
  /**
   * The order of these names fixes the indexes 0 to 7 used by the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "title", "details",
      "base_price", "entity", "category", "options")

  /**
   * A primitive long adapter, so a JSON null for "id" cannot be stored and is rejected below.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * One adapter is shared by name, title, entity and category.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableListOfFeatureDetailsAdapter: JsonAdapter<List<FeatureDetails>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeatureDetails::class.java),
      emptySet(), "details")

  private val nullableJsonPriceAdapter: JsonAdapter<JsonPrice?> =
      moshi.adapter(JsonPrice::class.java, emptySet(), "basePrice")

  private val nullableFeatureOptionsAdapter: JsonAdapter<FeatureOptions?> =
      moshi.adapter(FeatureOptions::class.java, emptySet(), "options")

  public override fun fromJson(reader: JsonReader): Feature {
    // The id is held as Long? so that an absent key can be told apart from a real value.
    var id: Long? = null
    var name: String? = null
    var title: String? = null
    var details: List<FeatureDetails>? = null
    var basePrice: JsonPrice? = null
    var entity: String? = null
    var category: String? = null
    var options: FeatureOptions? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // this.options is needed because the local variable options shadows the field.
      when (reader.selectName(this.options)) {
        0 -> {
          id = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          // A null or absent "details" gives a null list rather than an empty one.
          details = nullableListOfFeatureDetailsAdapter.fromJson(reader)
        }
        4 -> {
          basePrice = nullableJsonPriceAdapter.fromJson(reader)
        }
        5 -> {
          entity = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          category = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          options = nullableFeatureOptionsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":7} yields Feature(id = 7) with all other fields null. An input without
    // "id" throws here.
    return Feature(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        title = title,
        details = details,
        basePrice = basePrice,
        entity = entity,
        category = category,
        options = options
    )
  }

  /**
   * All eight names are written in fixed order, and null fields are passed to their adapters as
   * null.
   */
  public override fun toJson(writer: JsonWriter, value_: Feature?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("details")
    nullableListOfFeatureDetailsAdapter.toJson(writer, value_.details)
    writer.name("base_price")
    nullableJsonPriceAdapter.toJson(writer, value_.basePrice)
    writer.name("entity")
    nullableStringAdapter.toJson(writer, value_.entity)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("options")
    nullableFeatureOptionsAdapter.toJson(writer, value_.options)
    writer.endObject()
  }

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Feature").append(')')
    }
}
