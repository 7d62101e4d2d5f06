/*
 * Holds the captcha entity and completion flag for CaptchaActivity, plus two state flows that
 * start at null; CaptchaActivity reads isCompleted in onDestroy to decide whether to track a
 * null-token CaptchaVerifiedEvent.
 */
package by.dorrinix.authentication.feature.captcha;

import androidx.lifecycle.ViewModel;

import by.dorrinix.authentication.core.interactor.AuthRepositoryHolder;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CaptchaViewModel extends ViewModel {

    public CaptchaEntity entity;
    public boolean isCompleted;

    public final AuthRepositoryHolder interactor;

    public final MutableStateFlow state;

    public final MutableStateFlow events;

    public CaptchaViewModel(AuthRepositoryHolder interactor) {
        this.interactor = interactor;
        this.state = StateFlowKt.MutableStateFlow(null);
        this.events = StateFlowKt.MutableStateFlow(null);
    }
}
