/*
 * Feeds camera or gallery picker results into the photo list of CreationPhotosFragment. onResult
 * cancels the fragment's earlier load, builds a callable task, maps its output through the
 * fragment's permissionCallback, runs it on the IO scheduler and delivers it on the Android main
 * thread. The subscriber's onNext is a new FragmentCallbacks of the same mode, whose accept passes
 * the emitted list to the presenter's addPhotos. Its onError is a PhotoActionHandler that logs the
 * throwable. Mode 0 serves the file picker and keeps its subscription in createDisposable; any
 * other mode serves the photo picker and uses photoDisposable.
 */
package by.dorrinix.adverts.fragment.creation_photo;

import android.content.Context;
import android.content.Intent;

import by.dorrinix.advert.R;

import schedulers.IoSchedulers;

import camera.CameraCapture;
import camera.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.disposables.Disposable;

import app.events.EventTask;

import functional.Consumer;

import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import app.chat.history.CallableTask;

public final class FragmentCallbacks implements Consumer, ResultCallback {
    /**
     * Picks the branch in both accept and onResult: 0 is the file-picker path and any other value
     * is the photo-picker path.
     */
    public final int mode;
    public final CreationPhotosFragment fragment;

    public FragmentCallbacks(CreationPhotosFragment creationPhotosFragment, int i) {
        this.mode = i;
        this.fragment = creationPhotosFragment;
    }

    /**
     * Both modes behave the same. The value must be a non-null List, or the cast or null check
     * throws, and the list is appended through the presenter's addPhotos.
     */
    @Override // functional.Consumer
    public final void accept(Object obj) {
        CreationPhotosFragment fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                List photos = (List) obj;
                Intrinsics.checkNotNullParameter(photos, "photos");
                fragment.getPresenter().addPhotos(photos);
                return;
            }
            default: {
                List photos = (List) obj;
                Intrinsics.checkNotNullParameter(photos, "photos");
                fragment.getPresenter().addPhotos(photos);
                return;
            }
        }
    }

    @Override // camera.ResultCallback
    public final void onResult(Intent intent) {
        // Stays null when the picker is absent, so the fragment's stored disposable is then
        // cleared instead of keeping the disposed one.
        io.reactivex.rxjava3.internal.observers.LambdaObserver observer = null;
        CreationPhotosFragment fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                // Disposing first means a result that arrives while an earlier load is running
                // cancels that load, so only the latest selection reaches the presenter.
                Disposable disposableHandle = fragment.createDisposable;
                if (disposableHandle != null) {
                    disposableHandle.dispose();
                }
                CameraCapture cameraCapture = fragment.filePicker;
                if (cameraCapture != null) {
                    Context context = fragment.requireContext();
                    String authority = fragment.getString(R.string.authoritiesFiles);
                    Intrinsics.checkNotNullExpressionValue(authority, "getString(...)");
                    // The intent is not read on this path; the task works from the CameraCapture,
                    // the context and the authoritiesFiles string.
                    EventTask eventTask = new EventTask(cameraCapture, context, authority, 1);
                    Observable mapped = new ObservableFromCallable(eventTask).map(fragment.permissionCallback);
                    // Throws UninitializedPropertyAccessException when the fragment's schedulers
                    // property is unset, before anything is subscribed.
                    if (fragment.schedulers == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("schedulers");
                        throw null;
                    }
                    Observable subscribed = mapped.subscribeOn(IoSchedulers.io());
                    if (fragment.schedulers == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("schedulers");
                        throw null;
                    }
                    Observable observed = subscribed.observeOn(AndroidSchedulers.mainThread());
                    // onNext is a mode-0 FragmentCallbacks, so emitted lists reach addPhotos.
                    // UPLOAD_MAPPER in the onError slot only logs the failure.
                    observer = new io.reactivex.rxjava3.internal.observers.LambdaObserver(new FragmentCallbacks(fragment, 0), PhotoActionHandler.UPLOAD_MAPPER, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer());
                    observed.subscribe(observer);
                }
                fragment.createDisposable = observer;
                return;
            }
            default: {
                Disposable disposableHandle = fragment.photoDisposable;
                if (disposableHandle != null) {
                    disposableHandle.dispose();
                }
                if (fragment.photoPicker != null) {
                    fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(fragment.getString(R.string.authoritiesFiles), "getString(...)");
                    // Unlike mode 0, the task is built from the result intent instead of a
                    // CameraCapture.
                    CallableTask callableTask = new CallableTask(intent, 2);
                    Observable mapped = new ObservableFromCallable(callableTask).map(fragment.permissionCallback);
                    if (fragment.schedulers == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("schedulers");
                        throw null;
                    }
                    Observable subscribed = mapped.subscribeOn(IoSchedulers.io());
                    if (fragment.schedulers == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("schedulers");
                        throw null;
                    }
                    Observable observed = subscribed.observeOn(AndroidSchedulers.mainThread());
                    // ERROR_MAPPER has mode 1, and its accept logs the throwable the same way
                    // UPLOAD_MAPPER does.
                    observer = new io.reactivex.rxjava3.internal.observers.LambdaObserver(new FragmentCallbacks(fragment, 1), PhotoActionHandler.ERROR_MAPPER, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer());
                    observed.subscribe(observer);
                }
                // Stored even when it is null, so the next result, or the fragment, can dispose
                // this load.
                fragment.photoDisposable = observer;
                return;
            }
        }
    }
}
