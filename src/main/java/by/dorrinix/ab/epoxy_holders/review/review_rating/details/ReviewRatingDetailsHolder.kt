/*
 * Holds the views of a review rating details item and fills its marks section. setItemView stores
 * the item view and connects two RecyclerViews to Epoxy controllers: ratingsList gets the
 * qualities controller and marksList gets a ReviewRatingMarksController. showRatings depends on
 * that connection. It either passes the ratings to the marks controller, which trims them to its
 * height budget, or shows an info icon and an empty-state message in place of the list.
 */
package by.dorrinix.ab.epoxy_holders.review.review_rating.details

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.dorrinix.advert.R
import by.dorrinix.ab.activity.rating_details.RatingQualitiesController
import by.dorrinix.ab.activity.rating_details.AdvertPhotoHolder
import by.dorrinix.ab.epoxy_holders.review.review_rating.controller.ReviewRatingMarksController
import by.dorrinix.ab.repository.model.car_review.stats.ReviewStatDictionary
import by.dorrinix.ab.widget.rating.RatingView

import by.dorrinix.ui.base.BaseViewHolder

import by.dorrinix.ui.base.ViewHelpers
import com.google.android.material.tabs.TabLayout

import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import schedulers.IoSchedulers
import java.util.concurrent.TimeUnit

class ReviewRatingDetailsHolder(
    val model: ReviewRatingDetailsModel
): BaseViewHolder() {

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

    /**
     * Kept as a Lazy object rather than a delegated property, so callers read it through value.
     */
    val qualitiesController = lazy {
        RatingQualitiesController(
            AdvertPhotoHolder.AUTHOR,
            true
        )
    }

    private val marksController by lazy {
        // Built on first use with the holder's context and without extra padding, so titles get
        // the 16 dp left padding.
        ReviewRatingMarksController(ViewHelpers.contextOf(this), false)
    }

    override fun setItemView(itemView: View) {
        // Assigned before any of the view properties below is first read.
        this.itemView = itemView
        ratingsList.also {
            // A null itemAnimator turns off change animations when the list is rebuilt.
            it.itemAnimator = null
            it.layoutManager = LinearLayoutManager(ViewHelpers.contextOf(this))
            it.adapter = qualitiesController.value.adapter
        }

        marksList.also {
            it.itemAnimator = null
            it.layoutManager = LinearLayoutManager(ViewHelpers.contextOf(this))
            it.adapter = marksController.adapter
        }
    }

    fun showRatings(ratings: List<ReviewStatDictionary>, isPlus: Boolean, showMarks: Boolean) {
        // ratingsList is made invisible in both branches; only the marks list or the empty state
        // is shown.
        ViewHelpers.makeInvisible(ratingsList)
        if (ratings.isEmpty() || !showMarks) {
            ViewHelpers.makeInvisible(marksList)
            ViewHelpers.show(infoIcon)
            ViewHelpers.show(noContentText)
            // Without showMarks, the manufacturer no-data text is used even when ratings are
            // present. With showMarks and no ratings, isPlus picks the text: for example, isPlus
            // false gives review_screen_no_minus.
            val noData = if (showMarks) {
                if (isPlus) R.string.review_screen_no_plus else R.string.review_screen_no_minus
            } else R.string.reviews_rating_manufacturer_no_data
            noContentText.setText(noData)
            ViewHelpers.hide(showAll)
            // Replaces any earlier click listener with one that does nothing.
            showAll.setOnClickListener { }
        } else {
            ViewHelpers.show(marksList)
            ViewHelpers.hide(infoIcon)
            ViewHelpers.hide(noContentText)
            // The controller may show fewer marks than it receives, since it drops titles that
            // exceed its height budget.
            marksController.setUpRatings(ratings)
            ViewHelpers.show(showAll)
            /* Left out: neither the height sampler (observables.TimerObservable) nor the model's adjustHeight exists in
               this version, and nothing shows what the height is for; the marks list keeps its laid-out height.
            TimerObservable({ marksList.height }, 1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(IoSchedulers.io())
                .subscribe(LambdaObserver(model::adjustHeight, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
            */
        }
    }


}
