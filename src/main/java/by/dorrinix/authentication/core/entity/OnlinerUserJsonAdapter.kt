/*
 * Maps OnlinerUser to and from a JSON object with keys id, name, email and avatar, none of them
 * required. fromJson streams the object, routing each known key to a nullable Long or String
 * adapter and skipping the rest, so missing keys and explicit nulls both end up as null. toJson
 * names all four keys in fixed order.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OnlinerUserJsonAdapter(moshi: Moshi) : JsonAdapter<OnlinerUser>() {

    /**
     * Positions fix the when branches: 0 id, 1 name, 2 email, 3 avatar.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "email", "avatar")

    /**
     * javaObjectType requests the boxed Long adapter, which accepts null, unlike the primitive
     * long one.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(OnlinerUser)"

    override fun fromJson(reader: JsonReader): OnlinerUser {
        var id: Long? = null
        var name: String? = null
        var email: String? = null
        var avatar: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A repeated key overwrites the earlier value, so the last one wins.
                0 -> id = this.nullableLongAdapter.fromJson(reader)
                1 -> name = this.nullableStringAdapter.fromJson(reader)
                2 -> email = this.nullableStringAdapter.fromJson(reader)
                3 -> avatar = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // No presence checks are needed because every constructor argument is nullable.
        return OnlinerUser(
                id = id,
                name = name,
                email = email,
                avatar = avatar
        )
    }

    override fun toJson(writer: JsonWriter, value_: OnlinerUser?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("id")

        this.nullableLongAdapter.toJson(writer, value_.id)

        writer.name("name")

        this.nullableStringAdapter.toJson(writer, value_.name)

        writer.name("email")

        this.nullableStringAdapter.toJson(writer, value_.email)

        writer.name("avatar")

        this.nullableStringAdapter.toJson(writer, value_.avatar)

        writer.endObject()
    }
}
