/*
 * Converts SubscriptionFeature to and from a JSON object with keys id, project, name and title.
 * Reading collects each value into a nullable local, then checks the three required strings after
 * the object closes. There are two failure paths: a key present with null fails at once through
 * Util.unexpectedNull, while a key that never appears fails through Util.missingProperty when the
 * object is built.
 */
package by.dorrinix.ab.repository.model.subscription

import by.dorrinix.ab.repository.model.advert.premium.AdvertPremiumType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionFeatureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionFeature>() {

    /**
     * Index order matters: 0 is id, 1 is project, 2 is name and 3 is title, matching the when
     * branches.
     */
    private val options = JsonReader.Options.of("id", "project", "name", "title")

    /**
     * One String adapter is shared by id, project and title, since all three are non-null strings.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "id"
    )
    private val nullableAdvertPremiumTypeAdapter =
        moshi.adapter<AdvertPremiumType?>(
            AdvertPremiumType::class.java, emptySet(), "premiumType"
        )

    override fun fromJson(reader: JsonReader): SubscriptionFeature {
        var id: String? = null
        var project: String? = null
        var premiumType: AdvertPremiumType? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }

                1 -> {
                    project = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "project", "project", reader
                    )
                }

                2 -> {
                    // A null or missing name leaves premiumType null; the enum adapter Moshi
                    // resolves decides how unknown names are handled.
                    premiumType = nullableAdvertPremiumTypeAdapter.fromJson(reader)
                }

                3 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"id":"a","project":"p","name":null} passes the loop but throws here for the
        // missing title.
        return SubscriptionFeature(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            project = project ?: throw Util.missingProperty("project", "project", reader),
            premiumType = premiumType,
            title = title ?: throw Util.missingProperty("title", "title", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionFeature?) {
        // Writing requires a non-null feature; use nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("project")
        stringAdapter.toJson(writer, value_.project)
        writer.name("name")
        nullableAdvertPremiumTypeAdapter.toJson(writer, value_.premiumType)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubscriptionFeature)"
    }
}
