/*
 * Converts TwoAuthManyAttempts to and from a JSON object with the keys type, tries, timeout and
 * phone. The adapters for String, Int? and String? are taken from the Moshi instance once, at
 * construction. fromJson stores each known key in a local variable, skips any other key, and
 * builds the object only after endObject, with type as the only required field. toJson writes the
 * four keys in a fixed order.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class TwoAuthManyAttemptsJsonAdapter(moshi: Moshi) : JsonAdapter<TwoAuthManyAttempts>() {
    /**
     * The key order here sets the indexes that the when in fromJson matches: 0 is type, 1 is
     * tries, 2 is timeout and 3 is phone.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "tries", "timeout", "phone")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * Built for the boxed Integer class, so a JSON null reads as null. This one adapter serves
     * both tries and timeout.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "tries")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "phone")
    override fun toString(): String {
        return ("GeneratedJsonAdapter(TwoAuthManyAttempts)")
    }
    override fun fromJson(reader: JsonReader): TwoAuthManyAttempts {
        var type: String? = null
        var tries: Int? = null
        var timeout: Int? = null
        var phone: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key seen twice keeps its last value. A null type throws at once, even if an
                // earlier type key held a valid string.
                0 -> type = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type",
                        "type", reader)
                1 -> tries = nullableIntAdapter.fromJson(reader)
                2 -> timeout = nullableIntAdapter.fromJson(reader)
                3 -> phone = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for an unlisted key without consuming it, so the name
                    // and then its value must both be skipped to keep the reader on the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"type":"a","tries":3,"x":1} gives type a, tries 3, and null timeout and phone.
        // An object with no type key throws missingProperty here.
        return TwoAuthManyAttempts(
                type = type ?: throw JsonErrors.missingProperty("type", "type", reader),
                tries = tries,
                timeout = timeout,
                phone = phone
        )

    }
    override fun toJson(writer: JsonWriter, value: TwoAuthManyAttempts?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        with(writer) {
            name("type")
            stringAdapter.toJson(this, value.type)
            name("tries")
            nullableIntAdapter.toJson(this, value.tries)
            name("timeout")
            nullableIntAdapter.toJson(this, value.timeout)
            name("phone")
            nullableStringAdapter.toJson(this, value.phone)

        }
        writer.endObject()
    }
}
