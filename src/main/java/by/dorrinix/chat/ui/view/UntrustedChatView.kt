package by.dorrinix.chat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.custom_dialog.ActionListener
import by.dorrinix.ui.base.BaseLayoutView

class UntrustedChatView constructor(context: Context, attrs: AttributeSet) : BaseLayoutView(context, attrs) {

    lateinit var untrustedText: TextView
    lateinit var close: ImageView

    var complaintListener: ActionListener? = null

    override fun getViewLayout(): Int = R.layout.view_untrusted_chat

    override fun setupViews(context: Context, attrs: AttributeSet?) {
        close = findViewById(R.id.close)
        untrustedText = findViewById(R.id.untrusted_text)

        // The text sends the complaint through complaintListener (ignored while it is null); the
        // close icon hides the banner.
        untrustedText.setOnClickListener {
            complaintListener?.onAction()
        }
        close.setOnClickListener {
            com.bumptech.glide.c_2.G(this)
        }
    }
}
