package by.dorrinix.ab.repository.model.review.schemas.array

import app.content.model.Block
import app.search.schema.SearchSchema

/**
 * Items of an array property that are objects: one search schema per property of the object.
 */
class ObjectArraySchema(
    type: String,
    val properties: List<SearchSchema>,
) : Block(type) {

    val blocks: List<SearchSchema>
        get() = properties
}
