/*
 * Epoxy controller that adds one RatingQualityModel per ReviewsWithStats entry and passes each the
 * appearance and alwaysIncludeZeroAtRating values given at construction. setUpRatings replaces the
 * stored list and requests a rebuild.
 */
package by.dorrinix.ab.activity.rating_details

import com.airbnb.epoxy.EpoxyController
import common.ReviewsWithStats

class RatingQualitiesController(
        private val appearance: AdvertPhotoHolder,
        private val alwaysIncludeZeroAtRating: Boolean
) : EpoxyController() {
    private val ratings = mutableListOf<ReviewsWithStats>()

    override fun buildModels() {
        ratings.forEachIndexed { i: Int, rating: ReviewsWithStats ->
            val ratingQualityModel = RatingQualityModel()
            // Ids are list positions, so rows are matched by index rather than by content.
            ratingQualityModel.id(i.toLong())
            ratingQualityModel.rating = rating
            ratingQualityModel.alwaysIncludeZeroAtRating = alwaysIncludeZeroAtRating
            ratingQualityModel.appearance = appearance
            add(ratingQualityModel)
        }
    }

    fun setUpRatings(ratings: List<ReviewsWithStats>?) {
        this.ratings.clear()
        // A null list leaves the ratings empty, and the rebuild that follows still removes any old
        // rows.
        ratings?.let {
            this.ratings.addAll(it)
        }
        requestModelBuild()
    }

}
