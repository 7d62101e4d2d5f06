/*
 * Builds the third step of the review-creation form as an Epoxy list with a tenure dropdown, the
 * full review text, a short summary, a video link, per-quality ratings with an average row,
 * pros/cons marks and a rules row. The setUp methods, setters and error methods only store data in
 * fields, and buildModels reads those fields when a build runs. Only removeError and requestBuild
 * start a rebuild, so callers must call requestBuild after other changes. setUpSavedReview must
 * run before setUpMarksList, because marks are filtered by the engine type it derives.
 */
package by.dorrinix.ab.activity.create_review.third_step

import android.content.Context

import by.dorrinix.advert.R
import by.dorrinix.ab.epoxy_holders.review.ReviewDropdownModel
import by.dorrinix.ab.epoxy_holders.review.ReviewFieldTitleModel
import by.dorrinix.ab.epoxy_holders.review.ReviewMarkListener
import by.dorrinix.ab.epoxy_holders.review.ReviewMarkModel
import by.dorrinix.ab.epoxy_holders.review.ReviewMarker
import by.dorrinix.ab.epoxy_holders.review.ReviewRatingModel
import by.dorrinix.ab.epoxy_holders.review.ReviewRatingSumModel
import by.dorrinix.ab.epoxy_holders.review.ReviewRulesModel
import by.dorrinix.ab.epoxy_holders.review.ReviewTextListener
import by.dorrinix.ab.epoxy_holders.review.ReviewTextModel
import by.dorrinix.ab.epoxy_holders.review.ReviewSectionListener
import by.dorrinix.ab.epoxy_holders.review.ReviewEditModel
import by.dorrinix.ab.epoxy_holders.review.DictionarySelectListener
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.car_review.CarReviewState
import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkEntity
import app.review.entity.RatingEntity
import app.review.ReviewTitleData
import common.ReviewsWithStats

import com.airbnb.epoxy.EpoxyController

/**
 * The context is used only to resolve string resources at the start of each build.
 */
class CreateReviewStep3Controller(private val context: Context) : EpoxyController() {

    /**
     * These constants are keys into the errors map, and each input row looks up its own key.
     * ERROR_TENURE is also used as the dropdown's model id.
     */
    companion object {
        const val ERROR_TENURE = "tenure"
        const val ERROR_REVIEW = "text"
        const val ERROR_RATING = "rating"
        const val ERROR_MARKS = "cons"
        const val ERROR_REVIEW_SUMMARY = "summary"
        const val ERROR_YOUTUBE_1 = "videos"
        const val ERROR_YOUTUBE_2 = "videos.INDEX.url"
        const val ERROR_YOUTUBE_3 = "videos.INDEX.type"
    }

    /**
     * The three backing lists are cleared and then refilled by their setUp methods, so each call
     * replaces the previous contents instead of adding to them.
     */
    private val tenureDictionary = arrayListOf<Dictionary>()
    private val marksList = arrayListOf<ReviewMarkEntity>()
    private val ratingsList = arrayListOf<RatingEntity>()
    private var marksListener: ReviewMarkListener? = null
    private var ratingListener: ReviewMarker? = null
    private var tenureListener: DictionarySelectListener? = null
    private var reviewClickListener: ReviewTextListener? = null
    private var shortSummaryTextListener: ReviewSectionListener? = null
    private var youtubeTextListener: ReviewSectionListener? = null
    /**
     * Maps an error key to its message, and a missing key means the row shows no error. setErrors
     * replaces this reference, so later addError and removeError calls change whatever map was
     * passed in.
     */
    private var errors: HashMap<String, String> = hashMapOf()
    private var selectedTenure: Dictionary? = null
    private var shortSummary: String? = null
    private var review: String? = null
    private var youtubeLink: String? = null

    //editText selection
    private var youtubeSelection: Int? = null
    private var summarySelection: Int? = null

    /**
     * Set only by setUpSavedReview. While it is null, setUpMarksList leaves marksList unchanged.
     */
    private var engineType: String? = null

    /**
     * A message stored under an existing key replaces the old one, and no rebuild is requested.
     */
    fun addError(error: ReviewsWithStats) {
        errors[error.first as String] = error.second as String
    }

