/*
 * Maps SocialLink to and from the JSON keys "session_id", "password" and "login". password is a
 * required string, session_id is nullable without a default, and login is nullable with a null
 * default. fromJson uses a mask to track whether "login" appeared. It then chooses between the
 * direct constructor and a reflective one that fills in the default.
 */
package by.dorrinix.authentication.core.backend.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import json.JsonErrors

public class SocialLinkJsonAdapter(moshi: Moshi) : JsonAdapter<SocialLink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("session_id", "password", "login")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sessionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "password")

  @Volatile
  private var constructorRef: Constructor<SocialLink>? = null

  public override fun fromJson(reader: JsonReader): SocialLink {
    var sessionId: String? = null
    var password: String? = null
    var login: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sessionId = nullableStringAdapter.fromJson(reader)
        // Only password rejects an explicit null; session_id and login accept it.
        1 -> password = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("password", "password", reader)
        2 -> {
          login = nullableStringAdapter.fromJson(reader)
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
    // 0xfffffffb is -1 with bit 2 cleared, which is reached only when "login" was read, even as
    // null. For example, {"password":"p"} leaves the mask at -1 and takes the else branch, where
    // login gets its default.
    return if (mask == 0xfffffffb.toInt()) {
      SocialLink(
          sessionId = sessionId,
          password = password ?: throw JsonErrors.missingProperty("password", "password", reader),
          login = login
      )
    } else {
      val localConstructor = constructorRef ?:
          SocialLink::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Integer.TYPE, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      localConstructor.newInstance(
          sessionId,
          password ?: throw JsonErrors.missingProperty("password", "password", reader),
          login,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SocialLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("session_id")
    nullableStringAdapter.toJson(writer, value_.sessionId)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("login")
    nullableStringAdapter.toJson(writer, value_.login)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SocialLink)"
}
