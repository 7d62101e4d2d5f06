/*
 * Binds one chat message to a MessageViewHolder and reports it as read to the hosting
 * DirectChatActivity. Both e and u cast the holder to MessageViewHolder and pass it to bindHolder.
 * bindHolder works out from the author whether the message is the user's own. It then aligns the
 * bubble and fills status, progress, time and the edited label by message type and status.
 * bindCheckBox and setCheckBoxIcon run the selection mode, in which a row click flips
 * checkBoxChecked and tells the activity.
 */
package chat

import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.util.LocaleConstants
import by.dorrinix.advert.R
import by.dorrinix.authentication.core.entity.User
import by.dorrinix.chat.core.entity.message.Message
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import by.dorrinix.chat.feature.messaging.DirectChatActivity
import by.dorrinix.chat.feature.messaging.MessagingViewMarker
import by.dorrinix.ui.base.BaseViewHolder
import com.airbnb.epoxy.w
import by.dorrinix.ui.base.ViewHelpers
import viewutils.ViewVisibility
import java.text.SimpleDateFormat
import java.util.Date

abstract class MessageModel : w<BaseViewHolder>() {
    @JvmField
    var clickListener: MessagingViewMarker? = null
    /**
     * Must be set before q or w runs, and must be a DirectChatActivity, or the cast there fails.
     */
    lateinit var seenListener: MessagingViewMarker
    var isOwn = false
    lateinit var model: MessageResponse
    /**
     * Selection state of this row, flipped by each row click while the check box is shown.
     */
    @JvmField
    var checkBoxChecked = false
    @JvmField
    var showCheckBox = false

    lateinit var user: User

    /**
     * Marks this model's message as read through the activity.
     */
    override fun q(holder: Any) {
        (seenListener as DirectChatActivity).markAsRead(model)
    }

    override fun e(holder: Any) {
        val epoxyHolder = holder as MessageViewHolder
        bindHolder(epoxyHolder)
    }
    override fun u(holder: BaseViewHolder) {
        val messageViewHolder: MessageViewHolder = holder as MessageViewHolder
        bindHolder(messageViewHolder)
    }

    override fun w(holder: BaseViewHolder) {
        (seenListener as DirectChatActivity).markAsRead(model)
    }

    /**
     * Layout resource this model inflates for its holder.
     */
    override fun i(): Int = R.layout.model_message_item

