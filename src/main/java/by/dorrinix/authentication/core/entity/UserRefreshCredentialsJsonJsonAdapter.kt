/*
 * Reads and writes UserRefreshCredentialsJson as a JSON object with the keys access_token and
 * expires_in, where every field may be null. Nothing is validated: an absent key and an explicit
 * JSON null both leave the field null, and unknown keys are skipped.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserRefreshCredentialsJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserRefreshCredentialsJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "expires_in")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accessToken")

  /**
   * The boxed Long type selects Moshi's Long adapter that accepts JSON null, which the primitive
   * type would reject. For example, expires_in 3600 reads as 3600L.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "expiresIn")

  override fun fromJson(reader: JsonReader): UserRefreshCredentialsJson {
    var accessToken: String? = null

    var expiresIn: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken = nullableStringAdapter.fromJson(reader)

        1 -> expiresIn = nullableLongAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserRefreshCredentialsJson(
        accessToken = accessToken,
        expiresIn = expiresIn
    )
  }

  override fun toJson(writer: JsonWriter, value: UserRefreshCredentialsJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always named. Whether a null field appears as "key": null depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("access_token")
    nullableStringAdapter.toJson(writer, value.accessToken)
    writer.name("expires_in")
    nullableLongAdapter.toJson(writer, value.expiresIn)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserRefreshCredentialsJson)"
}
