/*
 * Runs one photo's upload for CreationPhotosPresenter in two stages that share the presenter and
 * the uri. A handler in a non-zero mode takes the access-token result. On Empty it shows progress;
 * on Success it builds a multipart request and subscribes a mode-0 handler; on Failure it calls
 * handleUploadError. The mode-0 handler takes the upload result, clears the uri from the uploading
 * set, and either stores and saves the processed images or shows the first server error.
 */
package by.dorrinix.adverts.fragment.creation_photo;

import android.content.ContentResolver;
import android.net.Uri;

import by.dorrinix.ab.repository.model.PhotoUpload;

import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import rx.RxErrorTransformer;

import kotlin.jvm.internal.Intrinsics;


import functional.Consumer;

import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorNext;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;


import okhttp3.MediaType;
import okhttp3.MultipartBody;

import io.reactivex.rxjava3.core.Observable;
import app.io.UriRequestBody;

import io.reactivex.rxjava3.internal.functions.Functions;

import app.adverts.data.PhotoUploadFunction;
import app.adverts.data.UploadRepository;

import app.util.ImageUriResolver;
import mode.CreateMode;
import common.ReviewsWithStats;
import functions.ErrorConsumer;

public final class PhotoUploadHandler implements Consumer {
    public final int mode;
    public final CreationPhotosPresenter presenter;
    public final Uri photoUri;

    public PhotoUploadHandler(CreationPhotosPresenter creationPhotosPresenter, Uri uri, int i) {
        this.mode = i;
        this.presenter = creationPhotosPresenter;
        this.photoUri = uri;
    }

