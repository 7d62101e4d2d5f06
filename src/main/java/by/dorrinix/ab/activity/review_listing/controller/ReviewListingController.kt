package by.dorrinix.ab.activity.review_listing.controller

import app.review.AuthorTab
import app.review.entity.ReviewEntity
import by.dorrinix.ab.activity.review_listing.ReviewListingActivity
import by.dorrinix.ab.epoxy_holders.review.ReviewModel_
import by.dorrinix.ab.epoxy_holders.review.review_rating.listing.ReviewRatingListingManufacturerModel
import chat.ErrorOrProgress
import chat.ErrorOrProgressModel_
import com.airbnb.epoxy.EpoxyController
import review.ReviewListingEntity

/**
 * The reviews list: the rating block of the filtered model with its tabs when there is one, the
 * reviews, and the paging footer while a page loads or after it failed. Every change rebuilds
 * the whole list.
 */
class ReviewListingController(private val view: ReviewListingActivity) : EpoxyController() {
    private var currentTab = AuthorTab.RATING
    private var listing: ReviewListingEntity? = null
    private var footer: ErrorOrProgress? = null

    override fun buildModels() {
        val listing = listing ?: return
        listing.reviewsDetails?.let { details ->
            ReviewRatingListingManufacturerModel().apply {
                id("manufacturer_rating")
                this.details = details
                authorTab = currentTab
                listener = view
                visible = true
                clickable = true
            }.addTo(this)
        }
        @Suppress("UNCHECKED_CAST")
        for (review in listing.reviews as List<ReviewEntity>) {
            ReviewModel_().apply {
                id("review_${review.reviewId}")
                reviewEntity(review)
                listener(view)
            }.addTo(this)
        }
        footer?.let {
            ErrorOrProgressModel_().apply {
                id("footer")
                error(it)
                footerClickListener(view)
            }.addTo(this)
        }
    }

    fun initReviews(listing: ReviewListingEntity) {
        this.listing = listing
        requestModelBuild()
    }

    /** Replaces any earlier footer: a progress row, or an error row with its message. */
    fun showFooter(isError: Boolean, message: String? = null) {
        footer = ErrorOrProgress(message, isError)
        requestModelBuild()
    }

    fun hideFooter() {
        footer = null
        requestModelBuild()
    }

    fun updateManufacturerTab(tab: AuthorTab) {
        currentTab = tab
        requestModelBuild()
    }
}
