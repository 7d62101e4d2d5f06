/*
 * Reads and writes SubscriptionRequest as JSON with the keys "features", "period_id" and
 * "recurrent". While reading, mask0 records whether "recurrent" appeared. When it did, the primary
 * constructor is called directly. When it did not, the synthetic constructor is found by
 * reflection, cached and given the mask so Kotlin applies the default. "features" must always be
 * present and non-null, while "period_id" may be null or absent.
 */
package by.dorrinix.ab.repository.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SubscriptionRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionRequest>() {
  /**
   * Option indexes 0, 1 and 2 match the when branches in fromJson. The key "period_id" maps to the
   * property periodId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("features", "period_id",
      "recurrent")

  private val listOfSubscriptionAdvertAdapter: JsonAdapter<List<SubscriptionAdvert>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionAdvert::class.java),
      emptySet(), "features")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "periodId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "recurrent")

  @Volatile
  private var constructorRef: Constructor<SubscriptionRequest>? = null

  public override fun fromJson(reader: JsonReader): SubscriptionRequest {
    var features: List<SubscriptionAdvert>? = null
    var periodId: Long? = null
    var recurrent: Boolean = false
    // All bits set means "use the default" for every parameter. Only bit 2, for the third
    // parameter recurrent, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          features = listOfSubscriptionAdvertAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("features", "features", reader)
        }
        1 -> {
          // A JSON null or an absent key both leave periodId null.
          periodId = nullableLongAdapter.fromJson(reader)
        }
        2 -> {
          recurrent = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("recurrent", "recurrent", reader)
          // Clear bit 2: "recurrent" was present, so its default is not needed
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every defaulted parameter was read, so the primary constructor can be called directly
    if (mask0 == 0x00000004.inv()) {
      return SubscriptionRequest(
          features = features ?: throw Util.missingProperty("features", "features", reader),
          periodId = periodId,
          recurrent = recurrent
      )
    }
    // Otherwise the synthetic constructor fills in the missing default values
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        SubscriptionRequest::class.java.getDeclaredConstructor(List::class.java,
        Long::class.javaObjectType, Boolean::class.javaPrimitiveType, Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
        }
    // For example, {"features":[],"period_id":5} leaves mask0 at -1. Bit 2 stays set, so recurrent
    // gets its default false.
    return localConstructor.newInstance(
        features ?: throw Util.missingProperty("features", "features", reader),
        periodId,
        recurrent,
        mask0,
        null
    )
  }

  /**
   * All three names are always written, in fixed order, including period_id when it is null.
   */
  public override fun toJson(writer: JsonWriter, value_: SubscriptionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("features")
    listOfSubscriptionAdvertAdapter.toJson(writer, value_.features)
    writer.name("period_id")
    nullableLongAdapter.toJson(writer, value_.periodId)
    writer.name("recurrent")
    booleanAdapter.toJson(writer, value_.recurrent)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SubscriptionRequest").append(')')
    }
}
