/*
 * Maps CaptchaVerifyEntity to and from a JSON object with two required string keys, "type" and
 * "secret", the latter filling the token property. fromJson reads keys in any order into locals,
 * ignores unknown ones, and checks for missing values only after the object ends; toJson writes
 * both keys in fixed order.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class CaptchaVerifyEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CaptchaVerifyEntity>() {

    /**
     * Index order here decides the when branches below: 0 is type, 1 is secret.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "secret")

    /**
     * One String adapter is shared by both properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(CaptchaVerifyEntity)"

    override fun fromJson(reader: JsonReader): CaptchaVerifyEntity {
        var type: String? = null
        var token: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> type = this.stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type", "type", reader)
                // Errors name the Kotlin property token alongside its JSON key secret.
                1 -> token = this.stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("token", "secret", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Either missing key throws before any entity is built, so a half-filled
        // CaptchaVerifyEntity never exists.
        return CaptchaVerifyEntity(
                type = type ?: throw JsonErrors.missingProperty("type", "type", reader),
                token = token ?: throw JsonErrors.missingProperty("token", "secret", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CaptchaVerifyEntity?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("type")

        this.stringAdapter.toJson(writer, value_.type)

        writer.name("secret")

        this.stringAdapter.toJson(writer, value_.token)

        writer.endObject()
    }
}
