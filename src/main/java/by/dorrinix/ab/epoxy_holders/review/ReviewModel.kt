/*
 * Epoxy model that binds one ReviewEntity into a ReviewCardHolder inflated from view_review.
 * Holders come from v() and are bound through e() or u(), which both run bindHolder. They are
 * unbound through s(), which disposes the throttled click subscription and clears image loads.
 * bindHolder styles the card from its display mode and card style, sizes it from width and height,
 * and for a non-null entity fills counts, author, date, rating and texts and wires clicks. equals
 * and hashCode cover the entity, size and status flag but only whether a listener is present, so
 * models differing only in which listener they hold compare equal.
 */
package by.dorrinix.ab.epoxy_holders.review

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.ui.LetterAvatarDrawable
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.adverts.DispatchingConsumer
import by.dorrinix.ab.activity.profile.ProfileEntity
import by.dorrinix.ab.activity.reviews_filter.FilterClickListener
import by.dorrinix.ab.repository.model.car_review.status.ReviewMark
import by.dorrinix.ui.base.BaseViewHolder
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import app.review.entity.ReviewCardStyle
import app.review.entity.ReviewDisplayMode
import app.review.entity.ReviewEntity
import util.dpToPixels
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import by.dorrinix.ab.widget.rating.RatingStars
import by.dorrinix.ui.base.ViewHelpers

open class ReviewModel : com.airbnb.epoxy.w<ReviewCardHolder>(), com.airbnb.epoxy.GeneratedModel<ReviewCardHolder> {
    /**
     * When null, bindHolder still sets the card's size and margins but changes no other view, so a
     * recycled holder keeps the previous review's content.
     */
    @JvmField
    var reviewEntity: ReviewEntity? = null
    /**
     * Only a positive value is written to the item view's width; the default -1, or anything up to
     * 0, leaves the width alone and takes the margin branch in bindHolder.
     */
    @JvmField
    var width: Int = -1
    /**
     * Written as-is into the card root's layout height, so the default -2 is
     * ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    @JvmField
    var height: Int = -2
    /**
     * When true, bindHolder shows the review-status label and the rating block; false hides the
     * rating block and leaves the label as the display mode set it.
     */
    @JvmField
    var showUserReviewStatus: Boolean = false
    /**
     * Receives review, profile and throttled click callbacks; equals and hashCode look only at
     * whether it is null.
     */
    @JvmField
    var listener: ReviewCallbacks? = null

