/*
 * Reads and writes AcceptSiteRulesMeta as a JSON object with the keys type and links. The links
 * value is handed to the adapter that Moshi resolves for AcceptSiteRulesLinks, so the nested
 * object follows that adapter's rules for parsing and skipping keys. A field missing from the
 * input stays null, and unknown keys are ignored.
 */
package by.dorrinix.authentication.core.entity

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AcceptSiteRulesMetaJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<AcceptSiteRulesMeta>() {
    /**
     * Index 0 is type and index 1 is links, which matches the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "links")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Resolved once per adapter instance and reused for every nested read and write.
     */
    private val nullableAcceptSiteRulesLinksAdapter: JsonAdapter<AcceptSiteRulesLinks?> = moshi.adapter(AcceptSiteRulesLinks::class.java, emptySet(), "links")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): AcceptSiteRulesMeta {
        var type: String? = null
        var links: AcceptSiteRulesLinks? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // The unknown name and its whole value, including any nested object, are
                    // skipped.
                    reader.skipValue()
                }
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> links = nullableAcceptSiteRulesLinksAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AcceptSiteRulesMeta(
            type = type,
            links = links,
        )
    }

    override fun toJson(writer: JsonWriter, value: AcceptSiteRulesMeta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("links")
        // A null links value is written as a JSON null rather than as an empty object.
        nullableAcceptSiteRulesLinksAdapter.toJson(writer, value.links)
        writer.endObject()
    }

    override fun toString(): String = ToStringHelper.build(41, "GeneratedJsonAdapter(AcceptSiteRulesMeta)", "toString(...)")
}
