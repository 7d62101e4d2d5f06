/*
 * Converts between JSON objects and AdvertsOptionsCounters through Moshi. fromJson walks the
 * object once, routing each recognised name by its options index to one of four child adapters and
 * holding the value in a local, then builds the model after endObject; toJson writes the same
 * seventeen names in a fixed order. The options table, the when branches and the names in toJson
 * must stay in step, and the car property travels under the JSON name "auto".
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("NullableBooleanElvis", "DEPRECATION")
class AdvertsOptionsCountersJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertsOptionsCounters>() {
  /**
   * Option indices must match the when branches in fromJson, from 0 for "bodies" to 16 for
   * "location". Inserting or reordering a name shifts every later index.
   */
  private val options =
      JsonReader.Options.of("bodies", "drives", "engines", "gas", "hybrid",
          "sellers", "states", "transmissions", "colors", "equipment", "exchange", "all_vat_included",
          "manual_control", "warranty", "customs_clearance", "auto", "location")

  /**
   * One adapter serves all eight map properties, "bodies" being only the label used in errors;
   * Int's boxed class is needed because a generic type argument cannot be primitive.
   */
  private val nullableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
          Int::class.javaObjectType), emptySet(), "bodies")
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "gas")
  /**
   * The label says "car", the Kotlin property, but the JSON key read and written for it is "auto".
   */
  private val nullableAdvertsOptionsCarCountersAdapter:
      JsonAdapter<AdvertsOptionsCarCounters?> =
      moshi.adapter(AdvertsOptionsCarCounters::class.java, emptySet(),
          "car")
  private val nullableAdvertsOptionsLocationCountersAdapter:
      JsonAdapter<AdvertsOptionsLocationCounters?> = moshi.adapter(AdvertsOptionsLocationCounters::class.java,
      emptySet(), "location")

  /**
   * Every property is optional: a name that never appears leaves its local null, and a repeated
   * name keeps its last value. beginObject fails unless an object starts here, so a top-level JSON
   * null needs a nullSafe wrapper.
   */
  override fun fromJson(reader: JsonReader): AdvertsOptionsCounters {
    var bodies: Map<String, Int>? = null
    var drives: Map<String, Int>? = null
    var engineTypes: Map<String, Int>? = null
    var gas: Int? = null
    var hybrid: Int? = null
    var sellers: Map<String, Int>? = null
    var states: Map<String, Int>? = null
    var transmissions: Map<String, Int>? = null
    var colors: Map<String, Int>? = null
    var equipment: Map<String, Int>? = null
    var exchange: Int? = null
    var includeVat: Int? = null
    var manualControl: Int? = null
    var warranty: Int? = null
    var customsClearance: Int? = null
    var car: AdvertsOptionsCarCounters? = null
    var location: AdvertsOptionsLocationCounters? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the next name in options, or -1 when it is not listed; for
      // example a "price" key gives -1, and its whole value, nested parts included, is skipped.
      when (reader.selectName(options)) {
        0 -> bodies = nullableMapOfStringIntAdapter.fromJson(reader)
        1 -> drives = nullableMapOfStringIntAdapter.fromJson(reader)
        2 -> engineTypes = nullableMapOfStringIntAdapter.fromJson(reader)
        3 -> gas = nullableIntAdapter.fromJson(reader)
        4 -> hybrid = nullableIntAdapter.fromJson(reader)
        5 -> sellers = nullableMapOfStringIntAdapter.fromJson(reader)
        6 -> states = nullableMapOfStringIntAdapter.fromJson(reader)
        7 -> transmissions = nullableMapOfStringIntAdapter.fromJson(reader)
        8 -> colors = nullableMapOfStringIntAdapter.fromJson(reader)
        9 -> equipment = nullableMapOfStringIntAdapter.fromJson(reader)
        10 -> exchange = nullableIntAdapter.fromJson(reader)
        11 -> includeVat = nullableIntAdapter.fromJson(reader)
        12 -> manualControl = nullableIntAdapter.fromJson(reader)
        13 -> warranty = nullableIntAdapter.fromJson(reader)
        14 -> customsClearance = nullableIntAdapter.fromJson(reader)
        15 -> car = nullableAdvertsOptionsCarCountersAdapter.fromJson(reader)
        16 -> location = nullableAdvertsOptionsLocationCountersAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes only the name, so its value must be dropped as well, or the loop
          // would next meet a value where it expects a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdvertsOptionsCounters(bodies, drives, engineTypes, gas, hybrid, sellers, states,
        transmissions, colors, equipment, exchange, includeVat, manualControl, warranty,
        customsClearance, car, location)
  }

  /**
   * Writes all seventeen names whether or not their values are null; whether a null is emitted or
   * left out depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: AdvertsOptionsCounters?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bodies")
    nullableMapOfStringIntAdapter.toJson(writer, value.bodies)
    writer.name("drives")
    nullableMapOfStringIntAdapter.toJson(writer, value.drives)
    writer.name("engines")
    nullableMapOfStringIntAdapter.toJson(writer, value.engineTypes)
    writer.name("gas")
    nullableIntAdapter.toJson(writer, value.gas)
    writer.name("hybrid")
    nullableIntAdapter.toJson(writer, value.hybrid)
    writer.name("sellers")
    nullableMapOfStringIntAdapter.toJson(writer, value.sellers)
    writer.name("states")
    nullableMapOfStringIntAdapter.toJson(writer, value.states)
    writer.name("transmissions")
    nullableMapOfStringIntAdapter.toJson(writer, value.transmissions)
    writer.name("colors")
    nullableMapOfStringIntAdapter.toJson(writer, value.colors)
    writer.name("equipment")
    nullableMapOfStringIntAdapter.toJson(writer, value.equipment)
    writer.name("exchange")
    nullableIntAdapter.toJson(writer, value.exchange)
    writer.name("all_vat_included")
    nullableIntAdapter.toJson(writer, value.includeVat)
    writer.name("manual_control")
    nullableIntAdapter.toJson(writer, value.manualControl)
    writer.name("warranty")
    nullableIntAdapter.toJson(writer, value.warranty)
    writer.name("customs_clearance")
    nullableIntAdapter.toJson(writer, value.customsClearance)
    writer.name("auto")
    nullableAdvertsOptionsCarCountersAdapter.toJson(writer, value.car)
    writer.name("location")
    nullableAdvertsOptionsLocationCountersAdapter.toJson(writer, value.location)
    writer.endObject()
  }

  /**
   * The capacity 44 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 22 for
   * the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("AdvertsOptionsCounters").append(')')
  }
}