    /**
     * Models are added in display order, and every value comes from fields set beforehand.
     */
    override fun buildModels() {
        val descriptionTitle = context.getString(R.string.create_review_description_title)
        val shortSummaryTitle = context.getString(R.string.create_review_short_summary_title)
        val shortSummaryHint = context.getString(R.string.create_review_short_summary_hint)
        val ratingTitle = context.getString(R.string.create_review_rating_title)
        val youtubeTitle = context.getString(R.string.create_review_youtube_title)
        val youtubeSubTitle = context.getString(R.string.create_review_youtube_subtitle)
        val youtubeHint = context.getString(R.string.create_review_youtube_hint)
        val marksTitle = context.getString(R.string.create_review_marks_title)
        val marksSubTitle = context.getString(R.string.create_review_marks_subtitle)


        ReviewFieldTitleModel().apply {
            id("descriptionTitle")
            titleModel = ReviewTitleData(descriptionTitle, "", false)
        }.addTo(this)

        // The lookup may return null, in which case the dropdown shows no error.
        errors[ERROR_TENURE].let { error ->
            ReviewDropdownModel().apply {
                id(ERROR_TENURE)
                // All values are set inside apply before addTo.
                selectedDictionary = selectedTenure
                dictionaries = tenureDictionary
                this.error = error
                listener = tenureListener
            }.addTo(this)
        }

        errors[ERROR_REVIEW].let { error ->
            ReviewTextModel().apply {
                id("reviewFull")
                text = this@CreateReviewStep3Controller.review
                this.error = error
                listener = reviewClickListener
            }.addTo(this)
        }

        ReviewFieldTitleModel().apply {
            id("shortSummaryTitle")
            titleModel = ReviewTitleData(shortSummaryTitle, "", false)
        }.addTo(this)

        errors[ERROR_REVIEW_SUMMARY].let { error ->
            ReviewEditModel().apply {
                id("shortSummary")
                hint = shortSummaryHint
                text = shortSummary
                selectionIndex = summarySelection
                description = error
                counterVisible = true
                // The short summary is capped at 100 characters, with a visible counter.
                maxLength = 100
                listener = shortSummaryTextListener
                filtersEnabled = false
            }.addTo(this)
        }


        ReviewFieldTitleModel().apply {
            id("youtubeTitle")
            titleModel = ReviewTitleData(youtubeTitle, " $youtubeSubTitle", false)
        }.addTo(this)

        (errors[ERROR_YOUTUBE_1]
                ?: errors[ERROR_YOUTUBE_2]
                ?: errors[ERROR_YOUTUBE_3]).let { error ->
            ReviewEditModel().apply {
                // The error shown here is the first one found among the videos, videos.INDEX.url
                // and videos.INDEX.type keys, checked in that order.
                id("youtube")
                hint = youtubeHint
                text = youtubeLink
                selectionIndex = youtubeSelection
                counterVisible = false
                description = error
                maxLength = 2000
                listener = youtubeTextListener
            }.addTo(this)
        }

        ReviewFieldTitleModel().apply {
            id("ratingTitle")
            titleModel = ReviewTitleData(ratingTitle, "", false)
        }.addTo(this)

        errors[ERROR_RATING].let { error ->
            // The average row is shown once every rating is set, or when there is a rating error
            val showSum = ratingsList.isNotEmpty() && ratingsList.all { it.value != 0f }
            ratingsList.forEachIndexed { index, rating ->
                ReviewRatingModel().apply {
                    id(rating.id)
                    // When a rating error exists, only the unset rows (value 0) are marked.
                    hasError = error != null && rating.value == 0f
                    quality = rating
                    listener = ratingListener
                    // Each row except the last gets a divider. The last row gets one only when
                    // showSum is true, so it is not separated from a sum row that appears only
                    // because of an error.
                    dividerVisible = index < ratingsList.size - 1 || showSum
                }.addTo(this@CreateReviewStep3Controller)
            }

            if (showSum || error != null) {
                ratingsList.map { it.value }.sum().let { sum ->
                    ReviewRatingSumModel().apply {
                        id("ratingSum")
                        this.error = error
                        // The value is the plain mean over all rows, so unset ratings count as 0.
                        // For example, 4, 5 and 0 give 9 / 3 = 3.0.
                        this.sum = sum / ratingsList.size
                    }.addTo(this)
                }
            }
        }


        ReviewFieldTitleModel().apply {
            id("marksTitle")
            // The marks error only flags this title row, and the mark rows themselves carry no
            // error state.
            titleModel = ReviewTitleData(marksTitle, " $marksSubTitle",errors[ERROR_MARKS] != null)
        }.addTo(this)


        marksList.forEachIndexed { index, mark ->
            ReviewMarkModel().apply {
                id(mark.id)
                this.mark = mark
                // The last mark row has no divider before the rules row.
                dividerVisible = index < marksList.size - 1
                listener = marksListener
            }.addTo(this@CreateReviewStep3Controller)
        }


        ReviewRulesModel().apply {
            id("rules")
        }.addTo(this)
    }

