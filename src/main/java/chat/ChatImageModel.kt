/*
 * Binds one image chat message into a view holder for the model_image_item layout, as an Epoxy
 * model. The builder-style setters fill the fields, and both e and u pass the holder to
 * bindHolder. bindHolder places the bubble left or right, sizes and loads the picture, and sets
 * the time, status icon, upload progress and error views. It tries the picture content in order: a
 * local GalleryPhoto, then holder.bind with imageAdapter, then a PhotoContent parsed by
 * photoAdapter. Selection state lives in isMessageSelected, which item clicks flip in place and
 * report to DirectChatActivity, while w and q mark the message as read through seenListener.
 */
package chat

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import by.dorrinix.advert.R
import by.dorrinix.chat.core.entity.message.ImageContent
import by.dorrinix.chat.core.entity.message.PhotoContent
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import by.dorrinix.chat.feature.messaging.DirectChatActivity
import by.dorrinix.chat.feature.messaging.DirectChatImageOpener
import by.dorrinix.chat.feature.messaging.BubbleTailTransformation
import by.dorrinix.chat.feature.messaging.MessagingViewMarker
import by.dorrinix.ui.base.BaseViewHolder
import coil.load
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.squareup.moshi.JsonAdapter
import logging.Logs
import gallery.GalleryPhoto
import app.util.LocaleConstants
import util.dpToPixels
import util.getImageSize
import viewutils.ViewVisibility.set as setViewsVisibility
import java.text.SimpleDateFormat
import java.util.Date
import by.dorrinix.ui.base.ViewHelpers

class ChatImageModel : com.airbnb.epoxy.w<BaseViewHolder>(), com.airbnb.epoxy.GeneratedModel<Any> {
    /**
     * When null, bindHolder applies only the check-box and selection part and skips all content,
     * layout and status binding.
     */
    var isUserMessage: Boolean? = null
    var message: MessageResponse? = null
    var imageAdapter: JsonAdapter<ImageContent>? = null
    var photoAdapter: JsonAdapter<PhotoContent>? = null
    /**
     * Both w and q cast this to DirectChatActivity, so any other MessagingViewMarker makes them
     * throw ClassCastException.
     */
    var seenListener: MessagingViewMarker? = null
    var listener: DirectChatImageOpener? = null
    /**
     * Flipped in place by the item click listener in selection mode; it is also part of equals and
     * hashCode.
     */
    var isMessageSelected = false
    var isSelectedModeEnable = false

    /**
     * Each setter below calls p() before storing its argument and returns this, so calls can be
     * chained on one model.
     */
    fun isUserMessage(isUserMessage: Boolean?): ChatImageModel {
        p()
        this.isUserMessage = isUserMessage
        return this
    }

    fun message(message: MessageResponse?): ChatImageModel {
        p()
        this.message = message
        return this
    }

    fun imageAdapter(imageAdapter: JsonAdapter<ImageContent>?): ChatImageModel {
        p()
        this.imageAdapter = imageAdapter
        return this
    }

    fun photoAdapter(photoAdapter: JsonAdapter<PhotoContent>?): ChatImageModel {
        p()
        this.photoAdapter = photoAdapter
        return this
    }

    fun seenListener(seenListener: MessagingViewMarker?): ChatImageModel {
        p()
        this.seenListener = seenListener
        return this
    }

    fun listener(listener: DirectChatImageOpener?): ChatImageModel {
        p()
        this.listener = listener
        return this
    }

    fun isMessageSelected(isMessageSelected: Boolean): ChatImageModel {
        p()
        this.isMessageSelected = isMessageSelected
        return this
    }

    fun isSelectedModeEnable(isSelectedModeEnable: Boolean): ChatImageModel {
        p()
        this.isSelectedModeEnable = isSelectedModeEnable
        return this
    }

    public override fun v(): BaseViewHolder {
        // bindHolder and every hook below cast the holder to ImageMessageViewHolder, so this must
        // stay that type.
        return ImageMessageViewHolder()
    }

