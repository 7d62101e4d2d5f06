/*
 * Converts an Advert to and from a JSON object with Moshi, mapping snake_case keys such as
 * closed_at and last_up_at onto Advert's properties. fromJson reads the object once. Each key is
 * dispatched by its index in options to one of the per-type delegate adapters built from the Moshi
 * instance, and the decoded values are collected in locals. After the object ends, fromJson
 * enforces the four required values (id, equipment, last_up_at, in_bookmarks). It then picks a
 * construction path from mask0: a direct constructor call when closed_at was present, otherwise a
 * cached reflective constructor that lets Advert apply its own default. toJson writes the same
 * keys back in the options order.
 */
package by.dorrinix.ab.repository.model

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper
import by.dorrinix.ab.repository.model.advert.premium.AdvertPremiumModel
import by.dorrinix.ab.repository.model.generation.Generation
import by.dorrinix.ab.repository.model.generation.ModelDetails
import equipment.EquipmentGroupList
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors
import java.lang.reflect.Constructor
import java.util.Date

class AdvertJsonAdapter(moshi: Moshi) : JsonAdapter<Advert>() {
    /**
     * Key order matters here: selectName returns the position of the matched key, and each when
     * branch in fromJson hard-codes that position. Inserting or reordering a key shifts every
     * later branch; for example, moving "title" would make index 9 feed a different property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("id", "closure_reason", "closed_at", "images", "price", "specs", "equipment", "premium", "deal_terms", "title", "last_up_at", "up_available_in", "url", "html_url", "in_bookmarks", "is_premium", "up_counter", "created_at", "updated_at", "updated_for_tiles", "location", "manufacturer", "model", "generation", "author", "seller", "permissions"))

    /**
     * Each delegate is resolved once per adapter instance from the Moshi passed in, and the last
     * argument only names the property for Moshi's error messages. Several delegates serve more
     * than one key: this one is used only for id, while nullableStringAdapter below serves
     * closure_reason, title, url and html_url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "closingReason")

    /**
     * Shared by closed_at, created_at, updated_at and updated_for_tiles. Moshi has no built-in
     * Date adapter, so the Moshi instance passed in must have one registered for both Date
     * delegates.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date>(Date::class.java, emptySet(), "closingTime")

    /**
     * MutableList::class.java is java.util.List, so the requested type is List<AdvertImage>, and
     * each element is decoded by whatever adapter Moshi resolves for AdvertImage.
     */
    private val nullableListOfAdvertImageAdapter: JsonAdapter<List<AdvertImage>?> = moshi.adapter<List<AdvertImage>?>(Types.newParameterizedType(MutableList::class.java, AdvertImage::class.java), emptySet(), "photos")

    private val nullableAdvertPricesAdapter: JsonAdapter<AdvertPrices?> = moshi.adapter<AdvertPrices>(AdvertPrices::class.java, emptySet(), "prices")

    private val nullableAdvertSpecificationsAdapter: JsonAdapter<AdvertSpecifications?> = moshi.adapter<AdvertSpecifications?>(AdvertSpecifications::class.java, emptySet(), "specification")

    /**
     * Unlike its neighbours, this delegate is typed non-null to match the required equipment key,
     * which fromJson rejects when it holds null.
     */
    private val equipmentModelAdapter: JsonAdapter<EquipmentGroupList> = moshi.adapter<EquipmentGroupList>(EquipmentGroupList::class.java, emptySet(), "equipmentModel")

    private val nullableAdvertPremiumModelAdapter: JsonAdapter<AdvertPremiumModel?> = moshi.adapter<AdvertPremiumModel>(AdvertPremiumModel::class.java, emptySet(), "premium")

    private val nullableAdvertTermsAdapter: JsonAdapter<AdvertTerms?> = moshi.adapter<AdvertTerms>(AdvertTerms::class.java, emptySet(), "terms")

