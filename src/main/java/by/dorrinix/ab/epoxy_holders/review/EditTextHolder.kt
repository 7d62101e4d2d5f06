/*
 * Exposes an input row's field, its input layout and its hint text by layout id. fadeObserver is a
 * public slot, starting as null, where outside code can keep a Disposable.
 */
package by.dorrinix.ab.epoxy_holders.review

import android.view.View
import android.widget.EditText
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout
import by.dorrinix.ui.base.BaseViewHolder
import io.reactivex.rxjava3.disposables.Disposable

internal class EditTextHolder : BaseViewHolder() {

    val field: EditText by lazyItemView(R.id.field)
    val container: OnlinerInputLayout by lazyItemView(R.id.container)
    private val fade: View by lazyItemView(R.id.fade)
    val hintText: TextView by lazyItemView(R.id.hint)
    @JvmField var fadeObserver: Disposable? = null

}
