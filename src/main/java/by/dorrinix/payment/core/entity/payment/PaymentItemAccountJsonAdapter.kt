/*
 * Converts PaymentItemAccount to and from a JSON object with six fixed keys. fromJson walks the
 * keys once, sends each by its index in options to a typed sub-adapter, and builds the object at
 * the end; toJson writes the same keys in a fixed order. The sub-adapters come from the Moshi
 * instance passed in, so the balance and limits formats are whatever that instance provides.
 */
package by.dorrinix.payment.core.entity.payment

import by.dorrinix.payment.core.entity.account.OnlinerAccountBalance
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PaymentItemAccountJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentItemAccount>() {
  /**
   * Order matters: the index selectName returns for each key is the branch number in fromJson, so
   * a new key must be appended here and given a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "title",
      "description", "is_preferred", "fields", "limits")

  private val nullablePaymentMethodTypeAdapter: JsonAdapter<PaymentMethodType?> =
      moshi.adapter(PaymentMethodType::class.java, emptySet(), "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPreferred")

  private val nullableOnlinerAccountBalanceAdapter:
      JsonAdapter<OnlinerAccountBalance?> = moshi.adapter(OnlinerAccountBalance::class.java,
      emptySet(), "info")

  private val nullableLimitsAdapter: JsonAdapter<Limits?> = moshi.adapter(Limits::class.java,
      emptySet(), "limits")

  public override fun fromJson(reader: JsonReader): PaymentItemAccount {
    // All start null and stay null if their key is absent; a key seen twice keeps its last value.
    var methodType: PaymentMethodType? = null
    var title: String? = null
    var description: String? = null
    var isPreferred: Boolean? = null
    var info: OnlinerAccountBalance? = null
    var limits: Limits? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 without consuming the name; for
      // {"name":"account","x":1} this yields 0, then -1 for x, whose name and value are then
      // skipped.
      when (reader.selectName(options)) {
        0 -> methodType = nullablePaymentMethodTypeAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> isPreferred = nullableBooleanAdapter.fromJson(reader)
        4 -> info = nullableOnlinerAccountBalanceAdapter.fromJson(reader)
        5 -> limits = nullableLimitsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentItemAccount(
        name = methodType,
        title = title,
        description = description,
        isPreferred = isPreferred,
        info = info,
        limits = limits
    )
  }

  public override fun toJson(writer: JsonWriter, value: PaymentItemAccount?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties go through the nullable sub-adapters as JSON null, which the writer may drop
    // together with the key when it does not serialize nulls.
    writer.beginObject()
    writer.name("name")
    nullablePaymentMethodTypeAdapter.toJson(writer, value.name)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("is_preferred")
    nullableBooleanAdapter.toJson(writer, value.isPreferred)
    writer.name("fields")
    nullableOnlinerAccountBalanceAdapter.toJson(writer, value.info)
    writer.name("limits")
    nullableLimitsAdapter.toJson(writer, value.limits)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(40) { append("GeneratedJsonAdapter(").append("PaymentItemAccount").append(')') }
}
