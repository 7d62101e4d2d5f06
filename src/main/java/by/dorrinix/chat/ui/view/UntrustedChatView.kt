package by.dorrinix.chat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.chat.feature.messaging.DialogConfirmListener
import by.dorrinix.ui.base.BaseLayoutView

class UntrustedChatView constructor(context: Context, attrs: AttributeSet) : BaseLayoutView(context, attrs) {

    lateinit var untrustedText: TextView
    lateinit var close: ImageView

    @JvmField
    var chatListener: DialogConfirmListener? = null

    override fun getViewLayout(): Int = R.layout.view_untrusted_chat

    override fun setupViews(context: Context, attrs: AttributeSet?) {
        close = findViewById(R.id.close)
        untrustedText = findViewById(R.id.untrusted_text)

        // Both taps go to the chat screen behind chatListener and are ignored while it is null;
        // the text accepts the chat, the close icon declines it.
        untrustedText.setOnClickListener(UntrustedChatClickListener(this, 1))
        close.setOnClickListener(UntrustedChatClickListener(this, 0))
    }
}
