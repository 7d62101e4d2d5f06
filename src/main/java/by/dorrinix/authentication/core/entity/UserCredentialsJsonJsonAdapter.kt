/*
 * Reads and writes UserCredentialsJson with the same three snake_case keys as the UserCredentials
 * adapter, but every field is optional and expires_in stays a plain Long. A missing key and a JSON
 * null both leave a field null, and unknown keys are skipped. toJson writes the keys in a fixed
 * order.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserCredentialsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UserCredentialsJson>() {

    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token",
            "expires_in")

    /**
     * Shared by access_token and refresh_token. The last argument is a field name that Moshi uses
     * only when reporting a failed lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "accessToken")
    /**
     * Boxed Long, so null is allowed. Example: {"expires_in":3600} gives expiresIn 3600 and null
     * for both tokens.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "expiresIn")

    override fun toString(): String {
        return ("GeneratedJsonAdapter(UserCredentialsJson)")
    }

    override fun fromJson(reader: JsonReader): UserCredentialsJson {
        var accessToken: String? = null
        var refreshToken: String? = null
        var expiresIn: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accessToken = nullableStringAdapter.fromJson(reader)
                1 -> refreshToken = nullableStringAdapter.fromJson(reader)
                2 -> expiresIn = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No field is checked, so {} produces an instance with all three values null.
        return UserCredentialsJson(
                accessToken = accessToken,
                refreshToken = refreshToken,
                expiresIn = expiresIn
        )
    }

    override fun toJson(writer: JsonWriter, value: UserCredentialsJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written as access_token, refresh_token, expires_in, matching the names fromJson
        // reads, so written output reads back unchanged.
        writer.beginObject()
        with(writer) {
            name("access_token")
            nullableStringAdapter.toJson(this, value.accessToken)
            name("refresh_token")
            nullableStringAdapter.toJson(this, value.refreshToken)
            name("expires_in")
            nullableLongAdapter.toJson(this, value.expiresIn)
        }
        writer.endObject()
    }

}
