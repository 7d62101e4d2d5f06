/*
 * Holds the views of one review card, bound through lazyItemView delegates by id, along with two
 * helpers. getColor turns a colour resource into a packed colour int using the card's context.
 * tintImage then applies that colour to an icon. The holder also keeps an optional Rx subscription
 * for whatever binds it.
 */
package by.dorrinix.ab.epoxy_holders.review

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder
import io.reactivex.rxjava3.disposables.Disposable

class ReviewCardHolder() : BaseViewHolder() {
    val root by lazyItemView<CardView>(R.id.root)
    val rootLayout by lazyItemView<ConstraintLayout>(R.id.rootLayout)
    val userAvatar by lazyItemView<ImageView>(R.id.userAvatar)
    val isUserOnline by lazyItemView<ImageView>(R.id.isUserOnline)
    val reviewPhoto by lazyItemView<ImageView>(R.id.reviewPhoto)
    val ratingStar by lazyItemView<ImageView>(R.id.ratingStar)
    val like by lazyItemView<ImageView>(R.id.like)
    val dislike by lazyItemView<ImageView>(R.id.dislike)
    val userName by lazyItemView<TextView>(R.id.userName)
    val reviewDate by lazyItemView<TextView>(R.id.reviewDate)
    val ratingText by lazyItemView<TextView>(R.id.ratingText)
    val carTitle by lazyItemView<TextView>(R.id.carTitle)
    val reviewTitle by lazyItemView<TextView>(R.id.reviewTitle)
    val reviewDescription by lazyItemView<TextView>(R.id.reviewDescription)
    val commentsAmount by lazyItemView<TextView>(R.id.commentsAmount)
    val likeAmount by lazyItemView<TextView>(R.id.likeAmount)
    val dislikeAmount by lazyItemView<TextView>(R.id.dislikeAmount)
    val reviewStatus by lazyItemView<TextView>(R.id.reviewStatus)
    val photoForeground by lazyItemView<View>(R.id.photo_foreground)
    val ratingBlock by lazyItemView<ConstraintLayout>(R.id.ratingBlock)

    /**
     * The subscription tied to this card. It is null until something assigns one, so callers must
     * check it before disposing.
     */
    var observer: Disposable? = null

    fun getColor(@ColorRes colorRes: Int) = ContextCompat.getColor(itemView.context, colorRes)

    companion object {
        // SRC_IN keeps the drawable's shape and alpha but replaces its colours with the given one,
        // so a grey icon becomes a solid icon of that colour. @JvmStatic lets Java callers use it
        // as a plain static method.
        @JvmStatic
        fun tintImage(image: ImageView, @ColorInt color: Int) {
            image.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }
}
