/*
 * Reads and writes an Order as a JSON object with id, status, createdAt and updatedAt, through
 * Moshi delegates. Only id is required: an absent id or a null value for it throws. status and
 * both dates stay null when they are absent or null. One Date adapter serves both timestamps, so
 * they share one wire format.
 */
package by.dorrinix.payment.core.entity.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date
import json.JsonErrors

class OrderJsonAdapter(moshi: Moshi) : JsonAdapter<Order>() {
  /**
   * The index order must match the when branches, 0 for id through 3 for updatedAt; any other key
   * gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "createdAt", "updatedAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableOrderStatusAdapter: JsonAdapter<OrderStatus?> = moshi.adapter(OrderStatus::class.java, emptySet(), "status")

  /**
   * This adapter is also used for updatedAt in both directions; the name passed here only labels
   * the lookup.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "createdAt")

  override fun toString(): String = "GeneratedJsonAdapter(Order)"

  override fun fromJson(reader: JsonReader): Order {
    var id: String? = null
    var status: OrderStatus? = null
    var createdAt: Date? = null
    var updatedAt: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null id throws here as soon as it is read; an absent id throws after endObject.
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
        1 -> status = nullableOrderStatusAdapter.fromJson(reader)
        2 -> createdAt = nullableDateAdapter.fromJson(reader)
        3 -> updatedAt = nullableDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"7","extra":1} skips extra and yields an Order with id "7" and the other
    // three fields null.
    return Order(
        id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
        status = status,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
  }

  override fun toJson(writer: JsonWriter, value_: Order?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("status")
    nullableOrderStatusAdapter.toJson(writer, value_.status)
    writer.name("createdAt")
    nullableDateAdapter.toJson(writer, value_.createdAt)
    writer.name("updatedAt")
    nullableDateAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
