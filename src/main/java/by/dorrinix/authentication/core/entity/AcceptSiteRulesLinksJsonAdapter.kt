/*
 * Converts AcceptSiteRulesLinks to and from a JSON object with the keys rules, policy, personal,
 * transfer and aftermath. All five keys are handled by one nullable string adapter that is
 * obtained from Moshi at construction. fromJson collects values into locals in whatever order the
 * keys arrive and builds the object at the end. toJson writes all five keys in a fixed order.
 */
package by.dorrinix.authentication.core.entity

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AcceptSiteRulesLinksJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<AcceptSiteRulesLinks>() {
	/**
	 * selectName returns indices 0 to 4 in this key order, and the when branches in fromJson rely
	 * on it. Reordering the keys here without changing those branches would swap fields.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("rules", "policy", "personal", "transfer", "aftermath")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "rules")

	@Suppress("UNCHECKED_CAST")
	override fun fromJson(reader: JsonReader): AcceptSiteRulesLinks {
		// A key missing from the input leaves its field null, and a repeated key keeps the last
		// value read.
		var rules: String? = null
		var policy: String? = null
		var personal: String? = null
		var transfer: String? = null
		var aftermath: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// An unknown key is skipped together with its value, so extra fields in the
					// input do not stop parsing.
					reader.skipName()
					reader.skipValue()
				}
				0 -> rules = nullableStringAdapter.fromJson(reader)
				1 -> policy = nullableStringAdapter.fromJson(reader)
				2 -> personal = nullableStringAdapter.fromJson(reader)
				3 -> transfer = nullableStringAdapter.fromJson(reader)
				4 -> aftermath = nullableStringAdapter.fromJson(reader)
			}
		}
		reader.endObject()
		return AcceptSiteRulesLinks(
			rules = rules,
			policy = policy,
			personal = personal,
			transfer = transfer,
			aftermath = aftermath,
		)
	}

	override fun toJson(writer: JsonWriter, value: AcceptSiteRulesLinks?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("rules")
		// A null field is still written with its name, followed by a JSON null. Whether that pair
		// appears in the output depends on the writer's serializeNulls setting.
		nullableStringAdapter.toJson(writer, value.rules)
		writer.name("policy")
		nullableStringAdapter.toJson(writer, value.policy)
		writer.name("personal")
		nullableStringAdapter.toJson(writer, value.personal)
		writer.name("transfer")
		nullableStringAdapter.toJson(writer, value.transfer)
		writer.name("aftermath")
		nullableStringAdapter.toJson(writer, value.aftermath)
		writer.endObject()
	}

	override fun toString(): String = ToStringHelper.build(42, "GeneratedJsonAdapter(AcceptSiteRulesLinks)", "toString(...)")
}
