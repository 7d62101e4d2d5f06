/*
 * Maps UserCredentials to and from a JSON object with the snake_case keys access_token,
 * refresh_token and expires_in. One String adapter serves both tokens and a Date adapter handles
 * expires_in, and both are looked up from Moshi at construction. fromJson needs all three keys
 * present with non-null values and throws otherwise. toJson writes them in the same order.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors
import java.util.Date

class UserCredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<UserCredentials>() {

    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token",
            "expires_in")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "accessToken")
    /**
     * This lookup needs the Moshi instance to provide an adapter for Date. The JSON form of
     * expires_in is whatever that adapter reads and writes.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "expiresIn")

    override fun toString(): String {
        return ("GeneratedJsonAdapter(UserCredentials)")
    }
    override fun fromJson(reader: JsonReader): UserCredentials {
        var accessToken: String? = null
        var refreshToken: String? = null
        var expiresIn: Date? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails right at its key through unexpectedNull, which names both the
                // Kotlin property and the JSON key.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("accessToken",
                        "access_token", reader)
                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("refreshToken",
                        "refresh_token", reader)
                2 -> expiresIn = dateAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("expiresIn",
                        "expires_in", reader)
                -1 -> {
                    // Unknown keys are dropped. Skipping the name before the value keeps the
                    // reader on the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared fails here with missingProperty. For example,
        // {"access_token":"t","refresh_token":"r"} throws for expiresIn.
        return UserCredentials(
                accessToken = accessToken ?: throw JsonErrors.missingProperty("accessToken", "access_token", reader),
                refreshToken = refreshToken ?: throw JsonErrors.missingProperty("refreshToken",
                        "refresh_token", reader),
                expiresIn = expiresIn ?: throw JsonErrors.missingProperty("expiresIn", "expires_in", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserCredentials?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        with(writer) {
            name("access_token")
            stringAdapter.toJson(this, value.accessToken)
            name("refresh_token")
            stringAdapter.toJson(this, value.refreshToken)
            name("expires_in")
            dateAdapter.toJson(this, value.expiresIn)
        }
        writer.endObject()
    }
}
