/*
 * Converts CaptchaVerificationResponse to and from a JSON object with one required string key,
 * "token". fromJson streams the object key by key, matches names against options, hands values to
 * a single String adapter, and builds the response only after the object is closed; toJson writes
 * the same key back.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class CaptchaVerificationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CaptchaVerificationResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun toString(): String = "GeneratedJsonAdapter(CaptchaVerificationResponse)"

    override fun fromJson(reader: JsonReader): CaptchaVerificationResponse {
        var token: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other name; a repeated
            // "token" overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> token = this.stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("token", "token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // An absent key fails only here, after the whole object was read, while an explicit null
        // value fails earlier, inside the loop.
        return CaptchaVerificationResponse(token = token ?: throw JsonErrors.missingProperty("token", "token", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CaptchaVerificationResponse?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("token")

        this.stringAdapter.toJson(writer, value_.token)

        writer.endObject()
    }
}
