/*
 * Abstract base screen for a captcha check. It reads a CaptchaRequired model from the launching
 * intent, builds a CaptchaEntity from its id, type and the "key" entry of its params, and starts a
 * coroutine on CaptchaViewModel that is given that view model. The retry button dispatches clicks
 * through AdvertClickDispatcher, and observeLifecycleCoroutine is started in the lifecycle scope.
 * If the screen is destroyed before the view model's isCompleted is set, a CaptchaVerifiedEvent
 * with a null token is tracked.
 */
package by.dorrinix.authentication.feature.captcha;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.base.BaseActivity;

import by.dorrinix.advert.R;
import by.dorrinix.ab.epoxy_holders.advert.AdvertClickDispatcher;
import by.dorrinix.authentication.core.entity.CaptchaRequired;

import analytics.AnalyticsTracker;

import helpers.AdvertFormat;

import java.util.Map;

import kotlinx.coroutines.BuildersKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import util.ListUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public abstract class CaptchaActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    public View retryButton;
    public View container;
    /**
     * Created on the first getViewModel call, with no locking.
     */
    private final Lazy viewModel = ListUtils.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInitializer(this));

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Loading changes are ignored on this screen.
     */
    @Override
    public final void onStateChanged(boolean isLoading) {
    }

    public final CaptchaViewModel getViewModel() {
        return (CaptchaViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captcha);

        View view = findViewById(R.id.retry_btn);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.retryButton = view;

        View view2 = findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(view2, "findViewById(...)");
        this.container = view2;

        View retry = this.retryButton;
        if (retry != null) {
            retry.setOnClickListener(new AdvertClickDispatcher(this, 17));

            BuildersKt.launch(AdvertFormat.lifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ObserveLifecycleCoroutineKt.observeLifecycleCoroutine(this, continuation));

            Intent intent = getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
            CaptchaRequired card = (CaptchaRequired) ListUtils.getParcelableExtra(intent, "CAPTCHA_REQUIRED_MODEL", CaptchaRequired.class);
            // A missing model, missing params or missing "key" entry leaves the entity unset and
            // starts no emitting coroutine.
            if (card != null) {
                Map params = card.params;
                if (params != null) {
                    String key = (String) params.get("key");
                    if (key != null) {
                        CaptchaViewModel captchaViewModel = getViewModel();
                        // Assigned before the launch below, which is given the same view model.
                        captchaViewModel.entity = new CaptchaEntity(card.captchaId, card.type, key);
                        BuildersKt.launch(ListUtils.viewModelScope(captchaViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> EmitCaptchaEntityCoroutineKt.emitCaptchaEntityCoroutine(captchaViewModel, continuation));
                    }
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("retry");
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        // The event is tracked before super.onDestroy runs.
        if (!getViewModel().isCompleted) {
            AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
            AnalyticsTracker.track(new CaptchaVerifiedEvent(null));
        }
        super.onDestroy();
    }
}
