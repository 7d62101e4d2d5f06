/*
 * Converts SocialAuthBody to and from JSON with the keys "type", "access_token" and "auth_code",
 * all nullable strings. While reading, a bit mask records which of the two defaulted fields
 * appeared. If both did, the ordinary constructor runs; otherwise a reflective constructor lets
 * Kotlin fill null defaults for the absent ones. toJson writes the three keys in a fixed order.
 */
package by.dorrinix.authentication.core.backend.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import json.JsonErrors

public class SocialAuthBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SocialAuthBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "access_token", "auth_code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  /**
   * Looked up lazily and cached; concurrent first calls may each look it up, and any of the
   * equivalent results may be kept.
   */
  @Volatile
  private var constructorRef: Constructor<SocialAuthBody>? = null

  public override fun fromJson(reader: JsonReader): SocialAuthBody {
    var type: String? = null
    var accessToken: String? = null
    var authCode: String? = null
    // The mask starts with every bit set. Clearing bit 1 marks access_token as given and clearing
    // bit 2 marks auth_code, matching their parameter positions.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> {
          accessToken = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          authCode = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, so both defaulted keys were read. For
    // {"type":"x","access_token":"t"} the mask is 0xfffffffd, the else branch runs, and authCode
    // takes its default null. type has no default, so its bit 0 staying set has no effect.
    return if (mask == 0xfffffff9.toInt()) {
      SocialAuthBody(
          type = type,
          accessToken = accessToken,
          authCode = authCode
      )
    } else {
      val localConstructor = constructorRef ?:
          SocialAuthBody::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Integer.TYPE, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      localConstructor.newInstance(
          type,
          accessToken,
          authCode,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SocialAuthBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("access_token")
    nullableStringAdapter.toJson(writer, value_.accessToken)
    writer.name("auth_code")
    nullableStringAdapter.toJson(writer, value_.authCode)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SocialAuthBody)"
}
