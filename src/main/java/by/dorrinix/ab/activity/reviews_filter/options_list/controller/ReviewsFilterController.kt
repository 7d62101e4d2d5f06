/*
 * Builds an Epoxy row list for the reviews filter from three inputs held in fields: the schema
 * properties, the chosen options and the per-key counters. setData replaces all three and
 * updateCounts replaces only the counters. Both request a rebuild, and buildModels recreates every
 * row from the current fields. The list starts with a sort header and an order row, then a filter
 * header, then for each property key one row chosen by schema type plus a divider. Every row
 * receives the same listener, and setListener does not itself trigger a rebuild.
 */
package by.dorrinix.ab.activity.reviews_filter.options_list.controller

import android.content.Context
import by.dorrinix.advert.R
import by.dorrinix.adverts.fragment.option_car.DividerModel
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.review.count.ReviewsOptionsCounts
import com.airbnb.epoxy.EpoxyController
import by.dorrinix.ab.repository.model.review.schemas.array.ArraySchema as BadgedItem
import by.dorrinix.ab.repository.model.review.schemas.array.StringArraySchema as ListBlock
import app.options.DictionaryListOption
import app.options.MapOption
import app.options.RangeEnumOption
import app.options.RangeNumberOption
import app.options.RangePreferredOption
import app.options.ReviewsOptionsNew
import app.options.TitleOption
import format.NumberFormatter
import app.advert.holders.AdvertHolderContract
import advert.items.ArraySchemaModel
import advert.items.BooleanSchemaModel_
import advert.items.MapSchemaModel
import advert.items.ObjectSchemaModel
import advert.items.OrderOptionModel
import advert.items.SchemaTitleModel
import app.link.LabeledLink
import app.link.ItemLink as RangeLink
import app.search.model.DependSearchList
import app.search.model.SimpleTitledItem
import app.search.model.TitledItem
import app.progress.sized.SizedProgressDrawable
import app.schema.ObjectSchema

