/*
 * Exposes the equipment block and the LinearLayout that holds its option rows. Both are bound by
 * id through lazyItemView.
 */
package by.dorrinix.ab.activity.advert.controller.model

import android.view.View
import android.widget.LinearLayout
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class EquipmentHolder : BaseViewHolder() {
    val equipmentContainer: View by lazyItemView(R.id.equipment_container)
    val optionsContainer: LinearLayout by lazyItemView(R.id.container_options)
}
