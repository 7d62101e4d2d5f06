/*
 * Converts an individual seller's advert form data between JSON and AdvertSellerIndividual using
 * Moshi. The constructor resolves one delegate adapter per property type from the given Moshi
 * instance. fromJson matches each JSON key against a fixed option table, hands the value to the
 * matching adapter and builds the object after the closing brace. toJson writes the same keys in a
 * fixed order. The JSON key "call" carries phonePeriod and "chat_preferred" carries chatPreferred.
 */
package by.dorrinix.ab.repository.model.form

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import json.JsonErrors

public class AdvertSellerIndividualJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertSellerIndividual>() {
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>
    private val listOfStringAdapter: JsonAdapter<List<String>>
    private val advertFormSellerPhonePeriodAdapter: JsonAdapter<AdvertFormSellerPhonePeriod>
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>

    init {
        val fields: Set<Annotation> = emptySet()
        // Order matters here: selectName returns the position of the matched key, so 0 is "name"
        // and 4 is "chat_preferred", and the branches in fromJson rely on these positions.
        options = JsonReader.Options.of("name", "phones", "call", "type", "chat_preferred")
        nullableStringAdapter = moshi.adapter(String::class.java, fields, "name")
        // Requested as a parameterized list of strings so Moshi supplies its collection adapter;
        // the single nullable-string adapter serves both name and type.
        listOfStringAdapter = moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), fields, "phones")
        advertFormSellerPhonePeriodAdapter = moshi.adapter(AdvertFormSellerPhonePeriod::class.java, fields, "phonePeriod")
        nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, fields, "chatPreferred")
    }

    public override fun fromJson(reader: JsonReader): AdvertSellerIndividual {
        reader.beginObject()
        var name: String? = null
        var phones: List<String>? = null
        var phonePeriod: AdvertFormSellerPhonePeriod? = null
        var type: String? = null
        var chatPreferred: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // phones and call must be present and non-null: an explicit null fails here,
                    // while a missing key fails only after the whole object has been read. A
                    // repeated key overwrites the earlier value.
                    phones = listOfStringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("phones", "phones", reader)
                }
                2 -> {
                    phonePeriod = advertFormSellerPhonePeriodAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("phonePeriod", "call", reader)
                }
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    chatPreferred = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // name, type and chatPreferred stay null when their keys are absent.
        return AdvertSellerIndividual(name, phones ?: throw JsonErrors.missingProperty("phones", "phones", reader), phonePeriod ?: throw JsonErrors.missingProperty("phonePeriod", "call", reader), type, chatPreferred)
    }

    public override fun toJson(writer: JsonWriter, value_: AdvertSellerIndividual?) {
        if (value_ == null) {
            // This adapter never writes a bare null itself; callers that need one use the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("phones")
        listOfStringAdapter.toJson(writer, value_.phones)
        writer.name("call")
        advertFormSellerPhonePeriodAdapter.toJson(writer, value_.phonePeriod)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("chat_preferred")
        nullableBooleanAdapter.toJson(writer, value_.chatPreferred)
        writer.endObject()
    }

    public override fun toString(): String = ToStringHelper.build(44, "GeneratedJsonAdapter(AdvertSellerIndividual)", "toString(...)")
}
