/*
 * Exposes an input row's layout and text field and keeps the ReviewFieldEditModel passed in. The
 * two text watchers, the view watcher and the ReviewFieldData validator are public slots. Each
 * starts as null, for outside code to set and later clear.
 */
package by.dorrinix.ab.epoxy_holders.review

import android.text.TextWatcher
import android.widget.EditText
import by.dorrinix.advert.R
import by.dorrinix.core.common.textwatcher.ViewTextWatcher
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout
import by.dorrinix.ui.base.BaseViewHolder
import app.review.ReviewFieldData

class InputFieldHolder(
    @JvmField val parentHolder: ReviewFieldEditModel
) : BaseViewHolder() {

    val container: OnlinerInputLayout by lazyItemView(R.id.container)
    val field: EditText by lazyItemView(R.id.field)

    @JvmField var viewTextWatcher: ViewTextWatcher? = null
    @JvmField var textWatcher: TextWatcher? = null
    @JvmField var validator: ReviewFieldData? = null
    @JvmField var watcher: TextWatcher? = null
}
