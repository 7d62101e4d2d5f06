/*
 * Converts MessageResponse to and from JSON for Moshi, using one delegate adapter per field type,
 * each built once in the constructor. fromJson collects each recognised key into a local variable
 * and records in a bit mask which defaulted properties appeared. If all twelve appeared, it calls
 * the primary constructor directly. Otherwise it calls the Kotlin-generated defaults constructor,
 * which it finds by reflection and caches. toJson writes every property under its key in a fixed
 * order.
 */
package by.dorrinix.chat.core.entity.message.response

import by.dorrinix.chat.core.entity.message.Author
import by.dorrinix.chat.core.entity.message.Message
import by.dorrinix.chat.core.entity.message.Permissions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors
import java.lang.reflect.Constructor
import java.util.Date

class MessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MessageResponse>() {
  /**
   * The option indexes 0 to 12 follow the constructor parameter order, and reading optional index
   * n clears bit n of the mask. Keys mix snake_case names with the plain property names
   * isNewMessage and draftId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "content",
      "author", "is_read", "updated_at", "created_at", "permissions", "isNewMessage", "status",
      "error", "progress", "draftId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableTypeAdapter: JsonAdapter<Message.Type?> =
      moshi.adapter(Message.Type::class.java, emptySet(), "type")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "content")

  private val nullableAuthorAdapter: JsonAdapter<Author?> =
      moshi.adapter(Author::class.java, emptySet(), "author")

  /**
   * javaObjectType requests the boxed Boolean so that null can be read; booleanAdapter below uses
   * the primitive type and rejects null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isRead")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "updatedAt")

  private val nullablePermissionsAdapter: JsonAdapter<Permissions?> =
      moshi.adapter(Permissions::class.java, emptySet(), "permissions")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isNewMessage")

  private val nullableStatusAdapter: JsonAdapter<MessageResponse.Status?> =
      moshi.adapter(MessageResponse.Status::class.java, emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "progress")

  @Volatile
  private var constructorRef: Constructor<MessageResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MessageResponse)"

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  override fun fromJson(reader: JsonReader): MessageResponse {
    var id: String? = null
    var type: Message.Type? = null
    var content: Any? = null
    var author: Author? = null
    var isRead: Boolean? = null
    var updatedAt: Date? = null
    var createdAt: Date? = null
    var permissions: Permissions? = null
    // isNewMessage and progress start at their constructor defaults, so they are never null by the
    // time the object is built.
    var isNewMessage: Boolean? = false
    // Starts as null, so an absent status gets the default SUCCESS only through the defaults
    // constructor; an explicit JSON null stays null.
    var status: MessageResponse.Status? = null
    var error: String? = null
    var progress: Int? = 0
    var draftId: String? = null
    // Starts with all 32 bits set, meaning use the default for every parameter; bit 0 belongs to
    // id, which has no default and is never cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id is required: an explicit null throws here, and an absent id throws when the object is
        // built.
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
        1 -> {
          type = nullableTypeAdapter.fromJson(reader)
          mask = mask and 0x0000_0002.inv()
        }
        2 -> {
          content = nullableAnyAdapter.fromJson(reader)
          mask = mask and 0x0000_0004.inv()
        }
        3 -> {
          author = nullableAuthorAdapter.fromJson(reader)
          mask = mask and 0x0000_0008.inv()
        }
        4 -> {
          isRead = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x0000_0010.inv()
        }
        5 -> {
          updatedAt = nullableDateAdapter.fromJson(reader)
          mask = mask and 0x0000_0020.inv()
        }
        6 -> {
          createdAt = nullableDateAdapter.fromJson(reader)
          mask = mask and 0x0000_0040.inv()
        }
        7 -> {
          permissions = nullablePermissionsAdapter.fromJson(reader)
          mask = mask and 0x0000_0080.inv()
        }
        8 -> {
          isNewMessage = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("isNewMessage",
              "isNewMessage", reader)
          mask = mask and 0x0000_0100.inv()
        }
        9 -> {
          status = nullableStatusAdapter.fromJson(reader)
          mask = mask and 0x0000_0200.inv()
        }
        10 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x0000_0400.inv()
        }
        11 -> {
          progress = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("progress",
              "progress", reader)
          mask = mask and 0x0000_0800.inv()
        }
        12 -> {
          draftId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x0000_1000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffe001 is the mask with bits 1 to 12 cleared, meaning every defaulted key was seen. For
    // example, JSON with only id and type leaves the mask at -1 and not 2, which is 0xfffffffd.
    // That value fails this test, so the reflective path runs and the other eleven properties take
    // their defaults.
    return if (mask == 0xffffe001.toInt()) {
      // All parameters with defaults are provided, evaluate the constructor directly.
      MessageResponse(
          id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
          type = type,
          content = content,
          author = author,
          isRead = isRead,
          updatedAt = updatedAt,
          createdAt = createdAt,
          permissions = permissions,
          isNewMessage = isNewMessage ?: throw JsonErrors.missingProperty("isNewMessage", "isNewMessage", reader),
          status = status,
          error = error,
          progress = progress ?: throw JsonErrors.missingProperty("progress", "progress", reader),
          draftId = draftId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          MessageResponse::class.java.getDeclaredConstructor(String::class.java,
          Message.Type::class.java, Any::class.java, Author::class.java,
          Boolean::class.javaObjectType, Date::class.java, Date::class.java, Permissions::class.java,
          Boolean::class.java, MessageResponse.Status::class.java, String::class.java,
          Int::class.java, String::class.java, Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stores the constructor so later calls skip the reflective lookup.
        this.constructorRef = it
      }
      // After the thirteen properties comes the Int mask, where a set bit makes the constructor
      // ignore the passed value and use that parameter's default, followed by the marker slot,
      // which is always null.
      localConstructor.newInstance(
          id ?: throw JsonErrors.missingProperty("id", "id", reader),
          type,
          content,
          author,
          isRead,
          updatedAt,
          createdAt,
          permissions,
          isNewMessage,
          status,
          error,
          progress,
          draftId,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes properties in declaration order under the same keys that fromJson reads, including the
   * camelCase keys isNewMessage and draftId.
   */
  override fun toJson(writer: JsonWriter, value_: MessageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    nullableTypeAdapter.toJson(writer, value_.type)
    writer.name("content")
    nullableAnyAdapter.toJson(writer, value_.content)
    writer.name("author")
    nullableAuthorAdapter.toJson(writer, value_.author)
    writer.name("is_read")
    nullableBooleanAdapter.toJson(writer, value_.isRead)
    writer.name("updated_at")
    nullableDateAdapter.toJson(writer, value_.updatedAt)
    writer.name("created_at")
    nullableDateAdapter.toJson(writer, value_.createdAt)
    writer.name("permissions")
    nullablePermissionsAdapter.toJson(writer, value_.permissions)
    writer.name("isNewMessage")
    booleanAdapter.toJson(writer, value_.isNewMessage)
    writer.name("status")
    nullableStatusAdapter.toJson(writer, value_.status)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("progress")
    intAdapter.toJson(writer, value_.progress)
    writer.name("draftId")
    nullableStringAdapter.toJson(writer, value_.draftId)
    writer.endObject()
  }
}
