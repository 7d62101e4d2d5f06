/*
 * Converts AdvertsOptionRange to and from a JSON object with keys from and to, where to is stored
 * in the till property. Parsing records the keys it finds in a bit mask. Unless both keys were
 * present, it builds the object through Kotlin's synthetic defaults constructor, which is cached
 * after the first lookup.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import json.JsonErrors

class AdvertsOptionRangeJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertsOptionRange>() {
	private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

	private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "from")

	@Volatile
	private var constructorRef: Constructor<AdvertsOptionRange>? = null

	override fun toString(): String = "GeneratedJsonAdapter(AdvertsOptionRange)"

	override fun fromJson(reader: JsonReader): AdvertsOptionRange {
		var from: Double? = null
		var to: Double? = null
		// Each cleared bit marks a property read from the JSON; the rest take their defaults.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				-1 -> {
					// An unrecognised key is dropped together with its whole value, including any
					// nested content.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// A repeated key overwrites the earlier value, and its bit is already cleared.
					from = nullableDoubleAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					to = nullableDoubleAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}
			}
		}
		reader.endObject()
		// Example: if only to is present, bit 0 stays set and the mask is 0xfffffffd, so the
		// constructor receives that mask and applies the default for from.
		if (mask0 == 0xfffffffc.toInt()) {
			return AdvertsOptionRange(from, to)
		} else {
			var localConstructor = this.constructorRef
			if (localConstructor == null) {
				localConstructor = AdvertsOptionRange::class.java.getDeclaredConstructor(Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER)
				this.constructorRef = localConstructor
			}
			return localConstructor.newInstance(from, to, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value: AdvertsOptionRange?) {
		value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		// Whether a null bound appears in the output depends on the writer's serializeNulls
		// setting.
		writer.name("from")
		nullableDoubleAdapter.toJson(writer, value.from)
		writer.name("to")
		nullableDoubleAdapter.toJson(writer, value.till)
		writer.endObject()
	}
}
