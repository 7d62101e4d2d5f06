/*
 * Turns a JSON schema that Moshi has decoded into generic form (nested maps, lists, strings and
 * doubles) into one of the app's TitledItem models, and writes a model back out as its toString
 * text. Moshi passes the untyped value to fromJson, and the schema's "type" decides the result.
 * "object" gives a range schema with from/to bounds, preferred presets and an optional unit.
 * "array" gives a list schema whose items are either object properties or a fixed string
 * dictionary, and "boolean" gives a plain titled item. Every lookup is a hard cast inside one try
 * block, so a single missing or mistyped field turns the whole item into null rather than a
 * partial model.
 */
package by.dorrinix.ab.repository.moshi.adapter

import app.content.model.Block
import app.link.ItemLink
import app.link.LabeledLink
import app.link.LinkRange
import common.ReviewsWithStats
import app.schema.PreferredSchemaItem
import app.schema.ObjectSchema
import app.search.model.DependSearchList
import app.search.model.SimpleTitledItem
import app.search.model.TitledItem
import app.search.schema.ObjectArrayDependSchema
import app.search.schema.ObjectArraySearchSchema
import app.search.schema.SearchSchema
import by.dorrinix.ab.repository.model.review.schemas.array.ArraySchema
import by.dorrinix.ab.repository.model.review.schemas.array.ObjectArraySchema
import by.dorrinix.ab.repository.model.review.schemas.array.StringArraySchema
import by.dorrinix.ab.repository.model.Dictionary
import app.schema.RangeSchemaBounds
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ReviewSchemasAdapter {

    /**
     * Takes Any so that Moshi first decodes the JSON into its generic form. JSON numbers then
     * arrive as Double, which is why every numeric read below casts to Double and then truncates
     * with toInt.
     */
    @FromJson
    fun fromJson(response: Any): TitledItem? {
        // Catching Throwable covers the ClassCastException from a wrong type and the
        // NullPointerException from casting an absent key to a non-null type; in either case the
        // caller gets null for this item.
        return try {
            when (response) {
                is Map<*, *> -> {
                    // Every schema kind needs both "title" and "type"; if either is missing, the
                    // cast throws and the result is null.
                    val title = response["title"] as String
                    val type = response["type"] as String
                    when (type) {
                        "object" -> {
                            // An object schema must carry properties.from and properties.to, each
                            // describing one end of the range.
                            val properties = response["properties"] as Map<*, *>
                            val from = properties["from"] as Map<*, *>
                            val to = properties["to"] as Map<*, *>

                            val fromTitle = from["title"] as String
                            val toTitle = to["title"] as String

                            val fromItemType = from["type"] as String

                            // The JSON type of the from bound picks the link type. Any type other
                            // than integer or string leaves the bound null, and RangeSchemaBounds
                            // receives that null as it is.
                            val fromBlock = when (fromItemType) {
                                "integer" -> {
                                    // Without "minimum", the bound needs an x-range with start,
                                    // end and step. With "minimum" present, a LabeledLink without
                                    // a range is built, and the minimum value itself is not passed
                                    // on.
                                    if (from["minimum"] == null) {
                                        val range = from["x-range"] as Map<*, *>

                                        // This truncates rather than rounds: a start of 1990.0
                                        // becomes 1990, and a step of 2.5 would become 2.
                                        val start = (range["start"] as Double).toInt()
                                        val end = (range["end"] as Double).toInt()
                                        val step = (range["step"] as Double).toInt()

                                        val linkRange = LinkRange(start, end, step)
                                        ItemLink(fromItemType, fromTitle, linkRange)
                                    } else {
                                        val min = from["minimum"] as Double
                                        LabeledLink(fromItemType, fromTitle)
                                    }
                                }
                                "string" -> {
                                    // The enum list is cast without checking its element types, so
                                    // its entries reach DependSearchList as they were decoded.
                                    val itemTitle = from["title"] as String
                                    val itemType = from["type"] as String
                                    val enum = from["enum"] as List<String>

                                    DependSearchList(itemTitle, itemType, enum)
                                }
                                else -> null
                            }

                            // The from property's type, not the to property's own type, selects
                            // this branch, and the built link carries fromItemType. Both ends are
                            // therefore always of one kind, while the title, range and enum come
                            // from the to map.
                            val toBlock = when (fromItemType) {
                                "integer" -> {
                                    if (to["minimum"] == null) {
                                        val range = to["x-range"] as Map<*, *>

                                        val start = (range["start"] as Double).toInt()
                                        val end = (range["end"] as Double).toInt()
                                        val step = (range["step"] as Double).toInt()

                                        val linkRange = LinkRange(start, end, step)
                                        ItemLink(fromItemType, toTitle, linkRange)
                                    } else {
                                        val min = to["minimum"] as Double
                                        LabeledLink(fromItemType, toTitle)
                                    }
                                }
                                "string" -> {
                                    val itemTitle = to["title"] as String
                                    val itemType = to["type"] as String
                                    val enum = to["enum"] as List<String>

                                    DependSearchList(itemTitle, itemType, enum)
                                }
                                else -> null
                            }

                            // Holds the preferred presets. It stays empty when x-preferred is
                            // absent, so ObjectSchema always receives a list.
                            val children = ArrayList<Any>()
                            val hasPreferred = response.containsKey("x-preferred")

                            if (hasPreferred) {
                                val preferredSchema = mutableListOf<PreferredSchemaItem>()
                                val preferred = response["x-preferred"] as List<*>

                                // Entries that are not maps are skipped. A map entry must have a
                                // string key and title, or the whole parse fails.
                                preferred.forEach { item ->
                                    if (item is Map<*, *>) {
                                        // A value map gives the preset range: {"from": 2000.0,
                                        // "to": 2010.0} becomes ReviewsWithStats(2000, 2010). A
                                        // missing or non-map value falls back to (0, 0).
                                        val range = if (item["value"] is Map<*, *>) {
                                            val value = item["value"] as Map<*, *>
                                            val from = (value["from"] as Double).toInt()
                                            val to = (value["to"] as Double).toInt()

                                            ReviewsWithStats(
                                                from,
                                                to
                                            )
                                        } else ReviewsWithStats(0, 0)

                                        val key = item["key"] as String
                                        val title = item["title"] as String

                                        preferredSchema.add(
                                            PreferredSchemaItem(
                                                key,
                                                title,
                                                range
                                            )
                                        )
                                    }
                                }

                                children.addAll(preferredSchema)
                            }
                            // x-unit is optional, but if the key exists its value must be a
                            // string; a null or numeric value there throws, and the whole object
                            // schema is lost.
                            val hasUnit = response.containsKey("x-unit")
                            val unit = if (hasUnit) response["x-unit"] as String else null

                            ObjectSchema(
                                title, type,
                                RangeSchemaBounds(
                                    fromBlock,
                                    toBlock,
                                    10
                                ),
                                children,
                                unit
                            )
                        }
                        "array" -> {
                            // Collects the titles of the object properties as "A, B, ", which is
                            // later trimmed into the schema's text. It stays empty for string
                            // items, so they fall back to the schema title.
                            val builder = StringBuilder()
                            // Read from the "maxItems" key and later passed to ArraySchema as
                            // minItems after toInt; it is null when the key is absent.
                            val minItems = response["maxItems"] as Double?
                            val items = response["items"] as Map<*, *>
                            val itemType = items["type"] as String

                            val itemBlock: Block? = when (itemType) {
                                "object" -> {
                                    val properties = items["properties"] as Map<*, *>

                                    val children = mutableListOf<SearchSchema>()

                                    // Properties are visited in the map's iteration order, which
                                    // fixes both the order of the children and the order of titles
                                    // in the text.
                                    properties.keys.forEach { key ->
                                        val property = properties[key] as Map<*, *>
                                        // The title is appended before the type check, so
                                        // properties that add no child still contribute to the
                                        // text. A missing title is appended by StringBuilder as
                                        // the text null.
                                        builder.append(property["title"])
                                        builder.append(", ")

                                        val propertyType = property["type"] as String

                                        when (propertyType) {
                                            "integer" -> {
                                                val title = property["title"] as String

                                                // An integer property becomes a selectable list when
                                                // it has x-enum and a source-backed list when it has
                                                // x-source; otherwise it adds nothing. If both keys
                                                // are present, x-enum wins.
                                                if (property.containsKey("x-enum")) {
                                                    // This branch requires both x-popular and
                                                    // x-labels.search; without them the cast throws.
                                                    val popular = property["x-popular"] as List<*>
                                                    val enumsLabeled = (property["x-enum"] as List<*>).toMutableList()
                                                    val selectedIds = ArrayList<Dictionary>(popular.size)
                                                    val unselectedIds =
                                                        ArrayList<Dictionary>()
                                                    val links = property["x-labels"] as Map<*, *>
                                                    val search = links["search"] as String

                                                    // Values listed in x-popular are selected, the rest are not
                                                    enumsLabeled.forEach { enumItem ->
                                                        val map = enumItem as Map<*, *>
                                                        // Enum values are compared to popular values as
                                                        // Doubles, and each id is the value's integer text,
                                                        // so 5.0 becomes id "5".
                                                        val enumValue = map["value"] as Double
                                                        val enumLabel = map["title"] as String
                                                        val index = popular.indexOfFirst { (it as Double) == enumValue }

                                                        if (index != -1) selectedIds.add(Dictionary(enumValue.toInt().toString(), enumLabel))
                                                        else unselectedIds.add(Dictionary(enumValue.toInt().toString(), enumLabel))
                                                    }

                                                    // Selected values in the order of x-popular
                                                    val selected = ArrayList<Dictionary>(popular.size)
                                                    // Reorders the selected entries to follow x-popular.
                                                    // For example, popular [3.0, 1.0] with enum values
                                                    // 1, 2 and 3 gives selectedIds [1, 3], selected [3,
                                                    // 1] and unselectedIds [2]. A popular value missing
                                                    // from the enum is dropped, and a repeated one
                                                    // appears twice.
                                                    popular.forEach { popularValue ->
                                                        val id = (popularValue as Double).toInt().toString()
                                                        val index =
                                                            selectedIds.indexOfFirst { it.id == id }
                                                        if (index > -1) selected.add(selectedIds[index])
                                                    }

                                                    children.add(
                                                        ObjectArraySearchSchema(
                                                            key as String,
                                                            title,
                                                            propertyType,
                                                            search,
                                                            selected,
                                                            unselectedIds
                                                        )
                                                    )
                                                } else if (property.containsKey("x-source")) {
                                                    val links = property["x-labels"] as Map<*, *>
                                                    // Unlike the x-enum branch, search is optional here
                                                    // and becomes null when x-labels has no search key,
                                                    // but x-labels itself must exist.
                                                    val search =
                                                        if (links.containsKey("search")) links["search"] as String else null

                                                    // x-depends must be present and hold only strings;
                                                    // it is copied into a new ArrayList.
                                                    val depends = property["x-depends"] as List<*>
                                                    val dependsSet = ArrayList(depends.map { it as String })

                                                    val source = property["x-source"] as Map<*, *>

                                                    val url = source["url"] as String
                                                    val selector = source["selector"] as Map<*, *>

                                                    // The first selector entry gives the id, the second the label
                                                    var selectorId: String? = null
                                                    var selectorLabel: String? = null
                                                    // Reads at most two selector entries. Entries k1 to
                                                    // "x", k2 to "y" and k3 to "z" give id "x" and label
                                                    // "y"; a single entry leaves the label null.
                                                    for (selectorKey in selector.keys) {
                                                        if (selectorId != null) {
                                                            selectorLabel = selector[selectorKey] as String
                                                            break
                                                        }
                                                        selectorId = selector[selectorKey] as String
                                                    }
                                                    // An empty selector leaves the id null, so the id is
                                                    // replaced here and the Dictionary always receives a
                                                    // non-null id.
                                                    if (selectorId == null) {
                                                        selectorId = ""
                                                    }

                                                    val defaultSelector =
                                                        Dictionary(selectorId, selectorLabel)
                                                    children.add(
                                                        ObjectArrayDependSchema(
                                                            key as String,
                                                            title,
                                                            propertyType,
                                                            search,
                                                            dependsSet,
                                                            url,
                                                            defaultSelector
                                                        )
                                                    )
                                                }

                                                // Makes this branch evaluate to Unit like the
                                                // others, because the when is used only for its side
                                                // effect on children.
                                                Unit
                                            }

                                            "array" -> {
                                                // An array-typed property needs a title and
                                                // x-depends even when its items have no x-source, in
                                                // which case no child is added.
                                                val title = property["title"] as String
                                                val depends = property["x-depends"] as List<*>
                                                val dependsSet = ArrayList(depends.map { it as String })

                                                val subItems = property["items"] as Map<*, *>
                                                if (subItems.containsKey("x-source")) {
                                                    val source = subItems["x-source"] as Map<*, *>
                                                    val url = source["url"] as String
                                                    val selector = source["selector"] as Map<*, *>

                                                    // The first selector entry gives the id, the second the label
                                                    var selectorId: String? = null
                                                    var selectorLabel: String? = null
                                                    // Follows the same rule as the integer branch: the
                                                    // first selector entry gives the id and the second
                                                    // gives the label.
                                                    for (selectorKey in selector.keys) {
                                                        if (selectorId != null) {
                                                            selectorLabel = selector[selectorKey] as String
                                                            break
                                                        }
                                                        selectorId = selector[selectorKey] as String
                                                    }
                                                    if (selectorId == null) {
                                                        selectorId = ""
                                                    }

                                                    val defaultSelector =
                                                        Dictionary(selectorId, selectorLabel)
                                                    // This constructor call takes no search text, and
                                                    // the propertyType passed here is always "array".
                                                    children.add(
                                                        ObjectArrayDependSchema(
                                                            key as String,
                                                            title,
                                                            propertyType,
                                                            dependsSet,
                                                            url,
                                                            defaultSelector
                                                        )
                                                    )
                                                }
                                            }

                                            else -> Unit
                                        }
                                    }

                                    val maxItems = minItems?.toInt()

                                    // The item block holds only the collected children; the count
                                    // read from maxItems goes to the outer ArraySchema instead.
                                    ObjectArraySchema(
                                        type = itemType,
                                        properties = children
                                    )
                                }
                                "string" -> {
                                    // String items need an x-enum list. Entries that are not maps
                                    // are skipped, and each value must already be a string, so a
                                    // numeric value throws and the whole array schema becomes
                                    // null.
                                    val enum = items["x-enum"] as List<*>
                                    val dictionary = mutableListOf<Dictionary>()

                                    enum.forEach {
                                        if (it is Map<*, *>) {
                                            val id = it["value"] as String
                                            val label = it["title"] as String

                                            dictionary.add(
                                                Dictionary(
                                                    id = id,
                                                    name = label
                                                )
                                            )
                                        }
                                    }

                                    // The schema starts with no selection, because the third
                                    // argument is an empty list.
                                    StringArraySchema(
                                        itemType,
                                        dictionary,
                                        emptyList()
                                    )
                                }
                                else -> null
                            }

                            // Property titles joined by ", " without the trailing separator, else the schema title
                            ArraySchema(
                                text = if (builder.isNotEmpty())
                                    builder.removeRange(builder.length - 2..builder.length - 1).toString()
                                else title,
                                type = type,
                                minItems = minItems?.toInt(),
                                items = itemBlock
                            )
                        } // Array
                        "boolean" -> {
                            // A boolean schema keeps only its title and type. Any other type
                            // value, or a response that is not a map, yields null.
                            SimpleTitledItem(
                                title,
                                type
                            )
                        }
                        else -> null
                    }
                }
                else -> null
            }
        } catch (t: Throwable) {
            // The error is neither logged nor rethrown, so the caller cannot tell a malformed
            // schema from an unsupported type.
            null
        }
    }

    /**
     * Moshi writes the returned text as a JSON string value. Its content depends on each
     * TitledItem's toString and does not follow the schema format that fromJson reads.
     */
    @ToJson
    fun toJson(model: TitledItem): String {
        return model.toString()
    }

}
