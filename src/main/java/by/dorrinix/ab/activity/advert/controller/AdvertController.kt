/*
 * Builds the Epoxy list for an advert screen from fields that callers fill through setters. Each
 * setter method, and each progress or leasing property, stores its value and calls
 * requestModelBuild. buildModels then re-creates the whole list from the current fields in a fixed
 * section order. The actions container, summary, timings and seller sections are always added,
 * even before an advert is set. The other sections appear only when their data is present. The
 * listener and currentAuthorTab properties do not request a rebuild, so a change to them shows
 * only at the next build.
 */
package by.dorrinix.ab.activity.advert.controller

import android.content.Context
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.advert.controller.model.ActionsButtonsModel_
import by.dorrinix.ab.activity.advert.controller.model.ActionsContainerModel_
import by.dorrinix.ab.activity.advert.controller.model.AdvertDescriptionModel_
import by.dorrinix.ab.activity.advert.controller.model.AdvertEquipmentModel_
import by.dorrinix.ab.activity.advert.controller.model.AdvertHeaderModel_
import by.dorrinix.ab.activity.advert.controller.model.AdvertLeasingModel_
import by.dorrinix.ab.activity.advert.controller.model.AdvertPromoteModel_
import by.dorrinix.ab.activity.advert.controller.model.AdvertSellerModel_
import by.dorrinix.ab.activity.advert.controller.model.AdvertShortModel_
import by.dorrinix.ab.activity.advert.controller.model.AdvertTimingsModel_
import by.dorrinix.ab.activity.advert.controller.model.AdvertVinModel_
import by.dorrinix.ab.activity.advert.controller.model.PositiveAndNegativeReviewsModel_
import by.dorrinix.ab.epoxy_holders.review.ReviewModel_
import by.dorrinix.ab.epoxy_holders.review.review_rating.listing.ReviewRatingListingManufacturerModel
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.chat.feature.messaging.ManufacturerReviewsTabListener
import com.airbnb.epoxy.EpoxyController
import common.ReviewsWithStats
import app.advert.entity.AdvertEntity
import app.advert.model.AdvertOptionsModel
import app.review.AuthorTab
import app.review.ReviewsModelDetailsEntity
import app.review.entity.ReviewDisplayMode
import app.review.entity.ReviewEntity

class AdvertController(private val context: Context) : EpoxyController() {

    /**
     * Null until setAdvert, updateAdvert or update runs. Every guard uses safe calls, so a build
     * before then adds only the always-present sections, with null data.
     */
    private var advertEntity: AdvertEntity? = null

    /**
     * Used only by the promotion block. A null or empty string keeps that block out.
     */
    private var advertsCount: String? = null
    private var dictionaries: Map<String, List<Dictionary>>? = null

    /**
     * Passed unchanged to the actions container. It stays null until setOpenActions is first
     * called.
     */
    private var openActionEnable: Boolean? = null
    private var bookmarkProgress = false
    /**
     * These are the owner's open, close and up button spinners. Each assignment triggers a rebuild
     * through its custom setter.
     */
    var openProgress = false
        set(value) {
            field = value
            requestModelBuild()
        }
    var closeProgress = false
        set(value) {
            field = value
            requestModelBuild()
        }
    var upProgress = false
        set(value) {
            field = value
            requestModelBuild()
        }
    var vinProgress = false
        set(value) {
            field = value
            requestModelBuild()
        }
    var leasingEnable = true
        set(value) {
            field = value
            requestModelBuild()
        }
    /**
     * Set to true by setLeasingSuccess. Nothing in this class sets it back to false.
     */
    private var leasingSuccess = false
    private var errors: List<ReviewsWithStats> = arrayListOf()

    /**
     * These are plain properties with no rebuild on assignment. Set them before data arrives, or
     * request a build afterwards.
     */
    var listener: AdvertOptionsModel? = null
    var currentAuthorTab: AuthorTab = AuthorTab.RATING

