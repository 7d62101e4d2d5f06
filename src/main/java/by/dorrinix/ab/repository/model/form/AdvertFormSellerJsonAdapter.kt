/*
 * Reads and writes AdvertFormSeller as a JSON object with seven keys, handing each value to the
 * Moshi adapter for its type. The value under call goes to the AdvertFormSellerPhonePeriod
 * adapter. fromJson collects values into nullable locals as keys arrive in any order and skips
 * unknown ones. It then requires phones and call before building the seller, and a repeated key
 * keeps its last value. toJson writes all seven keys in the same order every time.
 */
package by.dorrinix.ab.repository.model.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonErrors

class AdvertFormSellerJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AdvertFormSeller>() {
    /**
     * The index order here fixes the branch numbers in fromJson, from 0 for contact_name up to 6
     * for chat_preferred.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contact_name", "unp", "name",
            "phones", "call", "type", "chat_preferred")
    /**
     * One nullable String adapter serves contact_name, unp, name and type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "contactName")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "phones")
    /**
     * A nested adapter for the call object, so its own rules for from and to apply inside seller
     * parsing.
     */
    private val advertFormSellerPhonePeriodAdapter: JsonAdapter<AdvertFormSellerPhonePeriod> = moshi.adapter(AdvertFormSellerPhonePeriod::class.java, emptySet(), "phonePeriod")
    /**
     * Uses the boxed Boolean type, so a JSON null maps to a null chatPreferred.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "chatPreferred")

    override fun fromJson(reader: JsonReader): AdvertFormSeller? {
        var contactName: String? = null
        var legalNumber: String? = null
        var name: String? = null
        var phones: List<String>? = null
        var phonePeriod: AdvertFormSellerPhonePeriod? = null
        var type: String? = null
        var chatPreferred: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contactName = nullableStringAdapter.fromJson(reader)
                1 -> legalNumber = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> {
                    // A phones key that is present but null throws here; an empty array is
                    // accepted as an empty list.
                    phones = listOfStringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                            "phones", "phones", reader)
                }
                4 -> {
                    phonePeriod = advertFormSellerPhonePeriodAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("phonePeriod", "call", reader)
                }
                5 -> type = nullableStringAdapter.fromJson(reader)
                6 -> chatPreferred = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent phones or call key throws here, after the whole object has been read. E.g.
        // {"phones":[]} fails on call, whereas {"phones":[],"call":{"from":"9","to":"18"}} gives a
        // seller with every nullable field null.
        return AdvertFormSeller(contactName = contactName, legalNumber = legalNumber,
                name = name,
                phones = phones ?: throw JsonErrors.missingProperty("phones",
                        "phones",
                        reader),
                phonePeriod = phonePeriod ?: throw JsonErrors.missingProperty("phonePeriod",
                        "call",
                        reader), type = type, chatPreferred = chatPreferred)
    }

    /**
     * A null seller throws, so callers writing optional sellers need the adapter's nullSafe
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value: AdvertFormSeller?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contact_name")
        nullableStringAdapter.toJson(writer, value.contactName)
        writer.name("unp")
        nullableStringAdapter.toJson(writer, value.legalNumber)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("phones")
        listOfStringAdapter.toJson(writer, value.phones)
        writer.name("call")
        advertFormSellerPhonePeriodAdapter.toJson(writer, value.phonePeriod)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("chat_preferred")
        nullableBooleanAdapter.toJson(writer, value.chatPreferred)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdvertFormSeller)"
}
