package app.advert.range

import android.widget.EditText
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The row of RangeNumberSchemaModel (layout view_range): the from and till fields, and the
 * debounced text subscriptions of each, kept here so that unbind can dispose them.
 */
class RangeHolder : BaseViewHolder() {
    private val fromField by lazyItemView<EditText>(R.id.edit_range_from)
    private val tillField by lazyItemView<EditText>(R.id.edit_range_till)
    @JvmField var fromDisposable: Disposable? = null
    @JvmField var tillDisposable: Disposable? = null

    fun fromEditText(): EditText = fromField

    fun tillEditText(): EditText = tillField
}