    /**
     * Holds the seller phone entry that shows progress. It starts as -1 with false and changes
     * only through showPhoneProgress.
     */
    private var phoneIndex = -1
    private var phoneProgress = false

    /**
     * Epoxy runs this on each requested build. Fixed string ids let its diff keep each section's
     * view between rebuilds. Only the single review model is keyed by its reviewId.
     */
    override fun buildModels() {
        ActionsContainerModel_()
            .id("actionsContainer")
            .advertEntity(advertEntity)
            .listener(listener)
            .openActionEnable(openActionEnable)
            .bookmarkProgress(bookmarkProgress)
            .also { add(it) }

        // Owner-only buttons. A null advert or a null user entity counts as not the user's advert.
        if (advertEntity?.userEntity?.isUserAdvert == true) {
            ActionsButtonsModel_()
                .id("actionsButtons")
                .advert(advertEntity)
                .openProgress(openProgress)
                .closeProgress(closeProgress)
                .upProgress(upProgress)
                .listener(listener)
                .also { add(it) }
        }

        AdvertShortModel_()
            .id("advertShort")
            .advertEntity(advertEntity)
            .also { add(it) }

        // Promotion is offered only for the user's own open advert that is not premium yet
        if (advertEntity?.userEntity?.isUserAdvert == true) {
            // isOpen must be exactly true, while a null isPremium counts as not premium. Example:
            // isOpen true, isPremium null and advertsCount "3" add the block, but advertsCount ""
            // does not.
            if (advertEntity?.shortEntity?.isOpen == true && advertEntity?.shortEntity?.isPremium != true) {
                if (advertsCount?.isNotEmpty() == true)
                    AdvertPromoteModel_()
                        .id("advertPromote")
                        .advertsCount(advertsCount)
                        .listener(listener)
                        .also { add(it) }
            }
        }

        // vinEnable uses the same test as the VIN section below, a non-empty label, so the leasing
        // block knows whether a VIN section exists.
        if (advertEntity?.leasingEntity != null) {
            AdvertLeasingModel_()
                .id("advertLeasing")
                .leasingEntity(advertEntity?.leasingEntity)
                .enableButton(leasingEnable)
                .vinEnable(advertEntity?.label?.isNotEmpty() == true)
                .listener(listener)
                .leasingSuccess(leasingSuccess)
                .errors(errors)
                .also { add(it) }
        }


        if (advertEntity?.label?.isNotEmpty() == true) {
            AdvertVinModel_()
                .id("advertVin")
                .advertEntity(advertEntity)
                .listener(listener)
                .progress(vinProgress)
                .also { add(it) }
        }


        // Needs at least one equipment group. The dictionaries passed along may still be null.
        if (advertEntity?.shortEntity?.equipments?.groups?.isNotEmpty() == true) {
            AdvertEquipmentModel_()
                .id("advertEquipment")
                .advertEntity(advertEntity)
                .dictionaries(dictionaries)
                .also { add(it) }
        }

        if (advertEntity?.shortEntity?.description?.isNotEmpty() == true) {
            AdvertDescriptionModel_()
                .id("advertDescription")
                .advertEntity(advertEntity)
                .also { add(it) }
        }

        AdvertTimingsModel_()
            .id("advertTimings")
            .advertEntity(advertEntity)
            .also { add(it) }

        // phoneIndex and phoneProgress travel together, so the model can show a spinner on one
        // phone entry only.
        AdvertSellerModel_()
            .id("advertSeller")
            .advertEntity(advertEntity)
            .listener(listener)
            .phoneIndex(phoneIndex)
            .progress(phoneProgress)
            .also { add(it) }

        // Any reviewsAmount other than 0 passes, so the header and rating row need stats to be set
        // and not report zero reviews.
        if (reviewsModelDetailsEntity != null && reviewsModelDetailsEntity?.reviewsAmount != 0) {
            AdvertHeaderModel_()
                .id("advertHeader")
                .title(context.getString(R.string.reviews_header))
                .also { add(it) }

            // Built with apply because its properties are set directly. Its tab listener wraps
            // this controller with index 0.
            ReviewRatingListingManufacturerModel().apply {
                id("manufacturer_rating")
                authorTab = currentAuthorTab
                details = reviewsModelDetailsEntity
                visible = false
                elevated = false
                expanded = false
                clickable = true
                listener = ManufacturerReviewsTabListener(this@AdvertController, 0)
            }.also { add(it) }

            // Takes the first review in NEUTRAL display mode, if there is one.
            val neutralReview = (reviewsModelDetailsEntity?.reviews as List<ReviewEntity>?)?.find { it.reviewEntityType == ReviewDisplayMode.NEUTRAL }

            // Keeps the WORST and BEST reviews. A null review list gives an empty list.
            val reviews = (reviewsModelDetailsEntity?.reviews as List<ReviewEntity>?)?.filter { it.reviewEntityType == ReviewDisplayMode.WORST || it.reviewEntityType == ReviewDisplayMode.BEST }
                    ?: emptyList()

            // A neutral review takes precedence, and the pair block needs exactly two entries.
            // Example: one BEST and one WORST give size 2 and the pair. A single BEST gives size
            // 1, so no review model is added.
            if (neutralReview != null) {
                ReviewModel_()
                    .id(neutralReview.reviewId)
                    .reviewEntity(neutralReview)
                    .listener(listener)
                    .also { add(it) }
            } else if (reviews.size == 2) {
                PositiveAndNegativeReviewsModel_()
                    .id("positiveAndNegative")
                    .reviews(reviews)
                    .listener(listener)
                    .also { add(it) }
            }
        }
    }

