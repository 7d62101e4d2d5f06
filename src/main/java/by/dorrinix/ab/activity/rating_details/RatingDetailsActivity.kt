/*
 * Shows one RatingDetailsEntity, read from the EXTRAS_RATING_DETAILS intent extra, on a screen
 * that can be dragged away. onCreate inflates the binding and sets it as the content view. If the
 * extra is present, it then fills the titles, the rating text, the tinted star and the advantage
 * and limitation lines, and gives the per-quality ratings to a RatingQualitiesController whose
 * adapter feeds the recycler. If the extra is missing, the views are left unfilled, but the drag
 * listener, window background and layout listener are still set. Drag dismissal and the back
 * button both close the screen through ViewFinder.closeActivity.
 */
package by.dorrinix.ab.activity.rating_details

import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.DebugBaseActivity
import app.binding.RatingDetailsBinding
import app.compat.ContextCompat
import listeners.GlobalLayoutListener
import app.review.entity.RatingDetailsEntity
import views.ViewFinder
import by.dorrinix.advert.R
import by.dorrinix.ab.widget.rating.RatingStars

class RatingDetailsActivity : DebugBaseActivity() {

    /**
     * Read lazily on first access; it is null when the intent carries no such extra.
     */
    private val ratingDetails: RatingDetailsEntity? by lazy { intent.getParcelableExtra<RatingDetailsEntity>(EXTRAS_RATING_DETAILS) }

    /**
     * The view properties below all go through this binding, so they are valid only once it is
     * inflated, which onCreate forces before setContentView.
     */
    private val binding by lazy { RatingDetailsBinding.inflate(layoutInflater) }
    private val reviewTitle by lazy { binding.reviewTitle }
    private val carTitle by lazy { binding.carTitle }
    private val ratingStar by lazy { binding.ratingStar }
    private val ratingText by lazy { binding.ratingText }
    private val qualityRecycler by lazy { binding.qualityRecycler }
    private val advantages by lazy { binding.advantages }
    private val advantageIcon by lazy { binding.advantageIcon }
    private val limitations by lazy { binding.limitations }
    private val limitationIcon by lazy { binding.limitationIcon }
    private val dragLayout by lazy { binding.dragLayout }
    private val snackbarContent by lazy { binding.snackbarContent }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ratingDetails?.let { ratingDetails ->
            reviewTitle.text = ratingDetails.title
            carTitle.text = ratingDetails.carTitle
            val rating = ratingDetails.rating
            // For example, 4.5 becomes "4,5", and a null rating gives an empty string.
            ratingText.text = rating?.toString()?.replace(".", ",").orEmpty()
            // A null rating is treated as 0f when choosing the star's tint.
            ratingStar.setColorFilter(RatingStars.colorFor(this, rating ?: 0f), PorterDuff.Mode.SRC_IN)
            val advantageItems = ratingDetails.advantages ?: emptyList<Any?>()
            // The icon and the text are hidden together when the list is null or empty; the text
            // is then left as it was.
            advantageIcon.setVisibility(if (advantageItems.isNotEmpty()) View.VISIBLE else View.GONE)
            advantages.setVisibility(if (advantageItems.isNotEmpty()) View.VISIBLE else View.GONE)
            if (advantageItems.isNotEmpty()) {
                // For example, ["a", "b"] becomes "a, b".
                advantages.text = advantageItems.joinToString(", ")
            }

            val limitationItems = ratingDetails.limitations ?: emptyList<Any?>()
            limitationIcon.setVisibility(if (limitationItems.isNotEmpty()) View.VISIBLE else View.GONE)
            limitations.setVisibility(if (limitationItems.isNotEmpty()) View.VISIBLE else View.GONE)
            if (limitationItems.isNotEmpty()) {
                limitations.text = limitationItems.joinToString(", ")
            }

            val qualitiesController = RatingQualitiesController(AdvertPhotoHolder.OTHER, false)
            // The cast is unchecked, so element types are not verified at this point.
            @Suppress("UNCHECKED_CAST")
            qualitiesController.setUpRatings(ratingDetails.ratings as List<common.ReviewsWithStats>?)

            // With the item animator removed, model changes appear without animation.
            qualityRecycler.itemAnimator = null
            qualityRecycler.layoutManager = LinearLayoutManager(this)
            qualityRecycler.adapter = qualitiesController.adapter
        }

        dragLayout.setOnDragDismissedListener { ViewFinder.closeActivity(this) }
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor2(this, R.color.black_60)))
        dragLayout.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this, 9))
    }

    /**
     * Does not call super; it closes the screen through the same path as drag dismissal.
     */
    override fun onBackPressed() {
        ViewFinder.closeActivity(this)
    }

    companion object {
        const val EXTRAS_RATING_DETAILS = "RatingDetailsActivity.EXTRAS_RATING_DETAILS"
    }
}