    public override fun c(controller: EpoxyController) {
        super.c(controller)
        d(controller)
    }

    public override fun i(): Int {
        return R.layout.model_image_item
    }

    public override fun e(`object`: Any) {
        // e and u both route into bindHolder, so the same full bind runs from either entry point.
        bindHolder(`object` as ImageMessageViewHolder)
    }

    public override fun u(holder: BaseViewHolder) {
        bindHolder(holder as ImageMessageViewHolder)
    }

    public override fun w(holder: BaseViewHolder) {
        // Throws the lateinit-style exceptions below when seenListener or message was never set.
        holder as ImageMessageViewHolder
        val seenListener = seenListener
            ?: throw UninitializedPropertyAccessException("lateinit property seenListener has not been initialized")
        val message = message
            ?: throw UninitializedPropertyAccessException("lateinit property message has not been initialized")
        (seenListener as DirectChatActivity).markAsRead(message)
    }

    public override fun handlePreBind(epoxyViewHolder: EpoxyViewHolder, model: Any, position: Int) {
        // The cast throws ClassCastException when handed anything but an ImageMessageViewHolder.
        model as ImageMessageViewHolder
        t(position, "The model was changed during the bind call.")
    }

    public override fun handlePostBind(model: Any, position: Int) {
        model as ImageMessageViewHolder
        t(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ChatImageModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (isUserMessage != other.isUserMessage) {
            return false
        }
        if (message != other.message) {
            return false
        }
        if (imageAdapter != other.imageAdapter) {
            return false
        }
        if (photoAdapter != other.photoAdapter) {
            return false
        }
        // Listeners are compared only by whether they are set, so swapping one listener instance
        // for another leaves two models equal.
        if ((seenListener == null) != (other.seenListener == null)) {
            return false
        }
        if ((listener == null) != (other.listener == null)) {
            return false
        }
        if (isMessageSelected != other.isMessageSelected) {
            return false
        }
        return isSelectedModeEnable == other.isSelectedModeEnable
    }

    override fun hashCode(): Int {
        // 28629151 is 31^5
        var result = super.hashCode() * 28629151
        // Fields are folded in the same order as equals compares them, and the listeners add only
        // 1 or 0, which keeps hashCode consistent with equals; Int overflow wraps.
        result = (result + (isUserMessage?.hashCode() ?: 0)) * 31
        result = (result + (message?.hashCode() ?: 0)) * 31
        result = (result + (imageAdapter?.hashCode() ?: 0)) * 31
        result = (result + (photoAdapter?.hashCode() ?: 0)) * 31
        result = (result + if (seenListener != null) 1 else 0) * 31
        result = (result + if (listener != null) 1 else 0) * 31
        result = (result + if (isMessageSelected) 1 else 0) * 31
        return result + if (isSelectedModeEnable) 1 else 0
    }

    public override fun toString(): String {
        return ("ChatImageModel_{"
                + "isUserMessage=" + isUserMessage
                + ", message=" + message
                + ", imageAdapter=" + imageAdapter
                + ", photoAdapter=" + photoAdapter
                + ", seenListener=" + seenListener
                + ", listener=" + listener
                + ", isMessageSelected=" + isMessageSelected
                + ", isSelectedModeEnable=" + isSelectedModeEnable
                + "}"
                + super.toString())
    }

    public override fun q(`object`: Any) {
        `object` as ImageMessageViewHolder
        val seenListener = seenListener
            ?: throw UninitializedPropertyAccessException("lateinit property seenListener has not been initialized")
        val message = message
            ?: throw UninitializedPropertyAccessException("lateinit property message has not been initialized")
        (seenListener as DirectChatActivity).markAsRead(message)
    }

    public override fun s(`object`: Any) {
        `object` as ImageMessageViewHolder
    }

    /**
     * Returns this so an id call can stay in a chain of setters on the same model.
     */
    public override fun l(id: Long): com.airbnb.epoxy.v_2<BaseViewHolder> {
        super.l(id)
        return this
    }

    /**
     * Rewires every click listener on each bind, because recycled holders keep the listeners and
     * visibility from their previous message.
     */
    fun bindHolder(holder: ImageMessageViewHolder) {
        if (isSelectedModeEnable) {
            ViewHelpers.show(holder.checkBox)
            setCheckIcon(isMessageSelected, holder)
            // The toggle changes this model's own field and updates the icon without a rebind,
            // then reports the new state through the listener's controller to DirectChatActivity;
            // listener and message must be non-null here.
            holder.itemView.setOnClickListener {
                isMessageSelected = !isMessageSelected
                setCheckIcon(isMessageSelected, holder)
                (this.listener!!.controller.listener as DirectChatActivity).selectMessage(this.message!!, isMessageSelected)
            }
        } else {
            ViewHelpers.hide(holder.checkBox)
            // Clearing the listener stops a recycled holder from keeping a previous model's
            // selection toggle.
            holder.itemView.setOnClickListener(null)
        }
        if (isUserMessage != null) {
            val message = message
                ?: throw UninitializedPropertyAccessException("lateinit property message has not been initialized")
            // Safe to force because the enclosing check already ruled out null.
            val isUserMessage = isUserMessage!!
            val imageAdapter = imageAdapter
                ?: throw UninitializedPropertyAccessException("lateinit property imageAdapter has not been initialized")
            val photoAdapter = photoAdapter
                ?: throw UninitializedPropertyAccessException("lateinit property photoAdapter has not been initialized")
            val listener = listener
            val isSelectable = isSelectedModeEnable

            val layoutParams = holder.image.layoutParams as ConstraintLayout.LayoutParams

            if (isUserMessage) {
                // A bias of 1 pushes the user's bubble to the end side, and 0 pushes the other
                // person's bubble to the start side, leaving room for the tail.
                layoutParams.horizontalBias = 1f
                layoutParams.rightMargin = ViewHelpers.contextOf(holder).resources
                    .getDimensionPixelOffset(R.dimen.message_tail_side_margin)
            } else {
                layoutParams.horizontalBias = 0f

                // The opponent's bubble gets the wider left margin in selection mode so the check
                // box, shown on the same side, does not overlap it.
                if (isSelectable) {
                    layoutParams.leftMargin = ViewHelpers.contextOf(holder).resources
                        .getDimensionPixelOffset(R.dimen.message_tail_side_margin_with_check_box)
                } else {
                    layoutParams.leftMargin = ViewHelpers.contextOf(holder).resources
                        .getDimensionPixelOffset(R.dimen.message_tail_side_margin)
                }
            }

            // One transformation is built per bind and shared by whichever loading branch runs, so
            // the tail shape follows isUserMessage and the message id.
            val tailTransform = BubbleTailTransformation(ViewHelpers.contextOf(holder), isUserMessage, message.id)
            val sideRelative = dpToPixels(300f)
            val content = message.content

            // Runs once; breaks leave the block early like labeled blocks.
            while (true) {
                // A local gallery photo is measured from its uri; when the size is unknown, 1 by 1
                // gives a square of sideRelative on each side.
                if (content is GalleryPhoto) {
                    val imageSize = content.uri?.getImageSize(ViewHelpers.contextOf(holder))
                    val imageWidth = imageSize?.width ?: 1
                    val imageHeight = imageSize?.height ?: 1

                    var width: Int
                    var height: Int

                    // The longer side becomes sideRelative and the other scales by the aspect
                    // ratio, multiplying before the integer division. With sideRelative 900, 4000
                    // by 3000 gives 900 by 675, and 1000 by 2000 gives 450 by 900. Equal sides
                    // take the else branch and give a square.
                    if (imageWidth > imageHeight) {
                        width = sideRelative
                        height = imageHeight * sideRelative / imageWidth
                    } else {
                        width = imageWidth * sideRelative / imageHeight
                        height = sideRelative
                    }

                    val (w, h) = width to height

                    layoutParams.width = w
                    layoutParams.height = h

                    holder.image.scaleType = ImageView.ScaleType.CENTER_CROP

                    holder.image.load(content.uri) {
                        transformations(listOf(tailTransform))
                    }

                    holder.image.setOnClickListener(MessageClickListener(message, listener))
                    break
                } else {
                    // Any exception from holder.bind falls through to the PhotoContent attempt
                    // instead of ending the bind.
                    try {
                        holder.bind(message, imageAdapter, tailTransform, listener, layoutParams, sideRelative)
                        break
                    } catch (e: Exception) {
                    }

                    val photo = try {
                        // When this parse also throws, the loop exits with the image size, picture
                        // and image click listener left as they were.
                        photoAdapter.fromJsonValue(content) as PhotoContent?
                    } catch (e: Exception) {
                        break
                    }

                    // Each side prefers the small variant and falls back to large on its own, so
                    // width and height can come from different variants; missing both gives 1, as
                    // above.
                    val imageWidth = photo?.small?.width ?: photo?.large?.width ?: 1
                    val imageHeight = photo?.small?.height ?: photo?.large?.height ?: 1

                    val (width, height) = if (imageWidth > imageHeight) {
                        val width = sideRelative
                        val height = imageHeight * sideRelative / imageWidth
                        width to height
                    } else {
                        val width = imageWidth * sideRelative / imageHeight
                        val height = sideRelative
                        width to height
                    }

                    layoutParams.width = width
                    layoutParams.height = height

                    // The thumbnail shows the small url when present, while a tap opens the large
                    // url in the gallery.
                    holder.image.load(photo?.small?.url ?: photo?.large?.url) {
                        transformations(listOf(tailTransform))
                    }
                    holder.image.setOnClickListener {
                        listener?.openGallery(photo?.large?.url)
                    }

                    holder.image.setOnLongClickListener(MessageLongClickListener(listener, message, 2))
                    break
                }
            }

            // Reassigning the params is what applies the new bias, margins and size to the view.
            holder.image.layoutParams = layoutParams

            val timeLayoutParams = holder.timeContainer.layoutParams as ConstraintLayout.LayoutParams

            if (isUserMessage) {
                timeLayoutParams.rightMargin = ViewHelpers.contextOf(holder).resources
                    .getDimensionPixelOffset(R.dimen.message_time_right_margin_user)
            } else {
                timeLayoutParams.rightMargin = ViewHelpers.contextOf(holder).resources
                    .getDimensionPixelOffset(R.dimen.message_time_right_margin_opponent)
            }

            // The error background also covers LOADING and sent messages by falling to the normal
            // background, so a recycled holder never keeps the red one.
            if (message.status == MessageResponse.Status.ERROR) {
                holder.timeContainer.setBackgroundResource(R.drawable.bg_chat_image_time_error)
            } else {
                holder.timeContainer.setBackgroundResource(R.drawable.bg_chat_image_time)
            }

            holder.timeContainer.layoutParams = timeLayoutParams
            if (isUserMessage) {
                if (message.status == MessageResponse.Status.LOADING) {
                    ViewHelpers.show(holder.statusProgress)
                    ViewHelpers.hide(holder.status)
                } else {
                    ViewHelpers.hide(holder.statusProgress)
                    // ERROR takes priority over the read state. isRead is compared to true, so a
                    // null value shows the single unread check.
                    val drawable: Drawable? = if (message.status == MessageResponse.Status.ERROR) {
                        ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.ic_alert_red)
                    } else if (message.isRead == true) {
                        ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.ic_check_in_white)
                    } else {
                        ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.ic_check_white_small)
                    }
                    holder.status.setImageDrawable(drawable)
                    ViewHelpers.show(holder.status)
                }
            } else {
                // The other person's messages never show a sent state, so both the icon and the
                // spinner stay hidden; visibility is written only when it differs.
                if (holder.status.visibility != View.GONE) {
                    holder.status.visibility = View.GONE
                }
                ViewHelpers.hide(holder.statusProgress)
            }

