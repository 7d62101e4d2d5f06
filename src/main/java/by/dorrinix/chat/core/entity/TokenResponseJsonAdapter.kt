/*
 * Parses and writes TokenResponse JSON with Moshi, in the shape of a generated adapter. fromJson
 * collects the three strings in one pass and builds the object only once all three are known.
 * toJson writes them back in a fixed order through a single String adapter.
 */
package by.dorrinix.chat.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class TokenResponseJsonAdapter (
    moshi: Moshi
) : JsonAdapter<TokenResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "user", 
            "timestamp", 
            "token"
    )

    /**
     * A single String adapter serves all three fields. It returns null for a JSON null, which
     * fromJson then rejects.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "user")




    override fun toString(): String {
        // 35 is exactly the length of the appended text.
        return buildString(35) { append("GeneratedJsonAdapter(TokenResponse)") }
    }

    override fun fromJson(reader: JsonReader): TokenResponse {
        var nullableStringValue: String? = null
        var nullableStringValue2: String? = null
        var nullableStringValue3: String? = null

        reader.beginObject()


        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key holding JSON null fails at once with unexpectedNull, before any
                // later keys are read. For {"user": null} the error names user.
                0 -> {
                    nullableStringValue = stringAdapter.fromJson(reader)
                    if (nullableStringValue == null) {
                        throw JsonErrors.unexpectedNull("user",
                        "user", reader)
                    }
                }
                1 -> {
                    nullableStringValue2 = stringAdapter.fromJson(reader)
                    if (nullableStringValue2 == null) {
                        throw JsonErrors.unexpectedNull("timestamp",
                        "timestamp", reader)
                    }
                }
                2 -> {
                    nullableStringValue3 = stringAdapter.fromJson(reader)
                    if (nullableStringValue3 == null) {
                        throw JsonErrors.unexpectedNull("token",
                        "token", reader)
                    }
                }
                -1 -> {
                    // Unknown names are skipped together with their whole value, so extra fields
                    // in the object are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()


        // A key that never appeared leaves its variable null. These checks run after endObject and
        // report missingProperty, so {"user":"a","timestamp":"t"} fails on token.
        if (nullableStringValue == null) {
            throw JsonErrors.missingProperty("user", "user", reader)
        }
        if (nullableStringValue2 == null) {
            throw JsonErrors.missingProperty("timestamp", "timestamp", reader)
        }
        if (nullableStringValue3 == null) {
            throw JsonErrors.missingProperty("token", "token", reader)
        }

        return TokenResponse(
            nullableStringValue, 
            nullableStringValue2, 
            nullableStringValue3)
    }

    override fun toJson(writer: JsonWriter, response: TokenResponse?) {
        // The adapter rejects a null TokenResponse, so callers that need null support wrap it in
        // nullSafe().
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user")
        stringAdapter.toJson(writer, response.user)

        writer.name("timestamp")
        stringAdapter.toJson(writer, response.timestamp)

        writer.name("token")
        stringAdapter.toJson(writer, response.token)

        writer.endObject()
    }

}
