/*
 * Presenter that keeps the photos chosen in a creation step, uploads each one, and reports
 * progress and errors to the view. addPhotos drops URIs it already holds, appends the rest to
 * photoUris and reviewsWithStats, and starts an upload for each. uploadPhoto marks the URI as
 * uploading, shows its progress and subscribes a PhotoUploadHandler to the account login flow;
 * that subscription is added to photoDisposable. handleUploadError asks the view to reauthenticate
 * on an AuthException, and otherwise clears the URI's upload state and shows an error. detachView
 * clears photoDisposable, and attachView restarts every URI still in uploadingUris, so an upload
 * cut off by a detach runs again on the next attach.
 */
package by.dorrinix.adverts.fragment.creation_photo

import android.net.Uri
import common.ReviewsWithStats
import errors.AuthException
import by.dorrinix.advert.R
import by.dorrinix.advert.account.AccountModel
import mode.CreateMode
import by.dorrinix.ab.storage.PhotoStorage
import by.dorrinix.abtest.util.AnalyticsTracker
import by.dorrinix.chat.core.moxy.BaseMvpPresenter
import app.errors.ClientRuntimeException
import app.errors.HttpErrorException
import app.errors.ReadFailureException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logs
import moxy.InjectViewState
import app.adverts.data.UploadRepository
import util.RxUtils
import app.scheduler.SchedulerProvider
import java.util.concurrent.Executors

