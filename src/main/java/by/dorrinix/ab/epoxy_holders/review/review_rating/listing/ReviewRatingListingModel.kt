/*
 * Binds review statistics to a ReviewRatingListingHolder as an Epoxy model. The attributes set by
 * the builder of the model decide the look: elevated switches between a raised card with margins
 * and a flat one, clickable turns the review count into a tappable link, visible shows the info
 * icon, and expanded is passed down to choose how unused lists are hidden. bind forwards to u. u
 * draws the header from details and, for generation and group levels, rebuilds three tabs and
 * routes the selected one to the qualities list or to the holder's bindRatings. Apart from the
 * card styling, nothing is drawn until both details and authorTab are set.
 */
package by.dorrinix.ab.epoxy_holders.review.review_rating.listing

import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import by.dorrinix.advert.R
import by.dorrinix.abtest.util.FormatUtils
import by.dorrinix.ui.base.BaseViewHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.w
import by.dorrinix.ui.base.ViewHelpers
import by.dorrinix.ab.widget.rating.RatingStars
import extensions.setFontBold
import app.review.AuthorTab
import app.review.ReviewLevel
import app.review.ReviewsModelDetailsEntity
import util.dpToPixels
import app.util.PluralFormatter.formatPlural

@EpoxyModelClass
abstract class ReviewRatingListingModel : w<ReviewRatingListingHolder>() {

    /**
     * Supplies the count, average, level and the three lists; while null, u applies only the card
     * styling.
     */
    @EpoxyAttribute
    @JvmField
    var details: ReviewsModelDetailsEntity? = null

    /**
     * Selected tab; it is only acted on when details is present, and it only drives the lists for
     * generation and group levels.
     */
    @EpoxyAttribute
    @JvmField
    var authorTab: AuthorTab? = null

    @EpoxyAttribute
    @JvmField
    var listener: ReviewRatingListingListener? = null

    /**
     * Controls only the info-stat icon at the end of u.
     */
    @EpoxyAttribute
    @JvmField
    var visible = false

    /**
     * When true, the review count gets link colour, a ripple background and a click listener.
     */
    @EpoxyAttribute
    @JvmField
    var clickable = false

    @EpoxyAttribute
    @JvmField
    var elevated = true

    /**
     * Passed to bindRatings and used by the rating tab branch to choose makeInvisible over hide.
     */
    @EpoxyAttribute
    @JvmField
    var expanded = true

    /**
     * The tab layout receives the tabListener of the holder's model, built once on first access
     * and reused on every later bind.
     */
    val tabListener = lazy { ReviewRatingListingTabListener(this) }

    override fun i(): Int = R.layout.view_review_rating_listing_manufacturer_model

    /**
     * Every bind goes through u, so the whole card is redrawn each time.
     */
    override fun bind(holder: ReviewRatingListingHolder) {
        u(holder)
    }

