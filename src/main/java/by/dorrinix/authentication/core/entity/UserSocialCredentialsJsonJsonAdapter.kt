/*
 * Reads and writes UserSocialCredentialsJson as a six-key JSON object in which every value is
 * optional. fromJson matches each key to a slot index, stores what the field adapter returns and
 * skips unknown keys, so it never rejects a missing or null value. A value of the wrong JSON type
 * is left to the field adapter. toJson emits the same six keys in a fixed order.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserSocialCredentialsJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserSocialCredentialsJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token",
      "expires_in", "session_id", "social_user", "onliner_user")

  /**
   * Shared by access_token, refresh_token and session_id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accessToken")

  /**
   * The boxed type picks the Long adapter that accepts JSON null, so "expires_in": null yields
   * null instead of an error.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "expiresIn")

  private val nullableSocialUserAdapter: JsonAdapter<SocialUser?> =
      moshi.adapter(SocialUser::class.java, emptySet(), "socialUser")

  private val nullableOnlinerUserAdapter: JsonAdapter<OnlinerUser?> =
      moshi.adapter(OnlinerUser::class.java, emptySet(), "onlinerUser")

  override fun fromJson(reader: JsonReader): UserSocialCredentialsJson {
    var accessToken: String? = null

    var refreshToken: String? = null

    var expiresIn: Long? = null

    var sessionId: String? = null

    var socialUser: SocialUser? = null

    var onlinerUser: OnlinerUser? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and an explicit null after a real value
        // clears it.
        0 -> accessToken = nullableStringAdapter.fromJson(reader)

        1 -> refreshToken = nullableStringAdapter.fromJson(reader)

        2 -> expiresIn = nullableLongAdapter.fromJson(reader)

        3 -> sessionId = nullableStringAdapter.fromJson(reader)

        4 -> socialUser = nullableSocialUserAdapter.fromJson(reader)

        5 -> onlinerUser = nullableOnlinerUserAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields never seen stay at their initial null, so an empty object {} yields all six fields
    // null.
    return UserSocialCredentialsJson(
        accessToken = accessToken,
        refreshToken = refreshToken,
        expiresIn = expiresIn,
        sessionId = sessionId,
        socialUser = socialUser,
        onlinerUser = onlinerUser
    )
  }

  override fun toJson(writer: JsonWriter, value: UserSocialCredentialsJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are still named; the writer's serializeNulls setting decides whether they appear
    // in the output.
    writer.beginObject()
    writer.name("access_token")
    nullableStringAdapter.toJson(writer, value.accessToken)
    writer.name("refresh_token")
    nullableStringAdapter.toJson(writer, value.refreshToken)
    writer.name("expires_in")
    nullableLongAdapter.toJson(writer, value.expiresIn)
    writer.name("session_id")
    nullableStringAdapter.toJson(writer, value.sessionId)
    writer.name("social_user")
    nullableSocialUserAdapter.toJson(writer, value.socialUser)
    writer.name("onliner_user")
    nullableOnlinerUserAdapter.toJson(writer, value.onlinerUser)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserSocialCredentialsJson)"
}
