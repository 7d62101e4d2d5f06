/*
 * Converts ReviewsOptionsCounters to and from JSON by matching each of its nine keys to a delegate
 * adapter taken from the Moshi instance. fromJson reads the keys in any order into local
 * variables, drops keys it does not know, and then builds the object. toJson writes all nine keys
 * in a fixed order and passes null fields to the delegates. The delegates are created once, in the
 * constructor, and are shared across calls.
 */
package by.dorrinix.ab.repository.model.review.count

import by.dorrinix.ab.repository.model.AdvertsOptionsCarCounters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReviewsOptionsCountersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewsOptionsCounters>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson, so car is 0
   * and odometer is 8. Reordering this list without changing the when branches would put values
   * into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "car",
      "tenure",
      "body_type",
      "engine_type",
      "gas",
      "hybrid",
      "transmission",
      "drivetrain",
      "odometer")

  private val nullableAdvertsOptionsCarCountersAdapter:
      JsonAdapter<AdvertsOptionsCarCounters?> =
      moshi.adapter(AdvertsOptionsCarCounters::class.java, emptySet(), "car")

  /**
   * One Map<String, Int> adapter serves all six map properties. Int is requested as its boxed Java
   * type because a generic type argument cannot be a primitive.
   */
  private val nullableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, Int::class.javaObjectType), emptySet(), "tenure")

  /**
   * Shared by gas and hybrid. The boxed Int type lets a JSON null come back as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "gas")

  /**
   * Every local starts as null, so a key missing from the JSON yields a null property. If a key
   * appears twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): ReviewsOptionsCounters {
    var car: AdvertsOptionsCarCounters? = null
    var tenure: Map<String, Int>? = null
    var bodies: Map<String, Int>? = null
    var engineTypes: Map<String, Int>? = null
    var gas: Int? = null
    var hybrid: Int? = null
    var transmissions: Map<String, Int>? = null
    var drives: Map<String, Int>? = null
    var odometer: Map<String, Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name that is not in the list.
      when (reader.selectName(options)) {
        0 -> car = nullableAdvertsOptionsCarCountersAdapter.fromJson(reader)
        1 -> tenure = nullableMapOfStringIntAdapter.fromJson(reader)
        2 -> bodies = nullableMapOfStringIntAdapter.fromJson(reader)
        3 -> engineTypes = nullableMapOfStringIntAdapter.fromJson(reader)
        4 -> gas = nullableIntAdapter.fromJson(reader)
        5 -> hybrid = nullableIntAdapter.fromJson(reader)
        6 -> transmissions = nullableMapOfStringIntAdapter.fromJson(reader)
        7 -> drives = nullableMapOfStringIntAdapter.fromJson(reader)
        8 -> odometer = nullableMapOfStringIntAdapter.fromJson(reader)
        -1 -> {
          // Both the name and its value must be skipped so the reader lands on the next key of
          // this object. An unknown key is dropped silently.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    // Consumes the closing brace so the caller's reader sits just past this object.
    reader.endObject()
    return ReviewsOptionsCounters(
        car = car,
        tenure = tenure,
        bodies = bodies,
        engineTypes = engineTypes,
        gas = gas,
        hybrid = hybrid,
        transmissions = transmissions,
        drives = drives,
        odometer = odometer
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReviewsOptionsCounters?) {
    // Only the object itself must be non-null; null properties are handed to the delegates.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("car")
    nullableAdvertsOptionsCarCountersAdapter.toJson(writer, value_.car)

    writer.name("tenure")
    nullableMapOfStringIntAdapter.toJson(writer, value_.tenure)

    writer.name("body_type")
    nullableMapOfStringIntAdapter.toJson(writer, value_.bodies)

    writer.name("engine_type")
    nullableMapOfStringIntAdapter.toJson(writer, value_.engineTypes)

    writer.name("gas")
    nullableIntAdapter.toJson(writer, value_.gas)

    writer.name("hybrid")
    nullableIntAdapter.toJson(writer, value_.hybrid)

    writer.name("transmission")
    nullableMapOfStringIntAdapter.toJson(writer, value_.transmissions)

    writer.name("drivetrain")
    nullableMapOfStringIntAdapter.toJson(writer, value_.drives)

    writer.name("odometer")
    nullableMapOfStringIntAdapter.toJson(writer, value_.odometer)

    writer.endObject()
  }

  /**
   * 44 is the exact length of the text that is appended.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(ReviewsOptionsCounters)")
  }
}
