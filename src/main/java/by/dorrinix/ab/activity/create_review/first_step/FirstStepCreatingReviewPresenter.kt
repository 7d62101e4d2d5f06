/*
 * Drives the first step of creating a car review. It loads dictionaries, and when editing an
 * existing review also the model's generations. It keeps the car section as a ReviewCarStateEntity
 * that is replaced by copy on every change, writes it into CarReviewStorage under createMode, and
 * pushes it to the view through viewState. restoreState runs from onFirstViewAttach and chooses
 * the edit, logged-in or login path. Rx results arrive on the main thread through callback objects
 * that hold this presenter. Year input narrows the model's generations and decides whether the
 * generation picker is shown, clickable or flagged as wrong.
 */
package by.dorrinix.ab.activity.create_review.first_step

import advert.AdvertDetails
import by.dorrinix.advert.account.AccountModel
import by.dorrinix.ab.activity.advert.PresenterResultConsumer
import by.dorrinix.ab.activity.generation.GenerationSelection
import by.dorrinix.ab.moxy.BaseMvpPresenter
import by.dorrinix.ab.repository.model.car_review.CarReview
import by.dorrinix.ab.repository.model.generation.Generation
import by.dorrinix.ab.storage.CarReviewStorage
import by.dorrinix.ab.storage.PhotoStorage
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import moxy.InjectViewState
import app.mvp.LifecycleEvent
import photos.PhotoRepository
import util.RxUtils
import cache.ResourceProvider
import app.reviews.AdvertInfoLoader
import app.reviews.ManufacturerModelsLoader
import app.reviews.PhotosDownloaderHolder
import app.reviews.MappingFunctions
import app.scheduler.SchedulerProvider
import mode.CreateMode

/**
 * Moxy injects viewState for this presenter, so view commands go through the view state that the
 * ViewStateProvider supplies.
 */
