package by.dorrinix.adverts.fragment.option_car

import com.airbnb.epoxy.EpoxyController

/*
 * Epoxy's Kotlin model builder for the divider header row (generated code, written out by hand): it
 * adds one row to the controller, and the block sets the row's attributes.
 */

inline fun EpoxyController.dividerHeader(block: DividerHeaderModel.() -> Unit): DividerHeaderModel =
    DividerHeaderModel().apply(block).also { it.addTo(this) }