    /**
     * The caller must set model and user first, since both are lateinit.
     */
    fun bindHolder(holder: MessageViewHolder) {
        // A message with no author counts as not own.
        isOwn = model.author?.let { it.id == user.id } ?: false
        val resources = holder.message.context.resources
        val params = holder.message.layoutParams as ConstraintLayout.LayoutParams
        // Own messages sit at the right edge and others at the left. Others get a wider left
        // margin when the check box takes space.
        if (isOwn) {
            params.horizontalBias = 1f
            params.rightMargin = resources.getDimensionPixelOffset(R.dimen.message_tail_side_margin)
        } else {
            params.horizontalBias = 0f
            params.leftMargin = if (showCheckBox) {
                resources.getDimensionPixelOffset(R.dimen.message_tail_side_margin_with_check_box)
            } else {
                resources.getDimensionPixelOffset(R.dimen.message_tail_side_margin)
            }
        }

        // Assigning the params back makes the view apply the changed bias and margins.
        holder.message.layoutParams = params

        holder.message.bind(
            model,
            isOwn,
            isDeleted = model.type == Message.Type.DELETED,
            isError = model.status == MessageResponse.Status.ERROR
        )

        // Deleted messages cannot be long-pressed.
        if (model.type == Message.Type.DELETED) {
            holder.itemView.setOnLongClickListener(null)
        } else {
            holder.itemView.setOnLongClickListener(MessageLongClickListener(this))
        }

        // A deleted message shows no status, progress, time or edited label. Visibility is only
        // written when it differs from the current value.
        if (model.type == Message.Type.DELETED) {
            arrayOf(holder.status, holder.progress, holder.time, holder.modifiedLabel).iterator().forEach {
                if (it.visibility != View.GONE) it.visibility = View.GONE
            }
            bindCheckBox(holder)
        } else {
            when {
                // Branch order matters: loading and error are handled before the general own case.
                // INVISIBLE keeps the status slot's space while the spinner shows.
                isOwn && model.status == MessageResponse.Status.LOADING -> {
                    ViewVisibility.set(View.VISIBLE, holder.progress)
                    ViewVisibility.set(View.INVISIBLE, holder.status)
                }
                isOwn && model.status == MessageResponse.Status.ERROR -> {
                    holder.status.setImageDrawable(ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.ic_alert_red))
                    ViewVisibility.set(View.GONE, holder.progress)
                    ViewVisibility.set(View.VISIBLE, holder.status)
                }
                isOwn -> {
                    val context = ViewHelpers.contextOf(holder)
                    val drawable: Drawable? = when {
                        model.status == MessageResponse.Status.ERROR ->
                            ContextCompat.getDrawable(context, R.drawable.ic_alert_red)
                        // A null isRead counts as unread and gets the plain check icon.
                        model.isRead == true ->
                            ContextCompat.getDrawable(context, R.drawable.ic_check_in_blue)
                        else ->
                            ContextCompat.getDrawable(context, R.drawable.ic_check_blue)
                    }
                    holder.status.setImageDrawable(drawable)
                    ViewVisibility.set(View.GONE, holder.progress)
                    ViewVisibility.set(View.VISIBLE, holder.status)
                }
                else -> {
                    ViewVisibility.set(View.GONE, holder.progress)
                    ViewVisibility.set(View.GONE, holder.status)
                }
            }

            bindCheckBox(holder)

            arrayOf(holder.time).iterator().forEach {
                if (it.visibility != View.VISIBLE) it.visibility = View.VISIBLE
            }
            // Formats the time as 24-hour hours and minutes, so 14:05 shows as "14:05". A missing
            // createdAt falls back to the current time.
            val simpleDateFormat = SimpleDateFormat("HH:mm", LocaleConstants.RUSSIAN_BELARUS)
            holder.time.text = simpleDateFormat.format(model.createdAt ?: Date())

            // The edited label appears only when updatedAt is set.
            val visibility = if (model.updatedAt != null) View.VISIBLE else View.GONE
            arrayOf(holder.modifiedLabel).iterator().forEach {
                if (it.visibility != visibility) it.visibility = visibility
            }
        }

    }

    /**
     * Selection is offered only for messages that are not deleted and not loading or in error.
     * Otherwise the row click is cleared.
     */
    fun bindCheckBox(holder: MessageViewHolder) {
        if (!showCheckBox ||
            (model.type == Message.Type.DELETED) ||
            (model.status == MessageResponse.Status.ERROR) ||
            (model.status == MessageResponse.Status.LOADING)
        ) {
            ViewHelpers.hide(holder.checkBox)
            holder.itemView.setOnClickListener(null)

        } else {
            ViewHelpers.show(holder.checkBox)
            setCheckBoxIcon(checkBoxChecked, holder)
            // The activity gets the new state before the field flips. With a null clickListener
            // only the icon and field change.
            holder.itemView.setOnClickListener {
                (clickListener as DirectChatActivity?)?.selectMessage(model, !checkBoxChecked)
                checkBoxChecked = !checkBoxChecked
                setCheckBoxIcon(checkBoxChecked, holder)
            }
        }
    }

    companion object {
        @JvmStatic
        fun setCheckBoxIcon(isChecked: Boolean, holder: MessageViewHolder) {
            if (isChecked) {
                holder.checkBox.setImageDrawable(
                    ContextCompat.getDrawable(
                        ViewHelpers.contextOf(holder),
                        R.drawable.ic_check_box
                    )
                )
            } else holder.checkBox.setImageDrawable(
                ContextCompat.getDrawable(
                    ViewHelpers.contextOf(holder),
                    R.drawable.ic_check_box_outline_blank
                )
            )
        }
    }
}