            // The edit time wins over the creation time, and the text is set to null when neither
            // exists.
            val date: Date? = message.updatedAt ?: message.createdAt
            val time: String? = date?.let { SimpleDateFormat("HH:mm", LocaleConstants.RUSSIAN_BELARUS).format(it) }

            holder.time.text = time

            Logs.debug("Progress = ${message.progress}, status = ${message.status}")

            // The bar only moves forward or resets to 0, so a rebind with older progress cannot
            // pull it back. At 40, a message with 30 keeps 40, while 0 resets it.
            if (message.progress > holder.progress.progress || message.progress == 0) {
                holder.progress.progress = message.progress
            }

            // Progress and cancel show only while uploading with progress from 1 to 100, so a
            // LOADING message at 0 still hides them.
            if (message.status == MessageResponse.Status.LOADING
                && message.progress in 1..100
            ) {
                setViewsVisibility(View.VISIBLE, holder.progress)
                setViewsVisibility(View.VISIBLE, holder.cancelUpload)
            } else {
                setViewsVisibility(View.GONE, holder.progress)
                setViewsVisibility(View.GONE, holder.cancelUpload)
            }

            // The same click listener class is built with a different integer code for each
            // control; cancel, progress, retry, delete and the long clicks all pass their own
            // code.
            holder.cancelUpload.setOnClickListener(MessageClickListener(listener, message, 0))
            holder.progress.setOnClickListener(MessageClickListener(listener, message, 1))

