/*
 * Runs the third step of writing a car review. It keeps the step's edits (text, summary, video
 * link, ratings, selected marks) and writes them into the state CarReviewStorage holds for
 * createMode. onFirstViewAttach builds the form from the initial filter attributes and loads the
 * marks. Edits arrive through saveTypeReview and updateMark, which persist via saveReview.
 * sendReview reads the stored state back and either updates the stored review or submits a new
 * one.
 */
package by.dorrinix.ab.activity.create_review.third_step

import android.content.Context
import by.dorrinix.advert.account.AccountModel
import mode.CreateMode
import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.car_review.CarReview
import by.dorrinix.ab.repository.model.car_review.CarReviewVideo
import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkEntity
import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkSelectedState
import by.dorrinix.ab.storage.CarReviewStorage
import by.dorrinix.ab.storage.PhotoStorage
import app.filter.FilterState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import app.mvp.LifecycleEvent
import app.review.mapping.ReviewFormMapper
import marks.ReviewMarksMapper
import moxy.InjectViewState
import app.review.entity.RatingEntity
import app.reviews.ReviewActionFunction
import app.reviews.ReviewsAccountHolder
import app.reviews.ReviewsRepositoryHolder
import rx.RxErrorTransformer
import app.scheduler.SchedulerProvider
import common.ReviewsWithStats
import app.reviews.RequestStepFunction

