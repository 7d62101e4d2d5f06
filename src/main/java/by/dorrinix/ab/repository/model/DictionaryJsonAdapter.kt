/*
 * Converts between JSON and Dictionary, mapping the JSON name "url" to dictionariesUrl. fromJson
 * reads the three names and records in a bit mask which defaulted parameters were present, then
 * calls either the plain constructor or, through reflection, Kotlin's synthetic defaults
 * constructor so that absent ones take their declared defaults.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DictionaryJsonAdapter(moshi: Moshi) : JsonAdapter<Dictionary>() {
  private val options = JsonReader.Options.of("id", "name", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<Dictionary>? = null

  override fun fromJson(reader: JsonReader): Dictionary {
    var id: String? = null
    var name: String? = null
    var dictionariesUrl: String? = null
    // All bits start set, meaning use the default; bit 1 stands for name and bit 2 for
    // dictionariesUrl, and each is cleared when its key appears, even with a JSON null value. Bit
    // 0, for the required id, is never cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          dictionariesUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // 0xfffffff9 is -1 with bits 1 and 2 cleared, i.e. both keys present. Example: a JSON object
    // carrying only id and name leaves mask 0xfffffffd, so the else branch runs and
    // dictionariesUrl takes its default.
    if (mask == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Dictionary(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name,
          dictionariesUrl = dictionariesUrl
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (with DefaultConstructorMarker)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
      Dictionary::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .apply { this@DictionaryJsonAdapter.constructorRef = this }
      // id stays required on this path too: an absent id throws missingProperty while the
      // arguments are evaluated, before the constructor is invoked.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader), // id
          name, // name
          dictionariesUrl, // dictionariesUrl
          mask, // constructorDefaultMask
          null // DefaultConstructorMarker
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Dictionary?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    // The property dictionariesUrl is written under "url", matching index 2 in fromJson so a round
    // trip keeps it.
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.dictionariesUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("Dictionary").append(')')
  }
}