    /**
     * Stores the bookmark spinner state for the actions container, then rebuilds.
     */
    fun bookmarkProgress(bookmarkProgress: Boolean) {
        this.bookmarkProgress = bookmarkProgress
        requestModelBuild()
    }

    /**
     * Full load that replaces the advert, dictionaries and count together. Here the count cannot
     * be null, unlike the field.
     */
    fun setAdvert(advertEntity: AdvertEntity?, dictionaries: Map<String, List<Dictionary>>?, advertsCount: String) {
        this.advertEntity = advertEntity
        this.dictionaries = dictionaries
        this.advertsCount = advertsCount
        requestModelBuild()
    }

    /**
     * Sets the flag passed to the actions container, then rebuilds.
     */
    fun setOpenActions(show: Boolean) {
        this.openActionEnable = show
        requestModelBuild()
    }

    /**
     * Replaces the errors shown in the leasing section. leasingSuccess is left as it is.
     */
    fun setLeasingError(errors: List<ReviewsWithStats>) {
        this.errors = errors
        requestModelBuild()
    }

    /**
     * Marks leasing as succeeded for the leasing section. Nothing here clears it.
     */
    fun setLeasingSuccess() {
        leasingSuccess = true
        requestModelBuild()
    }

    /**
     * Same as setAdvert, but keeps the current dictionaries.
     */
    fun updateAdvert(advertEntity: AdvertEntity?, advertsCount: String) {
        this.advertEntity = advertEntity
        this.advertsCount = advertsCount
        requestModelBuild()
    }

    /**
     * Replaces only the advert and keeps the dictionaries and count.
     */
    fun update(advertEntity: AdvertEntity?) {
        this.advertEntity = advertEntity
        requestModelBuild()
    }

    /**
     * Sets both phone fields before one rebuild, so the seller model never sees a new index paired
     * with an old progress value.
     */
    fun showPhoneProgress(index: Int, progress: Boolean) {
        phoneIndex = index
        phoneProgress = progress
        requestModelBuild()
    }

    /**
     * Review stats for the reviews block. While this is null, that whole block is left out.
     */
    private var reviewsModelDetailsEntity: ReviewsModelDetailsEntity? = null

    /**
     * Replaces the stats. Passing null removes the reviews section on the next build.
     */
    fun setReviewStats(entity: ReviewsModelDetailsEntity?) {
        reviewsModelDetailsEntity = entity
        requestModelBuild()
    }
}
