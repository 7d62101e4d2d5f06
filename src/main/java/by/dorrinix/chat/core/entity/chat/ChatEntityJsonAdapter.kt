/*
 * Converts ChatEntity to and from a JSON object with eight keys, using one Moshi adapter per value
 * type, each built once in the constructor. A single string adapter serves all four string fields.
 * fromJson accepts keys in any order and skips unknown ones. Absent keys stay null, so no field is
 * required. toJson always writes all eight keys.
 */
package by.dorrinix.chat.core.entity.chat

import by.dorrinix.chat.core.entity.message.Author
import by.dorrinix.chat.core.entity.message.ImageContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import pricing.ChatPrice
import java.util.Date

class ChatEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatEntity>() {
  /**
   * The position in this list is the index selectName returns, so reordering it means renumbering
   * the when branches in fromJson.
   */
  private val options: Options = Options.of("id", "title", "entity_name", "price", "icon", "author",
      "url", "created_at")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableEntityPriceAdapter: JsonAdapter<ChatPrice?> =
      moshi.adapter(ChatPrice::class.java, emptySet(), "price")

  private val nullableImageContentAdapter: JsonAdapter<ImageContent?> =
      moshi.adapter(ImageContent::class.java, emptySet(), "icon")

  private val nullableAuthorAdapter: JsonAdapter<Author?> = moshi.adapter(Author::class.java,
      emptySet(), "author")

  /**
   * Moshi has no built-in adapter for Date, so this lookup relies on one registered with the Moshi
   * instance.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "createdAt")

  override fun fromJson(reader: JsonReader): ChatEntity {
    var id: String? = null
    var title: String? = null
    var entityName: String? = null
    var price: ChatPrice? = null
    var icon: ImageContent? = null
    var author: Author? = null
    var url: String? = null
    var createdAt: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> entityName = nullableStringAdapter.fromJson(reader)
        3 -> price = nullableEntityPriceAdapter.fromJson(reader)
        4 -> icon = nullableImageContentAdapter.fromJson(reader)
        5 -> author = nullableAuthorAdapter.fromJson(reader)
        6 -> url = nullableStringAdapter.fromJson(reader)
        7 -> createdAt = nullableDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No null checks are needed because every constructor parameter is nullable, so an empty
    // object {} yields a ChatEntity with all fields null.
    return ChatEntity(
        id = id,
        title = title,
        entityName = entityName,
        price = price,
        icon = icon,
        author = author,
        url = url,
        createdAt = createdAt
    )
  }

  override fun toJson(writer: JsonWriter, value: ChatEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the fixed order of options, whatever order they were read in.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("entity_name")
    nullableStringAdapter.toJson(writer, value.entityName)
    writer.name("price")
    nullableEntityPriceAdapter.toJson(writer, value.price)
    writer.name("icon")
    nullableImageContentAdapter.toJson(writer, value.icon)
    writer.name("author")
    nullableAuthorAdapter.toJson(writer, value.author)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("created_at")
    nullableDateAdapter.toJson(writer, value.createdAt)
    writer.endObject()
  }

  /**
   * The capacity of 32 matches the built text: 21 + 10 + 1 characters.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ChatEntity").append(')') }
}
