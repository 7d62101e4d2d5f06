/*
 * Binds an image chat message to its row. It decodes the message content into an ImageContent and
 * makes the item square. It loads the small image with Coil through the bubble tail
 * transformation. A tap opens the large image and a long press shows the message menu. The status,
 * error, retry, upload and checkbox views are exposed as properties, but bind does not touch them.
 */
package chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.chat.core.entity.message.ImageContent
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import by.dorrinix.chat.feature.messaging.BubbleTailTransformation
import by.dorrinix.chat.feature.messaging.DirectChatImageOpener
import by.dorrinix.ui.base.BaseViewHolder
import coil.Coil
import coil.request.ImageRequest
import com.squareup.moshi.JsonAdapter
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import android.view.ViewGroup.LayoutParams as ItemLayoutParams
import by.dorrinix.chat.feature.messaging.DirectChatActivity

class ImageMessageViewHolder : BaseViewHolder() {
    val image by lazyItemView<ImageView>(R.id.image)
    val status by lazyItemView<ImageView>(R.id.status)
    val time by lazyItemView<TextView>(R.id.time)
    val timeContainer by lazyItemView<View>(R.id.time_container)
    val errorReason by lazyItemView<TextView>(R.id.error_reason)
    val errorContainer by lazyItemView<View>(R.id.error_container)
    val retry by lazyItemView<View>(R.id.retry)
    val delete by lazyItemView<View>(R.id.delete)
    val progress: MaterialProgressBar by lazyItemView<MaterialProgressBar>(R.id.progress)
    val cancelUpload by lazyItemView<View>(R.id.cancel_upload)
    val checkBox by lazyItemView<ImageView>(R.id.check_box)
    val statusProgress by lazyItemView<View>(R.id.status_progress)

    fun bind(
        model: MessageResponse,
        adapter: JsonAdapter<ImageContent>,
        tailTransformation: BubbleTailTransformation,
        imageOpener: DirectChatImageOpener?,
        layoutParams: ItemLayoutParams,
        size: Int,
    ) {
        // fromJsonValue yields a nullable result; when it is null, both the small and large URLs
        // handed on below are null as well.
        val content = adapter.fromJsonValue(model.content)
        // The passed params are changed in place, so a size of 240 makes both width and height
        // 240.
        val lp = layoutParams
        lp.width = size
        lp.height = size

        image.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP

        val imageRequest = ImageRequest.Builder(image.context)
            .data(content?.small)
            .target(image)
            .transformations(tailTransformation)
            .build()

        // enqueue runs asynchronously, so the image is filled in after bind returns.
        Coil.imageLoader(image.context).enqueue(imageRequest)

        image.setOnClickListener {
            // With a null opener the tap does nothing.
            imageOpener?.openGallery(content?.large)
        }

        // A null opener, controller or listener skips the menu. Returning true marks the long
        // press as handled.
        image.setOnLongClickListener {
            (imageOpener?.controller?.listener as DirectChatActivity?)?.showMessageMenu(model)
            true
        }
    }
}