    /**
     * No rebuild is requested, so the cleared errors stay visible until the next build.
     */
    fun clearErrors() {
        errors.clear()
    }

    /**
     * Removing an error rebuilds the list only when the key was present, so repeated edits on a
     * field without an error do not cause rebuilds.
     */
    fun removeError(errorId: String) {
        if (errors.containsKey(errorId)) {
            errors.remove(errorId)
            requestBuild()
        }
    }

    fun requestBuild() {
        requestModelBuild()
    }

    /**
     * The given map is kept as is and takes effect on the next build.
     */
    fun setErrors(newErrors: HashMap<String, String>) {
        this.errors = newErrors
    }

    fun setUpDictionary(dictionary: MutableList<Dictionary>) {
        tenureDictionary.clear()
        tenureDictionary.addAll(dictionary)
    }

    fun setUpListeners(
        marksListener: ReviewMarkListener,
        ratingListener: ReviewMarker,
        tenureListener: DictionarySelectListener,
        reviewClickListener: ReviewTextListener,
        shortSummaryTextListener: ReviewSectionListener,
        youtubeTextListener: ReviewSectionListener
    ) {
        this.marksListener = marksListener
        this.ratingListener = ratingListener
        this.tenureListener = tenureListener
        this.reviewClickListener = reviewClickListener
        this.shortSummaryTextListener = shortSummaryTextListener
        this.youtubeTextListener = youtubeTextListener
    }

    /**
     * Keeps only the marks whose engines contain the current engine type. If setUpSavedReview has
     * not run yet, the call is ignored and the previous list stays.
     */
    fun setUpMarksList(list: List<ReviewMarkEntity>) {
        engineType?.let { engine ->
            marksList.clear()
            marksList.addAll(
                list.filter { mark ->
                    mark.engines.contains(engine)
                }
            )
        }
    }

    fun setUpRatingsList(list: MutableList<RatingEntity>) {
        ratingsList.clear()
        ratingsList.addAll(list)
    }

    fun setUpReview(review: String?) {
        this.review = review
    }

    /**
     * Only the first saved video is restored. Its URL and length are also reported to the video
     * listener as a text change.
     */
    fun setUpSavedReview(carReviewState: CarReviewState) {
        (carReviewState.videos ?: emptyList()).apply {
            if (any()) {
                youtubeLink = first().url
                youtubeTextListener?.let { listener ->
                    (listener as TextChangeListener).onTextChanged(youtubeLink.toString(), youtubeLink.orEmpty().length, true)
                }
            }
        }
        shortSummary = carReviewState.reviewSummary
        review = carReviewState.reviewText
        selectedTenure = carReviewState.tenure

        val car = carReviewState.car
        // When car is null, both flags default to true, which leads to "gasoline".
        val showGas = car?.showGas ?: true
        val showHybrid = car?.showHybrid ?: true
        // For example, showGas false with showHybrid true gives "diesel". showGas true with
        // showHybrid false, or both false, gives "electric".
        engineType = when {
            showGas && showHybrid -> "gasoline"
            !showGas && showHybrid -> "diesel"
            else -> "electric"
        }
    }

    fun setUpSelectedTenure(dictionary: Dictionary) {
        selectedTenure = dictionary
    }

    /**
     * The selection is passed to the edit row as selectionIndex on the next build. Neither setter
     * here requests a rebuild.
     */
    fun setUpShortSummary(shortSummary: String?, selection: Int?) {
        this.shortSummary = shortSummary
        this.summarySelection = selection
    }

    fun setUpYoutubeLink(youtubeLink: String?, selection: Int?) {
        this.youtubeLink = youtubeLink
        this.youtubeSelection = selection
    }
}
