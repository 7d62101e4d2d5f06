/*
 * Reads the device's pictures off the main thread and reports each stage to the view state. An
 * Empty result shows progress, Success shows the list with chosen pictures checked, and any other
 * value shows an empty grid. The subscription is handed to addDisposable.
 */
package by.dorrinix.chat.feature.photos_picker

import android.content.ContentResolver
import app.photo.PhotoCheck
import by.dorrinix.ab.router.MessagingServiceCallable
import by.dorrinix.chat.core.moxy.BaseMvpPresenter
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Success
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import moxy.InjectViewState

/**
 * Loads the device's pictures, newest first, for the photos picker.
 */
@InjectViewState
class PhotosPickerPresenter : BaseMvpPresenter<PhotosPickerView>() {

    /** The pictures already chosen stay checked. A failed read shows an empty grid. */
    fun loadPhotos(contentResolver: ContentResolver, selectedPhotos: List<PhotoCheck>) {
        val observer = LambdaObserver(Consumer<Any> { result ->
            when (result) {
                is Empty -> viewState.showProgress()
                is Success -> {
                    // A picture counts as chosen when some chosen entry has the same path, and it
                    // is rebuilt with the checked flag: chosen [a] and device [a, b] check only a.
                    @Suppress("UNCHECKED_CAST")
                    val photos = (result.value as List<PhotoCheck>).map { photo ->
                        if (selectedPhotos.any { it.path == photo.path }) PhotoCheck(photo.id, photo.path, true) else photo
                    }
                    // The chosen list goes along unchanged, including paths the device read did
                    // not return.
                    viewState.showPhotos(photos, selectedPhotos)
                    viewState.showContent()
                }
                else -> {
                    viewState.showPhotos(emptyList(), selectedPhotos)
                    viewState.showContent()
                }
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // subscribeOn comes before startWith, so only the device read and its mapping run on the
        // io thread. The startWith source runs on the subscribing thread, and its value reaches
        // the observer before the read's.
        Observable.fromCallable(MessagingServiceCallable(this, contentResolver, 2))
            .subscribeOn(Schedulers.io())
            .map(ListCastFunction.listMapper)
            .onErrorReturn(ListCastFunction.errorMapper)
            .startWith(Observable.fromCallable(PhotosRequestCallable.INSTANCE))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        // LambdaObserver is also this subscription's Disposable, so the presenter receives a
        // handle that can cancel the load.
        addDisposable(observer)
    }
}
