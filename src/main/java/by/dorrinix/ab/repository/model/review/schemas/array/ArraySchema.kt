package by.dorrinix.ab.repository.model.review.schemas.array

import app.content.model.Block
import app.search.model.TitledItem

/**
 * A schema property of type "array": its title, the maximum item count read from "maxItems" and
 * the schema of its items (an [ObjectArraySchema] or a [StringArraySchema]).
 */
class ArraySchema(
    text: String,
    type: String,
    val minItems: Int?,
    val items: Block?,
) : TitledItem(text, type) {

    /** The items' schema; the filter screens name it action or itemSchema. */
    val action: Block?
        get() = items

    val itemSchema: Block?
        get() = items

    /** The number of item rows shown at first; null when the schema gives none. */
    val badge: Int?
        get() = minItems
}
