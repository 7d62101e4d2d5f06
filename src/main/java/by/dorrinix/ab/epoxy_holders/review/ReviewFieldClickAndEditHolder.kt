/*
 * Gives lazy access to two OnlinerInputLayout and EditText pairs: container_input with input, and
 * container_click with field_click. The formatter, validator, textWatcher and listener slots start
 * null and are filled by the binding code; nothing in this holder reads them.
 */
package by.dorrinix.ab.epoxy_holders.review

import android.widget.EditText
import by.dorrinix.advert.R
import by.dorrinix.core.common.textwatcher.CallbackTextWatcher
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout
import by.dorrinix.ui.base.BaseViewHolder
import app.review.ReviewFieldController
import app.review.ReviewFieldData

class ReviewFieldClickAndEditHolder : BaseViewHolder() {

    val containerInput by lazyItemView<OnlinerInputLayout>(R.id.container_input)

    val input by lazyItemView<EditText>(R.id.input)

    val containerClick by lazyItemView<OnlinerInputLayout>(R.id.container_click)

    val fieldClick by lazyItemView<EditText>(R.id.field_click)

    @JvmField
    var formatter: ReviewFieldData? = null

    @JvmField
    var validator: ReviewFieldController? = null

    @JvmField
    var textWatcher: CallbackTextWatcher? = null

    @JvmField
    var listener: NameTextChangeListener? = null
}