    /**
     * Non-null counterpart of nullableDateAdapter, kept for the required last_up_at key; both
     * resolve the same Date type.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(), "upTime")

    /**
     * Uses the boxed Integer type so the result can be null; shared by up_available_in and
     * up_counter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "upTimeout")

    /**
     * Boolean::class.java is the primitive boolean type, used only for the required in_bookmarks
     * key, while nullableBooleanAdapter below uses the boxed type for is_premium.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isBookmarked")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "isPremium")

    private val nullableAdvertLocationAdapter: JsonAdapter<AdvertLocation?> = moshi.adapter<AdvertLocation>(AdvertLocation::class.java, emptySet(), "location")

    private val nullableManufacturerAdapter: JsonAdapter<Manufacturer?> = moshi.adapter<Manufacturer>(Manufacturer::class.java, emptySet(), "manufacturer")

    private val nullableModelDetailsAdapter: JsonAdapter<ModelDetails?> = moshi.adapter<ModelDetails>(ModelDetails::class.java, emptySet(), "model")

    private val nullableGenerationAdapter: JsonAdapter<Generation?> = moshi.adapter<Generation>(Generation::class.java, emptySet(), "generation")

    private val nullableAdvertAuthorAdapter: JsonAdapter<AdvertAuthor?> = moshi.adapter<AdvertAuthor>(AdvertAuthor::class.java, emptySet(), "author")

    private val nullableAdvertSellerAdapter: JsonAdapter<AdvertSeller?> = moshi.adapter<AdvertSeller>(AdvertSeller::class.java, emptySet(), "seller")

    private val nullableUserAdvertPermissionsAdapter: JsonAdapter<UserAdvertPermissions?> = moshi.adapter<UserAdvertPermissions>(UserAdvertPermissions::class.java, emptySet(), "permissions")

    override fun toString(): String = ToStringHelper.build(28, "GeneratedJsonAdapter(Advert)", "toString(...)")

    @Volatile
    private var constructorRef: Constructor<Advert>? = null

    override fun fromJson(reader: JsonReader): Advert {
        reader.beginObject()
        // Bit mask of defaulted parameters still unset. It starts with every bit on, and only bit
        // 2 (closingTime, the third parameter) is ever cleared, when closed_at is read.
        var mask0 = -1
        var id: String? = null
        var closingReason: String? = null
        var closingTime: Date? = null
        var photos: List<AdvertImage>? = null
        var prices: AdvertPrices? = null
        var specification: AdvertSpecifications? = null
        var equipmentModel: EquipmentGroupList? = null
        var premium: AdvertPremiumModel? = null
        var terms: AdvertTerms? = null
        var title: String? = null
        var upTime: Date? = null
        var upTimeout: Int? = null
        var url: String? = null
        var htmlUrl: String? = null
        var isBookmarked: Boolean? = null
        var isPremium: Boolean? = null
        var upCounter: Int? = null
        var createdAt: Date? = null
        var updatedAt: Date? = null
        var updatedForTiles: Date? = null
        var location: AdvertLocation? = null
        var manufacturer: Manufacturer? = null
        var model: ModelDetails? = null
        var generation: Generation? = null
        var author: AdvertAuthor? = null
        var seller: AdvertSeller? = null
        var permissions: UserAdvertPermissions? = null
        // Keys may arrive in any order; a repeated key is decoded again and its later value
        // replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for a key not in options. Both the name and the value
                    // must be skipped so the reader lands on the next key, which means unknown
                    // fields are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a required key fails right here with
                    // unexpectedNull, naming the Kotlin property and the JSON key. An absent key
                    // is caught only after endObject, by missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
                }

                1 -> closingReason = nullableStringAdapter.fromJson(reader)

                2 -> {
                    closingTime = nullableDateAdapter.fromJson(reader)
                    // The bit is cleared even when closed_at is null, so a present-but-null key
                    // passes null to Advert, while an absent key lets Advert's default apply.
                    // Example: -1 and 0x4.inv() gives 0xfffffffb, which is -5.
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> photos = nullableListOfAdvertImageAdapter.fromJson(reader)

                4 -> prices = nullableAdvertPricesAdapter.fromJson(reader)

                5 -> specification = nullableAdvertSpecificationsAdapter.fromJson(reader)

                // equipment, last_up_at and in_bookmarks follow the same null rule as id. Every
                // other key accepts JSON null and leaves its local null.
                6 -> equipmentModel = equipmentModelAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "equipmentModel",
                        "equipment",
                        reader
                    )

                7 -> premium = nullableAdvertPremiumModelAdapter.fromJson(reader)

                8 -> terms = nullableAdvertTermsAdapter.fromJson(reader)

                9 -> title = nullableStringAdapter.fromJson(reader)

                10 -> upTime = dateAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("upTime", "last_up_at", reader)

                11 -> upTimeout = nullableIntAdapter.fromJson(reader)

                12 -> url = nullableStringAdapter.fromJson(reader)

                13 -> htmlUrl = nullableStringAdapter.fromJson(reader)

                14 -> isBookmarked = booleanAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("isBookmarked", "in_bookmarks", reader)

                15 -> isPremium = nullableBooleanAdapter.fromJson(reader)

                16 -> upCounter = nullableIntAdapter.fromJson(reader)

                17 -> createdAt = nullableDateAdapter.fromJson(reader)

                18 -> updatedAt = nullableDateAdapter.fromJson(reader)

                19 -> updatedForTiles = nullableDateAdapter.fromJson(reader)

                20 -> location = nullableAdvertLocationAdapter.fromJson(reader)

                21 -> manufacturer = nullableManufacturerAdapter.fromJson(reader)

                22 -> model = nullableModelDetailsAdapter.fromJson(reader)

                23 -> generation = nullableGenerationAdapter.fromJson(reader)

                24 -> author = nullableAdvertAuthorAdapter.fromJson(reader)

                25 -> seller = nullableAdvertSellerAdapter.fromJson(reader)

                26 -> permissions = nullableUserAdvertPermissionsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // mask0 equals -5 exactly when closed_at was seen (-1 with bit 2 cleared); with no
        // closed_at key it stays -1 and the else branch runs. The required values are checked in
        // both branches, so a missing id throws missingProperty whichever path is taken.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Advert(
                id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
                closingReason = closingReason,
                closingTime = closingTime,
                photos = photos,
                prices = prices,
                specification = specification,
                equipmentModel = equipmentModel ?: throw JsonErrors.missingProperty("equipmentModel", "equipment", reader),
                premium = premium,
                terms = terms,
                title = title,
                upTime = upTime ?: throw JsonErrors.missingProperty("upTime", "last_up_at", reader),
                upTimeout = upTimeout,
                url = url,
                htmlUrl = htmlUrl,
                isBookmarked = isBookmarked ?: throw JsonErrors.missingProperty("isBookmarked", "in_bookmarks", reader),
                isPremium = isPremium,
                upCounter = upCounter,
                createdAt = createdAt,
                updatedAt = updatedAt,
                updatedForTiles = updatedForTiles,
                location = location,
                manufacturer = manufacturer,
                model = model,
                generation = generation,
                author = author,
                seller = seller,
                permissions = permissions
            )
        } else {
            // Some defaulted parameters are missing, use the synthetic defaults constructor
            @Suppress("DEPRECATION")
            var localConstructor = this.constructorRef
            // The lookup lists the 27 property types in declaration order, followed by a primitive
            // int for the mask and the marker class. The types must match Advert's defaults
            // constructor exactly, for example primitive boolean for isBookmarked but boxed
            // Integer for upTimeout, or getDeclaredConstructor throws NoSuchMethodException.
            if (localConstructor == null) {
                localConstructor = Advert::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Date::class.java,
                    MutableList::class.java,
                    AdvertPrices::class.java,
                    AdvertSpecifications::class.java,
                    EquipmentGroupList::class.java,
                    AdvertPremiumModel::class.java,
                    AdvertTerms::class.java,
                    String::class.java,
                    Date::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Date::class.java,
                    Date::class.java,
                    Date::class.java,
                    AdvertLocation::class.java,
                    Manufacturer::class.java,
                    ModelDetails::class.java,
                    Generation::class.java,
                    AdvertAuthor::class.java,
                    AdvertSeller::class.java,
                    UserAdvertPermissions::class.java,
                    Int::class.javaPrimitiveType,
                    JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Stored after the lookup so later decodes that lack closed_at skip the reflective
                // search.
                this.constructorRef = localConstructor
            }
            // Arguments follow the lookup order. mask0 tells Advert which parameters to replace
            // with their defaults (here bit 2, so the null closingTime passed is ignored), and
            // null fills the marker slot. Reflection wraps any exception thrown inside Advert's
            // constructor in InvocationTargetException.
            return localConstructor!!.newInstance(
                id ?: throw JsonErrors.missingProperty("id", "id", reader),
                closingReason,
                closingTime,
                photos,
                prices,
                specification,
                 equipmentModel ?: throw JsonErrors.missingProperty("equipmentModel", "equipment", reader),
                premium,
                terms,
                title,
                upTime ?: throw JsonErrors.missingProperty("upTime", "last_up_at", reader),
                upTimeout,
                url,
                htmlUrl,
                isBookmarked ?: throw JsonErrors.missingProperty("isBookmarked", "in_bookmarks", reader),
                isPremium,
                upCounter,
                createdAt,
                updatedAt,
                updatedForTiles,
                location,
                manufacturer,
                model,
                generation,
                author,
                seller,
                permissions,
                mask0,
                null
            )
        }
    }

    /**
     * Writes a non-null Advert as one JSON object with all 27 keys in the options order. Whether
     * null-valued keys appear depends on the writer's serializeNulls setting. If a null closed_at
     * is dropped, reading the output back takes the defaults path and yields Advert's default
     * instead of null.
     */
    override fun toJson(writer: JsonWriter, value_: Advert?) {
        if (value_ == null) {
            // Null is refused rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("closure_reason")
        nullableStringAdapter.toJson(writer, value_.closingReason)
        writer.name("closed_at")
        nullableDateAdapter.toJson(writer, value_.closingTime)
        writer.name("images")
        nullableListOfAdvertImageAdapter.toJson(writer, value_.photos)
        writer.name("price")
        nullableAdvertPricesAdapter.toJson(writer, value_.prices)
        writer.name("specs")
        nullableAdvertSpecificationsAdapter.toJson(writer, value_.specification)
        writer.name("equipment")
        // equipmentModel and the other required values use their non-null delegates, matching the
        // checks fromJson applies.
        equipmentModelAdapter.toJson(writer, value_.equipmentModel)
        writer.name("premium")
        nullableAdvertPremiumModelAdapter.toJson(writer, value_.premium)
        writer.name("deal_terms")
        nullableAdvertTermsAdapter.toJson(writer, value_.terms)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("last_up_at")
        dateAdapter.toJson(writer, value_.upTime)
        writer.name("up_available_in")
        nullableIntAdapter.toJson(writer, value_.upTimeout)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("html_url")
        nullableStringAdapter.toJson(writer, value_.htmlUrl)
        writer.name("in_bookmarks")
        booleanAdapter.toJson(writer, value_.isBookmarked)
        writer.name("is_premium")
        nullableBooleanAdapter.toJson(writer, value_.isPremium)
        writer.name("up_counter")
        nullableIntAdapter.toJson(writer, value_.upCounter)
        writer.name("created_at")
        nullableDateAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableDateAdapter.toJson(writer, value_.updatedAt)
        writer.name("updated_for_tiles")
        nullableDateAdapter.toJson(writer, value_.updatedForTiles)
        writer.name("location")
        nullableAdvertLocationAdapter.toJson(writer, value_.location)
        writer.name("manufacturer")
        nullableManufacturerAdapter.toJson(writer, value_.manufacturer)
        writer.name("model")
        nullableModelDetailsAdapter.toJson(writer, value_.model)
        writer.name("generation")
        nullableGenerationAdapter.toJson(writer, value_.generation)
        writer.name("author")
        nullableAdvertAuthorAdapter.toJson(writer, value_.author)
        writer.name("seller")
        nullableAdvertSellerAdapter.toJson(writer, value_.seller)
        writer.name("permissions")
        nullableUserAdvertPermissionsAdapter.toJson(writer, value_.permissions)
        writer.endObject()
    }
}
