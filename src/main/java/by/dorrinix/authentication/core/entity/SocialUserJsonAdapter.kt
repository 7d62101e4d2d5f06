/*
 * Maps SocialUser to and from a JSON object with optional keys id, name and email. fromJson walks
 * the object once, storing each recognised value in a local and skipping any other key, then
 * builds the user with nulls for whatever was absent; toJson writes the three keys in the same
 * order.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SocialUserJsonAdapter(moshi: Moshi) : JsonAdapter<SocialUser>() {

    /**
     * Order fixes the indices used below: 0 id, 1 name, 2 email.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "email")

    /**
     * One nullable String adapter serves all three fields since they share a type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(SocialUser)"

    override fun fromJson(reader: JsonReader): SocialUser {
        var id: String? = null
        var name: String? = null
        var email: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.nullableStringAdapter.fromJson(reader)
                1 -> name = this.nullableStringAdapter.fromJson(reader)
                2 -> email = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return SocialUser(
                id = id,
                name = name,
                email = email
        )
    }

    override fun toJson(writer: JsonWriter, value_: SocialUser?) {
        // Passing a null user throws; wrapping the adapter with nullSafe lets it write JSON null
        // instead.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("id")

        this.nullableStringAdapter.toJson(writer, value_.id)

        writer.name("name")

        this.nullableStringAdapter.toJson(writer, value_.name)

        writer.name("email")

        this.nullableStringAdapter.toJson(writer, value_.email)

        writer.endObject()
    }
}