internal class ReviewsFilterController(
    private val context: Context
) : EpoxyController() {

    private var properties: Map<String, TitledItem> = HashMap()
    /**
     * Null until setData runs. Until then the order row gets null and no row is shown as selected.
     */
    private var options: ReviewsOptionsNew? = null
    private var counters: ReviewsOptionsCounts? = null
    private var listener: AdvertHolderContract? = null

    /**
     * Row ids join a type prefix with the property key, so each key keeps a distinct, stable id
     * across rebuilds. Property rows follow the iteration order of properties.
     */
    override fun buildModels() {
        SchemaTitleModel()
            .id("sort_title")
            .title(context.getString(R.string.header_adverts_order))
            .addTo(this)

        OrderOptionModel()
            .id("schemaOrder")
            .order(options?.order)
            .listener(listener)
            .addTo(this)

        SchemaTitleModel()
            .id("filter_title")
            .title(context.getString(R.string.header_adverts_options))
            .addTo(this)

        properties.keys.forEach { key ->
            properties[key]?.run {
                if (this is BadgedItem) {
                    // Arrays whose action is a ListBlock get a values row. Any other array action
                    // gets a key-value map row.
                    val isList = action is ListBlock
                    val title = this.title
                    if (isList) {
                        // Copied into a new list, so appending extras below leaves the stored
                        // DictionaryListOption untouched. The value stored under an array key must
                        // be a DictionaryListOption for the cast to succeed.
                        val selected =
                            if (options?.options?.get(key) == null) {
                                ArrayList()
                            } else {
                                ArrayList<Dictionary>((options?.options?.get(key) as DictionaryListOption).items)
                            }
                        // Extras chosen as separate options are shown among the selected values
                        action?.run {
                            (this as ListBlock).extras.forEach { param ->
                                if ((
                                        options?.options?.get(
                                                param.id,
                                            ) is TitleOption
                                        )
                                ) {
                                    // Example: key holds items [A] and extra id e is stored as a
                                    // TitleOption titled E, so selected becomes [A, Dictionary(e,
                                    // E)].
                                    val value = param.id
                                    selected.add(
                                        Dictionary(
                                            value,
                                            (
                                                options?.options?.get(
                                                        value,
                                                    ) as TitleOption
                                            ).title,
                                        ),
                                    )
                                }
                            }
                        }
                        ArraySchemaModel()
                            .id("array $key")
                            .title(title)
                            .optionKey(key)
                            .listener(listener)
                            .values(selected)
                            .setLowerCase(true)
                            .addTo(this@ReviewsFilterController)
                    } else {
                        ((
                            if (options?.options?.get(key) == null) {
                                // With no stored MapOption the row gets an empty map and shows no
                                // values.
                                LinkedHashMap<Any?, Any?>()
                            } else {
                                (
                                        options?.options?.get(
                                            key,
                                        ) as MapOption
                                    ).values
                            }
                        ).let { values ->
                            MapSchemaModel()
                                .id("map $key")
                                .title(title)
                                .optionKey(key)
                                .listener(listener)
                                .values(values)
                                .addTo(this@ReviewsFilterController)
                        })
                    }
                } else if (this is ObjectSchema) {
                    // All four stay null when no option is stored or when schema.from is of
                    // another type, which leaves an empty range row.
                    var from: String? = null
                    var till: String? = null
                    var fromKey: String? = null
                    var tillKey: String? = null
                    val label = this.label
                    // The type of schema.from decides which range option class is read under key.
                    when (val action = this.schema.from) {
                        is RangeLink -> {
                            options?.options?.get(key)?.run {
                                val option: RangeNumberOption = options?.options?.get(key) as RangeNumberOption
                                // Numeric bounds are turned into text with formatTrimmed. fromText
                                // and tillText are passed through as stored.
                                from = NumberFormatter.formatTrimmed(option.from)
                                till = NumberFormatter.formatTrimmed(option.till)
                                fromKey = option.fromText
                                tillKey = option.tillText
                            }
                        }
                        is DependSearchList -> {
                            options?.options?.get(key)?.run {
                                val option: RangeEnumOption =
                                    options?.options?.get(key) as RangeEnumOption
                                fromKey = option.fromText
                                // Enum bounds are already text and are used as stored.
                                from = option.from
                                tillKey = option.tillText
                                till = option.till
                            }
                        }
                        is LabeledLink -> {
                            options?.options?.get(key)?.run {
                                val option: RangePreferredOption =
                                    options?.options?.get(key) as RangePreferredOption
                                // Here the shown bounds come from minFrom() and maxTill(),
                                // formatted the same way as numeric ranges.
                                from = NumberFormatter.formatTrimmed(option.minFrom())
                                till = NumberFormatter.formatTrimmed(option.maxTill())
                                fromKey = option.fromText
                                tillKey = option.tillText
                            }
                        }
                        else -> {}
                    }
                    ObjectSchemaModel()
                        .id("object $key")
                        .title(this.title)
                        .optionKey(key)
                        .listener(listener)
                        .from(from)
                        .fromKey(fromKey)
                        .till(till)
                        .unit(label)
                        .tillKey(tillKey)
                        .addTo(this@ReviewsFilterController)
                } else if (this is SimpleTitledItem) {
                    // A key with no counter shows 0. Otherwise the row shows the size of the
                    // stored SizedProgressDrawable.
                    val count =
                        if (counters?.counters?.get(key) == null) {
                            0
                        } else {
                            (
                                counters?.counters?.get(
                                    key,
                                ) as SizedProgressDrawable
                            ).size
                        }
                    // Shown as checked whenever key has any stored option, whatever that option's
                    // type.
                    BooleanSchemaModel_()
                        .id("boolean $key")
                        .title(this.title)
                        .selected(options?.options?.containsKey(key) == true)
                        .optionKey(key)
                        .count(count)
                        .listener(listener)
                        .addTo(this@ReviewsFilterController)
                }
            }

            // Added for every key, even when the property matched none of the three types and no
            // row was built.
            DividerModel()
                .id("divider $key")
                .addTo(this@ReviewsFilterController)
        }
    }

    fun setData(
        schemas: Map<String, TitledItem>,
        options: ReviewsOptionsNew,
        counters: ReviewsOptionsCounts?,
    ) {
        // All three fields are replaced before the single rebuild request, so buildModels sees
        // them together.
        this.options = options
        this.properties = schemas
        this.counters = counters
        requestModelBuild()
    }

    /**
     * Keeps properties and options and replaces only the counters, so only the boolean rows'
     * counts change on rebuild.
     */
    fun updateCounts(counters: ReviewsOptionsCounts?) {
        this.counters = counters
        requestModelBuild()
    }

    /**
     * No rebuild follows, so rows built earlier keep the listener they were given.
     */
    fun setListener(listener: AdvertHolderContract?) {
        this.listener = listener
    }
}
