package app.content.model

import app.search.model.TitledItem

/**
 * An array field of a schema: its summary [text], its type, the least number of items it takes and
 * the block that describes one item.
 */
class ActionBlock(
    text: String,
    type: String,
    val minItems: Int?,
    val items: Block?
) : TitledItem(text, type)
