/*
 * View model for the social registration screen, holding a login interactor, analytics handlers
 * and an event flow; SocialRegisterClickListener launches its registration coroutine in this
 * model's scope.
 */
package by.dorrinix.authentication.feature.social_register;

import app.auth.AuthAnalytics;
import androidx.lifecycle.ViewModel;

import by.dorrinix.authentication.core.interactor.LoginInteractor;

import java.util.List;

import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

public final class SocialRegisterViewModel extends ViewModel {
    public final LoginInteractor interactor;
    /**
     * No replay and no buffer: only collectors present at emit time see an event, emit suspends
     * until they take it, and with no collectors the event is lost.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final List<AuthAnalytics> baseAnalytics;

    public SocialRegisterViewModel(LoginInteractor loginInteractor, List baseAnalytics) {
        super();
        this.interactor = loginInteractor;
        this.baseAnalytics = baseAnalytics;
    }
}
