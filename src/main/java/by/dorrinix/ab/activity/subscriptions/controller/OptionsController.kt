/*
 * Builds an Epoxy list with one option model per entry in a feature's options, pairing each option
 * with its matching selected entry. setOptions replaces both stored lists and the listener and
 * then requests a rebuild, and buildModels later reads those stored copies.
 */
package by.dorrinix.ab.activity.subscriptions.controller

import by.dorrinix.ab.activity.subscriptions.controller.model.SubscriptionOptionModel_

import com.airbnb.epoxy.EpoxyController

import app.feature.entity.OptionEntity
import app.feature.entity.SelectedOptionEntity

import options.OptionListener

import kotlin.jvm.functions.Function1

class OptionsController : EpoxyController() {

    private val options: MutableList<OptionEntity> = mutableListOf()
    private val selectedOptions: MutableList<SelectedOptionEntity> = mutableListOf()
    /**
     * Set by setOptions; each model gets an OptionListener built around this controller.
     */
    var listener: ((String) -> Unit)? = null

    fun setOptions(
        featureOptions: List<OptionEntity>,
        featureSelectedOptions: List<SelectedOptionEntity>,
        listener: (String) -> Unit
    ) {
        // The caller's lists are copied element by element into this controller's own lists, so
        // later changes to the caller's list objects are not seen here.
        this.options.clear()
        this.options += featureOptions
        this.selectedOptions.clear()
        this.selectedOptions += featureSelectedOptions
        this.listener = listener
        requestModelBuild()
    }

    override fun buildModels() {
        // The selected sticker is the first selected entry with the same id, or null.
        // hasSelectedStickers is true on every row as soon as any selection exists.
        options.indices.forEach { index ->
            add(
                SubscriptionOptionModel_()
                    .id(options[index].id)
                    .selectedSticker(selectedOptions.firstOrNull { it.id == options[index].id })
                    .sticker(options[index])
                    .hasSelectedStickers(selectedOptions.isNotEmpty())
                    .listener(OptionListener(this))
            )
        }
    }
}
