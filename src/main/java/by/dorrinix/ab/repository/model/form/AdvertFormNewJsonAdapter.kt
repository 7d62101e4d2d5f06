/*
 * Converts AdvertFormNew to and from the top-level JSON object and hands each nested part to an
 * adapter obtained from the given Moshi instance. Several JSON keys differ from the property
 * names: specs feeds car, deal_terms feeds terms, and city_id, manufacturer_id, model_id and
 * generation_id feed city, manufacturer, model and generation. Reading gathers values into locals
 * and checks the five required parts only after the object is closed. Writing emits all eleven
 * keys in options order. Each nested part follows the rules of its own adapter, so a sub-object
 * such as specs can fail on its own missing fields.
 */
package by.dorrinix.ab.repository.model.form

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors
import org.json.JSONObject
import seller.AdvertSeller as Seller

class AdvertFormNewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdvertFormNew>() {
    /**
     * Positions 0 to 10 here are the branch numbers in fromJson; inserting a key shifts every
     * later index.
     */
    private val options = JsonReader.Options.of(
        "specs",
        "city_id",
        "description",
        "manufacturer_id",
        "model_id",
        "generation_id",
        "photos",
        "price",
        "seller",
        "deal_terms",
        "equipment",
    )

    /**
     * The AdvertFormCar adapter comes from moshi, so a specs object without an engine fails inside
     * this delegate.
     */
    private val advertFormCarAdapter = moshi.adapter<AdvertFormCar>(
        AdvertFormCar::class.java,
        emptySet(),
        "car",
    )

    /**
     * This one String adapter is shared by city_id, description, manufacturer_id, model_id and
     * generation_id.
     */
    private val nullableStringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "city",
    )

    /**
     * Types.newParameterizedType describes List<AdvertFormPhoto> so that Moshi resolves a list
     * adapter for it. An empty array gives an empty list, which passes the required check.
     */
    private val listOfAdvertFormPhotoAdapter = moshi.adapter<List<AdvertFormPhoto>>(
        Types.newParameterizedType(
            List::class.java,
            AdvertFormPhoto::class.java,
        ),
        emptySet(),
        "photos",
    )

    private val advertFormPriceAdapter = moshi.adapter<AdvertFormPrice>(
        AdvertFormPrice::class.java,
        emptySet(),
        "price",
    )

    private val sellerAdapter = moshi.adapter<Seller>(
        Seller::class.java,
        emptySet(),
        "seller",
    )

    private val advertFormTermsAdapter = moshi.adapter<AdvertFormTerms>(
        AdvertFormTerms::class.java,
        emptySet(),
        "terms",
    )

    /**
     * Equipment is kept as an org.json JSONObject. Moshi throws while this field is initialised if
     * it has no adapter for that type.
     */
    private val nullableJSONObjectAdapter = moshi.adapter<JSONObject>(
        JSONObject::class.java,
        emptySet(),
        "equipment",
    )

    override fun fromJson(reader: JsonReader): AdvertFormNew {
        reader.beginObject()
        var car: AdvertFormCar? = null
        var city: String? = null
        var description: String? = null
        var manufacturer: String? = null
        var model: String? = null
        var generation: String? = null
        var photos: List<AdvertFormPhoto>? = null
        var price: AdvertFormPrice? = null
        var seller: Seller? = null
        var terms: AdvertFormTerms? = null
        var equipment: JSONObject? = null

        while (reader.hasNext()) {
            // Unknown keys are skipped with their values. A repeated key overwrites the earlier
            // read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null in any required part throws at once with both names; for
                // example, "specs": null reports car and specs.
                0 -> car = advertFormCarAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "car",
                    "specs",
                    reader,
                )

                1 -> city = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> manufacturer = nullableStringAdapter.fromJson(reader)
                4 -> model = nullableStringAdapter.fromJson(reader)
                5 -> generation = nullableStringAdapter.fromJson(reader)
                6 -> photos = listOfAdvertFormPhotoAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "photos",
                    "photos",
                    reader,
                )

                7 -> price = advertFormPriceAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "price",
                    "price",
                    reader,
                )

                8 -> seller = sellerAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "seller",
                    "seller",
                    reader,
                )

                9 -> terms = advertFormTermsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "terms",
                    "deal_terms",
                    reader,
                )

                // A null or absent equipment value both leave the field null.
                10 -> equipment = nullableJSONObjectAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Required parts are checked in this fixed order, so only the first missing one is
        // reported: if both photos and price are absent, the error names photos.
        if (car == null) {
            throw JsonErrors.missingProperty("car", "specs", reader)
        }
        if (photos == null) {
            throw JsonErrors.missingProperty("photos", "photos", reader)
        }
        if (price == null) {
            throw JsonErrors.missingProperty("price", "price", reader)
        }
        if (seller == null) {
            throw JsonErrors.missingProperty("seller", "seller", reader)
        }
        if (terms == null) {
            throw JsonErrors.missingProperty("terms", "deal_terms", reader)
        }

        return AdvertFormNew(
            car = car,
            city = city,
            description = description,
            manufacturer = manufacturer,
            model = model,
            generation = generation,
            photos = photos,
            price = price,
            seller = seller,
            terms = terms,
            equipment = equipment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AdvertFormNew?,
    ) {
        // A null argument is rejected; wrap the adapter with nullSafe() to write null.
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        // Keys are written in the same order as options. The null optional fields are subject to
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("specs")
        advertFormCarAdapter.toJson(writer, value_.car)
        writer.name("city_id")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("manufacturer_id")
        nullableStringAdapter.toJson(writer, value_.manufacturer)
        writer.name("model_id")
        nullableStringAdapter.toJson(writer, value_.model)
        writer.name("generation_id")
        nullableStringAdapter.toJson(writer, value_.generation)
        writer.name("photos")
        listOfAdvertFormPhotoAdapter.toJson(writer, value_.photos)
        writer.name("price")
        advertFormPriceAdapter.toJson(writer, value_.price)
        writer.name("seller")
        sellerAdapter.toJson(writer, value_.seller)
        writer.name("deal_terms")
        advertFormTermsAdapter.toJson(writer, value_.terms)
        writer.name("equipment")
        nullableJSONObjectAdapter.toJson(writer, value_.equipment)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("AdvertFormNew")
        append(')')
    }
}
