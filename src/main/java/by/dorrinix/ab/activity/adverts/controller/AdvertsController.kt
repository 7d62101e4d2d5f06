/*
 * Builds an Epoxy list for an adverts screen from three pieces of state: optional review stats,
 * the advert list and an optional error-or-progress footer. Each setter stores its state and calls
 * requestModelBuild, and buildModels then rebuilds the whole list from the current fields. The
 * order is fixed: a rating header when stats have reviews, two models per advert, the footer if
 * set, then a bottom spacer. The bookmark listener passed in is shared by every advert model and
 * by the footer.
 */
package by.dorrinix.ab.activity.adverts.controller

import app.advert.entity.AdvertEntity
import android.view.ViewGroup
import app.advert.bookmark.BookmarkAdvertHolder
import by.dorrinix.advert.R
import by.dorrinix.ab.epoxy_holders.advert.AdvertDefaultModel
import by.dorrinix.ab.epoxy_holders.advert.AdvertLastUpModel
import by.dorrinix.ab.epoxy_holders.review.review_rating.listing.ReviewRatingListingManufacturerModel
import by.dorrinix.chat.feature.messaging.ManufacturerReviewsTabListener
import com.airbnb.epoxy.EpoxyController
import chat.ErrorOrProgress
import chat.ErrorOrProgressModel
import app.review.AuthorTab
import app.review.ReviewsModelDetailsEntity
import app.epoxy.SpaceModel_
import util.dpToPixels

class AdvertsController(val listener: BookmarkAdvertHolder) : EpoxyController() {
  var currentAuthorTab: AuthorTab = AuthorTab.RATING
  private var reviewsModelDetailsEntity: ReviewsModelDetailsEntity? = null
  private val adverts: MutableList<AdvertEntity> = mutableListOf()
  private var errorOrProgressData: ErrorOrProgress? = null

  override fun buildModels() {
    val stats = reviewsModelDetailsEntity
    // Stats with zero reviews show no header, the same as null stats.
    if (stats != null && stats.reviewsAmount != 0) {
      ReviewRatingListingManufacturerModel().apply {
          id("manufacturer_rating")
          authorTab = currentAuthorTab
          details = stats
          clickable = true
          visible = true
          listener = ManufacturerReviewsTabListener(this@AdvertsController, 1)
      }.also { add(it) }
    }
    // Each advert yields a default model and a last-up model. The suffix keeps their ids distinct,
    // so advert id "a1" gives "a1" and "a1last_up".
    for (advert in adverts) {
      AdvertDefaultModel()
          .id(advert.id)
          .advert(advert)
          .listener(listener)
          .also { add(it) }
      AdvertLastUpModel()
          .id(advert.id + "last_up")
          .advert(advert)
          .listener(listener)
          .also { add(it) }
    }

    errorOrProgressData?.let {
      ErrorOrProgressModel()
          .setError(it)
          .setFooterClickListener(listener)
          .id("footer")
          .also { model -> add(model) }
    }
    // The spacer is added on every build, even when there are no adverts or footer.
    SpaceModel_()
        .id("bottom_space")
        .width(ViewGroup.LayoutParams.MATCH_PARENT)
        .height(dpToPixels(60f))
        .backgroundRes(R.color.pale_grey)
        .also { add(it) }
  }

  fun hideFooter() {
    this.errorOrProgressData = null
    requestModelBuild()
  }

  fun setStats(reviewsModelDetailsEntity: ReviewsModelDetailsEntity?) {
    this.reviewsModelDetailsEntity = reviewsModelDetailsEntity
    requestModelBuild()
  }

  /**
   * Clears the controller's own list and copies the elements into it, so later changes to the
   * caller's list do not reach it.
   */
  fun setUpAdverts(adverts: List<AdvertEntity>) {
    this.adverts.apply {
      clear()
      addAll(adverts)
    }
    requestModelBuild()
  }

  fun showFooter(isError: Boolean, errorReason: String? = null) {
    errorOrProgressData = ErrorOrProgress(errorReason, isError)
    requestModelBuild()
  }

  fun updateManufacturerTab(currentAuthorTab: AuthorTab) {
    this.currentAuthorTab = currentAuthorTab
    requestModelBuild()
  }
}
