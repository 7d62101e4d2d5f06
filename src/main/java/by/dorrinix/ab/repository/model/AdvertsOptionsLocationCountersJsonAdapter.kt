/*
 * Converts between JSON and AdvertsOptionsLocationCounters using a single map adapter for its
 * three optional properties. fromJson fills whichever of "country", "region" and "city" appear,
 * leaving the rest null and skipping other names; toJson writes all three in that same order.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AdvertsOptionsLocationCountersJsonAdapter(moshi: Moshi) :
  JsonAdapter<AdvertsOptionsLocationCounters>() {
  private val options = JsonReader.Options.of("country", "region", "city")

  /**
   * Shared by all three properties; "country" is only the label used in errors, and the boxed Int
   * type is needed because a type argument cannot be primitive.
   */
  private val nullableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
          Int::class.javaObjectType), emptySet(), "country")

  override fun fromJson(reader: JsonReader): AdvertsOptionsLocationCounters {
    var country: Map<String, Int>? = null
    var region: Map<String, Int>? = null
    var city: Map<String, Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // No null checks follow: an explicit JSON null and a missing key both leave the property
      // null, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> country = nullableMapOfStringIntAdapter.fromJson(reader)
        1 -> region = nullableMapOfStringIntAdapter.fromJson(reader)
        2 -> city = nullableMapOfStringIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdvertsOptionsLocationCounters(
        country = country,
        region = region,
        city = city
    )
  }

  override fun toJson(writer: JsonWriter, value: AdvertsOptionsLocationCounters?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country")
    nullableMapOfStringIntAdapter.toJson(writer, value.country)
    writer.name("region")
    nullableMapOfStringIntAdapter.toJson(writer, value.region)
    writer.name("city")
    nullableMapOfStringIntAdapter.toJson(writer, value.city)
    writer.endObject()
  }

  /**
   * 52 is the exact result length: 21 for the prefix, 30 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("AdvertsOptionsLocationCounters").append(')')
  }
}
