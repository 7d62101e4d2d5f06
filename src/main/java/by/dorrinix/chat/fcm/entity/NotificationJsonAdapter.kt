/*
 * Converts Notification to and from JSON with Moshi, passing each nested field to an adapter that
 * is fetched from the Moshi instance once, at construction. fromJson accepts the object's keys in
 * any order, matches their names through a prebuilt options table and skips unknown keys. It
 * builds the Notification only after the closing brace is consumed. A JSON null for a known key
 * throws at once, while a key that never appears throws only after the object ends. toJson writes
 * the four fields in a fixed order under the same JSON names, so its output parses back with
 * fromJson.
 */
package by.dorrinix.chat.fcm.entity

import by.dorrinix.chat.core.entity.message.Author
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

public class NotificationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Notification>() {
  /**
   * selectName returns a name's position in this list, so the branches 0 to 3 in fromJson depend
   * on this order, and reordering the list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("author", "recipient",
      "message", "chat_id")

  private val authorAdapter: JsonAdapter<Author> = moshi.adapter<Author>(Author::class.java,
      emptySet(), "author")

  private val recipientAdapter: JsonAdapter<Recipient> =
      moshi.adapter<Recipient>(Recipient::class.java, emptySet(), "recipient")

  private val notificationMessageAdapter: JsonAdapter<NotificationMessage> =
      moshi.adapter<NotificationMessage>(NotificationMessage::class.java, emptySet(), "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "chatId")

  public override fun toString(): String = "GeneratedJsonAdapter(Notification)"

  public override fun fromJson(reader: JsonReader): Notification {
    var author: Author? = null
    var recipient: Recipient? = null
    var message: NotificationMessage? = null
    var chatId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the key is not in options, for example an extra "sender" key, so both
      // its name and its value are skipped and the loop resumes at the next key.
      when (reader.selectName(options)) {
        0 -> author = authorAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("author",
            "author", reader)
        1 -> recipient = recipientAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "recipient", "recipient", reader)
        2 -> message = notificationMessageAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("message", "message", reader)
        3 -> chatId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("chatId",
            "chat_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each branch overwrites its local variable, so a key repeated in the input keeps the last
    // value read.
    return Notification(
        author = author ?: throw JsonErrors.missingProperty("author", "author", reader),
        recipient = recipient ?: throw JsonErrors.missingProperty("recipient", "recipient",
            reader),
        message = message ?: throw JsonErrors.missingProperty("message", "message", reader),
        chatId = chatId ?: throw JsonErrors.missingProperty("chatId", "chat_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Notification?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("author")
    authorAdapter.toJson(writer, value_.author)
    writer.name("recipient")
    recipientAdapter.toJson(writer, value_.recipient)
    writer.name("message")
    notificationMessageAdapter.toJson(writer, value_.message)
    writer.name("chat_id")
    stringAdapter.toJson(writer, value_.chatId)
    writer.endObject()
  }
}