    override fun handlePostBind(holder: ReviewCardHolder, position: Int) {
        t(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun handlePreBind(epoxyViewHolder: EpoxyViewHolder, holder: ReviewCardHolder, position: Int) {
        t(position, "The model was changed during the bind call.")
    }

    /**
     * Casts the untyped holder and binds it, so any holder other than a ReviewCardHolder throws
     * ClassCastException.
     */
    override fun e(holder: Any) {
        bindHolder(holder as ReviewCardHolder)
    }

    override fun i(): Int {
        return R.layout.view_review
    }

    /**
     * Undoes bindHolder: disposing the observer stops throttled clicks from dispatching for this
     * review, and clearing Glide on both image views cancels loads that could otherwise land on a
     * recycled view.
     */
    override fun s(viewHolder: Any) {
        viewHolder as ReviewCardHolder
        viewHolder.observer?.let { it.dispose() }
        com.bumptech.glide.Glide.with(viewHolder.userAvatar).clear(viewHolder.userAvatar)
        com.bumptech.glide.Glide.with(viewHolder.reviewPhoto).clear(viewHolder.reviewPhoto)
    }

    /**
     * Sets the id through the superclass and returns this same model, so the id call can be
     * chained.
     */
    override fun l(id: Long): com.airbnb.epoxy.v_2<ReviewCardHolder> {
        super.l(id)
        return this
    }

    /**
     * The entity hash is added without a 31 multiplier, then each later field is folded in with
     * 31; Int overflow simply wraps. With a super hash of 0, a null entity, width -1, height -2, a
     * false flag and a null listener, the result runs 0, 0, -1, -33, -1023, -31713.
     */
    override fun hashCode(): Int {
        // 28629151 == 31^5
        var result = super.hashCode() * 28629151
        result += reviewEntity?.hashCode() ?: 0
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + if (showUserReviewStatus) 1 else 0
        result = 31 * result + if (listener != null) 1 else 0
        return result
    }

    override fun c(controller: EpoxyController) {
        super.c(controller)
        this.d(controller)
    }

    /**
     * Mirrors hashCode field by field: entities compare with their own equals, two nulls count as
     * equal, and listeners match on presence alone.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReviewModel) return false
        if (!super.equals(other)) return false
        if (reviewEntity != null) {
            if (reviewEntity != other.reviewEntity) return false
        } else if (other.reviewEntity != null) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (showUserReviewStatus != other.showUserReviewStatus) return false
        if (listener == null != (other.listener == null)) return false
        return true
    }

    /**
     * Same binding as e(), for a holder that already has the right type.
     */
    override fun u(viewHolder: ReviewCardHolder) {
        bindHolder(viewHolder as ReviewCardHolder)
    }

    override fun v(): ReviewCardHolder {
        return ReviewCardHolder()
    }

    override fun toString() = "ReviewModel_{" +
            "reviewEntity=" + reviewEntity +
            ", width=" + width +
            ", height=" + height +
            ", showUserReviewStatus=" + showUserReviewStatus +
            ", listener=" + listener +
            "}" + super.toString()

    /**
     * Reads each field once into locals, then applies, in order: background and status label from
     * the display mode, size and margins, corner radius, and, only for a non-null entity, content,
     * colours and click handling. Many steps set both states of a view (show or hide, listener or
     * null) because the holder may still carry another review's state.
     */
    fun bindHolder(holder: ReviewCardHolder) {
        val reviewEntity = reviewEntity
        val listener = listener
        val itemWidth = width
        val itemHeight = height
        val showUserReviewStatus = showUserReviewStatus

        val reviewDisplayMode = reviewEntity?.reviewEntityType
        val reviewCardStyle = reviewEntity?.reviewEntityAppearance

        // BEST and WORST show the status label with their own text and background, NEUTRAL and
        // NORMAL hide it, and a null mode touches neither the background nor the label.
        when (reviewDisplayMode) {
            ReviewDisplayMode.BEST -> {
                holder.rootLayout.setBackgroundResource(R.drawable.bg_good_review)
                ViewHelpers.show(holder.reviewStatus)
                holder.reviewStatus.text = holder.itemView.context.getString(R.string.review_best)
                holder.reviewStatus.setBackgroundResource(R.drawable.bg_best_review)
            }
            ReviewDisplayMode.WORST -> {
                holder.rootLayout.setBackgroundResource(R.drawable.bg_bad_review)
                ViewHelpers.show(holder.reviewStatus)
                holder.reviewStatus.text = holder.itemView.context.getString(R.string.review_worst)
                holder.reviewStatus.setBackgroundResource(R.drawable.bg_worst_review)
            }
            ReviewDisplayMode.NEUTRAL -> {
                holder.rootLayout.setBackgroundResource(R.drawable.bg_neutral_review)
                ViewHelpers.hide(holder.reviewStatus)
            }
            ReviewDisplayMode.NORMAL -> {
                when (reviewCardStyle) {
                    ReviewCardStyle.ROUND -> {
                        holder.rootLayout.setBackgroundResource(R.drawable.bg_normal_review)
                    }
                    ReviewCardStyle.ELEVATED -> {
                        holder.rootLayout.setBackgroundResource(R.drawable.bg_normal_review_elevated)
                    }
                    else -> {
                        // A NORMAL card with no style has its background removed, since resource 0
                        // means no background.
                        holder.rootLayout.setBackgroundResource(0)
                    }
                }

                ViewHelpers.hide(holder.reviewStatus)
            }
            else -> Unit
        }

        // Assigning a new params object, instead of editing the old one, makes the root lay out
        // again with the new height.
        holder.root.layoutParams = ConstraintLayout.LayoutParams(holder.root.layoutParams).apply {
            height = itemHeight
        }
        if (itemWidth > 0) {
            // Only the item view's width changes here; the root's margins stay as an earlier bind
            // left them.
            holder.itemView.layoutParams = ViewGroup.LayoutParams(holder.itemView.layoutParams).apply {
                width = itemWidth
            }
        } else {
            // Only the ROUND style gets 16dp side margins. ELEVATED and a missing style get none.
            val sidePadding = if (reviewCardStyle == ReviewCardStyle.ROUND) {
                dpToPixels(16f)
            } else {
                0
            }

            // The cast holds because a ConstraintLayout.LayoutParams was assigned to the root just
            // above.
            holder.root.layoutParams = (holder.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                setMargins(sidePadding, 0, sidePadding, 0)
            }
        }

        // ROUND gets 6dp corners and ELEVATED gets square ones; both force elevation to 0, and a
        // null style leaves radius and elevation untouched.
        when (reviewCardStyle) {
            ReviewCardStyle.ROUND -> {
                holder.root.radius = dpToPixels(6f).toFloat()
                ViewCompat.setElevation(holder.root, 0f)
            }
            ReviewCardStyle.ELEVATED -> {
                holder.root.radius = dpToPixels(0f).toFloat()
                ViewCompat.setElevation(holder.root, 0f)
            }
            else -> Unit
        }


        // Everything below reads the entity; without one, texts, images and click listeners stay
        // as the previous bind left them.
        if (reviewEntity != null) {
            val reviewEntityColorGreen = holder.getColor(R.color.green_a700)
            val reviewEntityColorRed = holder.getColor(R.color.re_500)
            val reviewEntityColorBlack = holder.getColor(R.color.black_primary)
            val reviewEntityColorGrey = holder.getColor(R.color.blue_grey)
            // Only the chosen side is coloured: LIKE turns its count and icon green, DISLIKE turns
            // both red. The other side, or both sides when nothing is chosen, gets black text and
            // a grey icon.
            when (reviewEntity.selectedImpression) {
                ReviewMark.LIKE -> {
                    holder.likeAmount.setTextColor(reviewEntityColorGreen)
                    ReviewCardHolder.tintImage(holder.like, reviewEntityColorGreen)
                    holder.dislikeAmount.setTextColor(reviewEntityColorBlack)
                    ReviewCardHolder.tintImage(holder.dislike, reviewEntityColorGrey)
                }
                ReviewMark.DISLIKE -> {
                    holder.likeAmount.setTextColor(reviewEntityColorBlack)
                    ReviewCardHolder.tintImage(holder.like, reviewEntityColorGrey)
                    holder.dislikeAmount.setTextColor(reviewEntityColorRed)
                    ReviewCardHolder.tintImage(holder.dislike, reviewEntityColorRed)
                }
                else -> {
                    holder.likeAmount.setTextColor(reviewEntityColorBlack)
                    ReviewCardHolder.tintImage(holder.like, reviewEntityColorGrey)
                    holder.dislikeAmount.setTextColor(reviewEntityColorBlack)
                    ReviewCardHolder.tintImage(holder.dislike, reviewEntityColorGrey)
                }
            }
            holder.likeAmount.text = reviewEntity.likes.toString()
            holder.dislikeAmount.text = reviewEntity.dislikes.toString()

            val reviewEntityName = reviewEntity.accountName
            val reviewEntityIsOnline = reviewEntity.accountId

            // The author block depends on accountId being non-null, not on the online flag; with
            // no accountId the name, avatar and online dot are all hidden.
            if (reviewEntityIsOnline != null) {
                ViewHelpers.show(holder.userName)
                ViewHelpers.show(holder.userAvatar)
                // The online dot is shown here and may be hidden again below, so accountOnline
                // alone decides its final state.
                ViewHelpers.show(holder.isUserOnline)

                val offlineColor = holder.getColor(R.color.grey_600)
                val onlineColor = holder.getColor(R.color.clear_blue)

                // A null or empty name falls back to the unknown_user string and is drawn in
                // grey_600 instead of clear_blue.
                val name = if (reviewEntityName.isNullOrEmpty()) {
                    holder.itemView.context.getString(R.string.unknown_user)
                } else {
                    reviewEntityName
                }

                holder.userName.setTextColor(
                    if (reviewEntityName.isNullOrEmpty()) {
                        offlineColor
                    } else {
                        onlineColor
                    }
                )

                // Placeholder Glide shows while the photo loads, drawn from the account id and the
                // first character of the name, or a space when the name is empty.
                val avatarPlaceholder = LetterAvatarDrawable(
                    reviewEntity.accountId ?: 0L,
                    reviewEntityName?.firstOrNull() ?: ' ',
                )

                com.bumptech.glide.Glide.with(holder.userAvatar)
                    .load(reviewEntity.accountPhotoUrl)
                    .centerInside()
                    .circleCrop()
                    .placeholder(avatarPlaceholder)
                    .into(holder.userAvatar)

                holder.userName.text = name

                if (reviewEntity.accountOnline) {
                    ViewHelpers.show(holder.isUserOnline)
                } else {
                    ViewHelpers.hide(holder.isUserOnline)
                }
            } else {
                ViewHelpers.hide(holder.userName)
                ViewHelpers.hide(holder.userAvatar)
                ViewHelpers.hide(holder.isUserOnline)
            }

            // The leading ", " joins the date onto the author name, so it appears only when the
            // author block is shown; with no accountId the text is just updatedAt.
            val reviewDate = buildString {
                if (reviewEntityIsOnline != null) {
                    append(", ")
                }
                append(reviewEntity.updatedAt)
            }
            holder.reviewDate.text = reviewDate
            // The decimal point becomes a comma, so 4.5 shows as "4,5"; the star colour is
            // computed from 0 when the rating is null.
            holder.ratingText.text = reviewEntity.rating.toString().replace('.', ',')
            ReviewCardHolder.tintImage(
                holder.ratingStar,
                RatingStars.colorFor(holder.ratingStar.context, reviewEntity.rating ?: 0f)
            )
            holder.carTitle.text = reviewEntity.carTitle
            holder.reviewTitle.text = reviewEntity.title
            holder.reviewDescription.text = reviewEntity.description
            holder.commentsAmount.text = reviewEntity.comments.toString()

            com.bumptech.glide.Glide.with(holder.reviewPhoto)
                .load(reviewEntity.photoUrl)
                .into(holder.reviewPhoto)

            holder.root.setOnClickListener { _ -> listener?.onReviewSelected(reviewEntity) }

            // Clearing the listener for an unnamed author keeps a recycled view from opening the
            // previous author's profile.
            if (reviewEntityName.isNullOrEmpty()) {
                holder.userName.setOnClickListener(null)
            } else {
                holder.userName.setOnClickListener { _ ->
                    listener?.onProfileSelected(ProfileEntity(reviewEntity.accountId, reviewEntityName, reviewEntity.accountPhotoUrl, null, reviewEntity.accountOnline))
                }
            }

            // The previous subscription is disposed first so a rebound holder stops dispatching
            // for its old review.
            holder.observer?.dispose()
            // throttleFirst lets the first event through and drops the rest for one second after
            // it, then delivers on the main thread; taps at 0 ms, 300 ms and 1200 ms dispatch at 0
            // and 1200.
            val source = Observable.create<Any>(FilterClickListener(holder, 7))
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            // DispatchingConsumer receives each passed event along with the listener and this
            // review; the other three arguments are RxJava's stock error, complete and subscribe
            // handlers.
            val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver(
                DispatchingConsumer(listener, reviewEntity, 7),
                io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer()
            )
            source.subscribe(observer)
            // Kept on the holder so both the next bind and s() can dispose it.
            holder.observer = observer

            // This flag also drives the rating summary. The status text replaces any label set
            // from the display mode above. The background is applied only when the
            // status supplies it; otherwise the previous values stay.
            if (showUserReviewStatus) {
                ViewHelpers.show(holder.reviewStatus)
                holder.reviewStatus.text = reviewEntity.reviewStatus?.reviewStatus
                reviewEntity.reviewStatus?.reviewBackground?.let {
                    holder.reviewStatus.setBackgroundResource(it)
                }
                ViewHelpers.show(holder.ratingBlock)
            } else {
                ViewHelpers.hide(holder.ratingBlock)
            }
        }
    }
}
