/*
 * Converts LeasingPayment to and from a JSON object with the keys period, monthly and advance.
 * period goes through a boxed Int adapter, while monthly and advance share one LeasingPrice
 * adapter. Each price object is therefore parsed by that adapter's rules, which require amount and
 * currency. All three keys are optional, so a null or absent value leaves its field null.
 */
package by.dorrinix.ab.repository.model.advert.leasing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LeasingPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<LeasingPayment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("period", "monthly", "advance")

  /**
   * javaObjectType requests the boxed Integer instead of the primitive int, so a JSON null can be
   * read as a null period.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "period")

  private val nullableLeasingPriceAdapter: JsonAdapter<LeasingPrice?> =
      moshi.adapter(LeasingPrice::class.java, emptySet(), "monthly")

  override fun fromJson(reader: JsonReader): LeasingPayment {
    var period: Int? = null
    var monthly: LeasingPrice? = null
    var advance: LeasingPrice? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> period = nullableIntAdapter.fromJson(reader)
        1 -> monthly = nullableLeasingPriceAdapter.fromJson(reader)
        // If a present advance object lacks amount or currency, the whole LeasingPayment read
        // fails, because the price adapter's error is not caught here.
        2 -> advance = nullableLeasingPriceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LeasingPayment(
        period = period,
        monthly = monthly,
        advance = advance
    )
  }

  override fun toJson(writer: JsonWriter, value_: LeasingPayment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("period")
    nullableIntAdapter.toJson(writer, value_.period)
    writer.name("monthly")
    nullableLeasingPriceAdapter.toJson(writer, value_.monthly)
    writer.name("advance")
    nullableLeasingPriceAdapter.toJson(writer, value_.advance)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LeasingPayment)"
}
