package app.advert.range

import by.dorrinix.ab.widget.MaterialSpinner
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

/**
 * The row of RangeEnumSchemaModel (layout view_enum_range): the from and till spinners, and the
 * value last chosen on each side, which the callbacks of both sides read.
 */
class RangeEnumHolder : BaseViewHolder() {
    private val fromSpinner by lazyItemView<MaterialSpinner>(R.id.spinner_from)
    private val tillSpinner by lazyItemView<MaterialSpinner>(R.id.spinner_till)
    @JvmField var fromValue: String? = null
    @JvmField var tillValue: String? = null

    fun fromView(): MaterialSpinner = fromSpinner

    fun tillView(): MaterialSpinner = tillSpinner
}
