/*
 * Turns a PaymentEntity into a JSON object and back: project and type are values that must be
 * present and non-null, while id is an optional string. fromJson refuses a null project or type as
 * soon as it is read, and an absent one once the object ends; other keys are skipped. toJson
 * writes all three keys.
 */
package by.dorrinix.payment.core.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class PaymentEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("project", "type", "id")

  /**
   * Both adapters come from the Moshi instance, so which JSON values stand for which
   * PaymentProject and PaymentType is settled there.
   */
  private val paymentProjectAdapter: JsonAdapter<PaymentEntity.PaymentProject> = moshi.adapter(PaymentEntity.PaymentProject::class.java, emptySet(), "project")

  private val paymentTypeAdapter: JsonAdapter<PaymentEntity.PaymentType> = moshi.adapter(PaymentEntity.PaymentType::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentEntity)"

  override fun fromJson(reader: JsonReader): PaymentEntity {
    var project: PaymentEntity.PaymentProject? = null
    var type: PaymentEntity.PaymentType? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> project = paymentProjectAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("project", "project", reader)
        1 -> type = paymentTypeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type", "type", reader)
        2 -> id = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with valid project and type but no id gives an entity whose id is null;
    // leaving out project throws even when type is valid.
    return PaymentEntity(
        project = project ?: throw JsonErrors.missingProperty("project", "project", reader),
        type = type ?: throw JsonErrors.missingProperty("type", "type", reader),
        id = id
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("project")
    paymentProjectAdapter.toJson(writer, value_.project)
    writer.name("type")
    paymentTypeAdapter.toJson(writer, value_.type)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
