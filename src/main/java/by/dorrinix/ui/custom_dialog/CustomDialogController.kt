/*
 * Renders the submitted builder's items as Epoxy ChooseItemModel rows and tracks the chosen row by
 * its index. submitModel stores the builder and requests a rebuild. changeChooseItem clears the
 * old flag, sets the new one, rebuilds and reports the new index to the listener.
 */
package by.dorrinix.ui.custom_dialog

import com.airbnb.epoxy.EpoxyController
import app.dialog.choose.ChooseItemModel

class CustomDialogController(

    private val listener: DialogCallbacks

) : EpoxyController() {

    /**
     * A value of -1 means no row is chosen yet, so there is no earlier flag to clear.
     */
    private var chooseIndex: Int = -1

    private var model: CustomDialogBuilder? = null

    fun changeChooseItem(value: ChooseItem) {
        // With no model or no items, the whole update, including the listener callback, is
        // skipped, because apply yields null and run does not execute.
        model?.items?.apply {
            if (chooseIndex != -1) {
                this[chooseIndex] = ChooseItem.`copy$default`(this[chooseIndex], false)
            }

            // value must match an item id: an absent id gives -1 here, and the indexed write below
            // then throws.
            chooseIndex = indexOfFirst { item1 -> item1.id == value.id }

            this[chooseIndex] = ChooseItem.`copy$default`(this[chooseIndex], true)
        }?.run {
            requestModelBuild()
            listener.onChooseItemSelected(chooseIndex)
        }
    }

    override fun buildModels() {
        model?.items?.forEach { item ->
            ChooseItemModel().apply {
                id(item.id)
                this.item = item
                listener = ControllerHolder(this@CustomDialogController)
            }.also(::add)
        }
    }

    fun submitModel(builder: CustomDialogBuilder) {
        model = builder
        requestModelBuild()
    }
}