    override fun u(holder: ReviewRatingListingHolder) {
        // Inside this block, unqualified names such as model, qualitiesController and bindRatings
        // resolve to the holder, not to this model.
        with(holder as ReviewRatingListingHolder) {
            // Both branches set elevation, margins and background, so a recycled view never keeps
            // the other branch's styling; the raised card uses 2 dp elevation and 16 dp margins on
            // each side.
            if (elevated) {
                ratingContainer.setElevation(dpToPixels(2F).toFloat())
                val params = container.layoutParams as ConstraintLayout.LayoutParams
                val m = dpToPixels(16F)
                params.setMargins(m, m, m, m)
                container.setBackgroundResource(R.drawable.bg_rating_manufacturer_model)
            } else {
                ratingContainer.minimumHeight = 0
                ratingContainer.setElevation(0F)
                val params = container.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(0, 0, 0, 0)
                container.background = null
            }

            details?.let { details ->
                authorTab?.let { tab ->

                    val count = details.reviewsAmount
                    // The threshold is three reviews: with 2, isEnough is false and the plus or
                    // minus tab shows the manufacturer no-data text instead of marks.
                    val isEnough = count >= 3
                    // formatPlural picks among the one, two, five and zero string forms according
                    // to count.
                    amountOfReviews.text = formatPlural(ViewHelpers.contextOf(this), count,
                        R.string.review_2_stats_one,
                        R.string.review_2_stats_two,
                        R.string.review_2_stats_five,
                        R.string.review_2_stats_zero, null)
                    if (clickable) {
                        amountOfReviews.setTextColor(ContextCompat.getColor(ViewHelpers.contextOf(this), R.color.clear_blue))
                        val outValue = TypedValue()
                        // Resolves the theme's selectableItemBackground to a drawable resource
                        // that gives the tap feedback.
                        ViewHelpers.contextOf(this).theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                        amountOfReviews.setBackgroundResource(outValue.resourceId)
                        // The second argument is 0 here and 1 on the info icon at the end of u.
                        amountOfReviews.setOnClickListener(ReviewRatingClickListener(model, 0))
                    } else {
                        amountOfReviews.setTextColor(ContextCompat.getColor(ViewHelpers.contextOf(this), R.color.black_disabled))
                        amountOfReviews.background = null
                    }

                    // The star fill is a fraction of five, so a rounded value of 4.5 gives 0.9;
                    // the colour comes from the unrounded average.
                    qualityRating.applyRating(RatingStars.colorFor(ViewHelpers.contextOf(this), details.ratingAverage), RatingStars.roundToHalfStar(details.ratingAverage) / 5)
                    ratingText.text = FormatUtils.formatFloat(details.ratingAverage, true, 1)

                    // Only MANUFACTURER gets its own title; every other level uses the model
                    // title.
                    authorReviewTitle.setText(
                        when (details.level) {
                            ReviewLevel.MANUFACTURER -> R.string.reviews_rating_manufacturer_title
                            else -> R.string.reviews_rating_model_title
                        }
                    )
                    // Tabs appear only for GENERATION and GROUP; every other level hides the whole
                    // tab area.
                    when (details.level) {
                        ReviewLevel.GENERATION,
                        ReviewLevel.GROUP -> {
                            tabTitle.setText(
                                when (tab) {
                                    AuthorTab.RATING -> R.string.review_screen_rating
                                    AuthorTab.MINUS -> R.string.review_screen_minus
                                    AuthorTab.PLUS -> R.string.review_screen_plus
                                }
                            )

                            ViewHelpers.show(tabTitle)
                            ViewHelpers.show(divider)
                            ViewHelpers.show(tabsContent)
                            ViewHelpers.show(authorReviewTabLayout)
                            ViewHelpers.show(tabBg)

                            // Tabs are rebuilt on every bind: new tabs are created, the old ones
                            // removed, then the new ones added in the order rating, plus, minus.
                            val rating = authorReviewTabLayout.newTab()
                            rating.setText((R.string.review_screen_rating))
                            val plus = authorReviewTabLayout.newTab()
                            plus.setText((R.string.review_screen_plus))
                            val minus = authorReviewTabLayout.newTab()
                            minus.setText((R.string.review_screen_minus))
                            authorReviewTabLayout.removeAllTabs()
                            authorReviewTabLayout.addTab(rating)
                            authorReviewTabLayout.addTab(plus)
                            authorReviewTabLayout.addTab(minus)

                            // The selection is made before this bind's listener is attached below.
                            when (tab) {
                                AuthorTab.RATING -> authorReviewTabLayout.selectTab(rating, true)
                                AuthorTab.MINUS -> authorReviewTabLayout.selectTab(minus, true)
                                AuthorTab.PLUS ->authorReviewTabLayout.selectTab(plus, true)
                            }

                            // Clearing first keeps one copy of the listener however often the view
                            // is rebound.
                            authorReviewTabLayout.clearOnTabSelectedListeners()
                            authorReviewTabLayout.addOnTabSelectedListener(model.tabListener.value)
                            authorReviewTabLayout.setFontBold(ViewHelpers.contextOf(this).getString(R.string.font_family_medium))

                            when (tab) {
                                // The rating tab shows the qualities list and clears the marks
                                // area and show-all link used by the plus and minus tabs.
                                AuthorTab.RATING -> {
                                    ViewHelpers.show(ratingsList)
                                    if (expanded) {
                                        ViewHelpers.makeInvisible(marksList)
                                        ViewHelpers.makeInvisible(infoIcon)
                                        ViewHelpers.makeInvisible(noContentText)
                                    } else {
                                        ViewHelpers.hide(marksList)
                                        ViewHelpers.hide(infoIcon)
                                        ViewHelpers.hide(noContentText)
                                    }

                                    ViewHelpers.hide(showAll)
                                    showAll.setOnClickListener { }


                                    (qualitiesController.value).setUpRatings(
                                        details.ratings ?: emptyList()
                                    )
                                }
                                // Minus shows limitations with isPlus false; a null list becomes
                                // empty and so gets the placeholder.
                                AuthorTab.MINUS -> {
                                    bindRatings(
                                        details.limitations ?: emptyList(),
                                        false,
                                        isEnough,
                                        expanded
                                    )
                                }
                                // Plus shows advantages with isPlus true, following the same rules
                                // as the minus tab.
                                AuthorTab.PLUS -> {
                                    bindRatings(
                                        details.advantages ?: emptyList(),
                                        true,
                                        isEnough, expanded
                                    )
                                }
                            }

                        }
                        else -> {
                            ViewHelpers.hide(tabTitle)
                            ViewHelpers.hide(divider)
                            ViewHelpers.hide(tabsContent)
                            ViewHelpers.hide(authorReviewTabLayout)
                            ViewHelpers.hide(tabBg)
                        }
                    }

                    // The icon's click listener is set even when the icon is hidden.
                    infoStatIcon.isVisible = visible
                    infoStatIcon.setOnClickListener(ReviewRatingClickListener(model, 1))
                }
            }
        }
    }
}
