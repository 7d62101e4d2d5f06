/*
 * A custom view that uses the view_chat_spam layout and exposes its one text view, spam_text_view,
 * as a public property so callers can set the text directly.
 */
package by.dorrinix.chat.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseLayoutView

internal class ChatSpamView(context: Context, attrs: AttributeSet) : BaseLayoutView(context, attrs) {
    lateinit var spamTextView: TextView

    override fun setupViews(context: Context, attrs: AttributeSet?) {
        spamTextView = findViewById(R.id.spam_text_view)
    }

    override fun getViewLayout(): Int {
        return R.layout.view_chat_spam
    }
}
