/*
 * Maps TwoAuthCode to and from a JSON object with optional keys type, tries, interval and phone.
 * fromJson loops over the object's names, sends strings through a nullable String adapter and
 * counts through a boxed Int adapter, skips unknown keys, and passes whatever was found, or null,
 * to the constructor. toJson writes the keys in options order.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TwoAuthCodeJsonAdapter(moshi: Moshi) : JsonAdapter<TwoAuthCode>() {

    /**
     * Key order here differs from the constructor's parameter order but matches the when branches:
     * 0 type, 1 tries, 2 interval, 3 phone.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "tries", "interval", "phone")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * The boxed Int adapter lets tries and interval be null rather than failing on a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "tries")

    override fun toString(): String = "GeneratedJsonAdapter(TwoAuthCode)"

    override fun fromJson(reader: JsonReader): TwoAuthCode {
        var type: String? = null
        var tries: Int? = null
        var interval: Int? = null
        var phone: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> type = this.nullableStringAdapter.fromJson(reader)
                1 -> tries = this.nullableIntAdapter.fromJson(reader)
                2 -> interval = this.nullableIntAdapter.fromJson(reader)
                3 -> phone = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Named arguments keep each value on the right parameter despite the differing order.
        return TwoAuthCode(
                type = type,
                tries = tries,
                interval = interval,
                phone = phone
        )
    }

    override fun toJson(writer: JsonWriter, value_: TwoAuthCode?) {
        // A null value throws here; only a nullSafe wrapper writes JSON null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("type")

        this.nullableStringAdapter.toJson(writer, value_.type)

        writer.name("tries")

        this.nullableIntAdapter.toJson(writer, value_.tries)

        writer.name("interval")

        this.nullableIntAdapter.toJson(writer, value_.interval)

        writer.name("phone")

        this.nullableStringAdapter.toJson(writer, value_.phone)

        writer.endObject()
    }
}