@InjectViewState
class CreationPhotosPresenter(
    val uploadRepository: UploadRepository,
    val accountModel: AccountModel,
    val schedulerProvider: SchedulerProvider,
    val photoStorage: PhotoStorage
) : BaseMvpPresenter<CreationPhotoView>() {

    companion object {
        // Called by the upload result consumer when an upload fails.
        @JvmStatic
        fun handleUploadError(
            presenter: CreationPhotosPresenter,
            uri: Uri,
            throwable: Throwable
        ) {
            // The error is logged before the membership check, so failures for photos that are no
            // longer listed are still logged.
            Logs.instance.e(throwable, "Photo upload failed.")
            // A URI that is gone from photoUris, for example after replacePhotos, gets no view
            // update.
            if (!presenter.photoUris.contains(uri)) {
                return
            }

            // On AuthException the URI stays in uploadingUris, so the next attachView uploads it
            // again.
            if (throwable is AuthException) {
                presenter.viewState.reauthenticate(uri)
            } else {
                // Removing the URI from both collections stops attachView from retrying it.
                presenter.uploadStates.remove(uri)
                presenter.uploadingUris.remove(uri)
                presenter.viewState.hideProgress(uri)

                val message: String?
                val errorResId: Int?
                if (throwable is ClientRuntimeException || throwable is HttpErrorException) {
                    message = throwable.message
                    errorResId = null
                } else {
                    message = null
                    errorResId = if (throwable is ReadFailureException) {
                        R.string.message_error_no_internet_available
                    } else {
                        null
                    }
                }
                // Example: a ReadFailureException gives message null and errorResId
                // message_error_no_internet_available.
                presenter.viewState.showError(uri, message, errorResId)
            }
        }
    }

    /**
     * logCreateStep throws UninitializedPropertyAccessException if it runs before this is
     * assigned.
     */
    lateinit var createMode: CreateMode

    /**
     * Keeps the order in which photos were added. addPhotos never appends a URI that is already
     * present.
     */
    var photoUris = arrayListOf<Uri>()
    /**
     * Upload state per URI. uploadPhoto and handleUploadError both remove the entry.
     */
    val uploadStates = hashMapOf<Uri, Any>()
    /**
     * URIs whose upload has started and has not failed with a non-auth error; attachView reads
     * this set.
     */
    val uploadingUris = hashSetOf<Uri>()
    /**
     * Holds one entry per URI, matched on its first component, in the same order as photoUris.
     */
    var reviewsWithStats = arrayListOf<ReviewsWithStats>()

    val photoDisposable = CompositeDisposable()
    val createDisposable = CompositeDisposable()

    val scheduler = Schedulers.from(Executors.newFixedThreadPool(3))

    override fun detachView(view: CreationPhotoView?) {
        // clear() disposes the current uploads but keeps the container usable, so uploads started
        // after the next attach can still be added.
        photoDisposable.clear()
        super.detachView(view)
    }

    override fun attachView(view: CreationPhotoView?) {
        super.attachView(view)
        // Iterating a copy keeps uploadPhoto's add to the same set from disturbing the loop.
        uploadingUris.toList().forEach { uri ->
            uploadPhoto(uri)
        }
    }

    fun addPhotos(photoFiles: List<Uri>) {
        // Example: with photoUris [a, b] and input [b, c], only c is appended and uploaded.
        val uploadList = photoFiles.filter { !photoUris.contains(it) }

        photoUris.addAll(uploadList)
        // The view receives a copy, so later changes to uploadList do not reach it.
        viewState.showAppending(ArrayList(uploadList))

        // Each new photo starts with an empty stats map.
        reviewsWithStats.addAll(uploadList.map { uri ->
            ReviewsWithStats(uri, emptyMap<Any, Any>())
        })

        uploadList.forEach { uri ->
            uploadPhoto(uri)
        }

        // The state depends on the whole list, so an empty input still shows the default state
        // when photos already exist.
        if (photoUris.isNotEmpty()) {
            viewState.showDefaultState()
        } else {
            viewState.showEmptyState()
        }
    }

    /**
     * Sets photoUris to the given list and reorders reviewsWithStats to match. Entries for dropped
     * URIs are discarded, and URIs that have no entry get none. Example: photos [a, b, c] replaced
     * with [c, a] leave reviews [c, a]. No upload starts and the view is not told.
     */
    fun replacePhotos(uris: List<Uri>) {
        photoUris.clear()
        photoUris.addAll(uris)
        val newReviewsWithStats = uris.mapNotNull { uri ->
            reviewsWithStats.firstOrNull { it.first == uri }
        }
        reviewsWithStats.clear()
        reviewsWithStats.addAll(newReviewsWithStats)
    }

    fun logCreateStep() {
        // Advert modes log step 1 of "create_ad" and review modes log step 2 of "create_review".
        // Other modes log nothing. A null AnalyticsTracker.instance throws RuntimeException.
        when (createMode) {
            CreateMode.ADVERT_CREATION, CreateMode.ADVERT_MODIFICATION -> {
                (AnalyticsTracker.instance
                    ?: throw RuntimeException("Firebase Analytics wa not set up")).logStepError(
                    "create_ad",
                    1,
                    null,
                    views.ViewFinder.toParams(createMode)
                )
            }

            CreateMode.REVIEW_CREATION, CreateMode.REVIEW_MODIFICATION -> {
                (AnalyticsTracker.instance
                    ?: throw RuntimeException("Firebase Analytics wa not set up")).logStepError(
                    "create_review",
                    2,
                    null,
                    views.ViewFinder.toParams(createMode)
                )
            }

            else -> {}
        }
    }

    fun uploadPhoto(uri: Uri) {
        // Stale state from an earlier attempt is cleared before a retry.
        uploadStates.remove(uri)
        uploadingUris.add(uri)
        viewState.showProgress(uri)

        // onErrorReturn turns a failed login flow into a value, and defaultIfEmpty gives an empty
        // flow a value. PhotoUploadHandler receives these on the main thread, and photoDisposable
        // holds the subscription so that detachView cancels it.
        accountModel
            .loginFlow()
            .map(PhotoActionHandler.STATE_MAPPER)
            .onErrorReturn(PhotoActionHandler.STATE_MAPPER_ALT)
            .defaultIfEmpty(NetworkResultFactory.EMPTY_RESULT_ALT.call())
            .let { RxUtils.applySchedulers(schedulerProvider, it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PhotoUploadHandler(this, uri, 1))
            .also { photoDisposable.add(it) }
    }
}
