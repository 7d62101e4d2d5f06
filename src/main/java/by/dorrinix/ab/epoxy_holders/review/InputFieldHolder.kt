package by.dorrinix.ab.epoxy_holders.review

import android.text.TextWatcher
import android.widget.EditText
import by.dorrinix.advert.R
import by.dorrinix.core.common.textwatcher.ViewTextWatcher
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout
import by.dorrinix.ui.base.BaseViewHolder
import app.review.ReviewFieldData

class InputFieldHolder(
    private val parentHolder: ReviewFieldEditModel
) : BaseViewHolder() {

    internal val container: OnlinerInputLayout by lazyItemView(R.id.container)
    internal val field: EditText by lazyItemView(R.id.field)

    /**
     * Kept on the holder so a rebind can remove the old watchers from the field; EditText keeps
     * every watcher that is added.
     */
    var viewTextWatcher: ViewTextWatcher? = null
    var textWatcher: TextWatcher? = null
    var validator: ReviewFieldData? = null
    var watcher: TextWatcher? = null
}
