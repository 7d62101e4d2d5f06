/*
 * Turns the platform MeasurementManager's callback-based calls into suspending functions. Each
 * supported call creates a cancellable continuation tied to the caller and passes a
 * ResultCallbackWrapper around it as the result receiver. It then returns the continuation's
 * result, which is the suspended marker until the callback fires. The source and trigger
 * registrations turn any result that is already available into Unit. The web registration and
 * deletion methods call UnsupportedOperations and never reach the manager.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import app.callback.CallbackHolder;
import app.compat.UnsupportedOperations;
import kotlin.Unit;
import app.outcome.ResultCallbackWrapper;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import id.ToolbarController;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class MeasurementClient extends ToolbarController {
    /**
     * Obtained once in the constructor and shared by every call.
     */
    public final MeasurementManager manager;

    public MeasurementClient(Context context) {
        Object systemService = context.getSystemService(MeasurementManager.class);
        // getSystemService gives null where the service does not exist, and this check then
        // throws, so construction fails.
        Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService\u2026:class.java\n            )");
        this.manager = (MeasurementManager) systemService;
    }

    @Override
    public Object getMeasurementApiStatus(Continuation<? super Integer> frame) {
        // Wrapping the intercepted frame makes the callback resume the caller on its own
        // dispatcher.
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(frame), 1);
        // Links the continuation to the caller's job so that cancellation reaches it; this must
        // happen before getResult.
        cancellableContinuationImpl.initCancellability();
        // CallbackHolder fills the platform's executor argument, and the wrapper resumes the
        // continuation with the outcome or the error.
        this.manager.getMeasurementApiStatus(new CallbackHolder(2), new ResultCallbackWrapper(cancellableContinuationImpl));
        // Returns the suspended marker if the callback has not fired yet; otherwise it returns the
        // status or throws the delivered error.
        Object result = cancellableContinuationImpl.getResult();
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public Object registerSource(Uri uri, InputEvent event, Continuation<? super Unit> frame) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(frame), 1);
        cancellableContinuationImpl.initCancellability();
        this.manager.registerSource(uri, event, new CallbackHolder(6), new ResultCallbackWrapper(cancellableContinuationImpl));
        Object result = cancellableContinuationImpl.getResult();
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // An immediate result is replaced by Unit, and the suspended marker is passed through so
        // the caller suspends.
        if (result != suspended) {
            result = Unit.INSTANCE;
        }
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object registerTrigger(Uri uri, Continuation<? super Unit> frame) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(frame), 1);
        cancellableContinuationImpl.initCancellability();
        this.manager.registerTrigger(uri, new CallbackHolder(3), new ResultCallbackWrapper(cancellableContinuationImpl));
        Object result = cancellableContinuationImpl.getResult();
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result != suspended) {
            result = Unit.INSTANCE;
        }
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object registerWebSource(WebSourceRequest webSourceRequest, Continuation<? super Unit> frame) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(frame), 1);
        cancellableContinuationImpl.initCancellability();
        // The continuation is created but never resumed; control leaves through
        // UnsupportedOperations or the throw that follows it.
        UnsupportedOperations.registerWebSource();
        throw null;
    }

    public Object registerWebTrigger(WebTriggerRequest webTriggerRequest, Continuation<? super Unit> frame) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(frame), 1);
        cancellableContinuationImpl.initCancellability();
        UnsupportedOperations.registerWebTrigger();
        throw null;
    }

    public Object deleteRegistrations(DeletionRequest deletionRequest, Continuation<? super Unit> frame) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(frame), 1);
        cancellableContinuationImpl.initCancellability();
        UnsupportedOperations.deleteRegistrations();
        throw null;
    }
}
