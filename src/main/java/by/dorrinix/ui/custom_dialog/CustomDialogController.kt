package by.dorrinix.ui.custom_dialog

import com.airbnb.epoxy.EpoxyController
import app.dialog.choose.ChooseItemModel

class CustomDialogController(

    private val listener: DialogCallbacks

) : EpoxyController() {

    /**
     * -1 means nothing is selected yet.
     */
    private var chooseIndex: Int = -1

    private var model: CustomDialogBuilder? = null

    /**
     * Clears the old selection, marks the item with the same id, then rebuilds and reports the new
     * index. Nothing happens while no model is set.
     */
    fun changeChooseItem(value: ChooseItem) {
        model?.items?.apply {
            if (chooseIndex != -1) {
                this[chooseIndex] = this[chooseIndex].copy(isSelected = false)
            }

            chooseIndex = indexOfFirst { item1 -> item1.id == value.id }

            this[chooseIndex] = this[chooseIndex].copy(isSelected = true)
        }?.run {
            requestModelBuild()
            listener.onChooseItemSelected(index = chooseIndex)
        }
    }

    override fun buildModels() {
        model?.items?.forEach { item ->
            ChooseItemModel()
                .id(item.id)
                .item(item)
                .listener(ControllerHolder(controller = this))
                .also(::add)
        }
    }

    fun submitModel(builder: CustomDialogBuilder) {
        model = builder
        requestModelBuild()
    }
}
