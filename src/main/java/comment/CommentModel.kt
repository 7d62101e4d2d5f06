/*
 * Fills a CommentHolder from one CommentItem each time Epoxy binds a row. bind first stores the
 * comment and listener on the holder. It then sets the avatar, name, date, markdown body, answer
 * button, moderation overlay, indentation and like/dislike controls. Every branch sets each view's
 * state and click listener for both cases, because a recycled holder still carries whatever the
 * previous comment set.
 */
package comment

import androidx.constraintlayout.widget.ConstraintLayout
import by.dorrinix.advert.R
import by.dorrinix.ab.util.markdown.MarkdownRenderer
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import by.dorrinix.ui.base.ViewHelpers

@EpoxyModelClass(layout = R.layout.view_comment_holder)
abstract class CommentModel : EpoxyModelWithHolder<CommentHolder>() {

    @EpoxyAttribute
    lateinit var comment: CommentItem

    @EpoxyAttribute
    var likesActive: Boolean = true

    /**
     * Passed to CommentClickListener with the answer button, so its handler receives the row
     * index.
     */
    @EpoxyAttribute
    var position: Int = 0

    /**
     * DoNotHash keeps the listener out of Epoxy's model equality, so a new listener instance alone
     * does not cause a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: CommentActionListener

    override fun bind(holder: CommentHolder) {
        val c = comment
        val p = position
        val l = likesActive
        val listener = listener

        // These must be set before bindAvatars, because the avatar click reads them back through
        // onCommentClick.
        holder.comment = c
        holder.listener = listener

        // A reply (replyTo not null) passes replyAvatarView as the shown avatar and hides
        // avatarView; a top-level comment does the opposite.
        val replyTo = c.replyTo
        if (replyTo != null) {
            holder.bindAvatars(holder.replyAvatarView, holder.avatarView, c)
        } else {
            holder.bindAvatars(holder.avatarView, holder.replyAvatarView, c)
        }

        holder.nameController.initName(c.name, c.status)
        holder.dateView.text = c.date

        MarkdownRenderer.setMarkdownText(holder.messageView, c.body, c.mentions, 24)

        if (c.isAnswerable) {
            ViewHelpers.show(holder.answerButton)
            holder.answerButton.setOnClickListener(CommentClickListener(listener, c, p, 0))
        } else {
            ViewHelpers.makeInvisible(holder.answerButton)
        }

        if (c.isModerated) {
            ViewHelpers.show(holder.overlapArea)
            ViewHelpers.show(holder.onModerationLabel)
            // The label reacts to taps only while the comment is on moderation, and then it calls
            // onDismiss.
            holder.onModerationLabel.setOnClickListener { listener.onDismiss() }
        } else {
            ViewHelpers.hide(holder.overlapArea)
            ViewHelpers.hide(holder.onModerationLabel)
            // An empty listener replaces any dismiss handler that a recycled holder may still
            // hold.
            holder.onModerationLabel.setOnClickListener { }
        }

        // Assigning layoutParams back after changing marginStart makes the view take the new
        // indentation; c.margin is applied as given.
        holder.commentContainer.run {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.marginStart = c.margin
            layoutParams = lp

        }

        // likesActive only enables or disables the containers; the containers still get their
        // listeners below.
        holder.likeContainer.isEnabled = l
        holder.dislikeContainer.isEnabled = l

        val moderated = c.isModerated

        // Moderated comments hide all four like/dislike views and get no-op listeners, so a tap
        // sends no mark for them.
        if (moderated) {
            ViewHelpers.hide(holder.likeIcon)
            ViewHelpers.hide(holder.likeValue)
            ViewHelpers.hide(holder.dislikeIcon)
            ViewHelpers.hide(holder.dislikeValue)
            holder.likeContainer.setOnClickListener { }
            holder.dislikeContainer.setOnClickListener { }

        } else {
            ViewHelpers.show(holder.likeIcon)
            ViewHelpers.show(holder.likeValue)
            ViewHelpers.show(holder.dislikeIcon)
            ViewHelpers.show(holder.dislikeValue)

            // Like passes 0 and dislike passes 1 as the last argument; that is the only difference
            // between the two listeners.
            holder.likeContainer.setOnClickListener(ReviewMarkClickListener(listener, c, 0))
            holder.dislikeContainer.setOnClickListener(ReviewMarkClickListener(listener, c, 1))

            if (c.isLiked) {
                holder.likeIcon.setImageDrawable(ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.ic_like_filled))
                holder.likeValue.setTextColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.shamrock_green))
            } else {
                holder.likeIcon.setImageDrawable(ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.ic_like_grey))
                holder.likeValue.setTextColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.black_primary))
            }

            if (c.isDisliked) {
                holder.dislikeIcon.setImageDrawable(ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.ic_dislike_filled))
                holder.dislikeValue.setTextColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.re_500))
            } else {
                holder.dislikeIcon.setImageDrawable(ContextCompat.getDrawable(ViewHelpers.contextOf(holder), R.drawable.ic_dislike_grey))
                holder.dislikeValue.setTextColor(ContextCompat.getColor(ViewHelpers.contextOf(holder), R.color.black_primary))
            }

            holder.likeValue.text = c.likes.toString()
            holder.dislikeValue.text = c.dislikes.toString()
        }
    }
}