            val errorLayoutParams = holder.errorReason.layoutParams as ConstraintLayout.LayoutParams

            // The error text follows the bubble's side, mirroring the bubble's bias and using the
            // flat side margin.
            if (isUserMessage) {
                errorLayoutParams.horizontalBias = 1.0f
                errorLayoutParams.rightMargin = ViewHelpers.contextOf(holder).resources
                    .getDimensionPixelOffset(R.dimen.message_flat_side_margin)
            } else {
                errorLayoutParams.horizontalBias = 0.0f
                errorLayoutParams.leftMargin = ViewHelpers.contextOf(holder).resources
                    .getDimensionPixelOffset(R.dimen.message_flat_side_margin)
            }

            holder.errorReason.layoutParams = errorLayoutParams
            when (message.status) {
                MessageResponse.Status.ERROR -> {
                    // A null error falls back to the general message string. An empty error hides
                    // only the reason text, while the error container still shows.
                    val error = message.error ?: ViewHelpers.contextOf(holder)
                        .getString(R.string.message_error_general)
                    if (error.isNotEmpty()) {
                        holder.errorReason.text = error
                        if (holder.errorReason.visibility != View.VISIBLE) {
                            holder.errorReason.visibility = View.VISIBLE
                        }
                    } else {
                        if (holder.errorReason.visibility != View.GONE) {
                            holder.errorReason.visibility = View.GONE
                        }
                    }

                    if (holder.errorContainer.visibility != View.VISIBLE) {
                        holder.errorContainer.visibility = View.VISIBLE
                    }
                }
                else -> {
                    setViewsVisibility(View.GONE, holder.errorReason)
                    setViewsVisibility(View.GONE, holder.errorContainer)
                }
            }

            holder.retry.setOnClickListener(MessageClickListener(listener, message, 3))
            holder.delete.setOnClickListener(MessageClickListener(listener, message, 4))

            // The whole item answers long clicks with code 0, separate from the image long click
            // with code 2 set in the PhotoContent branch.
            holder.itemView.setOnLongClickListener(MessageLongClickListener(listener, message, 0))

        }
    }

    companion object {
        @JvmStatic
        fun setCheckIcon(isSelected: Boolean, holder: ImageMessageViewHolder) {
            if (isSelected) {
                holder.checkBox.setImageDrawable(
                    ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.ic_check_box)
                )
            } else {
                holder.checkBox.setImageDrawable(
                    ContextCompat.getDrawable(
                        ViewHelpers.contextOf(holder),
                        R.drawable.ic_check_box_outline_blank
                    )
                )
            }
        }
    }
}
