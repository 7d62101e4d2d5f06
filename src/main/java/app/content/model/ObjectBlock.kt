package app.content.model

import app.search.model.TitledItem

/**
 * An item of an array field that is an object: its type and the fields it holds.
 */
class ObjectBlock(
    type: String,
    val properties: List<TitledItem>
) : Block(type)