@InjectViewState
class ThirdStepCreatingReviewPresenter constructor(
    private val context: Context,
    @JvmField val initialData: FilterState,
    private val schedulers: SchedulerProvider,
    private val reviewMarksSource: ReviewsRepositoryHolder,
    @JvmField val reviewStorage: CarReviewStorage,
    private val reviewRepository: ReviewsAccountHolder,
    @JvmField val marksStorage: PhotoStorage,
    @JvmField val accountManager: AccountModel,
) :
    BaseMvpPresenter<ThirdStepView>() {
    @JvmField var dictionary: Dictionary? = null
    /**
     * Review text: saveReview trims it and stores it as reviewText, or "" when null.
     */
    @JvmField var pros: String? = null
    @JvmField var cons: String? = null
    /**
     * Becomes the only saved video, and only when it is non-null and not empty.
     */
    @JvmField var videoUrl: String? = null
    /**
     * Filled in onFirstViewAttach, each entry starting at 0f; saveReview turns it into the
     * id-to-rating map.
     */
    @JvmField val primaryMarks: ArrayList<RatingEntity> = ArrayList()
    @JvmField val selectedMarks: ArrayList<ReviewMarkEntity> = ArrayList()
    /**
     * Read by saveReview, sendReview and the current review lookup; reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var createMode: CreateMode
    /**
     * Lazy, so the review is looked up once on first access, and later changes to createMode or
     * storage are not seen.
     */
    private val currentReview = lazy(ThirdStepCurrentReviewProvider(this))
    @JvmField val hasReview = lazy(ThirdStepHasReviewCheck(this))
    @JvmField var formState: Step3Entity =
        Step3Entity(emptyList<Any>(), emptyList<Any>(), emptyList<Any>())

    /**
     * Does nothing when no state is stored for createMode. Each stream emits its startWith item
     * first, then the mapped result. Errors from the request or mapping turn into a result value
     * via onErrorReturn.
     */
    fun sendReview() {
        val review = getCurrentReview()
        val reviewId = review?.id
        val carReviewState = reviewStorage.getState(createMode)
        // A stored review with an id selects the update path: flag true, ReviewActionFunction with
        // that id, and ReviewResultConsumer with 1.
        if (reviewId != null && carReviewState != null) {
            val reviewPairs = marksStorage.getNonEmptyPairs(createMode)
            val pairsAsMap: MutableList<Map<String, String>> = ArrayList(reviewPairs.size)
            for (pair in reviewPairs) {
                pairsAsMap.add((pair as ReviewsWithStats).second as Map<String, String>)
            }
            val request = ReviewFormMapper.createCarReviewRequest(carReviewState, pairsAsMap, true)
            // Subscription work runs on the io scheduler, and results are delivered on the Android
            // main thread.
            val disposable = reviewRepository.portalAccountModule
                .createUserFlow()
                .flatMap(ReviewActionFunction(reviewRepository, reviewId, request, 0))
                .map(ReviewResponseMapper.REVIEW_MAPPER)
                .onErrorReturn(ReviewResponseMapper.ERROR_MAPPER)
                .startWith(ObservableFromCallable(NetworkResultFactory.LIST_SOURCE))
                .subscribeOn(SchedulerProvider.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReviewResultConsumer(this, 1))
            disposeOn(
                disposable,
                LifecycleEvent.DESTROY
            )
        } else if (carReviewState != null) {
            val reviewPairs = marksStorage.getNonEmptyPairs(createMode)
            val pairsAsMap: MutableList<Map<String, String>> = ArrayList(reviewPairs.size)
            for (pair in reviewPairs) {
                pairsAsMap.add((pair as ReviewsWithStats).second as Map<String, String>)
            }
            val request =
                ReviewFormMapper.createCarReviewRequest(carReviewState, pairsAsMap, false)
            val disposable = reviewRepository.portalAccountModule
                .createUserFlow()
                .flatMap(RequestStepFunction(reviewRepository, request, 3))
                .map(ReviewResponseMapper.SUMMARY_MAPPER)
                .onErrorReturn(ReviewResponseMapper.LIST_MAPPER)
                .startWith(
                    ObservableFromCallable(NetworkResultFactory.REVIEW_SOURCE)
                )
                .subscribeOn(SchedulerProvider.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReviewResultConsumer(this, 0))
            disposeOn(
                disposable,
                LifecycleEvent.DESTROY
            )
        }
    }

    /**
     * The text that TypeReviewActivity gives back: it becomes the review text and the draft is
     * saved. A cancelled edit (null) keeps the text as it was.
     */
    fun saveTypeReview(text: String?) {
        if (text == null) return
        pros = text
        saveReview()
        viewState.updateReview(text)
    }

    /**
     * Null when createMode's ordinal is neither 2 nor 3, or when storage holds no review for it.
     */
    fun getCurrentReview(): CarReview? {
        return currentReview.value
    }

    fun updateMark(markId: String, selectedState: ReviewMarkSelectedState, forceSave: Boolean) {
        // An unknown id leaves the list unchanged, but the count check below still runs.
        val indexInSelected =
            selectedMarks.indexOfFirst { mark: ReviewMarkEntity -> mark.id == markId }
        if (indexInSelected != -1) {
            val newEntity = selectedMarks[indexInSelected].copyWithState(selectedState)
            selectedMarks.removeAt(indexInSelected)
            selectedMarks.add(indexInSelected, newEntity)
            if (forceSave) {
                saveReview()
                viewState.updateMarks(selectedMarks)
            }
        }
        // Counts marks whose state is not NONE; for example, four marks with one NONE give 3, so
        // the "cons" error is removed. This method never adds the error back.
        if (selectedMarks.filter { it.reviewMarkSelectedState != ReviewMarkSelectedState.NONE }.size >= 3) {
            viewState.removeCreateReviewError("cons")
        }
    }

    /**
     * Every emission goes to ThirdStepResultHandler: first the startWith item, then the mapped
     * marks or, on error, the fallback value.
     */
    fun loadReviewMarks() {
        val marksRepository = reviewMarksSource.reviewRepository
        // observeOn comes before map and onErrorReturn, so both mappers run on the main thread.
        val disposable = RxErrorTransformer.transformSingle(
            marksRepository.api
                .reviewMarks()
                .map(ReviewMarksMapper),
            marksRepository.errorTransformer
        )
            .subscribeOn(SchedulerProvider.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
            .map(ReviewResponseMapper.DICTIONARY_MAPPER)
            .onErrorReturn(ReviewResponseMapper.FALLBACK_MAPPER)
            .startWith(
                io.reactivex.rxjava3.internal.operators.single.SingleFromCallable(NetworkResultFactory.FALLBACK_SOURCE)
            )
            .subscribe(ThirdStepResultHandler(this))
        disposeOn(
            disposable,
            LifecycleEvent.DESTROY
        )
    }

    /**
     * Copies the stored state for createMode, replacing its summary, text, tenure, videos, rating
     * and marks and keeping its other values.
     */
    fun saveReview() {
        val videos: MutableList<CarReviewVideo> = ArrayList()
        if (videoUrl != null && videoUrl!!.isNotEmpty()) {
            videos.add(CarReviewVideo(videoUrl!!))
        }
        val marks: MutableMap<String, Int> = HashMap()
        for (primaryMark in primaryMarks) {
            // Ratings are truncated (4.7f becomes 4), and a repeated id keeps the last value.
            marks[primaryMark.id] = primaryMark.value.toInt()
        }
        val carReviewState = reviewStorage.getState(createMode)
        // When getState returns null, the ?. copy is skipped and saveState receives null.
        reviewStorage.saveState(
            carReviewState?.copy(
                reviewSummary = cons?.trim()?.toString() ?: "",
                reviewText = pros?.trim()?.toString() ?: "",
                tenure = dictionary,
                videos = videos,
                rating = marks,
                marks = selectedMarks
            ),
            createMode
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        (initialData.attributes?.get("tenure") as List<Dictionary>?)?.let {
            formState = Step3Entity.copy(formState, it, null, null, 6)
        }
        (initialData.attributes?.get("primary_marks") as List<Dictionary>?)?.let { list ->
            val dictionary =
                list.map { RatingEntity(it.id, it.name ?: "", 0f) }
            // Each mark takes "" when its name is null; the entries are appended to primaryMarks,
            // not set in place of what it holds.
            primaryMarks.addAll(dictionary)
            formState = Step3Entity.copy(formState, emptyList<Any>(), primaryMarks, null, 5)
        }

        loadReviewMarks()
    }
}
