/*
 * Inflates the edit-mode banner and binds its message text and close icon. A tap on the icon goes
 * to whatever listener is set when the tap happens, so setCloseListener works before or after
 * setupViews. Taps are dropped while no listener is set.
 */
package by.dorrinix.chat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseLayoutView

class MessageEditModeView(context: Context, attrs: AttributeSet) : BaseLayoutView(context, attrs) {

    lateinit var message: TextView
    lateinit var closeEditModeView: ImageView

    var listener: View.OnClickListener? = null

    override fun getViewLayout(): Int = R.layout.view_message_edit_mode

    override fun setupViews(context: Context, attrs: AttributeSet?) {
        message = findViewById(R.id.message_for_edit)
        closeEditModeView = findViewById(R.id.close_edit_mode_view)

        closeEditModeView.setOnClickListener {
            listener?.onClick(it)
        }
    }

    fun setCloseListener(listener: View.OnClickListener) {
        this.listener = listener
    }
}
