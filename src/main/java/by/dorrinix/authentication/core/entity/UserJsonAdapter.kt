/*
 * Converts User to and from a JSON object with the keys id, name, avatar, email, is_sms_validated
 * and phone, where name fills the username property. It takes three adapters from Moshi at
 * construction: a primitive Long adapter, a nullable String adapter shared by four fields, and a
 * nullable Boolean adapter. fromJson stores keys in local variables, skips unknown ones and
 * requires only id. toJson writes all six keys in the order above.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {

    /**
     * Positions 0 to 5 here must stay in step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "avatar",
            "email", "is_sms_validated", "phone")

    /**
     * Long::class.java is the primitive long type, unlike the boxed classes used for the nullable
     * adapters.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "username")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "isSmsValidated")

    override fun toString(): String {
        return ("GeneratedJsonAdapter(User)")
    }
    override fun fromJson(reader: JsonReader): User {
        // id is held as a Long? so that its absence can be detected after the loop.
        var id: Long? = null
        var username: String? = null
        var avatar: String? = null
        var email: String? = null
        var isSmsValidated: Boolean? = null
        var phone: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id fails at once, before the missing-key check that
                // runs after the loop.
                0 -> id = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
                1 -> username = nullableStringAdapter.fromJson(reader)
                2 -> avatar = nullableStringAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                // A missing or null is_sms_validated stays null, which User.writeToParcel then
                // writes as int 0.
                4 -> isSmsValidated = nullableBooleanAdapter.fromJson(reader)
                5 -> phone = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"id":7,"name":"a"} gives id 7, username a and null for the rest. Without id
        // this throws missingProperty.
        return User(
                id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
                username = username,
                avatar = avatar,
                email = email,
                isSmsValidated = isSmsValidated,
                phone = phone
        )

    }

    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        with(writer) {
            name("id")
            longAdapter.toJson(this, value.id)

            // The username is written under name, the key fromJson reads, so output read back
            // restores username.
            name("name")
            nullableStringAdapter.toJson(this, value.username)
            name("avatar")
            nullableStringAdapter.toJson(this, value.avatar)
            name("email")
            nullableStringAdapter.toJson(this, value.email)
            name("is_sms_validated")
            nullableBooleanAdapter.toJson(this, value.isSmsValidated)
            name("phone")
            nullableStringAdapter.toJson(this, value.phone)

        }
        writer.endObject()
    }
}
