package by.dorrinix.chat.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import by.dorrinix.advert.R
import by.dorrinix.chat.core.entity.message.response.MessageResponse

/**
 * The text of one chat message: its content, or a note in italics where the message was deleted;
 * a failed message's text is red.
 */
class MessageItem(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    fun bind(model: MessageResponse, isOwn: Boolean, isDeleted: Boolean, isError: Boolean) {
        if (isDeleted) {
            text = context.getString(R.string.chat_message_deleted)
            setTypeface(null, Typeface.ITALIC)
        } else {
            text = model.content as? String
            setTypeface(null, Typeface.NORMAL)
        }
        setTextColor(ContextCompat.getColor(context, if (isError) R.color.re_500 else android.R.color.black))
    }
}
