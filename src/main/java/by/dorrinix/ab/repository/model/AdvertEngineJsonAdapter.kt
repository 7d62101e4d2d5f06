/*
 * Reads and writes AdvertEngine as a JSON object with six keys named like its properties, passing
 * each value to a nullable adapter that Moshi supplies for its type. Parsing starts with every
 * field null, fills in any known keys that appear, in any order, skips the rest and then builds
 * the object. Writing always emits all six keys in a fixed order.
 */
package by.dorrinix.ab.repository.model

import by.dorrinix.ab.repository.model.user_filter.AdvertEnginePower
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdvertEngineJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertEngine>() {
    /**
     * The when branches in fromJson rely on this order, indices 0 to 5. Adding a key means adding
     * it to this list and adding a matching branch.
     */
    private val options =
        JsonReader.Options.of("capacity", "type", "gas", "hybrid", "power", "torque")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "capacity")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * This one Boolean adapter serves both gas and hybrid; the "gas" argument only labels the
     * lookup.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "gas")

    private val nullableAdvertEnginePowerAdapter: JsonAdapter<AdvertEnginePower?> =
        moshi.adapter(AdvertEnginePower::class.java, emptySet(), "power")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "torque")

    override fun fromJson(reader: JsonReader): AdvertEngine {
        // These null defaults make any missing key come out as a null property. If a key appears
        // twice, the last occurrence wins.
        var capacity: Double? = null
        var type: String? = null
        var gas: Boolean? = null
        var hybrid: Boolean? = null
        var power: AdvertEnginePower? = null
        var torque: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> capacity = nullableDoubleAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> gas = nullableBooleanAdapter.fromJson(reader)
                3 -> hybrid = nullableBooleanAdapter.fromJson(reader)
                4 -> power = nullableAdvertEnginePowerAdapter.fromJson(reader)
                5 -> torque = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra server fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdvertEngine(
            capacity = capacity,
            type = type,
            gas = gas,
            hybrid = hybrid,
            power = power,
            torque = torque
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdvertEngine?) {
        // Writing a null engine directly throws; wrap with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written even when their values are null, in the same order as options.
        writer.beginObject()
        writer.name("capacity")
        nullableDoubleAdapter.toJson(writer, value_.capacity)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("gas")
        nullableBooleanAdapter.toJson(writer, value_.gas)
        writer.name("hybrid")
        nullableBooleanAdapter.toJson(writer, value_.hybrid)
        writer.name("power")
        nullableAdvertEnginePowerAdapter.toJson(writer, value_.power)
        writer.name("torque")
        nullableIntAdapter.toJson(writer, value_.torque)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("AdvertEngine")
        append(')')
    }
}