    @Override // functional.Consumer
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                handleUploadState((Result) obj);
                return;
            default:
                handleUploadState((Result) obj);
                return;
        }
    }

    // Mode 0 handles the upload result, any other mode handles the access token and starts the upload
    public final void handleUploadState(Result result) {
        int index = 0;
        CreationPhotosPresenter presenter = this.presenter;
        Uri photoUri = this.photoUri;
        MediaType mediaType = null;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(result, "lce");
                if (result instanceof Success) {
                    // Removed before any other check, so a finished upload leaves the uploading
                    // set even if the photo has since been dropped from the selection.
                    presenter.getUploadingUris().remove(photoUri);
                    // If the photo is no longer selected, nothing is shown or stored for it.
                    if (presenter.getPhotoUris().contains(photoUri)) {
                        ((CreationPhotoView) presenter.getViewState()).hideProgress(photoUri);
                        PhotoUpload photoUpload = (PhotoUpload) ((Success) result).value;
                        // Only the status "processed" counts as done; any other status falls
                        // through to the error display.
                        if (Intrinsics.areEqual("processed", photoUpload.getStatus())) {
                            ((CreationPhotoView) presenter.getViewState()).hideError(photoUri);
                            // position of the photo among the selected ones, -1 if absent
                            Iterator it = presenter.getPhotoUris().iterator();
                            // Linear search: with selected uris [a, b, c] and photoUri b, the loop
                            // stops at index 1. A uri that is not found leaves -1.
                            while (true) {
                                if (!it.hasNext()) {
                                    index = -1;
                                    break;
                                }
                                if (Intrinsics.areEqual((Uri) it.next(), photoUri)) {
                                    break;
                                }
                                index++;
                            }
                            Map images = photoUpload.getImages();
                            if (images != null) {
                                // Entries are filled by position. With index 1 and a list of size
                                // 1 the entry is appended; with size 3 it replaces slot 1; index
                                // -1 always appends. Nothing is recorded when the upload has no
                                // images.
                                if (index == -1 || index >= presenter.getReviewsWithStats().size()) {
                                    presenter.getReviewsWithStats().add(new ReviewsWithStats(photoUri, images));
                                } else {
                                    presenter.getReviewsWithStats().set(index, new ReviewsWithStats(photoUri, images));
                                }
                            }
                            ArrayList uploadedPhotos = presenter.getReviewsWithStats();
                            CreateMode createMode = presenter.createMode;
                            if (createMode == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("createMode");
                                throw null;
                            }
                            // The whole list is saved each time; an unset createMode throws
                            // UninitializedPropertyAccessException before the save.
                            presenter.getPhotoStorage().savePhotos(uploadedPhotos, true, createMode);
                            return;
                        }
                        List errors = photoUpload.getErrors();
                        String error;
                        // Only the first error string is used; null or empty errors give a null
                        // message.
                        if (errors != null && !errors.isEmpty()) {
                            error = (String) errors.get(0);
                        } else {
                            error = null;
                        }
                        ((CreationPhotoView) presenter.getViewState()).showError(photoUri, error, null);
                        // showError runs even with a null message, but only a non-null message is
                        // kept in the upload-states map for this uri.
                        if (error != null) {
                            presenter.getUploadStates().put(photoUri, error);
                        }
                    }
                } else if (result instanceof Failure) {
                    // A failed upload goes to handleUploadError with this uri, as a failed token
                    // lookup does in the other mode.
                    CreationPhotosPresenter.handleUploadError(presenter, photoUri, ((Failure) result).error);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(result, "it");
                // Empty shows this photo's progress before any upload request is built.
                if (result instanceof Empty) {
                    ((CreationPhotoView) presenter.getViewState()).showProgress(photoUri);
                } else if (result instanceof Success) {
                    // The token result must hold a String; it becomes the token form field below.
                    String accessToken = (String) ((Success) result).value;
                    UploadRepository uploadRepository = presenter.getUploadRepository();
                    uploadRepository.getClass();
                    Intrinsics.checkNotNullParameter(accessToken, "accessToken");
                    Intrinsics.checkNotNullParameter(photoUri, "file");
                    // The resolved uri feeds both the type lookup and the request body, while the
                    // original uri still supplies the file name.
                    Uri contentUri = ImageUriResolver.resolveImageUri(uploadRepository.context, photoUri);
                    ContentResolver contentResolver = uploadRepository.contentResolver;
                    String type = contentResolver.getType(contentUri);
                    // When the resolver reports no type, mediaType stays null and is passed on as
                    // null.
                    if (type != null) {
                        mediaType = MediaType.parse(type);
                    }
                    // One request carries three form parts: the access token, a fixed meta[type]
                    // value, and the file named by the uri's last path segment.
                    MultipartBody.Part tokenPart = MultipartBody.Part.createFormData("token", accessToken);
                    MultipartBody.Part metaPart = MultipartBody.Part.createFormData("meta[type]", "autofleamarket-photo");
                    MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", photoUri.getLastPathSegment(),
                            new UriRequestBody(mediaType, contentResolver, contentUri));
                    // The response first passes through the repository's errorTransformer, then
                    // PhotoUploadFunction mode 0 flat-maps each emission.
                    Observable request = RxErrorTransformer.transformObservable(uploadRepository.uploadApi.uploadPhoto(tokenPart, metaPart, filePart), uploadRepository.errorTransformer)
                            .flatMap(new PhotoUploadFunction(uploadRepository, 0));
                    PhotoUploadFunction uploadFunction = new PhotoUploadFunction(uploadRepository, 1);
                    // PhotoUploadFunction mode 1 supplies the fallback stream when the request
                    // fails. The work runs on the presenter's scheduler, and results come back on
                    // the main thread.
                    Observable subscribed = new ObservableOnErrorNext(request, uploadFunction).subscribeOn(presenter.getScheduler());
                    presenter.getSchedulerProvider().getClass();
                    // ERROR_LOGGER has mode 0, so as a map function it wraps each value through
                    // RxUtils.success typed as PhotoUpload.
                    Observable mapped = subscribed.observeOn(AndroidSchedulers.mainThread()).map(PhotoActionHandler.ERROR_LOGGER);
                    PhotoActionHandler errorMapper = PhotoActionHandler.ERROR_MAPPER_ALT;
                    // Any remaining error is mapped by ERROR_MAPPER_ALT, mode 1, through
                    // RxUtils.failure. Errors therefore reach the handler as values instead of
                    // ending the observer.
                    Observable withFallback = new ObservableOnErrorReturn(mapped, errorMapper);
                    NetworkResultFactory emptyResult = NetworkResultFactory.EMPTY_RESULT;
                    // The leading Empty reaches the mode-0 handler, which acts only on Success and
                    // Failure, so it passes without effect.
                    Observable withProgress = withFallback.startWith(new ObservableFromCallable(emptyResult));
                    PhotoUploadHandler resultHandler = new PhotoUploadHandler(presenter, photoUri, 0);
                    // ON_ERROR_MISSING reports an error to RxJavaPlugins as
                    // OnErrorNotImplementedException; upstream errors are already turned into
                    // values above.
                    io.reactivex.rxjava3.functions.Consumer onError = Functions.ON_ERROR_MISSING;
                    io.reactivex.rxjava3.internal.observers.LambdaObserver observer = new io.reactivex.rxjava3.internal.observers.LambdaObserver(resultHandler, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    withProgress.subscribe(observer);
                    // Registering the observer in the presenter's photoDisposable lets it be
                    // disposed along with the presenter's other subscriptions.
                    presenter.getPhotoDisposable().add(observer);
                } else if (result instanceof Failure) {
                    CreationPhotosPresenter.handleUploadError(presenter, photoUri, ((Failure) result).error);
                }
                return;
        }
    }
}
