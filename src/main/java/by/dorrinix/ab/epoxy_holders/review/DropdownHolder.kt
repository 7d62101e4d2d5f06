/*
 * Binds a dropdown row that shows either a chosen dictionary entry or a placeholder. With an
 * entry, the title line carries the label string and the text shows the entry's name. Without one,
 * the title is hidden and the label string moves into the text itself. The popup menu anchored to
 * the text is created only when its Lazy is first read.
 */
package by.dorrinix.ab.epoxy_holders.review

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import by.dorrinix.advert.R
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ui.base.BaseViewHolder
import app.views.invisible
import app.views.visible

class DropdownHolder : BaseViewHolder() {

    private val dropDownTitle: TextView by lazyItemView(R.id.dropDownTitle)
    val dropdownText: TextView by lazyItemView(R.id.dropdownText)
    val arrowDown: ImageView by lazyItemView(R.id.arrowDown)
    val viewDivider: View by lazyItemView(R.id.viewDivider)
    val errorText: TextView by lazyItemView(R.id.message_error)
    val rootDropdown: ConstraintLayout by lazyItemView(R.id.rootDropdown)

    @JvmField val dropdownLoader = lazy { PopupMenu(itemView.context, dropdownText) }

    fun bind(dictionary: Dictionary?, defaultId: Int?) = with(itemView) {
        // A null defaultId falls back to the create_review_tenure string, which is used both as
        // the title and as the placeholder.
        val default = defaultId ?: R.string.create_review_tenure
        if (dictionary != null) {
            dropDownTitle.visible()
            dropDownTitle.setText(default)
            dropdownText.text = dictionary.name
        } else {
            dropDownTitle.invisible()
            dropdownText.setText(default)
        }
        // Dim the text while it only shows the placeholder
        dropdownText.alpha = if (dictionary != null) 1f else 0.54f
    }
}
