/*
 * Binds one comment row: it looks up its views through lazyItemView, shows the author avatar and
 * opens the author's profile when the avatar is tapped. CommentModel sets comment and listener on
 * the holder and then calls bindAvatars. A tap on the avatar reads both fields back in
 * onCommentClick, so they must already be set when it happens. The name RecyclerView is wired once
 * in setItemView to the adapter of nameController, which gets this holder as its
 * CommentUserNameListener.
 */
package comment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.LetterAvatarDrawable
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.profile.ProfileEntity
import by.dorrinix.ab.comments.controller.CommentUserNameController
import by.dorrinix.ab.comments.epoxy_models.CommentNameLayoutManager
import by.dorrinix.ui.base.BaseViewHolder
import com.bumptech.glide.Glide
import by.dorrinix.ui.base.ViewHelpers
import app.mvp.contract.CommentUserNameListener

class CommentHolder : BaseViewHolder(), CommentUserNameListener {

    /**
     * Set from CommentModel.bind; onCommentClick does nothing while it is null.
     */
    var comment: CommentItem? = null
    var listener: CommentActionListener? = null

    val avatarView: ImageView by lazyItemView(R.id.avatar)
    val replyAvatarView: ImageView by lazyItemView(R.id.replyAvatar)
    val nameView: RecyclerView by lazyItemView(R.id.name)
    val dateView: TextView by lazyItemView(R.id.date)
    val messageView: TextView by lazyItemView(R.id.message)

    val overlapArea: View by lazyItemView(R.id.overlap)

    val onModerationLabel: TextView by lazyItemView(R.id.on_moderation)

    val answerButton: TextView by lazyItemView(R.id.answer)

    val likeContainer: View by lazyItemView(R.id.like_container)
    val likeIcon: ImageView by lazyItemView(R.id.like_icon)
    val likeValue: TextView by lazyItemView(R.id.like_value)

    val dislikeContainer: View by lazyItemView(R.id.dislike_container)
    val dislikeIcon: ImageView by lazyItemView(R.id.dislike_icon)
    val dislikeValue: TextView by lazyItemView(R.id.dislike_value)

    val commentContainer: ConstraintLayout by lazyItemView(R.id.comment_container)

    val nameController = CommentUserNameController(this)

    /**
     * Wires the name list once per item view, so a bind only has to pass new data through
     * nameController.initName; item prefetch is turned off on its layout manager.
     */
    override fun setItemView(itemView: View) {
        super.setItemView(itemView)
        val c = ViewHelpers.contextOf(this)
        nameView.adapter = nameController.adapter
        nameView.layoutManager = CommentNameLayoutManager(c).apply { isItemPrefetchEnabled = false }
    }

    /**
     * Shows mainAvatar and hides replyAvatar. CommentModel swaps the two arguments for replies, so
     * a reply shows its avatar in the replyAvatar slot.
     */
    fun bindAvatars(mainAvatar: ImageView, replyAvatar: ImageView, comment: CommentItem) {
        ViewHelpers.show(mainAvatar)
        ViewHelpers.hide(replyAvatar)

        // An empty name falls back to a space, so that indexing [0] cannot throw.
        val firstLetter = if (comment.name.isEmpty()) ' ' else comment.name[0]
        val drawable = LetterAvatarDrawable(comment.authorId, firstLetter)

        val context = ViewHelpers.contextOf(this)
        Glide.with(context)
                .load(comment.avatarUrl)
                .centerCrop()
                .dontAnimate()
                .circleCrop()
                .placeholder(drawable)
                .into(mainAvatar)

        // Tapping the avatar opens the author's profile
        mainAvatar.setOnClickListener { onCommentClick() }
    }

    fun onCommentClick() {
        val c = comment ?: return
        val l = listener ?: return

        val profileEntity = ProfileEntity(c.authorId, c.name, c.avatarUrl, 0)
        l.onUserSelected(profileEntity)
    }
}
