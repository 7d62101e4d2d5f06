/*
 * Maps a Leasing to and from a JSON object with the keys company, info and payment, all optional.
 * The nested info and payment objects are handed to the LeasingInfo and LeasingPayment adapters
 * from the same Moshi instance. Reading a Leasing therefore runs those adapters' fromJson on each
 * nested object. Missing keys stay null, and unknown keys are skipped, name and value alike.
 */
package by.dorrinix.ab.repository.model.advert.leasing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LeasingJsonAdapter(moshi: Moshi) : JsonAdapter<Leasing>() {
  private val options: JsonReader.Options = JsonReader.Options.of("company", "info", "payment")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "company")

  /**
   * This adapter comes from moshi rather than being constructed here, so whatever adapter Moshi
   * provides for LeasingInfo is the one used for the info key.
   */
  private val nullableLeasingInfoAdapter: JsonAdapter<LeasingInfo?> =
      moshi.adapter(LeasingInfo::class.java, emptySet(), "info")

  private val nullableLeasingPaymentAdapter: JsonAdapter<LeasingPayment?> =
      moshi.adapter(LeasingPayment::class.java, emptySet(), "payment")

  override fun fromJson(reader: JsonReader): Leasing {
    var company: String? = null
    var info: LeasingInfo? = null
    var payment: LeasingPayment? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one; for example, two company
      // keys keep the second.
      when (reader.selectName(options)) {
        0 -> company = nullableStringAdapter.fromJson(reader)
        1 -> info = nullableLeasingInfoAdapter.fromJson(reader)
        2 -> payment = nullableLeasingPaymentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Leasing(
        company = company,
        info = info,
        payment = payment
    )
  }

  override fun toJson(writer: JsonWriter, value_: Leasing?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company")
    nullableStringAdapter.toJson(writer, value_.company)
    writer.name("info")
    nullableLeasingInfoAdapter.toJson(writer, value_.info)
    writer.name("payment")
    nullableLeasingPaymentAdapter.toJson(writer, value_.payment)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Leasing)"
}
