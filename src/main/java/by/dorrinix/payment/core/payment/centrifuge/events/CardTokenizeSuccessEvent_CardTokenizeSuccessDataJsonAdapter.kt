/*
 * Converts CardTokenizeSuccessData to and from a JSON object with "id" and "card_id" keys. Both
 * fields go through one nullable String adapter obtained from the Moshi instance at construction.
 * Reading tolerates missing and unknown keys, and writing emits both keys in a fixed order.
 */
package by.dorrinix.payment.core.payment.centrifuge.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import by.dorrinix.payment.core.payment.centrifuge.events.CardTokenizeSuccessEvent.CardTokenizeSuccessData

public class CardTokenizeSuccessEvent_CardTokenizeSuccessDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CardTokenizeSuccessData>() {
  /**
   * selectName returns 0 for "id", 1 for "card_id" and -1 for any other key, which matches the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "card_id")

  /**
   * This one adapter is shared by both fields, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  public override fun toString(): String =
      buildString(70) {
          append("GeneratedJsonAdapter(")
          append("CardTokenizeSuccessEvent.CardTokenizeSuccessData")
          append(')')
      }

  public override fun fromJson(reader: JsonReader): CardTokenizeSuccessData {
    // Absent keys leave these null, so {"card_id":"c1"} decodes to id = null and cardId = "c1".
    var id: String? = null
    var cardId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value overwrites the earlier one.
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> cardId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CardTokenizeSuccessData(
        id = id,
        cardId = cardId,
    )
  }

  public override fun toJson(writer: JsonWriter, value: CardTokenizeSuccessData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    // Output order is always id, then card_id, whatever order the input had.
    writer.name("card_id")
    nullableStringAdapter.toJson(writer, value.cardId)
    writer.endObject()
  }
}
