/*
 * Handles a camera or picker result by loading photos on an IO thread and passing them to the
 * GalleryChooser on the main thread. Kind 0 runs an EventTask over the chooser's imagesLauncher
 * and delivers to PhotoListConsumer kind 0. Other kinds run a CallableTask over the result Intent,
 * deliver to PhotoListConsumer kind 2, and try to collapse. Each kind disposes the chooser's
 * previous subscription of its own kind before storing the new one, so an older load cannot
 * deliver afterwards. Errors go to the matching ErrorLogger.
 */
package by.dorrinix.chat.ui.view;

import android.content.Context;
import android.content.Intent;

import camera.CameraCapture;
import camera.ResultCallback;
import app.events.EventTask;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import app.chat.history.CallableTask;

public final class ShareIntentHandler implements ResultCallback {
    // Fields
    public final Context context;
    public final int kind;
    public final GalleryChooser chooser;

    // Constructor
    public ShareIntentHandler(GalleryChooser chooser, Context context, int kind) {
        this.kind = kind;
        this.chooser = chooser;
        this.context = context;
    }

    // Logic

    @Override
    public void onResult(Intent data) {
        LambdaObserver observer = null;
        switch (kind) {
            case 0:
                // authority must be set before any result arrives. Otherwise IllegalStateException
                // is thrown before the previous load is disposed.
                if (chooser.authority == null) {
                    throw new IllegalStateException("Authority can not be null");
                }
                io.reactivex.rxjava3.disposables.Disposable previousDisposable = chooser.attachDisposable;
                if (previousDisposable != null) {
                    previousDisposable.dispose();
                }
                CameraCapture imagesLauncher = chooser.imagesLauncher;
                // If imagesLauncher is null, observer stays null and attachDisposable is set to
                // null.
                if (imagesLauncher != null) {
                    String authority = chooser.authority;
                    Intrinsics.checkNotNull(authority);
                    Context context2 = context;
                    Intrinsics.checkNotNullParameter(context2, "context");
                    // subscribeOn runs the callable on the IO scheduler. observeOn delivers the
                    // list on the Android main thread, where the consumer touches views.
                    io.reactivex.rxjava3.core.Observable obs = new ObservableFromCallable(new EventTask(imagesLauncher, context2, authority, 1)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                    PhotoListConsumer consumer = new PhotoListConsumer(chooser, 0);
                    ErrorLogger err = ErrorLogger.ERROR_LOGGER_0;
                    // The LambdaObserver is the Disposable stored in the chooser. Its completion
                    // and subscription callbacks do nothing.
                    observer = new LambdaObserver(consumer, err, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    obs.subscribe(observer);
                }
                chooser.attachDisposable = observer;
                break;
            default:
                if (chooser.authority == null) {
                    throw new IllegalStateException("Authority can not be null");
                }
                io.reactivex.rxjava3.disposables.Disposable previousDisposable2 = chooser.detachDisposable;
                if (previousDisposable2 != null) {
                    previousDisposable2.dispose();
                }
                // A load starts only when photosPickerLauncher is set. The task itself works from
                // the result Intent.
                if (chooser.photosPickerLauncher != null) {
                    String authority2 = chooser.authority;
                    Intrinsics.checkNotNull(authority2);
                    Context context3 = context;
                    Intrinsics.checkNotNullParameter(context3, "context");
                    io.reactivex.rxjava3.core.Observable obs2 = new ObservableFromCallable(new CallableTask(data, 2)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                    PhotoListConsumer consumer2 = new PhotoListConsumer(chooser, 2);
                    ErrorLogger err2 = ErrorLogger.ERROR_LOGGER_2;
                    observer = new LambdaObserver(consumer2, err2, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    obs2.subscribe(observer);
                }
                chooser.detachDisposable = observer;
                // tryCollapse runs right after subscribing, before the photos arrive. It also runs
                // when no load was started.
                chooser.tryCollapse();
                break;
        }
    }
}