@InjectViewState
class FirstStepCreatingReviewPresenter(
    @JvmField val repository: ManufacturerModelsLoader,
    @JvmField val generationRepository: GenerationSelection,
    @JvmField val reviewRepository: SchedulerProvider,
    @JvmField val markRepository: ResourceProvider,
    @JvmField val photoRepository: PhotoRepository,
    @JvmField val reviewStorage: CarReviewStorage,
    @JvmField val modelRepository: AdvertInfoLoader,
    @JvmField val draftStorage: PhotoStorage,
    @JvmField val generationsSource: PhotosDownloaderHolder,
    @JvmField val accountSession: AccountModel
) : BaseMvpPresenter<CreateReviewFirstStepView>() {

    /**
     * Key for every read and write of reviewStorage; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var createMode: CreateMode
    @JvmField var reviewState: ReviewCarStateEntity? = null
    @JvmField var mode: AdvertDetails? = null

    @JvmField var loadDisposable: Disposable? = null
    @JvmField var saveDisposable: Disposable? = null

    /**
     * Computed by ExistingReviewProvider on first access only, then cached.
     */
    val carReview: CarReview? by lazy(ExistingReviewProvider(this))

    @JvmField var restoring = false

    override fun detachView(view: CreateReviewFirstStepView) {
        super.detachView(view)
        // Unless a restore is marked in progress, the current car state is pushed through
        // viewState when a view detaches.
        if (!restoring && reviewState != null) {
            viewState.setCarState(mode, reviewState ?: return)
        }
    }

    val editModeSupplier: Lazy<Boolean> = lazy(HasSelectedItemCheck(this))

    @JvmField val photos = ArrayList<Any?>()

    fun loadCarReview(login: Boolean) {
        // Emits the CreateResultCallable.RESULT_0 item first, then the mapped dictionaries result;
        // an error becomes an ERROR_BY_CLASS value instead of terminating the stream.
        val dictionariesSingle = ObservableOnErrorReturn(
            repository.dictionariesRepository.getDictionaries()
                .map(FirstStepReviewCallback(this, 0))
                .map(ResultMapper.SUCCESS_BY_CLASS),
            ResultMapper.ERROR_BY_CLASS
        ).startWith(ObservableFromCallable(CreateResultCallable.RESULT_0))
        // Work runs on the schedulers from reviewRepository, and results are observed on the
        // Android main thread so the consumer can touch the view.
        val scheduled = RxUtils.applySchedulers(reviewRepository, dictionariesSingle).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        val observer = LambdaObserver(PresenterResultConsumer(this, login, 3), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        scheduled.subscribe(observer)
        // Ties the subscription to the DESTROY lifecycle event.
        disposeOn(observer, LifecycleEvent.DESTROY)
    }

    /**
     * Kept across year changes so a still-valid generation can be reselected when several match.
     */
    @JvmField var selectedGeneration: Generation? = null

    fun onYearChanged(newYear: String) {
        var availableGenerations: List<Generation> = emptyList()

        try {
            // A non-numeric, non-empty year throws here; the year is then left unchanged and no
            // generations match.
            val yr = newYear.toInt()
            reviewState = reviewState?.copy(year = newYear)
            availableGenerations = getGenerationsForYear(yr)
        } catch (ignored: Throwable) {
            if (newYear.isEmpty()) {
                reviewState = reviewState?.copy(year = null)
                availableGenerations = reviewState?.model?.generations ?: availableGenerations
            }
        }

        if (newYear.isEmpty()) {
            reviewState = reviewState?.copy(
                generation = null,
                showGeneration = false,
                isGenerationClickable = false,
                showWrongGenerationYear = false
            )
        } else if ((reviewState?.model?.manufacturerGenerationsCounters?.count ?: 0) > 0 && availableGenerations.isEmpty()) {
            setGeneration(null)
            reviewState = reviewState?.copy(isGenerationClickable = false, showWrongGenerationYear = true)
        } else if (availableGenerations.size > 1) {
            // The earlier choice survives only if its id is among the matches; the copy below then
            // clears the wrong-year flag that setGeneration(null) would set.
            val index = availableGenerations.indexOfFirst { it.id == selectedGeneration?.id }
            val previouslySelected = if (index >= 0) selectedGeneration else null
            setGeneration(previouslySelected)
            reviewState = reviewState?.copy(
                generation = previouslySelected,
                showGeneration = true,
                isGenerationClickable = true,
                showWrongGenerationYear = false
            )
        } else if (availableGenerations.size == 1) {
            // Exactly one match is auto-selected and becomes the remembered generation.
            val single = availableGenerations.first()
            selectedGeneration = single
            setGeneration(single)
        } else {
            reviewState = reviewState?.copy(generation = null, showGeneration = false, isGenerationClickable = false)
        }

        // Persists the new state and drops marks if the fuel type changed, before the view is
        // updated.
        applyReviewState(reviewState)
        reviewState?.let { viewState.setCarState(mode, it) }
    }

    fun getGenerationsForYear(year: Int): ArrayList<Generation> {
        val generations = reviewState?.model?.generations
        val matched = arrayListOf<Generation>()

        // Years below 1890, or a model without generations, give an empty list.
        if (year < 1890 || generations == null)
            return matched

        for (gen in generations) {
            // A generation matches when year >= from (0 if absent) and, if till is present, year
            // <= till. With from 2010 and till 2015, 2012 matches and 2016 does not.
            val start = gen.advertsOptionRange?.till?.toInt()
            val end = gen.advertsOptionRange?.from?.toInt() ?: 0
            if (year >= end && (start == null || year <= start)) {
                matched.add(gen)
            }
        }
        return matched
    }

    /**
     * A generation sets showGeneration and isGenerationClickable, and no generation sets
     * showWrongGenerationYear.
     * The result is written into the stored state for createMode, which must already be
     * initialised.
     */
    fun setGeneration(generation: Generation?) {
        reviewState = reviewState?.copy(
            generation = generation,
            showGeneration = generation != null,
            isGenerationClickable = generation != null,
            showWrongGenerationYear = generation == null
        )
        // If nothing is stored for createMode, the copy is null and null is what gets saved.
        val previousState = reviewStorage.getState(createMode)
        reviewStorage.saveState(previousState?.copy(car = reviewState), createMode)
    }

    override fun onDestroy() {
        super.onDestroy()
        loadDisposable?.let { it.dispose() }
        saveDisposable?.let { it.dispose() }
    }

    fun restoreState() {
        restoring = false
        // Edit mode loads generations only when the existing review has both manufacturer and
        // model ids; otherwise it falls back to the plain dictionaries load.
        if (editModeSupplier.value) {
            val manufacturerId = carReview?.manufacturer?.id
            val modelId = carReview?.model?.id

            if (manufacturerId != null && modelId != null) {
                val api = repository.dictionariesRepository
                // zip waits until both the dictionaries and the model generations have emitted,
                // combines them with COUNTRY_MAP_FUNCTION, and then runs them through callbacks 1
                // and 2. RESULT_1 is emitted first.
                val generationsSingle = ObservableOnErrorReturn(
                    io.reactivex.rxjava3.core.Observable.zip(
                        api.getDictionaries(),
                        api.getModelGenerations(manufacturerId, modelId),
                        MappingFunctions.COUNTRY_MAP_FUNCTION
                    )
                        .flatMap { FirstStepReviewCallback(this, 1).apply(it) as io.reactivex.rxjava3.core.ObservableSource<Any> }
                        .map(FirstStepReviewCallback(this, 2))
                        .map(ResultMapper.SUCCESS_REVIEW_STATE),
                    ResultMapper.ERROR_REVIEW_STATE
                ).startWith(ObservableFromCallable(CreateResultCallable.RESULT_1))

                val scheduled = RxUtils.applySchedulers(reviewRepository, generationsSingle).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                val observer = LambdaObserver(FirstStepReviewCallback(this, 0), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                scheduled.subscribe(observer)
                disposeOn(observer, LifecycleEvent.DESTROY)
            } else {
                loadCarReview(false)
            }
        } else if (accountSession.isLoggedIn()) {
            loadCarReview(true)
        } else {
            viewState.login()
        }
    }

    fun applyReviewState(state: ReviewCarStateEntity?) {
        // Fuel types are taken before reviewState is overwritten, because the comparison needs the
        // old value.
        val previousFuelType = getFuelType(reviewState)
        val currentFuelType = getFuelType(state)
        reviewState = state
        if (previousFuelType == currentFuelType) {
            reviewStorage.saveState(reviewStorage.getState(createMode)?.copy(car = state), createMode)
        } else {
            // Marks that don't apply to the new fuel type are dropped
            val forgottenState = reviewStorage.getState(createMode)
            reviewStorage.saveState(
                forgottenState?.copy(
                    car = state,
                    marks = forgottenState.marks?.filter { currentFuelType in it.engines }.orEmpty()
                ), createMode)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs the load path once, on the first view attach.
        restoreState()
    }

    companion object {
        @JvmStatic
        fun updateView(presenter: FirstStepCreatingReviewPresenter) {
            // Pushes the current state with the flag false, without touching storage.
            presenter.viewState.setCarStateWithFlag(presenter.mode, presenter.reviewState, false)
        }

        @JvmStatic
        fun getFuelType(state: ReviewCarStateEntity?): String? {
            val isHybrid = state?.showGas
            val hasElectric = state?.showHybrid
            // Only three combinations map to a type. showGas true with showHybrid false, or any
            // null flag, gives null.
            return when {
                isHybrid == false && hasElectric == false -> "electric"
                isHybrid == false && hasElectric == true -> "diesel"
                isHybrid == true && hasElectric == true -> "gasoline"
                else -> null
            }
        }
    }
}
