/*
 * Reads and writes UserSocialCredentials as one JSON object with six keys. fromJson walks the keys
 * in any order, matches each against options and routes its value to a field adapter. It builds
 * the object only after endObject has consumed the closing brace, and toJson writes the six keys
 * back in a fixed order. access_token, refresh_token and expires_in are required, while
 * session_id, social_user and onliner_user may be null or absent.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class UserSocialCredentialsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserSocialCredentials>() {
  /**
   * Position in this list is the index selectName returns, so reordering it means renumbering the
   * cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token",
      "expires_in", "session_id", "social_user", "onliner_user")

  /**
   * One adapter serves both access_token and refresh_token; the name passed here only labels
   * errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "expiresIn")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sessionId")

  private val nullableSocialUserAdapter: JsonAdapter<SocialUser?> =
      moshi.adapter(SocialUser::class.java, emptySet(), "socialUser")

  private val nullableOnlinerUserAdapter: JsonAdapter<OnlinerUser?> =
      moshi.adapter(OnlinerUser::class.java, emptySet(), "onlinerUser")

  override fun fromJson(reader: JsonReader): UserSocialCredentials {
    var accessToken: String? = null

    var refreshToken: String? = null

    var expiresIn: Date? = null

    var sessionId: String? = null

    var socialUser: SocialUser? = null

    var onlinerUser: OnlinerUser? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key, such as "access_token": null, throws at once rather than
        // waiting for the missing-key check below.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "access_token", reader)

        1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
            "refresh_token", reader)

        2 -> expiresIn = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn",
            "expires_in", reader)

        // Optional keys accept null, so an explicit null and an absent key end up the same.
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
    // Missing required keys throw here in field order, so a body lacking both tokens reports
    // access_token first.
    return UserSocialCredentials(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token",
            reader),
        expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
        sessionId = sessionId,
        socialUser = socialUser,
        onlinerUser = onlinerUser
    )
  }

  override fun toJson(writer: JsonWriter, value: UserSocialCredentials?) {
    // Callers holding a value that may be null must wrap this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.name("expires_in")
    dateAdapter.toJson(writer, value.expiresIn)
    writer.name("session_id")
    nullableStringAdapter.toJson(writer, value.sessionId)
    writer.name("social_user")
    nullableSocialUserAdapter.toJson(writer, value.socialUser)
    writer.name("onliner_user")
    nullableOnlinerUserAdapter.toJson(writer, value.onlinerUser)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserSocialCredentials)"
}
