package chat

import app.chat.callback.ChatListener
import app.util.LocaleConstants
import by.dorrinix.advert.R
import by.dorrinix.authentication.core.entity.User
import by.dorrinix.chat.core.entity.chat.ChatFull
import by.dorrinix.chat.core.entity.chat.ChatType
import com.airbnb.epoxy.w
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * A row of the service chats list (Epoxy model with its attribute setters, generated code written
 * out by hand): the chat's object and partner on a ChatGroupItem; a tap hands the chat to
 * itemClickListener.
 */
class ChatGroupModel : w<ChatGroupViewHolder>() {
    var chatFull: ChatFull? = null
    var user: User? = null
    var itemClickListener: ChatListener? = null

    fun chatFull(chatFull: ChatFull): ChatGroupModel {
        this.chatFull = chatFull
        return this
    }

    fun user(user: User?): ChatGroupModel {
        this.user = user
        return this
    }

    fun itemClickListener(itemClickListener: ChatListener?): ChatGroupModel {
        this.itemClickListener = itemClickListener
        return this
    }

    override fun i(): Int = R.layout.model_chat_group

    override fun v(): ChatGroupViewHolder = ChatGroupViewHolder()

    override fun u(holder: ChatGroupViewHolder) {
        val chat = chatFull ?: return
        val item = holder.chatGroupItem
        val entity = chat.entity
        item.loadGroupAvatar(entity?.icon?.small ?: chat.image)
        item.firstLine.text = entity?.title ?: chat.name
        // The partner is the last participant other than the signed-in user.
        val partner = chat.participants?.lastOrNull { it.id == null || it.id != user?.id }
        item.setSecondLineText(partner?.name)
        // A service chat's other side is the site's staff.
        item.loadUserAvatar(partner?.image, chat.type == ChatType.SERVICE)
        item.thirdLine.bind(chat)
        // Messages from before today show their date, today's ones their time.
        item.date.text = chat.lastMessage?.createdAt?.let { createdAt ->
            val midnight = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val pattern = if (createdAt.before(midnight.time)) "dd.MM.yyyy" else "HH:mm"
            SimpleDateFormat(pattern, LocaleConstants.RUSSIAN_BELARUS).format(createdAt)
        }
        holder.itemView.setOnClickListener { itemClickListener?.onChatLoaded(chat) }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChatGroupModel || !super.equals(other)) return false
        // The listener counts only as present or absent.
        return chatFull == other.chatFull && user == other.user &&
            (itemClickListener == null) == (other.itemClickListener == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (chatFull?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + if (itemClickListener != null) 1 else 0
        return result
    }
}
