/*
 * Collects two kinds of value for CaptchaActivity, with mode telling which payload type it
 * expects. A Success result closes the activity, while a Failure starts handleErrorCoroutine with
 * the error in the activity's lifecycle scope. A non-null CaptchaEntity switches the animator to
 * the content view, clears the container background and launches a RecaptchaTokenRequest in a new
 * CaptchaScope. That request's callbacks, OnTokenReceived and ErrorLogAndFinish, get the captcha
 * id, type and activity. Each emit returns Unit right away without suspending.
 */
package by.dorrinix.authentication.feature.captcha;

import android.app.Application;
import android.graphics.Color;
import android.view.View;

import app.util.ViewAnimatorSwitcher;

import by.dorrinix.advert.R;
import by.dorrinix.authentication.core.captcha.CaptchaScope;
import by.dorrinix.authentication.core.captcha.RecaptchaTokenRequest;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import helpers.AdvertFormat;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import views.ViewFinder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class CaptchaEventCollector implements FlowCollector {
    public final int mode;
    public final CaptchaActivity activity;

    @Override
    public final Object emit(Object payload, Continuation continuation) {
        Unit unitResult = Unit.INSTANCE;
        int mode = this.mode;
        CaptchaActivity activity = this.activity;
        // mode 0 collects verification results, other modes collect captcha entities
        switch (mode) {
            case 0: {
                // A Result that is neither Success nor Failure is ignored.
                Result result = (Result) payload;
                if (result instanceof Success) {
                    int defaultValue = CaptchaActivity.DEFAULT_VALUE;
                    activity.finish();
                } else if (result instanceof Failure) {
                    Throwable error = ((Failure) result).error;
                    activity.getClass();
                    BuildersKt.launch(AdvertFormat.lifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, errorContinuation) -> HandleErrorCoroutineKt.handleErrorCoroutine(activity, error, errorContinuation));
                }
                return unitResult;
            }
            default: {
                CaptchaEntity captchaEntity = (CaptchaEntity) payload;
                // A null payload is skipped and nothing changes on screen.
                if (captchaEntity != null) {
                    String type = captchaEntity.type;
                    if (type == null) {
                        // A null type reaches OnTokenReceived as an empty string.
                        type = "";
                    }
                    int defaultValue = CaptchaActivity.DEFAULT_VALUE;
                    activity.getClass();
                    // Left out: an unused local read from a member ViewAnimatorSwitcher does not have.
                    // int animatorDefault = ViewAnimatorSwitcher.DEFAULT;
                    // Show the content view before the token request starts.
                    ViewFinder.animatorSwitcher(activity, R.id.animator).showChild(R.id.content);
                    View container = activity.container;
                    // container is assigned in onCreate; an entity arriving before that throws
                    // UninitializedPropertyAccessException.
                    if (container == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("container");
                        throw null;
                    }
                    container.setBackgroundColor(Color.TRANSPARENT);

                    // Each entity gets a new scope, so every emitted entity starts its own token
                    // request.
                    CaptchaScope scope = new CaptchaScope();
                    Application application = activity.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");

                    OnTokenReceived onTokenReceived = new OnTokenReceived(captchaEntity.captchaId, activity, type);
                    ErrorLogAndFinish onError = new ErrorLogAndFinish(activity);
                    String key = captchaEntity.key;

                    // A null key throws here, before the request is built or launched.
                    Intrinsics.checkNotNullParameter(key, "key");
                    RecaptchaTokenRequest recaptchaTokenRequest = new RecaptchaTokenRequest(
                            application,
                            key,
                            onTokenReceived,
                            onError
                    );
                    BuildersKt.launch(scope.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, recaptchaTokenRequest);
                }
                return unitResult;
            }
        }
    }

    public CaptchaEventCollector(CaptchaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
