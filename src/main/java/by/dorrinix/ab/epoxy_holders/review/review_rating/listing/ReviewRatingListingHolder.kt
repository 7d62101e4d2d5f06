/*
 * Holds the views of one review-rating card and fills its two lists. setItemView connects each
 * RecyclerView to the adapter of a lazily built controller, so attaching a view creates both
 * controllers. The model's binding later calls bindRatings for the plus and minus tabs.
 * bindRatings either hands the stats to the marks controller, shows the show-all link and starts a
 * delayed Single delivered on the main thread, or hides that list and shows a placeholder chosen
 * from the isEnough and isPlus flags.
 */
package by.dorrinix.ab.epoxy_holders.review.review_rating.listing

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.reviews.StreamStep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.rating_details.RatingQualitiesController
import by.dorrinix.ab.activity.rating_details.AdvertPhotoHolder
import by.dorrinix.ab.activity.reviews_filter.FilterClickListener
import by.dorrinix.ab.repository.model.car_review.stats.ReviewStatDictionary
import by.dorrinix.ab.epoxy_holders.review.review_rating.controller.ReviewRatingMarksController
import by.dorrinix.ab.widget.rating.RatingView
import by.dorrinix.ui.base.BaseViewHolder
import by.dorrinix.ui.base.ViewHelpers
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

/**
 * Keeps the model it was built for; the tab listener, click listeners and delayed stream created
 * during binding all receive this model.
 */
class ReviewRatingListingHolder(val model: ReviewRatingListingModel) :
    BaseViewHolder() {

    val ratingContainer by lazyItemView<View>(R.id.ratingContainer)
    val container by lazyItemView<ConstraintLayout>(R.id.container)
    val qualityRating by lazyItemView<RatingView>(R.id.qualityRating)
    val authorReviewTitle by lazyItemView<TextView>(R.id.authorReviewTitle)
    val ratingText by lazyItemView<TextView>(R.id.ratingText)
    val amountOfReviews by lazyItemView<TextView>(R.id.amountOfReviews)
    val tabTitle by lazyItemView<TextView>(R.id.tabTitle)
    val divider by lazyItemView<View>(R.id.divider)
    val ratingsList by lazyItemView<RecyclerView>(R.id.ratingsList)
    val marksList by lazyItemView<RecyclerView>(R.id.marksList)
    val authorReviewTabLayout by lazyItemView<TabLayout>(R.id.authorReviewTabLayout)
    val infoIcon by lazyItemView<ImageView>(R.id.infoIcon)
    val noContentText by lazyItemView<TextView>(R.id.noContentText)
    val tabsContent by lazyItemView<View>(R.id.tabsContent)
    val tabBg by lazyItemView<View>(R.id.tabBg)
    val showAll by lazyItemView<TextView>(R.id.showAll)
    val infoStatIcon by lazyItemView<View>(R.id.info_stat_icon)

    /**
     * Runs when a view is attached to this holder. The base call comes first, then both lists get
     * no item animator, a vertical LinearLayoutManager and their controller's adapter.
     */
    override fun setItemView(itemView: View) {
        super.setItemView(itemView)

        // With no animator, row changes on a rebind are applied without animation.
        ratingsList.itemAnimator = null
        ratingsList.layoutManager = LinearLayoutManager(ViewHelpers.contextOf(this))
        ratingsList.adapter = qualitiesController.value.adapter

        marksList.itemAnimator = null
        marksList.layoutManager = LinearLayoutManager(ViewHelpers.contextOf(this))
        marksList.adapter = marksController.value.adapter
    }

    /**
     * Built on first access, which setItemView triggers; the same controller then serves every
     * later bind of this holder.
     */
    val qualitiesController = lazy {
        RatingQualitiesController(
            AdvertPhotoHolder.AUTHOR,
            true
        )
    }

    val marksController = lazy {
        ReviewRatingMarksController(ViewHelpers.contextOf(this), true)
    }

    /**
     * Fills the marks list for the plus or minus tab. isPlus picks the empty message, isEnough
     * says whether the review count reached the model's threshold, and expanded picks how the
     * unused ratings list is hidden.
     */
    fun bindRatings(
        list: List<Any>,
        isPlus: Boolean,
        isEnough: Boolean,
        expanded: Boolean
    ) {
        // The ratings list belongs to the rating tab, so it is always taken out of view here:
        // makeInvisible when expanded, hide otherwise.
        if (expanded) {
            ViewHelpers.makeInvisible(ratingsList)
        } else {
            ViewHelpers.hide(ratingsList)
        }
        // Content needs both a non-empty list and enough reviews; a full list with too few reviews
        // still gets the placeholder.
        if (list.isNotEmpty() && isEnough) {
            ViewHelpers.show(marksList)
            ViewHelpers.hide(infoIcon)
            ViewHelpers.hide(noContentText)
            // The list is assumed to hold ReviewStatDictionary items; because the cast is
            // unchecked, a wrong element type only fails once the controller reads the elements.
            @Suppress("UNCHECKED_CAST")
            (marksController.value).setUpRatings(list as List<ReviewStatDictionary>)

            ViewHelpers.show(showAll)
            // The callable runs at subscribe time. Its result is held back 500 ms and then handed
            // to StreamStep on the main thread.
            Single.fromCallable(FilterClickListener(this, 10))
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StreamStep(model, 10))
        } else {
            ViewHelpers.hide(marksList)
            ViewHelpers.show(infoIcon)
            ViewHelpers.show(noContentText)
            // Example: with isEnough false, the manufacturer no-data text shows whatever isPlus
            // is; with isEnough true and isPlus false, the no-minus text shows.
            noContentText.setText(
                if (isEnough) {
                    if (isPlus) R.string.review_screen_no_plus
                    else R.string.review_screen_no_minus
                } else {
                    R.string.reviews_rating_manufacturer_no_data
                }
            )

            ViewHelpers.hide(showAll)
            // A no-op listener replaces any listener a reused view may still carry from an earlier
            // bind.
            showAll.setOnClickListener { }
        }

    }
}
