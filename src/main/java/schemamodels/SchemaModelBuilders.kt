package schemamodels

import advert.items.ArraySchemaModel
import advert.items.BooleanSchemaModel_
import com.airbnb.epoxy.EpoxyController

/*
 * Epoxy's Kotlin model builders for the review filter's schema rows (generated code, written out by
 * hand): each adds one row to the controller, and the block sets the row's attributes.
 */

inline fun EpoxyController.booleanSchemeModel(block: BooleanSchemaModel_.() -> Unit): BooleanSchemaModel_ =
    BooleanSchemaModel_().apply(block).also { it.addTo(this) }

inline fun EpoxyController.arraySchemeModel(block: ArraySchemaModel.() -> Unit): ArraySchemaModel =
    ArraySchemaModel().apply(block).also { it.addTo(this) }
