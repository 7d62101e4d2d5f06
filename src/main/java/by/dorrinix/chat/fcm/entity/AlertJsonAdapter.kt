/*
 * Reads and writes Alert objects through Moshi's streaming API. Writing puts out both keys in a
 * fixed order. Reading collects the fields first and checks that description is present and not
 * null. It then builds the Alert one of two ways. If title was present, the primary constructor is
 * called directly. Otherwise Kotlin's synthetic defaults constructor is looked up once by
 * reflection, cached in a volatile field, and given a bitmask so that title gets its declared
 * default.
 */
package by.dorrinix.chat.fcm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import json.JsonErrors

class AlertJsonAdapter(moshi: Moshi) : JsonAdapter<Alert>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "description")

    override fun toJson(writer: JsonWriter, value_: Alert?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Alert").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<Alert>? = null

    override fun fromJson(reader: JsonReader): Alert {
        var title: String? = null
        var description: String? = null
        // Every bit starts set, and each set bit marks a parameter whose default should be used.
        // Only bit 0, for title, is ever cleared.
        var mask_0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // Seeing the title key, even with a null value, clears bit 0 so the value that
                    // was read is used instead of the default.
                    mask_0 = mask_0 and (1.inv())
                }

                1 -> {
                    description = stringAdapter.fromJson(reader)
                    // An explicit null for description fails at once, while a missing key is
                    // reported after the object has been read.
                    if (description == null) {
                        throw JsonErrors.unexpectedNull("description", "description", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, which means title was read, so every argument is
        // known and no reflection is needed.
        if (mask_0 == 0xfffffffe.toInt()) {
            return Alert(
                title = title,
                description = description ?: throw JsonErrors.missingProperty("description", "description", reader)
            )
        }
        // The constructor signature is the two String parameters, then the int mask, then the
        // marker parameter. Volatile makes a reference cached by one thread visible to the others.
        val constructorRef = this.constructorRef ?: Alert::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // The constructor uses the declared default for each parameter whose bit is still set. The
        // trailing null fills the marker parameter.
        return constructorRef.newInstance(
            title,
            description ?: throw JsonErrors.missingProperty("description", "description", reader),
            mask_0,
            null
        )
    }
}
