/*
 * Reads and writes AdvertsOptionPrice as a JSON object with keys from, to and currency, with the
 * to key carried by the till property when writing. fromJson fills local variables and clears one
 * mask bit for each key it finds. When all three keys were seen it calls the plain constructor;
 * otherwise it calls a reflective constructor that lets the class fill in its own defaults. That
 * constructor is looked up once and then shared through a volatile field.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import json.JsonErrors

class AdvertsOptionPriceJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertsOptionPrice>() {
    /**
     * The indexes returned by selectName follow this order: 0 is from, 1 is to, 2 is currency.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "currency")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "from")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "currency")

    /**
     * Two threads may both find this null and each store the same constructor, so the only cost is
     * a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AdvertsOptionPrice>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AdvertsOptionPrice)"

    override fun fromJson(reader: JsonReader): AdvertsOptionPrice {
        var from: Double? = null
        var to: Double? = null
        var currency: String? = null
        // Each cleared bit marks a property read from the JSON; the rest take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    from = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    to = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Example: if only from and currency are present, bits 0 and 2 are cleared from -1, giving
        // 0xfffffffa; that differs from the all-read value, so the defaults path runs and to gets
        // its default.
        if (mask0 == 0xfffffff8.toInt()) {
            return AdvertsOptionPrice(from, to, currency)
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor = AdvertsOptionPrice::class.java.getDeclaredConstructor(Double::class.javaObjectType, Double::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter of Kotlin's synthetic defaults
            // constructor, and mask0 tells it which arguments to replace.
            return localConstructor.newInstance(from, to, currency, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AdvertsOptionPrice?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("from")
        nullableDoubleAdapter.toJson(writer, value.from)
        writer.name("to")
        nullableDoubleAdapter.toJson(writer, value.till)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }
}
