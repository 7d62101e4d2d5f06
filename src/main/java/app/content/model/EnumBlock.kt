package app.content.model

import by.dorrinix.ab.repository.model.Dictionary

/**
 * An item of an array field that is one of fixed values: its type, the values offered and those
 * chosen.
 */
class EnumBlock(
    type: String,
    val values: List<Dictionary>,
    val selectedValues: List<Dictionary>
) : Block(type)
