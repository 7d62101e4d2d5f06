/*
 * Converts AdvertSeller to and from JSON with Moshi. Each JSON name is matched by its index in
 * options, and each value goes to a delegate adapter created once from the Moshi instance.
 * fromJson collects values into locals and skips unknown names. It then builds the object directly
 * when chat_preferred was present; otherwise it uses the Kotlin defaults constructor, found by
 * reflection and cached. toJson hands every property to its delegate under a fixed name order.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import json.JsonErrors

class AdvertSellerJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertSeller>() {
  /**
   * The position of each name here is the index selectName returns, which the when branches in
   * fromJson depend on. Reordering this list without changing the branches would put values into
   * the wrong fields.
   */
  private val options: Options = Options.of("type", "name", "phones", "call", "contact_name",
      "unp", "chat_preferred")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "type")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "phones")

  private val nullableAdvertSellerPhonePeriodAdapter: JsonAdapter<AdvertSellerPhonePeriod?> =
      moshi.adapter<AdvertSellerPhonePeriod?>(AdvertSellerPhonePeriod::class.java, emptySet(),
      "phonePeriod")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "chatPreferred")

  /**
   * Volatile so that a constructor found on one thread is seen by others. Two threads racing only
   * repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AdvertSeller>? = null

  override fun fromJson(reader: JsonReader): AdvertSeller {
    var type: String? = null
    var name: String? = null
    var phones: List<String>? = null
    var phonePeriod: AdvertSellerPhonePeriod? = null
    var contactName: String? = null
    var legalNumber: String? = null
    var chatPreferred: Boolean? = null
    // Each set bit asks the constructor to use that parameter's default. All bits start set, and
    // only bit 0x40, the seventh parameter chatPreferred, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> phones = nullableListOfStringAdapter.fromJson(reader)
        3 -> phonePeriod = nullableAdvertSellerPhonePeriodAdapter.fromJson(reader)
        4 -> contactName = nullableStringAdapter.fromJson(reader)
        5 -> legalNumber = nullableStringAdapter.fromJson(reader)
        6 -> {
          chatPreferred = nullableBooleanAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null is kept
          // rather than replaced by the default.
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and then skipValue drop the unknown key together with its whole value,
          // including any nested arrays or objects.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffbf is -1 with bit 0x40 cleared, so this branch runs only when chat_preferred was
    // seen. If the name is absent, mask0 stays -1 and the reflective path is taken.
    if (mask0 == 0xffffffbf.toInt()) {
      return AdvertSeller(
        type = type,
        name = name,
        phones = phones,
        phonePeriod = phonePeriod,
        contactName = contactName,
        legalNumber = legalNumber,
        chatPreferred = chatPreferred
      )
    } else {
      // The parameter list matches Kotlin's defaults constructor: the seven fields, an int bitmask
      // and the marker type from JsonErrors. The lookup happens once per adapter instance.
      val localConstructor: Constructor<AdvertSeller> = this.constructorRef ?:
          AdvertSeller::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          List::class.java, AdvertSellerPhonePeriod::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask makes the constructor substitute the default null for chatPreferred. The marker
      // argument is passed as null.
      return localConstructor.newInstance(
          type,
          name,
          phones,
          phonePeriod,
          contactName,
          legalNumber,
          chatPreferred,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AdvertSeller?) {
    if (value == null) {
      // A null root value is refused here; callers wanting null support wrap the adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("phones")
    nullableListOfStringAdapter.toJson(writer, value.phones)
    writer.name("call")
    nullableAdvertSellerPhonePeriodAdapter.toJson(writer, value.phonePeriod)
    writer.name("contact_name")
    nullableStringAdapter.toJson(writer, value.contactName)
    writer.name("unp")
    nullableStringAdapter.toJson(writer, value.legalNumber)
    writer.name("chat_preferred")
    nullableBooleanAdapter.toJson(writer, value.chatPreferred)
    writer.endObject()
  }

  /**
   * 34 is the exact length of "GeneratedJsonAdapter(AdvertSeller)": 20 + 1 + 12 + 1.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter").append('(').append("AdvertSeller").append(')') }
}
