package by.dorrinix.ab.repository.model.review.schemas.array

import app.content.model.Block
import by.dorrinix.ab.repository.model.Dictionary

/**
 * Items of an array property that are strings from an enum: the enum values, and the extra values
 * that are options of their own.
 */
class StringArraySchema(
    type: String,
    val items: List<Dictionary>,
    val extras: List<Dictionary>,
) : Block(type)
