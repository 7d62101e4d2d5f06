/*
 * Gives lazy access to an OnlinerInputLayout (container) and an EditText (field) in the item view.
 */
package by.dorrinix.ab.epoxy_holders.review

import android.widget.EditText
import by.dorrinix.advert.R
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout
import by.dorrinix.ui.base.BaseViewHolder

class ReviewFieldHolder : BaseViewHolder() {

    val container by lazyItemView<OnlinerInputLayout>(R.id.container)

    val field by lazyItemView<EditText>(R.id.field)
}
